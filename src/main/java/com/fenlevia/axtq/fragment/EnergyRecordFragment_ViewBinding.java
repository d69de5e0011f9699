/*
 * Binds EnergyRecordFragment's refresh layout, loading overlay and list to views of its layout by
 * id. The type check fails on a missing or mismatched view. unbind nulls the three fields again
 * and throws if called a second time.
 */
package com.fenlevia.axtq.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;

public class EnergyRecordFragment_ViewBinding implements Unbinder {
  private EnergyRecordFragment target;

  public EnergyRecordFragment_ViewBinding(EnergyRecordFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnergyRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.rlLoading = null;
    target.listView = null;
  }
}
