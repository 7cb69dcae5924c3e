/*
 * Binds PersonActivity's profile views and menu rows. Clicks on the avatar, the rows, my_pri and
 * my_user all go to the single onClick with the clicked view, so onClick must branch on its id.
 * unbind nulls the ten fields, removes all nine listeners and can run only once.
 */
package com.seldano.cardmade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class PersonActivity_ViewBinding implements Unbinder {
  private PersonActivity target;

  private View avatarView;

  private View firstView;

  private View myMengzhaoView;

  private View mySajiaoView;

  private View myCommentView;

  private View myAdviceView;

  private View myGuideView;

  private View myPriView;

  private View myUserView;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    // With no root given, the window's decor view is searched, so every id in the layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    // Throws if nickname is missing from source or is not a TextView. The quoted text is used in
    // that error message.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    // The avatar is fetched once as a plain View. That same object is cast into the field, kept in
    // avatarView for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    // Each debouncing listener ignores further clicks until the main thread has finished the
    // current one, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.first, "field 'first' and method 'onClick'");
    target.first = Utils.castView(view, R.id.first, "field 'first'", RelativeLayout.class);
    firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_mengzhao, "field 'myMengzhao' and method 'onClick'");
    target.myMengzhao = Utils.castView(view, R.id.my_mengzhao, "field 'myMengzhao'", RelativeLayout.class);
    myMengzhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_sajiao, "field 'mySajiao' and method 'onClick'");
    target.mySajiao = Utils.castView(view, R.id.my_sajiao, "field 'mySajiao'", RelativeLayout.class);
    mySajiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_comment, "field 'myComment' and method 'onClick'");
    target.myComment = Utils.castView(view, R.id.my_comment, "field 'myComment'", RelativeLayout.class);
    myCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_advice, "field 'myAdvice' and method 'onClick'");
    target.myAdvice = Utils.castView(view, R.id.my_advice, "field 'myAdvice'", RelativeLayout.class);
    myAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // container, like nickname and level, gets no listener, so taps on it do not reach onClick
    // through this binding.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_guide, "field 'my_guide' and method 'onClick'");
    target.my_guide = Utils.castView(view, R.id.my_guide, "field 'my_guide'", RelativeLayout.class);
    myGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // my_pri and my_user are not stored on the activity. These local fields are their only
    // references here, kept so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.my_pri, "method 'onClick'");
    myPriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user, "method 'onClick'");
    myUserView = view;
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
    PersonActivity target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.avatar = null;
    target.level = null;
    target.first = null;
    target.myMengzhao = null;
    target.mySajiao = null;
    target.myComment = null;
    target.myAdvice = null;
    target.container = null;
    target.my_guide = null;

    // Every listener captures target, so each is removed so that the view no longer references the
    // activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    firstView.setOnClickListener(null);
    firstView = null;
    myMengzhaoView.setOnClickListener(null);
    myMengzhaoView = null;
    mySajiaoView.setOnClickListener(null);
    mySajiaoView = null;
    myCommentView.setOnClickListener(null);
    myCommentView = null;
    myAdviceView.setOnClickListener(null);
    myAdviceView = null;
    myGuideView.setOnClickListener(null);
    myGuideView = null;
    myPriView.setOnClickListener(null);
    myPriView = null;
    myUserView.setOnClickListener(null);
    myUserView = null;
  }
}
