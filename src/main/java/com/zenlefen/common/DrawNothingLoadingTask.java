/*
 * A LoadingTask whose hooks all do nothing and whose processLoading returns true on every call.
 */
package com.zenlefen.common;

public class DrawNothingLoadingTask implements LoadingTask{
    @Override
    public void prepareLoading() {

    }

    @Override
    public void drawLoading(int frame, float delta) {

    }

    @Override
    public boolean processLoading() {
        return true;
    }

    @Override
    public void disposeLoading() {

    }

    @Override
    public void postLoading() {

    }
}
