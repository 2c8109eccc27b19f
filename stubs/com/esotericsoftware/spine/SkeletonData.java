// Stand-in for the Spine runtime (com.esotericsoftware.spine), which can't be had in the API this
// project calls. Holds what SkeletonJson reads: the animations' durations and the drawn region with its centre.
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectFloatMap;

public class SkeletonData {
    final ObjectFloatMap<String> durations = new ObjectFloatMap<String>();
    TextureRegion region;
    float regionX, regionY;
}
