/*
 * Copies a ShangwuFragment's container layout and recycler view from its inflated view into the
 * fragment's fields, and nulls them again on unbind. The constructor must run first. Unbind may
 * run only once: a second call finds target already cleared and throws.
 */
package com.seldano.cardmade.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class ShangwuFragment_ViewBinding implements Unbinder {
  private ShangwuFragment target;

  @UiThread
  public ShangwuFragment_ViewBinding(ShangwuFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type, and the quoted field description goes into that message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangwuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.container = null;
    target.recyclerView = null;
  }
}
