/*
 * Keeps one shared list of registered activities so they can be finished together. getInstance
 * lazily creates the single instance, and the constructor ignores its context. Callers add and
 * remove activities as they open and close. exit and exitActivity finish every non-null listed
 * activity and then reset the list to empty.
 */
package com.galnera.mobile.common.ui.utils;

import android.app.Activity;
import android.content.Context;

import com.galnera.mobile.common.ui.R;

import java.util.LinkedList;
import java.util.List;

public class ActivityManageFinish {

    private static ActivityManageFinish mActivityManageFinish;

    public ActivityManageFinish(Context mContext) {

    }

    public static ActivityManageFinish getInstance(Context mContext) {
        if (mActivityManageFinish == null) {
            mActivityManageFinish = new ActivityManageFinish(mContext);
        }
        return mActivityManageFinish;
    }

    /**
     * Holds references to registered activities until they are removed or the list is cleared.
     */
    private List<Activity> activityList = new LinkedList<>();

    /*****************************************************************/
    // Activity管理返回
    /**
     * 将activity 加到管理列表
     */
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Replaces the list with a new empty one without finishing anything.
     */
    public void clearActivityList() {
        if (activityList != null) {
            activityList.clear();
            activityList = null;
            activityList = new LinkedList<>();
        }
    }

    /**
     * 释放activity
     */
    public void exit(Activity main) {
        // main is finished only when the list is empty. For example, with list [A, B] and main C,
        // A and B are finished and C stays open.
        if (activityList == null || activityList.isEmpty()) {
            main.finish();
        }

        for (Activity activity : activityList) {
            if (activity != null) {
                ActivityUtils.finishActivity(activity);
            }
        }

        if (activityList != null) {
            activityList.clear();
            activityList = null;
            activityList = new LinkedList<>();
        }
    }

    public void exitActivity(Activity main) {
        if (activityList == null || activityList.isEmpty()) {
            main.finish();
        }

        for (Activity activity : activityList) {
            if (activity != null) {
                activity.finish();
                // Unlike exit, this finishes each activity directly instead of through
                // ActivityUtils.
                activity.overridePendingTransition(-1, -1);
            }
        }

        if (activityList != null) {
            activityList.clear();
            activityList = null;
            activityList = new LinkedList<>();
        }
    }

    /**
     * 释放activity
     */
    public void finish(Activity act) {
        // This finishes with a slide transition but does not remove act from the list.
        act.finish();
        act.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    /**
     * 将activity 从管理列表移除
     */
    public void removeActivity(Activity act) {
        // Only the first occurrence is removed, so an activity added twice stays listed once.
        if (activityList.contains(act)) {
            activityList.remove(act);
        }
    }
}
