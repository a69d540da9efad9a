/*
 * Captures an activity, an AppVersion and an UpgradeDialogFragment so that a later run calls
 * lambda$3 on the UpDate$3 owner with them. Unlike UpdateDialogRunnable2, it carries no string.
 */
package com.mobile.colorful.woke.employer.model;

import android.support.v4.app.FragmentActivity;

import com.galnera.mobile.woke.wokeCommon.entity.AppVersion;
import com.mobile.colorful.woke.employer.ui.dialog.UpgradeDialogFragment;

final class UpdateDialogRunnable3 implements Runnable {
    /**
     * Every field is stored as Object. The typed constructor parameters are what guarantee that
     * the casts in run succeed.
     */
    private final Object owner;
    private final Object fragmentActivity;
    private final Object appVersion;
    private final Object upgradeDialogFragment;

    public UpdateDialogRunnable3(UpDate$3 owner, FragmentActivity fragmentActivity, AppVersion appVersion, UpgradeDialogFragment upgradeDialogFragment) {
        this.owner = owner;
        this.fragmentActivity = fragmentActivity;
        this.appVersion = appVersion;
        this.upgradeDialogFragment = upgradeDialogFragment;
    }

    @Override
    public void run() {
        ((UpDate$3) this.owner)._lambda$_com_mobile_colorful_woke_employer_model_UpDate$3_lambda$3((FragmentActivity) this.fragmentActivity, (AppVersion) this.appVersion, (UpgradeDialogFragment) this.upgradeDialogFragment);
    }
}
