/*
 * Runs an optional array of LoadingTasks in phases: prepareLoading, drawLoading each frame,
 * processLoading until all tasks finish, then postLoading, with disposeLoading on dispose.
 * TransientScreen drives these calls before it shows this screen. Null entries are skipped.
 */
package com.zenlefen.common.screen;

import com.zenlefen.common.LoadingTask;
import com.zenlefen.common.game.BadGame;

public abstract class LoadingScreen extends BadInputScreen{
	private LoadingTask[] tasks;
	private boolean[] isTaskFinished;
	public LoadingScreen(BadGame game){
		super(game);
	}
	protected LoadingScreen setLoadingTask(LoadingTask...tasks){
		if(tasks!=null){
			this.tasks = tasks;
			isTaskFinished = new boolean[tasks.length];
		}
		return this;
	}
	protected LoadingTask[] getLoadingTasks(){
		return tasks;
	}
	
	
	public void prepareLoading() {
		if(tasks!=null){
			for(LoadingTask t:tasks){
				if(t!=null)t.prepareLoading();
			}
		}
	}
	public void drawLoading(int frame,float delta){
		if(tasks!=null){
			for(LoadingTask t:tasks){
				if(t!=null)t.drawLoading(frame, delta);
			}
		}
	}
	/**
	 * Returns true only when every task had already finished before this call. A task that
	 * finishes during the call still yields false, so completion is reported one call later.
	 */
	public boolean processLoading() {
		boolean result=true;
		if(tasks!=null){
			for (int i = 0; i<tasks.length; i++) {
				if(!isTaskFinished[i]){
					result=false;//unfinished task exists
					LoadingTask t=tasks[i];
					if(t!=null)isTaskFinished[i]=t.processLoading();
					else isTaskFinished[i]= true;
				}	
			}
		}
		return result;
	}
	public void postLoading(){
		if(tasks!=null){
			for(LoadingTask t:tasks){
				if(t!=null)t.postLoading();
			}
		}
	}
	
	@Override
	public void dispose(){
		super.dispose();
		if(tasks!=null){
			for(LoadingTask t:tasks){
				if(t!=null)t.disposeLoading();
			}
		}
		System.gc();
	}
	
}
