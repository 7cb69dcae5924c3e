/*
 * Binds one list row's image, title, sub-title and two RelativeLayouts into a
 * TemplateAdapter.HuaZhanHolder. unbind nulls them and can run only once.
 */
package com.seldano.cardmade.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class TemplateAdapter$HuaZhanHolder_ViewBinding implements Unbinder {
  private TemplateAdapter.HuaZhanHolder target;

  /**
   * The only constructor needs source, because a holder has no window to search; the row's own
   * view must be passed in.
   */
  @UiThread
  public TemplateAdapter$HuaZhanHolder_ViewBinding(TemplateAdapter.HuaZhanHolder target, View source) {
    this.target = target;

    target.templateImage = Utils.findRequiredViewAsType(source, R.id.template_image, "field 'templateImage'", ImageView.class);
    target.templateTitle = Utils.findRequiredViewAsType(source, R.id.template_title, "field 'templateTitle'", TextView.class);
    // userNumber is filled from the template_sub_title view, not from a view with its own name.
    target.userNumber = Utils.findRequiredViewAsType(source, R.id.template_sub_title, "field 'userNumber'", TextView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.viewAll, "field 'viewAll'", RelativeLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateAdapter.HuaZhanHolder target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.templateImage = null;
    target.templateTitle = null;
    target.userNumber = null;
    target.viewAll = null;
    target.top = null;
  }
}
