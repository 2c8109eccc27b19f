/*
 * Title screen: a loading task shows an animated loading view while game assets load, then the
 * title animation plays and three buttons appear. initStage builds all actors. init hides the
 * buttons and hooks the title animation to reveal them and start background music. The back key
 * closes open layers one at a time before exiting. The task's finished flag, set in postLoading,
 * turns every later call on the task into a no-op, so assets load only once.
 */
package com.zenlefen.noteguy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.esotericsoftware.spine.MyUevent;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.zenlefen.common.DrawNothingLoadingTask;
import com.zenlefen.common.ExtendGroup;
import com.zenlefen.common.GdxUtil;
import com.zenlefen.common.SimpleSpineActor;
import com.zenlefen.common.SingletonMeshedSpineActor;
import com.zenlefen.common.game.TheGame;
import com.zenlefen.common.screen.TheScreen;
import com.zenlefen.noteguy.components.Bg;
import com.zenlefen.noteguy.components.ExitDialog;
import com.zenlefen.noteguy.components.SettingDialog;
import com.zenlefen.noteguy.components.ShadowOfCorners;

public class EnterScreen extends TheScreen {
    boolean first_show;
    SingletonMeshedSpineActor enter;
    ImageButton play, moregames, setting_button;
    SettingDialog setting;
    ExitDialog exit;

    public EnterScreen(TheGame game) {
        super(game);
        DrawNothingLoadingTask loadingTask =
                new DrawNothingLoadingTask() {
                    ExtendGroup loadingGroup;
                    float loadingTime;
                    // Minimum loading time on Android, compared against the sum of frame deltas in
                    // loadingTime.
                    float five_seconds = 5f;
                    boolean finished;

                    // Loading happens in two stages. The loading view's own atlas and two images
                    // load synchronously, because finishLoading blocks so the view can be built
                    // right after. Everything queued later is finished by the update calls in
                    // processLoading.
                    @Override
                    public void prepareLoading() {
                        if (!finished) {
                            super.prepareLoading();
                            FlurryHelper.enter_loading();
                            AssetManager manager = getGame().getAssetManager();
                            manager.load("loading.atlas", TextureAtlas.class);

                            manager.load("tupian.png", Texture.class);
                            manager.load("wenzi.png", Texture.class);


                            manager.finishLoading();

                            T.pre_loading_stuff(getGame());
                            TextureAtlas ta = manager.get("loading.atlas");
                            SkeletonJson json = new SkeletonJson(ta);
                            SkeletonData loading = json.readSkeletonData(Gdx.files.internal("loading.json"));
                            loadingGroup = new ExtendGroup();
                            SimpleSpineActor loadingSpineActor =
                                    new SimpleSpineActor(getGame(), loading);
                            // The spine sits at (400, 70), and each image is centred on x = 400 by
                            // subtracting half its width; a 200-wide image lands at x = 300.
                            loadingSpineActor.setSpinePosition(400, 70);
                            loadingSpineActor.play("animation", true);
                            loadingGroup.addActor(loadingSpineActor);

                            Image image1 =
                                    new Image(T.loading_pic);
                            image1.setPosition(400 - image1.getWidth() / 2, 230);
                            loadingGroup.addActor(image1);
                            Image image2 =
                                    new Image(T.loading_text);
                            image2.setPosition(400 - image2.getWidth() / 2, 160);
                            loadingGroup.addActor(image2);

                            T.pre_loading(getGame());
                            // ADO.load only queues the sounds and music; they are fetched by
                            // ADO.init in postLoading once loading is done.
                            ADO.load(getGame().getAssetManager());
                        }
                    }

                    @Override
                    public void drawLoading(int frame, float delta) {
                        if (!finished) {
                            loadingTime += delta;
                            loadingGroup.act(delta);

                            Gdx.gl.glClearColor(0, 0, 0, 1);
                            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

                            getGame().getCameraOrtho().update();
                            getGame().getSpriteBatch().setProjectionMatrix(getGame().getCameraOrtho().combined);
                            getGame().getSpriteBatch().begin();
                            loadingGroup.draw(getGame().getSpriteBatch(), 1);
                            getGame().getSpriteBatch().end();
                        }
                    }

                    @Override
                    public boolean processLoading() {
                        // Because && binds tighter than ||, this reads finished || (update() &&
                        // (loadingTime > 5 || not Android)). update is skipped once finished, and
                        // the time test runs only after update reports everything loaded. On
                        // Android, a load that completes at 2 s still waits until 5 s; elsewhere
                        // the task ends as soon as loading does.
                        return finished || getGame().getAssetManager().update() && (loadingTime > five_seconds || !GdxUtil.is_android());
                    }

                    @Override
                    public void postLoading() {
                        // super.postLoading runs on every call, but the asset fetching through
                        // T.post_loading and ADO.init runs only on the first call.
                        super.postLoading();
                        if (!finished) {
                            finished = true;
                            T.post_loading(getGame());
                            ADO.init(getGame().getAssetManager());
                        }
                    }
                };
        setLoadingTask(loadingTask);
    }

    @Override
    public void init() {
        // The buttons stay hidden, and so cannot be touched, until the animation hook reveals
        // them.
        play.setVisible(false);
        moregames.setVisible(false);
        setting_button.setVisible(false);


        enter.play("animation");
        enter.getAnimationState().getHook().register(new MyUevent("animation", 0.9f, null) {
            @Override
            public boolean invoke(int trackIndex, Object payload) {
                // first_show is a screen field, so show_middle_screen fires only on the first
                // reveal. Later reveals only show the buttons and restart music.
                if (!first_show) {
                    first_show = true;
                    PlatformHelper.show_middle_screen();
                }
                play.setVisible(true);
                moregames.setVisible(true);
                setting_button.setVisible(true);
                // The track comes from ADO.music_map, which is filled in postLoading, so this hook
                // relies on loading having finished.
                getGame().getAudio().set_music(ADO.music_map.get(ADO.bgm));
                if (Data.music_on){
                    getGame().getAudio().play_music();
                }
                return false;
            }
        });
    }

    @Override
    public void initStage() {
        super.initStage();
        // Actors draw in the order they are added: the corner shadow covers the play and
        // more-games buttons, the settings button sits above it, and the two dialogs, added last,
        // cover everything.
        getStage().addActor(new Bg());
        enter = new SingletonMeshedSpineActor(getGame(), T.title);
        enter.setX(400);
        enter.setY(100);
        getStage().addActor(enter);

        play = new ImageButton(T.play_button);
        play.setPosition(397 - play.getWidth() / 2, 193);
        play.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                ADO.PlaySound(ADO.button);
                Eighth.getGame().enterPlayScreen();
                FlurryHelper.press_start();
            }
        });
        getStage().addActor(play);

        moregames = new ImageButton(T.more_button);
        moregames.setPosition(397 - moregames.getWidth() / 2, 100);
        moregames.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                ADO.PlaySound(ADO.button);
                PlatformHelper.show_more_games();
            }
        });
        getStage().addActor(moregames);

        getStage().addActor(new ShadowOfCorners());

        setting_button = new ImageButton(T.setting_button);
        setting_button.setPosition(690, 375);
        setting_button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                ADO.PlaySound(ADO.button);
                setting.setVisible(true);
            }
        });
        getStage().addActor(setting_button);

        exit = new ExitDialog();
        exit.setVisible(false);
        getStage().addActor(exit);

        setting = new SettingDialog();
        setting.setVisible(false);
        getStage().addActor(setting);
    }

    @Override
    public boolean onBackKeyClicked() {
        // Each press handles one layer in turn: a showing full-screen ad, then the settings
        // dialog. If the exit dialog is already open the app exits; otherwise the press opens the
        // exit dialog, so two presses quit.
        if (PlatformHelper.isFullScreenShowing()){
            PlatformHelper.shut_full_screen();
        }
        else if (setting.isVisible()) {
            setting.setVisible(false);
        }
        else if (exit.isVisible()){
            Gdx.app.exit();
        }else{
            exit.setVisible(true);
        }
        return true;
    }
}
