package com.zenlefen.common;

/**
 * Callbacks around a loading phase; DrawNothingLoadingTask implements them all as no-ops.
 */
public interface LoadingTask {
    void prepareLoading();
    void drawLoading(int pugIndex, float progress);
    boolean processLoading();
    void disposeLoading();
    void postLoading();
}
