/*
 * Looks up the rank list screen's title, pager, tab bar and top view in a view tree and stores
 * them in the activity's fields, and routes back-icon clicks to the activity's onViewClicked;
 * unbind clears all of it.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.fenlevia.axtq.R;

/**
 * Binds RankListActivity. Only img_back has a click handler, and it is routed to
 * onViewClicked.
 */
public class RankListActivity_ViewBinding implements Unbinder {
  private RankListActivity target;

  private View imgBackView;

  public RankListActivity_ViewBinding(RankListActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RankListActivity_ViewBinding(final RankListActivity target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.headTable = Utils.findRequiredViewAsType(source, R.id.head_table, "field 'headTable'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    // Kept so unbind can detach the listener.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankListActivity target = this.target;
    // Binding is undone only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.titleBar = null;
    target.viewPager = null;
    target.headTable = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
