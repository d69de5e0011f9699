/*
 * Connects ChangeActivity's viewTop, ed_host and tv_host fields to its layout and sends clicks on
 * img_back, btn1 and btn2 to onViewClicked, which tells them apart by view id. unbind reverses all
 * of this exactly once.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;

public class ChangeActivity_ViewBinding implements Unbinder {
  private ChangeActivity target;

  /**
   * The three view fields exist only so unbind can remove the listeners; none of these buttons is
   * a field on the activity.
   */
  private View view2131296631;

  private View view2131296389;

  private View view2131296390;

  public ChangeActivity_ViewBinding(ChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeActivity_ViewBinding(final ChangeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException quoting the field, so the layout must contain
    // every view listed here.
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    target.ed_host = Utils.findRequiredViewAsType(source, R.id.ed_host, "field 'ed_host'", EditText.class);
    target.tv_host = Utils.findRequiredViewAsType(source, R.id.tv_host, "field 'tv_host'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296631 = view;
    // Each button gets its own debounced listener, but all three call the same method, which
    // switches on getId to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "method 'onViewClicked'");
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'onViewClicked'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeActivity target = this.target;
    // target doubles as the bound flag: it stays non-null until the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.ed_host = null;
    target.tv_host = null;

    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
  }
}
