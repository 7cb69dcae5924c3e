/*
 * Binds GoumaiActivity's title bar, the dis and content text views and the goumai button. Clicks
 * on back and goumai go to the activity's onClick. unbind nulls the six fields, detaches both
 * listeners and can run only once.
 */
package com.seldano.cardmade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class GoumaiActivity_ViewBinding implements Unbinder {
  private GoumaiActivity target;

  private View backView;

  private View goumaiView;

  @UiThread
  public GoumaiActivity_ViewBinding(GoumaiActivity target) {
    // With no root given, the window's decor view is searched, so any id in the layout resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoumaiActivity_ViewBinding(final GoumaiActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // back is fetched once as a View, so the same object is cast into the field, kept in backView
    // for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // right_btn is bound as a field only; no click handler is set on it here.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    target.dis = Utils.findRequiredViewAsType(source, R.id.dis, "field 'dis'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goumai, "field 'goumai' and method 'onClick'");
    target.goumai = Utils.castView(view, R.id.goumai, "field 'goumai'", Button.class);
    goumaiView = view;
    // Debouncing drops a click that arrives before the previous one is handled, so a double tap on
    // goumai runs onClick once.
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
    GoumaiActivity target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.rightBtn = null;
    target.dis = null;
    target.content = null;
    target.goumai = null;

    // The listeners hold target, so they are removed to let these views stop referencing the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    goumaiView.setOnClickListener(null);
    goumaiView = null;
  }
}
