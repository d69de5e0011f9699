/*
 * Connects MeFragment to its inflated layout. The constructor looks up required views in source
 * and stores sixteen of them in the fragment's fields. It also attaches a debouncing click
 * listener to nine views, and each listener forwards to target.onViewClicked. unbind reverses this
 * once: it clears the fragment's fields and detaches every listener.
 */
package com.fenlevia.axtq.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released, and a second unbind throws.
   */
  private MeFragment target;

  /**
   * Each view field below holds one view that received a click listener here, kept so unbind can
   * detach it again. Five of them back no fragment field, so these references are the only ones
   * the binding keeps for them.
   */
  private View view7f08082b;

  private View view7f0808e3;

  private View view7f0808e5;

  private View view7f080840;

  private View view7f080835;

  private View view7f080839;

  private View view7f080841;

  private View view7f080838;

  private View view7f090094;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is missing from source or the view is not of the given class. A layout
    // without one of these ids therefore fails here at bind time instead of leaving a null field.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tv_money_total = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tv_money_total'", TextView.class);
    target.tv_current_money = Utils.findRequiredViewAsType(source, R.id.tv_current_money, "field 'tv_current_money'", TextView.class);
    target.tv_jinbi_total = Utils.findRequiredViewAsType(source, R.id.tv_jinbi_total, "field 'tv_jinbi_total'", TextView.class);
    target.tv_jl_num = Utils.findRequiredViewAsType(source, R.id.tv_jl_num, "field 'tv_jl_num'", TextView.class);
    // Looked up once and then cast, because the same view must both fill tv_get_task and receive a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_task, "field 'tv_get_task' and method 'onViewClicked'");
    target.tv_get_task = Utils.castView(view, R.id.tv_get_task, "field 'tv_get_task'", TextView.class);
    view7f08082b = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks. The anonymous listener
    // captures the final target parameter rather than this.target, so clearing the field alone
    // would not release the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tv_tag1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_band, "field 'tv_band' and method 'onViewClicked'");
    target.tv_band = Utils.castView(view, R.id.tv_band, "field 'tv_band'", TextView.class);
    view7f0808e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_take_jinli, "field 'tv_take_jinli' and method 'onViewClicked'");
    target.tv_take_jinli = Utils.castView(view, R.id.tv_take_jinli, "field 'tv_take_jinli'", TextView.class);
    view7f0808e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jinli_record, "field 'tv_jinli_record' and method 'onViewClicked'");
    target.tv_jinli_record = Utils.castView(view, R.id.tv_jinli_record, "field 'tv_jinli_record'", TextView.class);
    view7f080840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.avatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'avatar'", QMUIRadiusImageView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", ProgressBar.class);
    target.rcvNum = Utils.findRequiredViewAsType(source, R.id.rcv_num, "field 'rcvNum'", RecyclerView.class);
    // From here on the views get only a listener. The fragment has no field for rl_about, rl_help,
    // rl_out, tv_change_money or btn_take_money, so their description names just the method.
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    view7f080835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'onViewClicked'");
    view7f080839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_out, "method 'onViewClicked'");
    view7f080841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_money, "method 'onViewClicked'");
    view7f080838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_money, "method 'onViewClicked'");
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's references to the layout's views are dropped. Fragment code that touches
    // these fields after unbind sees null.
    target.mSwipeRefreshLayout = null;
    target.tv_money_total = null;
    target.tv_current_money = null;
    target.tv_jinbi_total = null;
    target.tv_jl_num = null;
    target.tv_get_task = null;
    target.tv_level = null;
    target.tv_name = null;
    target.tv_tag1 = null;
    target.tv_band = null;
    target.tv_id = null;
    target.tv_take_jinli = null;
    target.tv_jinli_record = null;
    target.avatar = null;
    target.tvProgress = null;
    target.rcvNum = null;

    // Each listener is removed before the reference is dropped, because the listener still holds
    // the fragment through the captured parameter.
    view7f08082b.setOnClickListener(null);
    view7f08082b = null;
    view7f0808e3.setOnClickListener(null);
    view7f0808e3 = null;
    view7f0808e5.setOnClickListener(null);
    view7f0808e5 = null;
    view7f080840.setOnClickListener(null);
    view7f080840 = null;
    view7f080835.setOnClickListener(null);
    view7f080835 = null;
    view7f080839.setOnClickListener(null);
    view7f080839 = null;
    view7f080841.setOnClickListener(null);
    view7f080841 = null;
    view7f080838.setOnClickListener(null);
    view7f080838 = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
  }
}
