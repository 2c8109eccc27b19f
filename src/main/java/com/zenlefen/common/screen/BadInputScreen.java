package com.zenlefen.common.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.zenlefen.common.game.BadGame;

import java.util.HashMap;

/**
 * Screen that takes Android's back key to onBackKeyClicked and hands every other input to the
 * processors added by name.
 */
public abstract class BadInputScreen extends BaseScreen {
	private BadGame game;
	private InputMultiplexer multiplexer = new InputMultiplexer();
	private HashMap<String, InputProcessor> processors = new HashMap<String, InputProcessor>();

	public BadInputScreen(BadGame game) {
		this.game = game;
		multiplexer.addProcessor(new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				return keycode == Input.Keys.BACK && onBackKeyClicked();
			}
		});
	}

	public BadGame getGame() {
		return game;
	}

	/**
	 * A processor added again under the same name replaces the earlier one.
	 */
	public void addInputProcessor(String name, InputProcessor processor) {
		multiplexer.removeProcessor(processors.put(name, processor));
		multiplexer.addProcessor(processor);
	}

	public abstract boolean onBackKeyClicked();

	@Override
	public void show() {
		super.show();
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		Gdx.input.setInputProcessor(multiplexer);
	}
}
