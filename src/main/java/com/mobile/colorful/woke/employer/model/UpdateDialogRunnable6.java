/*
 * Captures an activity, an AppVersion, an UpgradeDialogFragment and a string so that a later run
 * calls lambda$6 on the UpDate$4 owner with them.
 */
package com.mobile.colorful.woke.employer.model;

import android.app.Activity;

import com.galnera.mobile.woke.wokeCommon.entity.AppVersion;
import com.mobile.colorful.woke.employer.ui.dialog.UpgradeDialogFragment;

final class UpdateDialogRunnable6 implements Runnable {
    private final Object owner;
    private final Object activity;
    private final Object appVersion;
    private final Object upgradeDialogFragment;
    /**
     * Holds the string passed last to the constructor; run forwards it as the final argument.
     */
    private final Object text;

    public UpdateDialogRunnable6(UpDate$4 owner, Activity activity, AppVersion appVersion, UpgradeDialogFragment upgradeDialogFragment, String str) {
        this.owner = owner;
        this.activity = activity;
        this.appVersion = appVersion;
        this.upgradeDialogFragment = upgradeDialogFragment;
        this.text = str;
    }

    @Override
    public void run() {
        ((UpDate$4) this.owner)._lambda$_com_mobile_colorful_woke_employer_model_UpDate$4_lambda$6((Activity) this.activity, (AppVersion) this.appVersion, (UpgradeDialogFragment) this.upgradeDialogFragment, (String) this.text);
    }
}
