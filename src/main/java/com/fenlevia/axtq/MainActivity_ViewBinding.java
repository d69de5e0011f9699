/*
 * Binds MainActivity's annotated view fields: the constructor finds each view by id under the
 * given root (the window decor view by default) and assigns it to the matching field, throwing if
 * a view is absent or of the wrong type. unbind nulls the same fields once.
 */
package com.fenlevia.axtq;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlevia.axtq.widget.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.qviewpager = Utils.findRequiredViewAsType(source, R.id.qviewpager, "field 'qviewpager'", NoScrollViewPager.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.tvShareMsg = Utils.findRequiredViewAsType(source, R.id.tvShareMsg, "field 'tvShareMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same eight fields assigned in the constructor are reset, dropping the activity's view
    // references.
    target.qviewpager = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.tvShareMsg = null;
  }
}
