package com.zenlefen.common;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Holds the open dialogs of a screen; every child is an UglyDialog.
 */
public class StackableDialogGroup extends Group {
    public boolean isDialogStatus() {
        return getChildren().size > 0;
    }

    public boolean isDialogExist(UglyDialog d) {
        return getChildren().contains(d, true);
    }

    public boolean isDialogExist(Class<? extends UglyDialog> d) {
        for (Actor a : getChildren()) {
            if (d.isInstance(a)) return true;
        }
        return false;
    }
}
