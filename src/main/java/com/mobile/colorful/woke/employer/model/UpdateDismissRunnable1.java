/*
 * Carries an int, an UpgradeDialogFragment and a string into a later call of UpDate$3's static
 * lambda$1. No owner instance is needed because that target is static.
 */
package com.mobile.colorful.woke.employer.model;

import com.mobile.colorful.woke.employer.ui.dialog.UpgradeDialogFragment;

final class UpdateDismissRunnable1 implements Runnable {
    private final int number;
    private final Object upgradeDialogFragment;
    private final Object text;

    public UpdateDismissRunnable1(int i, UpgradeDialogFragment upgradeDialogFragment, String str) {
        this.number = i;
        this.upgradeDialogFragment = upgradeDialogFragment;
        this.text = str;
    }

    @Override
    public void run() {
        // The argument order differs from the constructor's: the dialog comes first, then number,
        // then text. For example, new UpdateDismissRunnable1(5, d, s) calls lambda$1(d, 5, s).
        UpDate$3._lambda$_com_mobile_colorful_woke_employer_model_UpDate$3_lambda$1((UpgradeDialogFragment) this.upgradeDialogFragment, this.number, (String) this.text);
    }
}
