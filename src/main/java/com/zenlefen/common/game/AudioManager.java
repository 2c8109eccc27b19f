/*
 * Queues sound effects and keeps one looping music track. Callers add sounds with play_sound at
 * any time, and the game's render loop calls play_by_gl_thread once per frame with the current
 * time, which plays at most one queued sound. On Android the effect is sent to the activity's
 * handler as a message instead of being played here.
 */
package com.zenlefen.common.game;

import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.zenlefen.common.GdxUtil;
import com.zenlefen.common.activity.SeriousSoundActivity;

import java.util.ArrayList;

public class AudioManager {
	private long sound_timestamp;
	/**
	 * Minimum gap in milliseconds between two played sounds; now must come from the same
	 * millisecond clock.
	 */
	private long sound_timestamp_min = 100;

	private ArrayList<Sound> sounds_array = new ArrayList<Sound>();
	private Music music;

	void play_by_gl_thread(long now) {
		int size = sounds_array.size();
		// With now at 1050 and the last play at 1000, 50 is not above 100, so the head of the
		// queue waits for a later frame.
		if (size > 0 && now - sound_timestamp > sound_timestamp_min) {
			Sound effect = sounds_array.remove(0);

			if (GdxUtil.is_android()) {
				SeriousSoundActivity activity = (SeriousSoundActivity) Gdx.app;
				Message msg = new Message();
				msg.what = 1;
				msg.obj = effect;
				activity.getHandler().sendMessage(msg);
			} else {
				effect.play();
			}
			sound_timestamp = now;
		}
	}

	// queued sounds are played one per 0.1s; a sound already among the first
	// two queued is not queued again.
	public void play_sound(Sound sound) {
		try {
			if (sounds_array.size() == 0 || (sound != sounds_array.get(0) && (sounds_array.size() == 1 || sound != sounds_array.get(1))))
				sounds_array.add(sound);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// define the music that will be played.
	// we will only play one music at a time
	public void set_music(Music music) {
		try {
			if (this.music != null && this.music != music) {
				this.music.stop();
			}
			this.music = music;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void play_music() {
		try {
			if (music != null && !music.isPlaying()) {
				this.music.setLooping(true);
				music.play();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void stop_music() {
		try {
			if (music != null) {
				music.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
