// Stand-in for the Spine runtime: a skeleton is its data and a position; it has no bones to pose.
package com.esotericsoftware.spine;

public class Skeleton {
    final SkeletonData data;
    float x, y;

    public Skeleton(SkeletonData data) {
        this.data = data;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setToSetupPose() {
    }

    public void updateWorldTransform() {
    }
}
