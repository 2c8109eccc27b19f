/*
 * Tests Guy and Path in plain JUnit. The Guy gets an environment with a floor at y 100 that never
 * blocks moving forward, and a callback that marks the game over; Gdx.app is a proxy whose calls
 * return null, and the skeleton data is read once before any test. act steps the guy by frames of
 * 0.016 s.
 */
package com.zenlefen.noteguy.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.SkeletonJson;
import com.zenlefen.noteguy.T;

import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The guy's and the path's rules, off the phone: the guy reads its animations from juese.json.
 */
public class GuyPathTest {
    float floor = 100;
    boolean over;
    Guy.GuyEnvironment environment = new Guy.GuyEnvironment() {
        public boolean isForwardable(Guy guy) {
            return true;
        }

        // A fall snaps to the floor only when he starts at or above it and would go below; from
        // below he keeps falling.
        public float descend_to(float y, Guy guy) {
            return y < floor && guy.getY() >= floor ? floor : y;
        }

        // Moving forward leaves his y unchanged.
        public float forward(float b, Guy guy) {
            return guy.getY();
        }
    };
    Guy guy = new Guy(environment, () -> over = true);

    @BeforeClass
    public static void offThePhone() {
        Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
                new Class<?>[]{Application.class}, (proxy, m, args) -> null);
        // The animations are read from the JSON on disk, with an empty atlas.
        T.guy = new SkeletonJson(new TextureAtlas()).readSkeletonData(new FileHandle("src/main/assets/juese.json"));
    }

    void act(int frames) {
        for (int i = 0; i < frames; i++) guy.act(0.016f);
    }

    @Test
    public void jumpRisesAndLandsOnTopAndIsRefusedInTheAir() {
        // A jump of force 5 lifts him above 120 within five frames; a second jump in the air is
        // refused; after 100 frames he is back at exactly 100 and can jump again.
        assertTrue(guy.try_jump(5));
        act(5);
        assertTrue(guy.getY() > 120);
        assertFalse(guy.try_jump(5));
        act(100);
        assertEquals(100, guy.getY(), 0);
        assertTrue(guy.try_jump(5));
    }

    @Test
    public void pauseFreezesTheGuyInTheAir() {
        guy.try_jump(5);
        act(3);
        float y = guy.getY();
        // After pause(true), thirty frames leave his y unchanged.
        guy.pause(true);
        act(30);
        assertEquals(y, guy.getY(), 0);
    }

    @Test
    public void heightIsCappedAndFallingBelowScreenEndsGame() {
        // A jump of force 100 is capped at y 430 after four frames.
        guy.try_jump(100);
        act(4);
        assertEquals(430, guy.getY(), 0);
        // A fresh guy with the floor at -1000 falls freely: after 45 frames the game is not over,
        // and within 10 more it is.
        guy = new Guy(environment, () -> over = true);
        floor = -1000;
        act(45);
        assertFalse(over);
        act(10);
        assertTrue(over);
    }

    @Test
    public void newPlatformsStayWithinHeightsGapsAndClimbs() {
        Path path = new Path();
        // 300 steps of go(37, 100) make platforms; sorted by x, each gap is 100 to 200, each
        // height 100 to 320, and each rise over the one before at most 200.
        for (int i = 0; i < 300; i++) path.go(37, 100);
        List<Actor> platforms = new ArrayList<>();
        for (Actor a : path.getChildren()) platforms.add(a);
        platforms.sort((a, b) -> Float.compare(a.getX(), b.getX()));
        for (int i = 1; i < platforms.size(); i++) {
            Actor last = platforms.get(i - 1), p = platforms.get(i);
            float gap = p.getX() - last.getX() - last.getWidth();
            assertTrue(gap >= 100 && gap <= 200);
            assertTrue(p.getHeight() >= 100 && p.getHeight() <= 320);
            assertTrue(p.getHeight() - last.getHeight() <= 200);
        }
    }

    @Test
    public void pathSnapsToTopJustAboveAndWallBlocksForward() {
        Path path = new Path();
        guy.setY(90);
        // At y 90 a fall to 89.8 snaps to 100, the top just above, and its wall blocks forward; at
        // 70 the fall is left as it is; at 100 he can go forward.
        assertEquals(100, path.descend_to(89.8f, guy), 0);
        assertFalse(path.isGuyForwardable(guy));
        guy.setY(70);
        assertEquals(69.8f, path.descend_to(69.8f, guy), 0);
        guy.setY(100);
        assertTrue(path.isGuyForwardable(guy));
    }
}
