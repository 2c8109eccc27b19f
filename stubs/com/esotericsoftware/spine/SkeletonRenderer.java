// Stand-in for the Spine runtime: draws the skeleton's one region, centred on its x, from its y up.
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SkeletonRenderer {
    public void draw(Batch batch, Skeleton skeleton) {
        TextureRegion region = skeleton.data.region;
        batch.draw(region, skeleton.x - region.getRegionWidth() / 2f, skeleton.y);
    }
}
