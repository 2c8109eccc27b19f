/*
 * Wraps a Spine skeleton and its animation state as a scene2d actor. Each act advances the
 * animation by delta, poses the skeleton and updates its world transforms. draw then renders it
 * through the game's shared skeleton renderer on the stage batch. Animations play on track 0 from
 * the setup pose, and optional runnables fire when an animation starts or ends. The skeleton keeps
 * its own position, set by setSpinePosition, apart from the actor's x and y.
 */
package com.zenlefen.common;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.zenlefen.common.game.TheGame;

public class SimpleSpineActor extends Actor{
	private TheGame game;
	
    private Skeleton skeleton;
    private AnimationState state;
    private Runnable start_run;
    private Runnable end_run;
    
    public SimpleSpineActor(TheGame theGame, SkeletonData skeletonData){
    	game = theGame;
    	
    	skeleton = new Skeleton(skeletonData);
        AnimationStateData stateData = new AnimationStateData(skeletonData);
        state = new AnimationState(stateData);
        // The listener reads start_run and end_run when it fires, so runnables set after
        // construction still take effect.
        state.addListener(new AnimationState.AnimationStateListener(){
			@Override
			public void start(int trackIndex) {
				if(start_run != null){
					start_run.run();
				}
			}

			@Override
			public void complete(int trackIndex, int loopCount) {
			}

			@Override
			public void end(int trackIndex) {
				if(end_run != null){
					end_run.run();
				}
			}

			@Override
			public void event(int trackIndex, Event event) {
			}
        });
    }
    
    public void setStartListener(Runnable run){
    	start_run = run;
    }
    public void setEndListener(Runnable run){
    	end_run = run;
    }
    
    public void play(String name){
    	play(name, false);
    }
    
    public void play(String name, boolean loop){
        // Resets the pose first, so bones moved by an earlier animation do not carry into the new
        // one.
        skeleton.setToSetupPose();
        state.setAnimation(0, name, loop);
    }

    /**
     * Ignores parentAlpha and the actor's own position; the skeleton draws where its own position
     * puts it.
     */
    public void draw(Batch batch, float parentAlpha) {
        game.getSkeletonRender().draw(batch, skeleton);
    }

    public void act (float delta) {
        super.act(delta);
        
        // Order matters: update advances time, apply writes the pose, and updateWorldTransform
        // computes the bone positions draw uses.
        state.update(delta);
        state.apply(skeleton);
        skeleton.updateWorldTransform();
    }
    
    public void setSpinePosition(float x, float y){
        skeleton.setPosition(x, y);
    }

    public Skeleton getSkeleton(){
    	return skeleton;
    }

    public AnimationState getAnimationState(){
    	return state;
    }
}
