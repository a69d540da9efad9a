/*
 * Captures an activity, an AppVersion and an UpgradeDialogFragment so that a later run calls
 * lambda$5 on the UpDate$4 owner with them.
 */
package com.mobile.colorful.woke.employer.model;

import android.app.Activity;

import com.galnera.mobile.woke.wokeCommon.entity.AppVersion;
import com.mobile.colorful.woke.employer.ui.dialog.UpgradeDialogFragment;

final class UpdateDialogRunnable5 implements Runnable {
    /**
     * Every field is stored as Object. The typed constructor parameters are what guarantee that
     * the casts in run succeed.
     */
    private final Object owner;
    private final Object activity;
    private final Object appVersion;
    private final Object upgradeDialogFragment;

    public UpdateDialogRunnable5(UpDate$4 owner, Activity activity, AppVersion appVersion, UpgradeDialogFragment upgradeDialogFragment) {
        this.owner = owner;
        this.activity = activity;
        this.appVersion = appVersion;
        this.upgradeDialogFragment = upgradeDialogFragment;
    }

    @Override
    public void run() {
        ((UpDate$4) this.owner)._lambda$_com_mobile_colorful_woke_employer_model_UpDate$4_lambda$5((Activity) this.activity, (AppVersion) this.appVersion, (UpgradeDialogFragment) this.upgradeDialogFragment);
    }
}
