/*
 * Owns the resources that screens share: an asset manager, the audio queue, sprite, polygon and
 * shape batches, a skeleton renderer and an orthographic camera set to an 800 by 480 world. create
 * builds them after BaseGame's setup, and dispose releases the batches and the asset manager.
 * Screens switch through changeScreen, which puts a TransientScreen in front of the target. Each
 * frame, render lets the current screen draw and then plays at most one queued sound.
 */
package com.zenlefen.common.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.zenlefen.common.LogUtil;
import com.zenlefen.common.screen.LoadingScreen;
import com.zenlefen.common.screen.TransientScreen;

public class BadGame extends BaseGame{
	private AssetManager manager;

	private AudioManager audio;
	
	private SpriteBatch spriteBatch;
	private PolygonSpriteBatch polygonSpriteBatch;
	private SkeletonRenderer skeletonRenderer;
	private ShapeRenderer shapeRenderer;
	
	private OrthographicCamera cameraOrtho;
	private PerspectiveCamera cameraPerspective;
	
	@Override
	public void create() {
		super.create();
		manager = new AssetManager();
		audio = new AudioManager();
		spriteBatch = new SpriteBatch();
		skeletonRenderer = new SkeletonRenderer();
		polygonSpriteBatch = new PolygonSpriteBatch();
		shapeRenderer = new ShapeRenderer();
		
		cameraOrtho = new OrthographicCamera();
		cameraOrtho.setToOrtho(false, 800, 480);
	}

	@Override
	public void dispose() {
		super.dispose();
		LogUtil.debug("game disposed!");
		spriteBatch.dispose();
		polygonSpriteBatch.dispose();
		shapeRenderer.dispose();
		manager.dispose();
	}
	
	public AssetManager getAssetManager() {
		return manager;
	}
	public AudioManager getAudio() {
		return audio;
	}
	
	public OrthographicCamera getCameraOrtho() {
		return cameraOrtho;
	}
	public PerspectiveCamera getCameraPerspective() {
		return cameraPerspective;
	}
	
	public SpriteBatch getSpriteBatch() {
		return spriteBatch;
	}
	public ShapeRenderer getShapeRenderer() {
		return shapeRenderer;
	}
	public SkeletonRenderer getSkeletonRender(){
		return skeletonRenderer;
	}
	public PolygonSpriteBatch getPolygonSpriteBatch(){
		return polygonSpriteBatch;
	}
	
	public void changeScreen(LoadingScreen toScreen){
		// The target is not set directly: TransientScreen disposes the current screen, runs the
		// target's loading tasks over later frames and only then sets the target as the screen.
		this.setScreen(new TransientScreen(toScreen));
	}
	
	private float udp_timeout_acc;
	
	@Override
	public void render() {	
		super.render();
		float delta=Gdx.graphics.getDeltaTime();
		
		udp_timeout_acc+=delta;
		if(udp_timeout_acc>1.0f){
			udp_timeout_acc-=0.0f;
		}
		
		// super.render() has just set lastTimeMili to this frame's System.currentTimeMillis, so
		// sounds are spaced by wall-clock milliseconds.
		audio.play_by_gl_thread(lastTimeMili);
	}
}
