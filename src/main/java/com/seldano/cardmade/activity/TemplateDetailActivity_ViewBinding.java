/*
 * Binds TemplateDetailActivity's annotated fields to their views and routes clicks on the back and
 * start_made views to its onClick. The constructor looks up each required view and stores it in
 * the target, and unbind reverses this by clearing the fields and listeners.
 */
package com.seldano.cardmade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class TemplateDetailActivity_ViewBinding implements Unbinder {
  private TemplateDetailActivity target;

  /**
   * These keep the back and start_made views so unbind can detach their listeners.
   */
  private View view2131230795;
  private View view2131231046;

  @UiThread
  public TemplateDetailActivity_ViewBinding(TemplateDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow()
        .getDecorView());
  }

  @UiThread
  public TemplateDetailActivity_ViewBinding(final TemplateDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException if the id is missing or the view has the wrong
    // type.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    view2131230795 = view;
    // The debouncing listener drops rapid repeated clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.cardFrontIV = Utils.findRequiredViewAsType(source, R.id.card_front, "field 'cardFrontIV'", ImageView.class);
    target.cardBackIV = Utils.findRequiredViewAsType(source, R.id.card_back, "field 'cardBackIV'", ImageView.class);
    target.userNumberTV = Utils.findRequiredViewAsType(source, R.id.user_number, "field 'userNumberTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_made, "field 'startMadeBT' and method 'onClick'");
    target.startMadeBT = Utils.castView(view, R.id.start_made, "field 'startMadeBT'", Button.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.all = Utils.findRequiredViewAsType(source, R.id.ads, "field 'all'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateDetailActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.back = null;
    target.rightBtn = null;
    target.line1 = null;
    target.cardFrontIV = null;
    target.cardBackIV = null;
    target.userNumberTV = null;
    target.startMadeBT = null;
    target.all = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
  }
}
