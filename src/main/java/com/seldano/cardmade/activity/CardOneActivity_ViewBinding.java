/*
 * Wires the card screen's title bar buttons, the avatar and text views for each card field, the
 * save button and the card containers into CardOneActivity. Clicks on back, right_btn and
 * save_to_photo all reach the activity's onClick. unbind clears every field and detaches the three
 * listeners, and can run only once.
 */
package com.seldano.cardmade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class CardOneActivity_ViewBinding implements Unbinder {
  private CardOneActivity target;

  private View backView;

  private View rightBtnView;

  private View saveToPhotoView;

  @UiThread
  public CardOneActivity_ViewBinding(CardOneActivity target) {
    // With no root given, the window's decor view is searched, so ids anywhere in the layout
    // resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardOneActivity_ViewBinding(final CardOneActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click source are fetched once as a plain View. That one
    // object is cast into the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    backView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // avatar and the eight text views after it get no listener here. A wrong view type for any of
    // them makes binding throw.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTV'", TextView.class);
    target.jobTV = Utils.findRequiredViewAsType(source, R.id.job, "field 'jobTV'", TextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTV'", TextView.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneTV'", TextView.class);
    target.webSiteTV = Utils.findRequiredViewAsType(source, R.id.webSite, "field 'webSiteTV'", TextView.class);
    target.sloganTV = Utils.findRequiredViewAsType(source, R.id.slogan, "field 'sloganTV'", TextView.class);
    target.companyNameTV = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyNameTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_to_photo, "field 'saveToPhoto' and method 'onClick'");
    // save_to_photo must be a Button; a mismatch throws with the field name in the message.
    target.saveToPhoto = Utils.castView(view, R.id.save_to_photo, "field 'saveToPhoto'", Button.class);
    saveToPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are typed as ViewGroup, so any container class in the layout fits them.
    // activityMain, by contrast, must be a LinearLayout.
    target.card_all = Utils.findRequiredViewAsType(source, R.id.card_all, "field 'card_all'", ViewGroup.class);
    target.cardBack = Utils.findRequiredViewAsType(source, R.id.card_back, "field 'cardBack'", ViewGroup.class);
    target.cardFront = Utils.findRequiredViewAsType(source, R.id.card_front, "field 'cardFront'", ViewGroup.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardOneActivity target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightBtn = null;
    target.avatar = null;
    target.nameTV = null;
    target.jobTV = null;
    target.addressTV = null;
    target.emailTV = null;
    target.phoneTV = null;
    target.webSiteTV = null;
    target.sloganTV = null;
    target.companyNameTV = null;
    target.saveToPhoto = null;
    target.card_all = null;
    target.cardBack = null;
    target.cardFront = null;
    target.activityMain = null;

    // Each listener captures target, so it is removed to stop the view from keeping the activity
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    saveToPhotoView.setOnClickListener(null);
    saveToPhotoView = null;
  }
}
