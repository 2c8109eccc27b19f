/*
 * Builds scene2d actions: a picker that returns one of two actions, falling back to a pooled
 * no-op, and a timed action that counts a Label's text between two numbers. The counting action
 * comes from the Actions pool, so init must reset it before its range and duration are set.
 */
package com.zenlefen.common.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class ExtendActions {
	public static Action ifAction(boolean b,Action action){
		return ifAction(b,action,Actions.action(EmptyAction.class));
	}
	public static Action ifAction(boolean b,Action action1,Action action2){
		if(b)return action1;
		return action2;
	}
	public static Action numberLabelChangingAction(long from,long to,float duration){
		NumberLabelChangingAction action=Actions.action(NumberLabelChangingAction.class);
		action.init();
		action.setFrom(from);
		action.setTo(to);
		action.setDuration(duration);
		return action;
	}
	public static class NumberLabelChangingAction extends TemporalAction{
		long from,to;
		boolean set;
		public void setFrom(long from) {
			this.from = from;
		}
		public void setTo(long to) {
			this.to = to;
		}
		public void init(){
			set=false;
		}
		long last;
		protected void update(float percent) {
			// The actor must be a Label or this cast throws.
			Label label=(Label)getActor();
			long now=(long)(from+(to-from)*percent);
			// Repeated values skip setText, but the first frame always writes because init clears
			// set; from 0 to 100 at percent 0.505 gives 50, as the cast truncates.
			if(now==last&&set)
				return;
			label.setText(""+now);label.layout();
			last=now;
			set=true;
		}
	}
}
