/*
 * Base modal dialog: an invisible 800x480 actor covers the screen, and the bg_dialog image from
 * the ui atlas sits centred on it. show resets the dialog, plays a pop-in scale and fade, and
 * hands it to the Dialogable host. dismiss plays the reverse animation and asks the host to remove
 * it at the end. With setCelebration, the next show also places 20 balloons below the screen that
 * rise and sway.
 */
package com.zenlefen.common;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.zenlefen.common.game.TheGame;

import java.util.ArrayList;
import java.util.Collections;

public class UglyDialog extends Group {
	private TheGame game;
	private Dialogable dialogable;
	/**
	 * Cleared by reset, set by dismiss and dismissAtOnce.
	 */
	protected boolean is_closed;

	protected Image background;

	protected static final int closeX = 680;
	protected static final int closeY = 415;
	protected static final int title_mid_heigth = 415;

	private TextureRegion[] balloon = new TextureRegion[3];

	/**
	 * Kept between shows so the next celebration can remove the old balloon images.
	 */
	private Image[] balloons = new Image[20];

	private boolean isCelebration;
	TextureAtlas ta;

	public UglyDialog(TheGame game, Dialogable dialogable) {
		LogUtil.info("new dialog");
		this.game = game;
		this.dialogable = dialogable;

		// Origin at the layout centre, so the show and dismiss scaling pulses around the screen
		// middle.
		setOrigin(Configuration.width / 2, Configuration.height / 2);

		// The ui atlas must already be loaded in the asset manager, or get throws.
		ta = game.getAssetManager().get("ui/ui.atlas");

		// A plain full-size actor is hit by any touch inside 800x480, so taps outside the
		// background land on the dialog, not on actors behind it.
		Actor empty = new Actor();
		empty.setWidth(Configuration.width);
		empty.setHeight(Configuration.height);
		addActor(empty);

		// Protected, so a subclass can supply a different background.
		setBackground(ta);

		balloon[0] = ta.findRegion("balloon1");
		balloon[1] = ta.findRegion("balloon2");
		balloon[2] = ta.findRegion("balloon3");
	}

	protected void setBackground(TextureAtlas ta) {
		background = new Image(ta.findRegion("bg_dialog"));
		// Centres the image: e.g. 600x300 lands at (100, 90).
		background.setX(Configuration.width / 2 - background.getWidth() / 2);
		background.setY(Configuration.height / 2 - background.getHeight() / 2);
		addActor(background);
	}

	protected void setDialogable(Dialogable dialogable) {
		this.dialogable = dialogable;
	}

	protected void setGame(TheGame game) {
		this.game = game;
	}

	/**
	 * The flag is used up by the next showAction, so each celebration needs its own call before
	 * show.
	 */
	public UglyDialog setCelebration() {
		isCelebration = true;
		return this;
	}

	public TheGame getGame() {
		return game;
	}

	public Dialogable getDialogable() {
		return dialogable;
	}

	/**
	 * Drops any running show or dismiss animation and replays the show animation.
	 */
	public void reset() {
		clearActions();
		is_closed = false;
		addAction(showAction());
	}

	public void show() {
		reset();
		// reset runs first, so the dialog joins its host already carrying the show animation.
		dialogable.addDialog(this);
	}

	public void dismiss() {
		// Ignored while any action runs, so a second dismiss, or one during the show animation,
		// does nothing.
		if (getActions().size == 0) {
			is_closed = true;
			addAction(dismissAction());
		}
	}
	
	public void dismissAtOnce(){
	    // Skips the animation and the check for running actions.
	    is_closed = true;
        dialogable.removeDialog(this);
	}

	private Action dismissAction() {
		// Over 0.2 s the dialog swells to 1.05, shrinks to 0.5 and fades out; only then does the
		// host remove it.
		return Actions.sequence(Actions.parallel(Actions.sequence(Actions.scaleTo(1.05f, 1.05f, 0.1f), Actions.scaleTo(0.50f, 0.50f, .1f)), 
				Actions.alpha(0, 0.2f)), Actions.run(new Runnable() {
					@Override
					public void run() {
						dialogable.removeDialog(UglyDialog.this);
					}
				}));
	}

	private Action showAction() {
		// Scale jumps to 0.5, overshoots to 1.05 and settles through 0.97 to 1.0 over 0.2 s, while
		// alpha rises from 0 to 1 in 0.1 s.
		ParallelAction showAction = 
				Actions.parallel(
						Actions.sequence(Actions.scaleTo(0.50f, 0.50f, 0), Actions.scaleTo(1.05f, 1.05f, .1f), Actions.scaleTo(.97f, .97f, .05f), Actions.scaleTo(1.00f, 1.00f, .05f)),
						Actions.sequence(Actions.alpha(0, 0), Actions.alpha(1f, 0.1f))
				);

		if (isCelebration) {
			isCelebration = false;

			// Shuffling 0..19 gives each balloon its own start depth, 45 px apart, so they rise
			// staggered.
			ArrayList<Integer> int_list = new ArrayList<Integer>();
			for (int i = 0; i < 20; i++) {
				int_list.add(i);
			}
			Collections.shuffle(int_list);

			for (int i = 0; i < 20; i++) {
				// The last celebration's balloons go, so a reused dialog doesn't gather them.
				if (balloons[i] != null) {
					balloons[i].remove();
				}
				balloons[i] = new Image(balloon[MathUtils.random(2)]);
				// Half of them, at random, are mirrored.
				balloons[i].setScaleX(MathUtils.randomBoolean() ? 1 : -1);
				// Balloons sit 38 px apart, jittered up to 100 px left and shifted one width, left
				// for even i and right for odd; e.g. i=0, random 0 and width 40 give 88 - 40 = 48.
				balloons[i].setX(((i + 1) * 38) + 50 - MathUtils.random(100) - (i % 2 == 0 ? 1 : -1)
						* balloons[i].getDrawable().getMinWidth());
				balloons[i].setOrigin(balloons[i].getDrawable().getMinWidth() / 2, balloons[i].getDrawable().getMinHeight() / 2);
				// Random tilt between -10 and 10 degrees.
				balloons[i].rotateBy(10 - MathUtils.random(20));

				// Starts below the bottom edge: e.g. slot 3 and height 60 give -135 - 60 = -195.
				balloons[i].setY((-45 * int_list.get(i)) - (balloons[i].getDrawable().getMinHeight()));
				addActor(balloons[i]);
			}

			// This run sits inside the parallel show action, so the balloons' delay starts when the
			// dialog appears.
			showAction.addAction(Actions.run(new Runnable() {
				@Override
				public void run() {

					for (int i = 0; i < 20; i++) {
						Image b = balloons[i];

						if (b.getActions().size != 0) {
							b.clearActions();
						}

						DelayAction delay = Actions.delay(2);
						// Rises 1440 px over 5 s.
						MoveByAction moveup = Actions.moveBy(0, (480 + 480 + 480), 5);
						// Even balloons start one width left and sway right, odd ones the reverse,
						// so each swings back over its unshifted column, two seconds per cycle.
						MoveByAction sway = Actions.moveBy((i % 2 == 0 ? 1 : -1)
								* b.getDrawable().getMinWidth(), 0, 1f, Interpolation.sine);
						MoveByAction swayBack = Actions.moveBy((i % 2 == 0 ? 1 : -1)
								* -b.getDrawable().getMinWidth(), 0, 1f, Interpolation.sine);

						// The forever sway means a balloon's action never finishes, which is why
						// earlier actions are cleared above. Rise and sway start after the delay.
						b.addAction(Actions.sequence(delay, Actions.parallel(moveup, Actions.forever(Actions.sequence(sway, swayBack)))));
					}
				}
			}));

		}
		return showAction;
	}

	public void onBackKeyClicked() {
		// The back key uses the same animated dismiss, so it is ignored mid-animation.
		dismiss();
	}
}
