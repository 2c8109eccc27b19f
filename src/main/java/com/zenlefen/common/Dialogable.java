package com.zenlefen.common;

/**
 * A screen that holds the open UglyDialogs.
 */
public interface Dialogable {
    void addDialog(UglyDialog dialog);
    void removeDialog(UglyDialog dialog);
}
