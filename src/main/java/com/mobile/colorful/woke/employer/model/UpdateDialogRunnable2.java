/*
 * Bundles an activity, an AppVersion, an UpgradeDialogFragment and a string so that a later run
 * calls lambda$2 on the UpDate$3 owner with exactly those values. Nothing is evaluated until run
 * is invoked, so the captured objects must still be usable at that point.
 */
package com.mobile.colorful.woke.employer.model;

import android.support.v4.app.FragmentActivity;

import com.galnera.mobile.woke.wokeCommon.entity.AppVersion;
import com.mobile.colorful.woke.employer.ui.dialog.UpgradeDialogFragment;

final class UpdateDialogRunnable2 implements Runnable {
    private final Object owner;
    private final Object fragmentActivity;
    private final Object appVersion;
    private final Object upgradeDialogFragment;
    /**
     * Holds the string passed last to the constructor; run hands it on as the final argument.
     */
    private final Object text;

    public UpdateDialogRunnable2(UpDate$3 owner, FragmentActivity fragmentActivity, AppVersion appVersion, UpgradeDialogFragment upgradeDialogFragment, String str) {
        this.owner = owner;
        this.fragmentActivity = fragmentActivity;
        this.appVersion = appVersion;
        this.upgradeDialogFragment = upgradeDialogFragment;
        this.text = str;
    }

    @Override
    public void run() {
        ((UpDate$3) this.owner)._lambda$_com_mobile_colorful_woke_employer_model_UpDate$3_lambda$2((FragmentActivity) this.fragmentActivity, (AppVersion) this.appVersion, (UpgradeDialogFragment) this.upgradeDialogFragment, (String) this.text);
    }
}
