/*
 * A loading screen with one scene2d Stage on an 800 by 480 stretched viewport that uses the game's
 * sprite batch, with a StackableDialogGroup for dialogs. The first show builds the stage, calls
 * the subclass's init, adds the dialog group and registers the stage as the "ui" input processor;
 * later shows only call init again. Each render clears to the chosen color, then advances and
 * draws the stage.
 */
package com.zenlefen.common.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.zenlefen.common.Dialogable;
import com.zenlefen.common.StackableDialogGroup;
import com.zenlefen.common.UglyDialog;
import com.zenlefen.common.game.TheGame;

public abstract class SingleStageAndDialogableScreen extends LoadingScreen implements Dialogable{
	public SingleStageAndDialogableScreen(TheGame game) {
		super(game);
	}

	protected Stage stage;
	protected StackableDialogGroup dialogGroup;
	private boolean initialized;
	private float clearRed, clearGreen,clearBlue;
	
	public Stage getStage(){
		return stage;
	}

	@Override
	public void show() {
		super.show();
		if(initialized){init();}
		else{
			initialized=true;
			initStage();
			init();
		
			dialogGroup = new StackableDialogGroup();
			// The group is added after init, so it is drawn after everything init placed on the
			// stage and appears above it.
			stage.addActor(dialogGroup);
			
			addInputProcessor("ui", stage);
		}
	}

	public abstract void init();
	
	public void initStage(){
		stage=new Stage(new StretchViewport(800, 480),getGame().getSpriteBatch());
	}
	
	public void setClearColor(float r,float g,float b){
		clearRed=r;clearGreen=g;clearBlue=b;
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(clearRed, clearGreen, clearBlue, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		
		float clampedDelta;
		// Caps each step at 0.033 seconds, about one frame at 30 fps, so a 0.5 second stall
		// advances actions by only 0.033 seconds.
		if (delta > 0.033f) {
			clampedDelta = 0.033f;
		} else {
			clampedDelta = delta;
		}
		stage.act(clampedDelta);
		stage.draw();
	}

	@Override
	public boolean onBackKeyClicked() {
		boolean handled = false;
		// While a dialog is showing, the group's first child gets the back key and the event
		// counts as handled.
		if(dialogGroup.isDialogStatus()){
			((UglyDialog)dialogGroup.getChildren().get(0)).onBackKeyClicked();
			handled=true;
		}
		return handled;
	}

	public boolean isDialogStatus() {
		return dialogGroup.isDialogStatus();
	}

	public boolean isDialogExist(UglyDialog d) {
		return dialogGroup.isDialogExist(d);
	}
	public boolean isDialogExist(Class<? extends UglyDialog> d) {
		return dialogGroup.isDialogExist(d);
	}


	public void addDialog(UglyDialog dialog) {
		dialogGroup.addActor(dialog);
	}
	public void removeDialog(UglyDialog dialog){
		dialogGroup.removeActor(dialog);
	}
}
