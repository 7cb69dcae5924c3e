/*
 * Connects EditCardInfoActivity's annotated fields to views under a root view and sends clicks on
 * back, right_btn and add_avatar to the activity's onClick. The constructor looks up each id,
 * casts it to the field's type and assigns it, keeping the three clickable views in fields of its
 * own. unbind reverses this once: it clears the target, nulls every bound field and detaches the
 * three listeners, and a second call throws IllegalStateException.
 */
package com.seldano.cardmade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class EditCardInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null state is how a repeated unbind is detected.
   */
  private EditCardInfoActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View backView;

  private View rightBtnView;

  private View addAvatarView;

  @UiThread
  public EditCardInfoActivity_ViewBinding(EditCardInfoActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCardInfoActivity_ViewBinding(final EditCardInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description string names the field and method in the error raised when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    backView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to the
    // activity's onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name field is bound to the view with id firstScreen.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.firstScreen, "field 'nameET'", EditText.class);
    target.jobET = Utils.findRequiredViewAsType(source, R.id.job, "field 'jobET'", EditText.class);
    target.addressET = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressET'", EditText.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneET'", EditText.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailET'", EditText.class);
    target.webSiteET = Utils.findRequiredViewAsType(source, R.id.webSite, "field 'webSiteET'", EditText.class);
    target.companyNameET = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyNameET'", EditText.class);
    target.solagonET = Utils.findRequiredViewAsType(source, R.id.solagon, "field 'solagonET'", EditText.class);
    target.jobRangeET = Utils.findRequiredViewAsType(source, R.id.jobRange, "field 'jobRangeET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_avatar, "field 'addAvararIV' and method 'onClick'");
    target.addAvararIV = Utils.castView(view, R.id.add_avatar, "field 'addAvararIV'", ImageView.class);
    addAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.solagonAll = Utils.findRequiredViewAsType(source, R.id.solagon_all, "field 'solagonAll'", RelativeLayout.class);
    target.jobRangeAll = Utils.findRequiredViewAsType(source, R.id.jobRange_all, "field 'jobRangeAll'", RelativeLayout.class);
    // The ads container view is bound to the field named all.
    target.all = Utils.findRequiredViewAsType(source, R.id.ads, "field 'all'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCardInfoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.rightBtn = null;
    target.nameET = null;
    target.jobET = null;
    target.addressET = null;
    target.phoneET = null;
    target.emailET = null;
    target.webSiteET = null;
    target.companyNameET = null;
    target.solagonET = null;
    target.jobRangeET = null;
    target.addAvararIV = null;
    target.solagonAll = null;
    target.jobRangeAll = null;
    target.all = null;

    // Detaching listeners stops the views from holding handlers that still call into the old
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    addAvatarView.setOnClickListener(null);
    addAvatarView = null;
  }
}
