/*
 * Binds the advice screen's two EditTexts and their TextInputLayouts into AdviceActivity and
 * routes clicks on right_btn to its onClick. unbind reverses both steps and can run only once.
 */
package com.seldano.cardmade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class AdviceActivity_ViewBinding implements Unbinder {
  private AdviceActivity target;

  private View rightBtnView;

  @UiThread
  public AdviceActivity_ViewBinding(AdviceActivity target) {
    // With no root given, the window's decor view is searched, so any id in the whole layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not the given class. The
    // quoted text names the field in that error.
    target.editTextUsername = Utils.findRequiredViewAsType(source, R.id.editText_username, "field 'editTextUsername'", EditText.class);
    target.relativeLayoutUsername = Utils.findRequiredViewAsType(source, R.id.relativeLayout_username, "field 'relativeLayoutUsername'", TextInputLayout.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", EditText.class);
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phoneNumber_et, "field 'phoneNumberEt'", TextInputLayout.class);
    // right_btn is kept only in rightBtnView, not on the activity, so unbind can still reach it to
    // clear the listener.
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'onClick'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceActivity target = this.target;
    // A second unbind() throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextUsername = null;
    target.relativeLayoutUsername = null;
    target.phoneNumber = null;
    target.phoneNumberEt = null;

    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
