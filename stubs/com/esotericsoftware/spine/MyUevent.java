// Stand-in for the Spine runtime's hook entry: invoke runs each time the named animation's time
// passes the given second; returning true unregisters it.
package com.esotericsoftware.spine;

public abstract class MyUevent {
    final String animation;
    final float time;
    final Object payload;

    public MyUevent(String animation, float time, Object payload) {
        this.animation = animation;
        this.time = time;
        this.payload = payload;
    }

    public abstract boolean invoke(int trackIndex, Object payload);
}
