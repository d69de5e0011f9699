/*
 * Connects TakeMoneyRecordeFragment's three view fields to views found by id in the inflated
 * layout, and sets those fields back to null on unbind so the fragment holds no views afterwards.
 */
package com.fenlevia.axtq.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;

public class TakeMoneyRecordeFragment_ViewBinding implements Unbinder {
  private TakeMoneyRecordeFragment target;

  /**
   * Each lookup throws an exception when the id is missing from the layout or the view is of
   * another type, so all three views must exist in the layout.
   */
  public TakeMoneyRecordeFragment_ViewBinding(TakeMoneyRecordeFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TakeMoneyRecordeFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so unbind may
    // run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.rlLoading = null;
    target.listView = null;
  }
}
