// Stand-in for the Spine runtime: reads a Spine-format JSON for the animations' names and
// durations (the largest key time under each animation) and the first slot's attachment: its region and where its centre sits.
package com.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

public class SkeletonJson {
    private final TextureAtlas atlas;

    public SkeletonJson(TextureAtlas atlas) {
        this.atlas = atlas;
    }

    public SkeletonData readSkeletonData(FileHandle file) {
        JsonValue root = new JsonReader().parse(file);
        SkeletonData data = new SkeletonData();
        JsonValue slot = root.get("slots").child;
        String attachment = slot.getString("attachment");
        data.region = atlas.findRegion(attachment);
        JsonValue skin = root.get("skins").get("default").get(slot.getString("name")).get(attachment);
        data.regionX = skin.getFloat("x", 0);
        data.regionY = skin.getFloat("y", 0);
        for (JsonValue animation = root.get("animations").child; animation != null; animation = animation.next) {
            data.durations.put(animation.name, maxTime(animation));
        }
        return data;
    }

    private static float maxTime(JsonValue value) {
        float max = 0;
        for (JsonValue child = value.child; child != null; child = child.next) {
            if ("time".equals(child.name)) max = Math.max(max, child.asFloat());
            else max = Math.max(max, maxTime(child));
        }
        return max;
    }
}
