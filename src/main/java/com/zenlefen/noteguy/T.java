/*
 * A static registry of game assets that the rest of the code reads from public fields. Loading
 * runs in three steps. pre_loading_stuff takes the two loading-screen textures, which must already
 * be in the AssetManager. pre_loading queues four atlases. post_loading is for after the manager
 * has finished: it resolves regions and wraps buttons as drawables, then builds three Spine
 * skeletons and the font. Every field stays null until its step has run.
 */
package com.zenlefen.noteguy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.zenlefen.common.game.TheGame;

public class T {
    public static Texture loading_pic ;
    public static Texture loading_text ;

    public static TextureRegion patch4_4 ;

    public static SkeletonData guy ;
    public static SkeletonData title ;
    public static SkeletonData over ;

    public static TextureRegion[] phrase ;
    public static TextureRegion corner_shadow ;

    public static TextureRegion sensitiviy1 ;
    public static TextureRegion sensitiviy2 ;
    public static TextureRegion sensitiviy3 ;
    public static BitmapFont font ;

    public static TextureRegionDrawable play_button ;
    public static TextureRegionDrawable more_button ;
    public static TextureRegionDrawable setting_button ;
    public static TextureRegionDrawable back_big_button ;
    public static TextureRegionDrawable goon_big_button ;
    public static TextureRegionDrawable goon_super_button ;
    public static TextureRegionDrawable pause_button ;
    public static TextureRegionDrawable back_button ;
    public static TextureRegionDrawable ok_button ;


    public static TextureRegionDrawable title_exit ;
    public static TextureRegionDrawable yes_exit ;
    public static TextureRegionDrawable no_exit ;
    public static TextureRegionDrawable moregames_exit ;


    public static TextureRegionDrawable bg_exit ;

    public static TextureRegionDrawable bg_setting ;
    public static TextureRegionDrawable cc_setting ;
    public static TextureRegionDrawable music_setting ;
    public static TextureRegionDrawable off_setting ;
    public static TextureRegionDrawable on_setting ;
    public static TextureRegionDrawable sound_setting ;
    public static TextureRegionDrawable close_setting ;

    public static TextureRegion rate_text ;



    public static void pre_loading_stuff(TheGame game) {
        AssetManager am = game.getAssetManager();

        // AssetManager.get throws if the asset has not finished loading, so these files have to be
        // loaded before this call.
        loading_pic = am.get("tupian.png");
        // Linear filtering smooths these textures when they are scaled to the screen.
        loading_pic.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loading_text = am.get("wenzi.png");
        loading_text.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

    }

    public static void pre_loading(TheGame game){
        AssetManager am = game.getAssetManager();


        // load only queues an atlas; none of the four can be fetched until the manager finishes
        // loading.
        am.load("note.atlas" , TextureAtlas.class) ;

        am.load("juese.atlas", TextureAtlas.class);
        am.load("jiesuan.atlas", TextureAtlas.class);
        am.load("title.atlas", TextureAtlas.class);


    }



    public static void post_loading(TheGame game){
        TextureAtlas ta ;


        ta = game.getAssetManager().get("note.atlas");
        patch4_4 = ta.findRegion("patch");

        // The field numbers don't follow the region names: sensitiviy1 holds region sensitivity2
        // and sensitiviy2 holds sensitivity1.
        sensitiviy1 = ta.findRegion("sensitivity2");
        sensitiviy2 = ta.findRegion("sensitivity1");
        sensitiviy3 = ta.findRegion("sensitivity3");

        // Regions phrase1 to phrase6 go into indices 0 to 5; if a name is missing, findRegion
        // leaves null in that slot.
        phrase = new TextureRegion[6];
        for(int i = 1 ; i <= 6 ; i++)
            phrase[i-1] = ta.findRegion("phrase" + i) ;

        // Each region is wrapped as a drawable so that scene2d buttons and images can use it
        // directly.
        play_button = new TextureRegionDrawable(ta.findRegion("start"));
        more_button = new TextureRegionDrawable(ta.findRegion("moregames"));
        back_big_button = new TextureRegionDrawable(ta.findRegion("back_big"));
        goon_big_button = new TextureRegionDrawable(ta.findRegion("goon_big"));
        setting_button = new TextureRegionDrawable(ta.findRegion("setting_button"));
        goon_super_button = new TextureRegionDrawable(ta.findRegion("goon_button_super"));
        back_button = new TextureRegionDrawable(ta.findRegion("back_button"));
        pause_button = new TextureRegionDrawable(ta.findRegion("pause_button"));
        ok_button = new TextureRegionDrawable(ta.findRegion("ok_button"));

        title_exit = new TextureRegionDrawable(ta.findRegion("title_exit"));
        yes_exit = new TextureRegionDrawable(ta.findRegion("yes_exit"));
        no_exit = new TextureRegionDrawable(ta.findRegion("no_exit"));
        moregames_exit = new TextureRegionDrawable(ta.findRegion("moregame_exit"));
        bg_exit = new TextureRegionDrawable(ta.findRegion("bg_exit"));

        bg_setting = new TextureRegionDrawable(ta.findRegion("bg_setting"));
        cc_setting = new TextureRegionDrawable(ta.findRegion("cc_setting"));
        music_setting = new TextureRegionDrawable(ta.findRegion("music_setting"));
        off_setting = new TextureRegionDrawable(ta.findRegion("off_setting"));
        on_setting = new TextureRegionDrawable(ta.findRegion("on_setting"));
        sound_setting = new TextureRegionDrawable(ta.findRegion("sound_setting"));
        close_setting = new TextureRegionDrawable(ta.findRegion("close_setting"));

        corner_shadow = ta.findRegion("shadow_corner");
        rate_text = ta.findRegion("rate_text");


        // The skeletons depend on the three character atlases that pre_loading queued.
        init_spine(game.getAssetManager());

        init_font() ;
    }

    /**
     * Each skeleton JSON is read from internal files against its own atlas: juese.json builds guy,
     * title.json builds title and jiesuan.json builds over.
     */
    private static void init_spine(AssetManager am) {
         TextureAtlas ta ;
         SkeletonJson json ;

        ta = am.get("juese.atlas");
        json = new SkeletonJson(ta);
        guy = json.readSkeletonData(Gdx.files.internal("juese.json"));


        ta = am.get("title.atlas");
        json = new SkeletonJson(ta);
        title = json.readSkeletonData(Gdx.files.internal("title.json"));


        ta = am.get("jiesuan.atlas");
        json = new SkeletonJson(ta);
        over = json.readSkeletonData(Gdx.files.internal("jiesuan.json"));
    }

    private static void init_font() {
        // The font is read straight from file rather than through the AssetManager, with flip set
        // to false so that y points up.
        font = new BitmapFont(Gdx.files.internal("font/font64.fnt"), false);
        // Linear filtering applies to the first page texture of the font.
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);
    }



}
