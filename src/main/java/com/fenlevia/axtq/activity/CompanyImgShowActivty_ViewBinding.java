/*
 * Assigns CompanyImgShowActivty's view fields, including the two PhotoViews and the four tip
 * labels, from its layout, and forwards img_back clicks to onViewClicked. Every listed view is
 * required, so the layout must contain all eight of them plus img_back. unbind releases them once.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.fenlevia.axtq.R;

public class CompanyImgShowActivty_ViewBinding implements Unbinder {
  private CompanyImgShowActivty target;

  /**
   * Only img_back has a listener, so this is the single view that unbind must detach.
   */
  private View view2131296631;

  public CompanyImgShowActivty_ViewBinding(CompanyImgShowActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyImgShowActivty_ViewBinding(final CompanyImgShowActivty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    // findRequiredViewAsType also checks the class, so replacing a PhotoView in the layout with
    // another view type fails here with the quoted field name.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", PhotoView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", PhotoView.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tvTips1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tvTips2, "field 'tvTips2'", TextView.class);
    target.tvTips3 = Utils.findRequiredViewAsType(source, R.id.tvTips3, "field 'tvTips3'", TextView.class);
    target.tvTips4 = Utils.findRequiredViewAsType(source, R.id.tvTips4, "field 'tvTips4'", TextView.class);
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
    CompanyImgShowActivty target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.titleBar = null;
    target.img1 = null;
    target.img2 = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.tvTips3 = null;
    target.tvTips4 = null;

    // The listener captured target, so removing it stops img_back from keeping the finished
    // activity reachable.
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
