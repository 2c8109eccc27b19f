/*
 * Builds a clickable button as a group centred on its own (0,0): an ImageButton whose pressed look
 * is the same background scaled by 1.1, plus an optional icon drawn on top. Each frame act scales
 * the icon to follow the button's pressed state, so icon and background grow together. Listeners
 * registered through the setters play the click sound through the running game's audio before
 * calling back. doClick calls the stored callbacks directly, without input or sound.
 */
package com.zenlefen.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zenlefen.common.game.TheGame;

public class SeriousButton extends ExtendGroup{
    private Image image;
    private ImageButton button;
    /**
     * When true, neither the pressed background nor the icon grows; both stay at scale 1.
     */
    private boolean isNoClickEffect;
    private Sound click_sound;

    private ButtonClickedListener buttonClickedListener;
    private ButtonDownListener buttonDownListener;

    public SeriousButton(TextureRegion background){
        this(background, false);
    }

    public SeriousButton(TextureRegion icon, TextureRegion background){
        this(icon, background, false);
    }

    /**
     * The third argument is passed on as isNoClickEffect, so true turns off the 1.1 press growth.
     */
    public SeriousButton(TextureRegion icon, TextureRegion background, boolean isClickShrink){
        this(background, isClickShrink);
        image = new Image(icon);

        // Offsetting by half the size centres the icon on the group origin, like the button; its
        // origin at the centre makes the 1.1 scale grow it in place.
        image.setPosition(-image.getWidth()/2, -image.getHeight()/2);
        image.setOrigin(image.getWidth()/2, image.getHeight()/2);
        // Untouchable, so taps on the icon fall through to the button underneath.
        image.setTouchable(Touchable.disabled);
        addActor(image);
    }

    public SeriousButton(TextureRegion background, boolean isNoClickEffect){
        this.isNoClickEffect = isNoClickEffect;

        // The pressed drawable reuses the background as a sprite, so only its scale differs from
        // the normal state.
        Sprite sprite_down = new Sprite(background);
        if(isNoClickEffect) { 
            sprite_down.setScale(1.0f);
        }else{
            sprite_down.setScale(1.1f);
        }
        Drawable down = new SpriteDrawable(sprite_down);
        button = new ImageButton(new TextureRegionDrawable(background), down);
        // Centres the button on the group's (0,0), so callers place the group by its centre; e.g.
        // a 100x60 background sits at (-50,-30).
        button.setPosition(-button.getWidth()/2, -button.getHeight()/2);


        addActor(button);
    }

    public void setClickSound(Sound sound){
        click_sound = sound;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Runs every frame, so the icon's scale follows the button's pressed state.
        skew_image();
    }

    /**
     * Returns true here; a subclass can override it to mute the click sound.
     */
    protected boolean is_sound_on(){
        return true;
    }

    private void skew_image(){
        if(image != null){
            if(button.isPressed()){
                if(isNoClickEffect){
                    image.setScale(1.0f);
                }else{
                    image.setScale(1.1f);
                }
            }else{
                image.setScale(1.0f);
            }
        }
    }

    /**
     * Each call stores l for doClick and adds one more ClickListener, so calling twice makes a
     * click run both callbacks.
     */
    public void setClickedListener(final ButtonClickedListener l){
    	buttonClickedListener = l;
    	button.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The sound plays before the callback, through the running game's queue.
                if(is_sound_on() && click_sound != null){
                    ((TheGame)Gdx.app.getApplicationListener()).getAudio().play_sound(click_sound);
                }
            	l.onClicked();
            }
        });
    }
    
    public void setButtonDownListener(final ButtonDownListener l){
        buttonDownListener = l;
        button.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button_val) {
                if(is_sound_on() && click_sound != null){
                    ((TheGame)Gdx.app.getApplicationListener()).getAudio().play_sound(click_sound);
                }
            	l.onDown();
            	
            	// Returning true asks for this pointer's later drag and touchUp events.
            	return true;
            }
        });
    }

    public interface ButtonClickedListener{
    	public void onClicked();
    }
    
    public interface ButtonDownListener{
    	public void onDown();
    }

    /**
     * Either listener may be unset; each set one runs once, clicked first, with no sound and no
     * input event.
     */
    public void doClick(){
        if(buttonClickedListener != null){
            buttonClickedListener.onClicked();
        }
        if(buttonDownListener != null){
            buttonDownListener.onDown();
        }
    }
    
    /**
     * Exposes the inner button that holds the input listeners and the pressed state.
     */
    public ImageButton getImageBtton(){
    	return button;
    }
}
