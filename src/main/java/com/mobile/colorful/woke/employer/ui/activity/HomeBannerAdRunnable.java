/*
 * Runnable that, when run, asks the held HomeBannerAdActivity to start GIF playback through
 * onStartGifPlay.
 */
package com.mobile.colorful.woke.employer.ui.activity;

final class HomeBannerAdRunnable implements Runnable {
    /**
     * Cast only inside run, so a wrong type fails then and not when the runnable is built.
     */
    private final Object target;

    private final void dispatch() {
        ((HomeBannerAdActivity) this.target).onStartGifPlay();
    }

    public HomeBannerAdRunnable(Object homeBannerAdActivity) {
        this.target = homeBannerAdActivity;
    }

    @Override
    public final void run() {
        dispatch();
    }
}
