/*
 * Looks up the five views of SelCity1Activity by id, checks each against its field type and stores
 * it on the activity; unbind clears them again. No click listeners are attached here, since the
 * activity sets its own in initMyView.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;

public class SelCity1Activity_ViewBinding implements Unbinder {
  private SelCity1Activity target;

  @UiThread
  public SelCity1Activity_ViewBinding(SelCity1Activity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelCity1Activity_ViewBinding(SelCity1Activity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelCity1Activity target = this.target;
    // Throws on a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.rcv = null;
    target.tvSearch = null;
    target.img_back = null;
    target.editSearch = null;
  }
}
