/*
 * Binds EnergyRecordActivity's top view, title, ViewPager and XTabLayout fields, and attaches a
 * debounced listener that sends img_back clicks to onViewClicked. unbind undoes both, once.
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

public class EnergyRecordActivity_ViewBinding implements Unbinder {
  private EnergyRecordActivity target;

  private View view2131296631;

  /**
   * Uses the decor view as the search root, so the activity's content view must already be set.
   */
  public EnergyRecordActivity_ViewBinding(EnergyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnergyRecordActivity_ViewBinding(final EnergyRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // head_table must be an XTabLayout; a view of a different class in the layout throws here.
    target.headTable = Utils.findRequiredViewAsType(source, R.id.head_table, "field 'headTable'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnergyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled before the fields are cleared, a repeated unbind fails at the check
    // above.
    this.target = null;

    target.viewTop = null;
    target.titleBar = null;
    target.viewPager = null;
    target.headTable = null;

    // Detaching img_back's listener drops that listener's reference to the activity.
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
