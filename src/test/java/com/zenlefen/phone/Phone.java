package com.zenlefen.phone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.zenlefen.noteguy.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.opengles.GL10;

/**
 * The phone stand-in: MainActivity in Robolectric, with a GPU that answers every GL call and a GL
 * thread that draws a frame about every 16 ms on an 800x480 screen.
 */
public class Phone {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final AndroidGraphics graphics;
    private final ConcurrentLinkedQueue<Short> mic = new ConcurrentLinkedQueue<>();
    private final AtomicReference<Throwable> failure = new AtomicReference<>();
    private volatile boolean running = true;

    public Phone() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                sleep(size / 8); // 8000 samples a second
                for (int i = 0; i < size; i++) {
                    Short s = mic.poll();
                    data[offset + i] = s == null ? 0 : s;
                }
                return size;
            }
        });
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        graphics.setGL20((GL20) gl(GL20.class));
        GL10 gl10 = (GL10) gl(GL10.class);
        Thread glThread = new Thread(() -> {
            try {
                graphics.onSurfaceChanged(gl10, 800, 480);
                while (running) {
                    graphics.onDrawFrame(gl10);
                    // 17 ms, so that two frames outlast a microphone block (32 ms): its blocks
                    // don't keep landing on the same frame of the guy's two-frame step.
                    Thread.sleep(17);
                }
            } catch (Throwable t) {
                t.printStackTrace();
                failure.set(t);
            }
        }, "GL");
        glThread.setDaemon(true);
        glThread.start();
    }

    /** A GL that does nothing: handles are 1, shaders compile and link, strings are empty. */
    private static Object gl(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            String name = m.getName();
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                    && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                ((IntBuffer) args[2]).put(0, 1);
            }
            Class<?> r = m.getReturnType();
            if (r == String.class) return "";
            if (r == int.class) return (Object) 1;
            if (r == float.class) return (Object) 0f;
            if (r == boolean.class) return (Object) false;
            if (r == long.class) return (Object) 0L;
            return null;
        });
    }

    /** Real time; Robolectric's SystemClock.sleep only moves its own clock. */
    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the game run for the given seconds, running what it posts to the main thread. */
    public void waitSeconds(double seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            idle();
        }
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        sleep(4);
        if (failure.get() != null) throw new AssertionError("GL thread failed", failure.get());
    }

    /** Waits at most the given seconds for the condition, read on the GL thread; says if it held. */
    public boolean waitFor(Callable<Boolean> condition, double seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            if (onGl(condition)) return true;
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Runs the call on the GL thread at the next frame (none while paused) and returns its answer. */
    public <T> T onGl(Callable<T> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.set(call.call());
            } catch (Throwable t) {
                result.set(t);
            }
        });
        long end = System.currentTimeMillis() + 5000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no frame drawn for 5 s");
            idle();
        }
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T t = (T) result.get();
        return t;
    }

    public void tap(float x, float y) {
        drag(x, y, x, y);
    }

    public void drag(float x, float y, float toX, float toY) {
        View view = graphics.getView();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        waitSeconds(0.05);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        waitSeconds(0.05);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        waitSeconds(0.1);
    }

    public void back() {
        View view = graphics.getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitSeconds(0.1);
    }

    /** Plays 16-bit 8000 Hz mono samples into the microphone, after those still waiting. */
    public void mic(short[] samples) {
        for (short s : samples) mic.add(s);
    }

    /** Whether the microphone has handed out every sample given to it. */
    public boolean micPlayed() {
        return mic.isEmpty();
    }

    /** Plays a WAV (16-bit mono 8000 Hz) into the microphone. */
    public void mic(File wav) throws IOException {
        byte[] b = Files.readAllBytes(wav.toPath());
        int data = 12;
        while (!new String(b, data, 4).equals("data")) data += 8 + (b[data + 4] & 0xff) + ((b[data + 5] & 0xff) << 8);
        short[] samples = new short[(b.length - data - 8) / 2];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) ((b[data + 8 + 2 * i] & 0xff) | (b[data + 9 + 2 * i] << 8));
        }
        mic(samples);
    }

    public void home() {
        controller.pause().stop();
        waitSeconds(0.1);
    }

    public void comeBack() {
        controller.restart().resume().windowFocusChanged(true); // restart starts it too
        waitSeconds(0.1);
    }

    /**
     * Ends the GL thread and the recording, which would hold up the next game's; the activity is
     * never destroyed, as that ends the process.
     */
    public void shut() {
        running = false;
        activity.shutSoundRecord();
        waitSeconds(0.1);
        mic.clear();
        ShadowAudioRecord.clearSource();
    }
}
