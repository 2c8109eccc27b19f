// Stand-in for the Spine runtime: plays one named animation at a time on its track, telling the
// listeners of start, each loop's completion and end, and running the hook's MyUevents.
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

public class AnimationState {
    private final AnimationStateData data;
    private final Array<AnimationStateListener> listeners = new Array<AnimationStateListener>();
    private final Hook hook = new Hook();
    private String current;
    private int track;
    private boolean loop;
    private float time, duration;

    public AnimationState(AnimationStateData data) {
        this.data = data;
    }

    public void setAnimation(int trackIndex, String name, boolean loop) {
        if (!data.skeletonData.durations.containsKey(name))
            throw new IllegalArgumentException("Animation not found: " + name);
        if (current != null) {
            for (AnimationStateListener l : listeners) l.end(track);
        }
        current = name;
        track = trackIndex;
        this.loop = loop;
        time = 0;
        duration = data.skeletonData.durations.get(name, 0);
        for (AnimationStateListener l : listeners) l.start(trackIndex);
    }

    public void update(float delta) {
        if (current == null) return;
        float last = time;
        time += delta;
        hook.fire(track, current, last, time, loop ? duration : 0);
        if (loop) {
            if (duration > 0 && (int) (time / duration) > (int) (last / duration)) {
                for (AnimationStateListener l : listeners) l.complete(track, (int) (time / duration));
            }
        } else if (time >= duration) {
            for (AnimationStateListener l : listeners) l.complete(track, 1);
            current = null;
            for (AnimationStateListener l : listeners) l.end(track);
        }
    }

    /**
     * Empty in this stub, so no bone is ever posed, unlike Spine, whose apply poses the skeleton's
     * bones from the animations playing on its tracks.
     */
    public void apply(Skeleton skeleton) {
    }

    public void addListener(AnimationStateListener listener) {
        listeners.add(listener);
    }

    public Hook getHook() {
        return hook;
    }

    public interface AnimationStateListener {
        void start(int trackIndex);

        void complete(int trackIndex, int loopCount);

        void end(int trackIndex);

        /**
         * Nothing in this stub ever calls event, unlike Spine, which passes each event keyed in
         * the playing animation to its listeners.
         */
        void event(int trackIndex, Event event);
    }

    public static class Hook {
        private final Array<MyUevent> uevents = new Array<MyUevent>();

        public void register(MyUevent uevent) {
            uevents.add(uevent);
        }

        /**
         * Runs each MyUevent of the animation whose time lies in (last, now]; with a loop length,
         * in any loop.
         */
        void fire(int track, String animation, float last, float now, float loopLength) {
            for (int i = uevents.size - 1; i >= 0; i--) {
                MyUevent u = uevents.get(i);
                if (!u.animation.equals(animation)) continue;
                boolean passed = loopLength > 0
                        ? Math.floor((now - u.time) / loopLength) > Math.floor((last - u.time) / loopLength)
                        : last < u.time && u.time <= now;
                if (passed && u.invoke(track, u.payload)) uevents.removeValue(u, true);
            }
        }
    }
}
