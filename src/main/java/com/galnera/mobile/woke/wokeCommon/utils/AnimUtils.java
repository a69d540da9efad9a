/*
 * Hands out one shared, stateless instance whose animUpDown builds, but does not start, a vertical
 * bounce for a View.
 */
package com.galnera.mobile.woke.wokeCommon.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 动画工具
 */
public class AnimUtils {

    private static AnimUtils animUtils = null;

    private AnimUtils() {
    }

    public static AnimUtils getInstance() {
        if (animUtils == null) {
            animUtils = new AnimUtils();
        }
        return animUtils;
    }

    /**
     * 上下跳动一次(调用者start)
     *
     * @param view  要跳动的控件
     * @param scale 跳动幅度的倍数，1.0f为控件高度的1/5
     */
    public ObjectAnimator animUpDown(View view, float scale) {
        // The distance comes from the current height: a 100 px tall view with scale 1 moves 20 px.
        // A view not yet laid out has height 0 and does not move.
        float distance = view.getHeight() / 5f * scale;
        // Keyframes rise the full distance, fall back, rise half as far and settle at 0, spaced
        // evenly over the 800 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, -distance, 0, -distance / 2, 0);
        animator.setDuration(800);
        return animator;
    }
}
