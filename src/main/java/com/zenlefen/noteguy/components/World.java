/*
 * Assembles the play scene and acts as the hub between its parts. The Guy calls back through
 * forward, descend_to and isForwardable. forward advances the background, the distance counter and
 * the path by the same distance. Controller input reaches the Guy through control_jump and
 * control_forward, and the sensitivity bar retunes the controller. game_over pauses the Guy and
 * plays a spine animation. When that animation ends, the scene shows a rate prompt or an ad,
 * stores the high score and shows the restart and back buttons. reset_game returns every part to
 * its starting state. The order of addActor calls sets the draw order.
 */
package com.zenlefen.noteguy.components;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.esotericsoftware.spine.MyUevent;
import com.zenlefen.common.ExtendGroup;
import com.zenlefen.common.SimpleSpineActor;
import com.zenlefen.noteguy.ADO;
import com.zenlefen.noteguy.Data;
import com.zenlefen.noteguy.Eighth;
import com.zenlefen.noteguy.FlurryHelper;
import com.zenlefen.noteguy.PlatformHelper;
import com.zenlefen.noteguy.PlayScreen;
import com.zenlefen.noteguy.T;

public class World extends ExtendGroup implements GameController.GameControllable
, Guy.GuyEnvironment, Guy.GameProcessManager,SensitivityBar.SensitivityBarTunable {
	private PlayScreen playScreen;
	private MusicalBg bg;
	private Guy guy;
	private Path path;
	private MilesCount mc;
	private Label score_now,score_best;
	private GameController gameController;
	private ImageButton pause;
	private PauseDialog pauseDialog;
	
	private SimpleSpineActor gameOver;
	private RateDialog rateDialog;
	private ExtendGroup gameOverGroup;
	
	/**
	 * The score shown in score_now, which catches up to the counter over several frames.
	 */
	private long score_now_int;
	/**
	 * True until the first ad is shown by this World instance.
	 */
	private boolean first_pop_ads=true;
	
	public World(PlayScreen playScreen){
		this.playScreen = playScreen;
		
		addActor(new Bg());
		
		bg=new MusicalBg();
		addActor(bg);
		
		guy=new Guy(this,this);
		addActor(guy);
		
		path=new Path();
		addActor(path);
		
		mc=new MilesCount();
		addActor(mc);
		
		score_now=new Label("0",new Label.LabelStyle(T.font,Color.WHITE)){
			@Override
			public void act(float delta) {
				super.act(delta);
				if(score_now.isVisible()){
					// Halves the remaining gap each frame, then snaps to the target once halving
					// stalls. For a count of 10, the shown values go 5, 7, 8, 9, then 10.
					if(score_now_int<mc.getCount()){
						long tmp=score_now_int+(mc.getCount()-score_now_int)/2;
						if(score_now_int==tmp)tmp=mc.getCount();
						score_now_int=tmp;
						setText(""+score_now_int);
						layout();
					}
				}
			}
		};
		// With width 0 and left alignment, text grows rightward from the set x.
		score_now.setWidth(0);
		score_now.setPosition(520-4, 340-4);
		score_now.setFontScale(2);
		score_now.setAlignment(Align.left);
		
		score_best=new Label("0",new Label.LabelStyle(T.font,Color.WHITE));
		score_best.setWidth(0);
		score_best.setPosition(460, 281);
		score_best.setFontScale(1.2f);
		score_best.setAlignment(Align.left);
		
		gameController=new GameController(this);
		addActor(gameController);
		
		addActor(new ShadowOfCorners());
		addActor(new SensitivityBar(this));
		
		pause=new ImageButton(T.pause_button);
		pause.setPosition(20, 400);
		pause.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Pause is ignored while the game-over animation is showing.
				if(!gameOver.isVisible()){
					ADO.PlaySound(ADO.button);
					guy.pause(true);
					pauseDialog.setVisible(true);
				}
			}
		});
		addActor(pause);
		
		addActor(pauseDialog=new PauseDialog());
		// The pause dialog's continue action resumes the Guy.
		pauseDialog.set_goon_run(new Runnable() {
			
			@Override
			public void run() {
				guy.pause(false);
			}
		});
		
		addActor(gameOver=new SimpleSpineActor(Eighth.getGame(), T.over));
		gameOver.setEndListener(new Runnable() {
			@Override
			public void run() {
				// The first game over ever shows the rate prompt instead of an ad. Persisting
				// rated sends later game overs to the ad branch.
				if(!Data.rated){
					rateDialog.setVisible(true);
					Data.rated=true;
					Data.sync_rate();
				}else{
					// An ad is shown only when one is ready. is_first_pop records whether this is
					// the first ad for this World.
					if(PlatformHelper.is_ads_ready()){
						PlatformHelper.show_middle_screen();
						if(first_pop_ads){
							FlurryHelper.is_first_pop=true;
							first_pop_ads=false;
							FlurryHelper.ads_pop_first();
						}else{
							FlurryHelper.is_first_pop=false;
						}
						
						FlurryHelper.ads_pop();
						PlatformHelper.show_bottom_bars();
					}
				}
				gameOverGroup.setVisible(true);
				// The high score is updated before score_best's text is set from it.
				if(mc.getCount()>Data.high_score){
					Data.high_score=mc.getCount();
					Data.sync_high_score();
				}
				score_now_int=mc.getCount();
				FlurryHelper.result(score_now_int);
				score_best.setText(""+Data.high_score);
				score_best.layout();
			}
		});
		// Plays the game-over sound 0.2 into the "animation" track.
		gameOver.getAnimationState().getHook().register(new MyUevent("animation", 0.2f, null) {
			
			@Override
			public boolean invoke(int trackIndex, Object payload) {
				ADO.PlaySound(ADO.gameover);
				return false;
			}
		});
		gameOver.setSpinePosition(400, 100);
		
		// A full-screen 800 by 480 group holds the restart and back buttons, and it is shown only
		// when the game-over animation ends.
		addActor(gameOverGroup=new ExtendGroup());
		gameOverGroup.setWidth(800);
		gameOverGroup.setHeight(480);
		
		ImageButton button;
		gameOverGroup.addActor(button=new ImageButton(T.goon_big_button));
		button.setPosition(450,100);
		button.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				ADO.PlaySound(ADO.button);
				reset_game();
			}
		});
		gameOverGroup.addActor(button=new ImageButton(T.back_big_button));
		button.setPosition(238,100);
		button.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				ADO.PlaySound(ADO.button);
				Eighth.getGame().enterEnterScreen();
			}
		});
		

		// The score labels and the rate dialog are added last, so they draw above the game-over
		// group.
		addActor(score_now);
		addActor(score_best);

		addActor(rateDialog=new RateDialog());
	}
	
	public PlayScreen getPlayScreen() {
		return playScreen;
	}
	
	@Override
	public void control_jump(float force) {
		guy.try_jump(force);
	}

	@Override
	public void control_forward() {
		guy.set_forward();
	}
	
	@Override
	public float forward(float d,Guy guy) {
		bg.go(d);
		mc.go(d);
		path.go(d,mc.getCount());
		
		return guy.getY();
	}

	@Override
	public float descend_to(float y,Guy guy) {
		return path.descend_to(y,guy);
	}

	@Override
	public boolean isForwardable(Guy guy) {
		return path.isGuyForwardable(guy);
	}

	/**
	 * Hides the game-over overlays and dialogs and resets the Guy, path, counter and controller.
	 * score_now_int is cleared, so the next game over counts up from 0. The counter and pause
	 * button are shown again for play.
	 */
	public void reset_game() {
		PlatformHelper.shut_bottom_bars();
		gameOverGroup.setVisible(false);
		
		guy.reset_game();
		path.reset_game();
		mc.reset();
		gameController.reset_game();
		gameOver.setVisible(false);
		score_now_int=0;
		score_best.setText(""+Data.high_score);
		score_best.layout();
		score_now.setVisible(false);
		score_best.setVisible(false);
		pauseDialog.setVisible(false);
		rateDialog.setVisible(false);
		
		
		mc.setVisible(true);
		pause.setVisible(true);
	}

	@Override
	public void game_over() {
		ADO.PlaySound(ADO.death);
		
		mc.setVisible(false);
		pause.setVisible(false);
		guy.pause(true);
		gameOver.setVisible(true);
		score_now.setVisible(true);
		score_best.setVisible(true);
		gameOver.play("animation");
	}
	
	@Override
	public void tune_by_sensitivity_bar(float percent) {
		gameController.set_sensitivity(percent);
	}
	
	/**
	 * Returns whether the back press was used. The rate prompt is closed first, then a game-over
	 * screen restarts play. Otherwise it returns false so the caller can handle the press.
	 */
	public boolean on_back(){
		boolean handled=true;
		if(rateDialog.isVisible()){
			rateDialog.setVisible(false);
		}else if(gameOver.isVisible()){
			reset_game();
		}else {
			handled=false;
		}
		return handled;
	}
}
