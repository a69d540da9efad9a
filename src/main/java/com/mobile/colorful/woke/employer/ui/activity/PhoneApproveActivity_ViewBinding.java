package com.mobile.colorful.woke.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.colorful.woke.employer.R;

/**
 * Binds PhoneApproveActivity's back button field and click handler, and undoes both in unbind.
 */
public class PhoneApproveActivity_ViewBinding implements Unbinder {
  private PhoneApproveActivity target;

  /**
   * Back button view kept so unbind can detach its listener.
   */
  private View view2131689672;

  @UiThread
  public PhoneApproveActivity_ViewBinding(PhoneApproveActivity target) {
    // Without an explicit root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneApproveActivity_ViewBinding(final PhoneApproveActivity target, View source) {
    this.target = target;

    View view;
    // Throws if back_approve is absent from source, naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.back_approve, "field 'backApprove' and method 'onViewClicked'");
    target.backApprove = Utils.castView(view, R.id.back_approve, "field 'backApprove'", ImageView.class);
    view2131689672 = view;
    // Debouncing listener forwards clicks to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneApproveActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backApprove = null;

    view2131689672.setOnClickListener(null);
    view2131689672 = null;
  }
}
