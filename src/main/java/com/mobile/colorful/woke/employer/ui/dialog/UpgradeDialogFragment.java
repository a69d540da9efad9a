/*
 * A non-cancelable dialog fragment that shows update progress: a fixed title, a progress bar, a
 * caller-supplied text on the left and a percentage on the right. Callers push values through
 * upProgress and upLoadDate. These are null-guarded, so calls made before onViewCreated has looked
 * up the views are dropped. The isShowing flag is set only by callers through setShowing and is
 * cleared in onDismiss.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnera.mobile.common.util.PhoneScreenUtils;
import com.mobile.colorful.woke.employer.R;

public class UpgradeDialogFragment  extends DialogFragment{
    private View view;
    private TextView upgrade_dialog_fragment_title;
    private ProgressBar upgrade_dialog_fragment_progress;
    private TextView upgrade_dialog_fragment_righttext;
    private TextView upgrade_dialog_fragment_lefttext;
    /**
     * Showing the fragment does not set this flag; it is true only after a caller passes true to
     * setShowing, and it goes back to false on dismiss.
     */
    private boolean isShowing = false;
    private PhoneScreenUtils phoneScreenUtils;

    public boolean isShowing() {
        return isShowing;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the content view is added to the dialog,
        // which is why it sits before inflate.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.upgrade_dialog_fragment,container);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on each resume, so the non-cancelable state and the window size are applied again
        // every time the fragment comes back to the foreground.
        getDialog().setCancelable(false);

        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dilog_Animation);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // phoneScreenUtils is assigned in onViewCreated, which runs before onResume, so it is set
        // by the time this line runs.
        params.width = phoneScreenUtils.getScaleWidth(600);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneScreenUtils = PhoneScreenUtils.getInstance(getActivity());
        // This looks up views through the view field saved in onCreateView, which is the same view
        // that is passed in as the parameter.
        upgrade_dialog_fragment_title = (TextView)this.view.findViewById(R.id.upgrade_dialog_fragment_title);
        upgrade_dialog_fragment_progress = (ProgressBar)this.view.findViewById(R.id.upgrade_dialog_fragment_progress);
        upgrade_dialog_fragment_lefttext = (TextView)this.view.findViewById(R.id.upgrade_dialog_fragment_lefttext);
        upgrade_dialog_fragment_righttext = (TextView)this.view.findViewById(R.id.upgrade_dialog_fragment_righttext);

        upgrade_dialog_fragment_title.setTextSize(phoneScreenUtils.getScaleTextSize(40));
        upgrade_dialog_fragment_lefttext.setTextSize(phoneScreenUtils.getScaleTextSize(30));
        upgrade_dialog_fragment_righttext.setTextSize(phoneScreenUtils.getScaleTextSize(30));

        upgrade_dialog_fragment_title.setText("正在更新......");
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public void upLoadDate(String date){
        if (upgrade_dialog_fragment_lefttext!=null){
            upgrade_dialog_fragment_lefttext.setText(date);
        }
    }

    /**
     * The same int drives both the bar and the label, so 45 sets the bar to 45 and the right text
     * to "45%". Each view is updated only if it has already been looked up.
     */
    public void upProgress(int progress){
        if (upgrade_dialog_fragment_progress!=null){
            upgrade_dialog_fragment_progress.setProgress(progress);
        }
        if (upgrade_dialog_fragment_righttext!=null){
            upgrade_dialog_fragment_righttext.setText(progress+"%");
        }
    }

    /**
     * This applies the progress update first and then hands the text to upLoadDate, which has the
     * same null guard.
     */
    public void upProgress(int progress,String date){
        if (upgrade_dialog_fragment_progress!=null){
            upgrade_dialog_fragment_progress.setProgress(progress);
        }
        if (upgrade_dialog_fragment_righttext!=null){
            upgrade_dialog_fragment_righttext.setText(progress+"%");
        }
        upLoadDate(date);
    }
}
