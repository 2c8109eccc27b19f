/*
 * Spine actor drawn through the game's shared PolygonSpriteBatch instead of the stage batch. draw
 * ends the stage batch, copies its projection and transform matrices to the polygon batch, renders
 * the skeleton, then begins the stage batch again. act advances and applies the animation each
 * frame. The overridden setX and setY move the skeleton along with the actor.
 */
package com.zenlefen.common;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.zenlefen.common.game.TheGame;

public class SingletonMeshedSpineActor extends Actor{
	private TheGame game;
	
    private Skeleton skeleton;
    private AnimationState state;
    
    public SingletonMeshedSpineActor(TheGame theGame, SkeletonData skeletonData){
    	game = theGame;
    	
    	skeleton = new Skeleton(skeletonData);
        AnimationStateData stateData = new AnimationStateData(skeletonData);
        state = new AnimationState(stateData);
    }
    
    public void play(String name){
    	play(name, false);
    }
    
    public void play(String name, boolean loop){
        skeleton.setToSetupPose();
        // Resetting to the setup pose first keeps an earlier animation's bone offsets out of the
        // new one.
        state.setAnimation(0, name, loop);
    }

    public void draw(Batch batch, float parentAlpha) {
        PolygonSpriteBatch polygonSpriteBatch = game.getPolygonSpriteBatch();
        // Copying both matrices places the skeleton under the same camera and parent transforms as
        // the stage batch.
        polygonSpriteBatch.setProjectionMatrix(batch.getProjectionMatrix());
        polygonSpriteBatch.setTransformMatrix(batch.getTransformMatrix());
        
        // Only one batch may be drawing at a time, and the stage expects its batch open again when
        // draw returns.
        batch.end();
        polygonSpriteBatch.begin();
        game.getSkeletonRender().draw(polygonSpriteBatch, skeleton);
        polygonSpriteBatch.end();
        batch.begin();
    }

    public void act (float delta) {
        super.act(delta);
        
        // update, apply, then updateWorldTransform: the bone positions draw uses exist only after
        // all three.
        state.update(delta);
        state.apply(skeleton);
        skeleton.updateWorldTransform();
    }

    @Override
    public void setX(float x) {
        // Keeps the skeleton's x equal to the actor's, so it renders where the actor sits.
        super.setX(x);
        skeleton.setX(x);
    }

    @Override
    public void setY(float y) {
        super.setY(y);
        skeleton.setY(y);
    }

    public Skeleton getSkeleton(){
    	return skeleton;
    }

    public AnimationState getAnimationState(){
    	return state;
    }
}
