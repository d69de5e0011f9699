/*
 * Connects a PayCodeActivity to its layout. Three required lookups fill the activity's fields, and
 * img_back and btnOk get listeners but no fields, so their views are kept here for unbind.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;

/**
 * Binds PayCodeActivity. img_back and btnOk are routed to onViewClicked.
 */
public class PayCodeActivity_ViewBinding implements Unbinder {
  private PayCodeActivity target;

  private View imgBackView;

  private View btnOkView;

  /**
   * The decor view is the root, so the content view must be set before this runs.
   */
  public PayCodeActivity_ViewBinding(PayCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayCodeActivity_ViewBinding(final PayCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.imgQcode = Utils.findRequiredViewAsType(source, R.id.img_qcode, "field 'imgQcode'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // A required lookup throws if img_back is missing, so the listener is never set on a null
    // view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works once; a second call throws. It nulls the three fields, then detaches both listeners,
   * which hold the activity.
   */
  @Override
  public void unbind() {
    PayCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgQcode = null;
    target.tvStatus = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
