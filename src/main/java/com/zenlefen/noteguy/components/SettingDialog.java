/*
 * Shows a settings overlay with a dimming backdrop, a centered panel, a close button that hides
 * the whole group, and toggle rows for sound and music. Each row stacks an "on" and an "off"
 * button at the same spot. Both buttons in a row flip the same Data flag and persist it. Every
 * frame, act shows only the button that matches the current flag, so a click swaps the visible
 * button on the next frame.
 */
package com.zenlefen.noteguy.components;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenlefen.common.ExtendGroup;
import com.zenlefen.noteguy.ADO;
import com.zenlefen.noteguy.Data;
import com.zenlefen.noteguy.Eighth;
import com.zenlefen.noteguy.FlurryHelper;
import com.zenlefen.noteguy.T;

public class SettingDialog extends ExtendGroup {

	/**
	 * Each on/off pair shares one position, and act keeps exactly one button of each pair visible.
	 */
	private ImageButton sound_on,sound_off,music_on,music_off;
	
	public SettingDialog() {
		Bg bg;
		addActor(bg=new Bg());
		// The touchable, 80% black backdrop takes touches so they do not reach actors behind the
		// dialog.
		bg.setTouchable(Touchable.enabled);
		bg.setColor(0, 0, 0, 0.8f);
		
		Image image;
		addActor(image=new Image(T.bg_setting));
		// Centers the panel on (400, 240), the middle of an 800 by 480 layout.
		image.setPosition(400-image.getWidth()/2, 240-image.getHeight()/2);
		
		ImageButton close;
		addActor(close=new ImageButton(T.close_setting));
		close.setPosition(587, 347);
		close.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				ADO.PlaySound(ADO.button);
				// Only hides the dialog, and no settings change.
				setVisible(false);
			}
		});
		
		addActor(image=new Image(T.sound_setting));
		image.setPosition(210, 282);
		addActor(image=new Image(T.music_setting));
		image.setPosition(210, 189);
		addActor(image=new Image(T.cc_setting));
		image.setPosition(400-image.getWidth()/2, 94);
		
		addActor(sound_on=new ImageButton(T.on_setting));
		sound_on.setPosition(457, 269);
		sound_on.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				ADO.PlaySound(ADO.button);
				// Both buttons of the pair run this same handler, so whichever one is visible
				// flips the flag. sync_sound then persists the new value.
				Data.sound_on=!Data.sound_on;
				Data.sync_sound();
				// Both settings are checked on every toggle, so a setting that is already off is
				// reported again.
				if (!Data.music_on) {FlurryHelper.off_music();}
				if (!Data.sound_on) {FlurryHelper.off_sound();}
			}
		});
		addActor(sound_off=new ImageButton(T.off_setting));
		sound_off.setPosition(457, 269);
		sound_off.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				ADO.PlaySound(ADO.button);
				Data.sound_on=!Data.sound_on;
				Data.sync_sound();
				if (!Data.music_on) {FlurryHelper.off_music();}
				if (!Data.sound_on) {FlurryHelper.off_sound();}
			}
		});
		addActor(music_on=new ImageButton(T.on_setting));
		music_on.setPosition(457, 174);
		music_on.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				ADO.PlaySound(ADO.button);
				Data.music_on=!Data.music_on;
				Data.sync_music();
				// Unlike the sound toggle, this one also starts or stops playback at once to match
				// the new flag.
				if(Data.music_on){
					Eighth.getGame().getAudio().play_music();
				}else{
					Eighth.getGame().getAudio().stop_music();
				}
				if (!Data.music_on) {FlurryHelper.off_music();}
				if (!Data.sound_on) {FlurryHelper.off_sound();}
			}
		});
		addActor(music_off=new ImageButton(T.off_setting));
		music_off.setPosition(457, 174);
		music_off.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				ADO.PlaySound(ADO.button);
				Data.music_on=!Data.music_on;
				Data.sync_music();
				if(Data.music_on){
					Eighth.getGame().getAudio().play_music();
				}else{
					Eighth.getGame().getAudio().stop_music();
				}
				if (!Data.music_on) {FlurryHelper.off_music();}
				if (!Data.sound_on) {FlurryHelper.off_sound();}
			}
		});
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// Reading the flags every frame also shows changes made to Data outside this dialog.
		music_on.setVisible(Data.music_on);
		music_off.setVisible(!Data.music_on);
		sound_on.setVisible(Data.sound_on);
		sound_off.setVisible(!Data.sound_on);
	}
}
