/*
 * Connects AboutActivity's annotated fields and click handler to the views of a layout, and
 * disconnects them in unbind. The constructor looks up each required view and assigns the three
 * fields. It then attaches a debouncing click listener to each of the four clickable views,
 * forwarding to onViewClicked, and keeps those views so unbind can remove their listeners.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View imgBackView;
  private View llYsView;
  private View llFwView;
  private View rlYyzzView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The single-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field or method in the error raised when a required view
    // is missing from source.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // The library's debouncing listener ignores further clicks until the current one has gone
    // through, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ys, "method 'onViewClicked'");
    llYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fw, "method 'onViewClicked'");
    llFwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yyzz, "method 'onViewClicked'");
    rlYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.titleBar = null;
    target.tvVersion = null;

    // Listeners are removed and view references dropped so the binding keeps nothing from the
    // layout after unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llYsView.setOnClickListener(null);
    llYsView = null;
    llFwView.setOnClickListener(null);
    llFwView = null;
    rlYyzzView.setOnClickListener(null);
    rlYyzzView = null;
  }
}
