/*
 * Captures an activity, a DownloadConfig, an AppVersion and an UpgradeDialogFragment, so that a
 * later run calls lambda$4 on an UpDate instance itself rather than on one of its numbered UpDate$
 * types.
 */
package com.mobile.colorful.woke.employer.model;

import android.app.Activity;

import com.galnera.mobile.common.download.downloadmanager.DownloadConfig;
import com.galnera.mobile.woke.wokeCommon.entity.AppVersion;
import com.mobile.colorful.woke.employer.ui.dialog.UpgradeDialogFragment;

final class UpdateDialogRunnable4 implements Runnable {
    /**
     * The target is the UpDate instance passed in, so run acts on that object's state at the time
     * it executes.
     */
    private final Object upDate;
    private final Object activity;
    private final Object downloadConfig;
    private final Object appVersion;
    private final Object upgradeDialogFragment;

    public UpdateDialogRunnable4(UpDate upDate, Activity activity, DownloadConfig downloadConfig, AppVersion appVersion, UpgradeDialogFragment upgradeDialogFragment) {
        this.upDate = upDate;
        this.activity = activity;
        this.downloadConfig = downloadConfig;
        this.appVersion = appVersion;
        this.upgradeDialogFragment = upgradeDialogFragment;
    }

    @Override
    public void run() {
        ((UpDate) this.upDate)._lambda$_com_mobile_colorful_woke_employer_model_UpDate_lambda$4((Activity) this.activity, (DownloadConfig) this.downloadConfig, (AppVersion) this.appVersion, (UpgradeDialogFragment) this.upgradeDialogFragment);
    }
}
