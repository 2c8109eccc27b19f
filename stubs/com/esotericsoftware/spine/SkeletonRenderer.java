// Stand-in for the Spine runtime: draws the skeleton's one region, centred at its attachment's
// place relative to the skeleton's position.
package com.esotericsoftware.spine;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SkeletonRenderer {
    public void draw(Batch batch, Skeleton skeleton) {
        TextureRegion region = skeleton.data.region;
        batch.draw(region, skeleton.x + skeleton.data.regionX - region.getRegionWidth() / 2f,
                skeleton.y + skeleton.data.regionY - region.getRegionHeight() / 2f);
    }
}
