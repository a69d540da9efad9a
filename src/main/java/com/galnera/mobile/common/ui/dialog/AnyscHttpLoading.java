/*
 * Shows one waiting dialog with a message while asynchronous loading runs, tracked in a static
 * field that all overloads share. Each show overload first closes any existing dialog, inflates
 * the loading layout, sets its text and builds a dialog in the progress style. Each overload also
 * attaches a shared dismiss listener that clears the static reference. The overloads differ only
 * in how the user can close the dialog: either back is disabled and any touch on the content
 * closes it, or back cancels it and calls a caller's listener.
 */
package com.galnera.mobile.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galnera.mobile.common.ui.R;

/**
 * 异步加载数据时的等待弹出框
 */
public class AnyscHttpLoading {

    private static boolean canDismiss = true;
    /**
     * Holds at most one loading dialog. It is null when none has been shown or after the last one
     * was dismissed.
     */
    private static Dialog mDialog;

    private static final DialogInterface.OnDismissListener CLEAR_ON_DISMISS =
            new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The identity check keeps a late dismiss of an older dialog from clearing the
                    // reference to a newer one shown after it.
                    if (mDialog == dialog) {
                        mDialog = null;
                    }
                }
            };

    public static void dismissLoadingDialog() {
        try {
            // A dialog that exists but is not showing is left alone, and its reference stays.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
                // The reference is cleared here when the dialog was showing; a dialog closed another
                // way is cleared by its dismiss listener.
                mDialog = null;
            }
        } catch (Exception e) {
            // Any exception from dismissing is logged and swallowed, so callers can call this
            // without checking state.
            Log.e("dismissLoadingDialog", "", e);
        }
    }

    public static void showLoadingDialog(Activity activity, String msg) {
        showLoadingDialog(activity, msg, true);
    }

    public static void showLoadingDialog(Activity activity, String msg, boolean isCanTouchRefreash) {
        // Closing first keeps dialogs from stacking, so only the newest one stays referenced.
        dismissLoadingDialog();
        View layoutView = LayoutInflater.from(activity).inflate(R.layout.anysc_http_loading, null);

        TextView showMsgTv = (TextView) layoutView.findViewById(R.id.text_show);
        showMsgTv.setText(msg);

        mDialog = new Dialog(activity, R.style.CustomProgressDialog);
        mDialog.setContentView(layoutView);
        mDialog.setOnDismissListener(CLEAR_ON_DISMISS);
        mDialog.show();

        // When false, nothing is changed here, so the dialog keeps Dialog's default of being
        // cancelable by back.
        if (isCanTouchRefreash) {
            mDialog.setCancelable(false);
            layoutView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dismissLoadingDialog();
                    // Returning false means the touch is not consumed, so other handlers may still
                    // receive it.
                    return false;
                }
            });
        }
    }

    public static void showLoadingDialog(Activity activity, String msg, boolean isCanTouchRefreash,
            DialogInterface.OnCancelListener listener) {
        // The isCanTouchRefreash argument is ignored here. Cancelling by back runs the listener,
        // and the dismiss listener then clears the reference.
        dismissLoadingDialog();
        View layoutView = LayoutInflater.from(activity).inflate(R.layout.anysc_http_loading, null);

        TextView showMsgTv = (TextView) layoutView.findViewById(R.id.text_show);
        showMsgTv.setText(msg);

        mDialog = new Dialog(activity, R.style.CustomProgressDialog);
        mDialog.setContentView(layoutView);
        mDialog.setOnDismissListener(CLEAR_ON_DISMISS);
        mDialog.show();
        mDialog.setOnCancelListener(listener);
        mDialog.setCancelable(true);
    }

    /**
     * An Activity argument picks the more specific Activity overload, so this one handles other
     * contexts. It always behaves like that overload with true: back is disabled and a touch
     * closes the dialog.
     */
    public static void showLoadingDialog(final Context mContext, String msg) {
        dismissLoadingDialog();
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.anysc_http_loading, null);

        TextView showMsgTv = (TextView) layoutView.findViewById(R.id.text_show);
        showMsgTv.setText(msg);

        mDialog = new Dialog(mContext, R.style.CustomProgressDialog);
        mDialog.setOnDismissListener(CLEAR_ON_DISMISS);
        mDialog.setCancelable(false);
        mDialog.setContentView(layoutView);
        mDialog.show();

        layoutView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissLoadingDialog();
                return false;
            }
        });
    }
}
