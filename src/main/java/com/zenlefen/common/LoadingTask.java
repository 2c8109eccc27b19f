/*
 * Contract for a loading step with setup, per-frame drawing, processing and teardown hooks.
 */
package com.zenlefen.common;

public interface LoadingTask {
    void prepareLoading();
    void drawLoading(int frame, float delta);
    boolean processLoading();
    void disposeLoading();
    void postLoading();
}
