/*
 * Connects MeNewFragment to its layout. The constructor fills eight fragment fields from source
 * and attaches a debouncing click listener to nine views, matching the ids in the fragment's
 * @OnClick list. Each listener forwards to target.onViewClicked. unbind undoes this once by
 * clearing the fields and detaching every listener, and a second call throws.
 */
package com.fenlevia.axtq.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MeNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind. unbind uses the null value to reject a second
   * call.
   */
  private MeNewFragment target;

  /**
   * Each view field below holds a view that received a listener here, kept so unbind can remove
   * that listener again.
   */
  private View view7f08082f;

  private View view7f080832;

  private View view7f080822;

  private View view7f080834;

  private View view7f080830;

  private View view7f080828;

  private View view7f08082d;

  private View view7f080827;

  private View view7f080824;

  public MeNewFragment_ViewBinding(final MeNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another class, so a layout missing any of these ids fails during
    // binding.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'avatar'", QMUIRadiusImageView.class);
    // imgMoney, imgFriend and llTest are found once and then cast, because each must both fill a
    // fragment field and get a listener.
    view = Utils.findRequiredView(source, R.id.imgMoney, "field 'imgMoney' and method 'onViewClicked'");
    target.imgMoney = Utils.castView(view, R.id.imgMoney, "field 'imgMoney'", ImageView.class);
    view7f08082f = view;
    // The anonymous listener captures the final target parameter, so it keeps the fragment
    // reachable until unbind detaches it. ButterKnife's debouncing base class ignores rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFriend, "field 'imgFriend' and method 'onViewClicked'");
    target.imgFriend = Utils.castView(view, R.id.imgFriend, "field 'imgFriend'", ImageView.class);
    view7f080832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imgTem gets a field but no listener, since its id is not in the fragment's @OnClick list.
    target.imgTem = Utils.findRequiredViewAsType(source, R.id.imgTem, "field 'imgTem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llTest, "field 'llTest' and method 'onViewClicked'");
    target.llTest = Utils.castView(view, R.id.llTest, "field 'llTest'", LinearLayout.class);
    view7f080822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views get only a listener, and onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.llFriend, "method 'onViewClicked'");
    view7f080834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOut, "method 'onViewClicked'");
    view7f080830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llExit, "method 'onViewClicked'");
    view7f080828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYinsi, "method 'onViewClicked'");
    view7f08082d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llXiyi, "method 'onViewClicked'");
    view7f080827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAbout, "method 'onViewClicked'");
    view7f080824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target is set to null.
    MeNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the fragment's bound fields, dropping its references to the layout's views; fragment
    // code that reads them afterwards sees null.
    target.mSwipeRefreshLayout = null;
    target.tv_name = null;
    target.tv_id = null;
    target.avatar = null;
    target.imgMoney = null;
    target.imgFriend = null;
    target.imgTem = null;
    target.llTest = null;

    // Listeners are detached through the held views. The fragment fields are already null, and
    // six of these views never had one.
    view7f08082f.setOnClickListener(null);
    view7f08082f = null;
    view7f080832.setOnClickListener(null);
    view7f080832 = null;
    view7f080822.setOnClickListener(null);
    view7f080822 = null;
    view7f080834.setOnClickListener(null);
    view7f080834 = null;
    view7f080830.setOnClickListener(null);
    view7f080830 = null;
    view7f080828.setOnClickListener(null);
    view7f080828 = null;
    view7f08082d.setOnClickListener(null);
    view7f08082d = null;
    view7f080827.setOnClickListener(null);
    view7f080827 = null;
    view7f080824.setOnClickListener(null);
    view7f080824 = null;
  }
}
