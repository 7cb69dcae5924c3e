/*
 * Finds the allads container and the shanping_image logo in a source view and assigns them to
 * ShanpingActivity's fields; unbind sets them back to null and throws if it is called twice. The
 * one-argument constructor takes the activity's window decor view as the source.
 */
package com.seldano.cardmade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class ShanpingActivity_ViewBinding implements Unbinder {
  private ShanpingActivity target;

  @UiThread
  public ShanpingActivity_ViewBinding(ShanpingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShanpingActivity_ViewBinding(ShanpingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is absent or the view is of
    // another type, so a layout mismatch shows up as soon as binding runs.
    target.allads = Utils.findRequiredViewAsType(source, R.id.allads, "field 'allads'", RelativeLayout.class);
    target.shanpingLogo = Utils.findRequiredViewAsType(source, R.id.shanping_image, "field 'shanpingLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShanpingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allads = null;
    target.shanpingLogo = null;
  }
}
