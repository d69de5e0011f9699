/*
 * Connects a MainFragment to its inflated layout and wires its click handling. The constructor
 * finds each required view by id, casts it where a specific widget type is needed and writes it
 * into the fragment's fields. Ten clickable views get a DebouncingOnClickListener that forwards to
 * the fragment's single onViewClicked, which receives the clicked view and can tell the views
 * apart by id. Those ten views are also kept in private fields so unbind can remove their
 * listeners. unbind must run at most once: it clears the target first and throws on any later
 * call.
 */
package com.fenlevia.axtq.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.widget.AutoPollRecyclerView;
import com.fenlevia.axtq.widget.JZVideoPlayerStandardLoopVideo;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Each of the ten view fields holds one clickable view found in the constructor, so unbind can
   * detach its listener even after the fragment's own fields are cleared.
   */
  private View view7f09077d;

  private View view7f090862;

  private View view7f09081b;

  private View view7f09071b;

  private View view7f090717;

  private View view7f090662;

  private View view7f090179;

  private View view7f09017a;

  private View view7f09017b;

  private View view7f09017c;

  /**
   * Each lookup throws an IllegalStateException naming the quoted field or method when the id is
   * missing from source, so every listed view is required in the layout.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // switch1 is both a field and a click target: the view is found once, cast for the field, and
    // that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.switch1, "field 'switch1' and method 'onViewClicked'");
    target.switch1 = Utils.castView(view, R.id.switch1, "field 'switch1'", ImageView.class);
    view7f09077d = view;
    // ButterKnife's DebouncingOnClickListener uses one flag shared by all its instances, so after
    // a click here, clicks on any other debounced view are ignored until the flag is reset on the
    // next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right_num = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'tv_right_num'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.img_btm = Utils.findRequiredViewAsType(source, R.id.img_btm, "field 'img_btm'", ImageView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_gold_num = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tv_gold_num'", TextView.class);
    target.tv_sore = Utils.findRequiredViewAsType(source, R.id.tv_sore, "field 'tv_sore'", TextView.class);
    target.tv_sore2 = Utils.findRequiredViewAsType(source, R.id.tv_sore2, "field 'tv_sore2'", TextView.class);
    target.rcvAsk = Utils.findRequiredViewAsType(source, R.id.rcv_ask, "field 'rcvAsk'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rv_auto_poll = Utils.findRequiredViewAsType(source, R.id.rv_auto_poll, "field 'rv_auto_poll'", AutoPollRecyclerView.class);
    target.jcVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'jcVideoPlayer'", JZVideoPlayerStandardLoopVideo.class);
    // These three views are bound as plain View, so no cast is done and any widget type in the
    // layout is accepted.
    target.view_home_ask = Utils.findRequiredView(source, R.id.view_home_ask, "field 'view_home_ask'");
    target.view_home_btn = Utils.findRequiredView(source, R.id.view_home_btn, "field 'view_home_btn'");
    target.view_video = Utils.findRequiredView(source, R.id.view_video, "field 'view_video'");
    // view_video_bg is stored untyped in the fragment and, like switch1, is also kept for
    // unbinding its listener.
    view = Utils.findRequiredView(source, R.id.view_video_bg, "field 'view_video_bg' and method 'onViewClicked'");
    target.view_video_bg = view;
    view7f090862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining eight click targets have no fragment field; the private field is the binding's
    // only reference to each of them.
    view = Utils.findRequiredView(source, R.id.tv_take, "method 'onViewClicked'");
    view7f09081b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rank, "method 'onViewClicked'");
    view7f09071b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jjc, "method 'onViewClicked'");
    view7f090717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_num, "method 'onViewClicked'");
    view7f090662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn1, "method 'onViewClicked'");
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn2, "method 'onViewClicked'");
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn3, "method 'onViewClicked'");
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn4, "method 'onViewClicked'");
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets its view hierarchy be released while the fragment object
    // itself stays alive.
    target.mSwipeRefreshLayout = null;
    target.viewTop = null;
    target.switch1 = null;
    target.tv_title = null;
    target.tv_right_num = null;
    target.tv_total = null;
    target.img_btm = null;
    target.tv_level = null;
    target.tv_gold_num = null;
    target.tv_sore = null;
    target.tv_sore2 = null;
    target.rcvAsk = null;
    target.rlLoading = null;
    target.rv_auto_poll = null;
    target.jcVideoPlayer = null;
    target.view_home_ask = null;
    target.view_home_btn = null;
    target.view_video = null;
    target.view_video_bg = null;

    // Each listener is detached before its reference is dropped, so a click delivered afterwards
    // no longer reaches the fragment's onViewClicked.
    view7f09077d.setOnClickListener(null);
    view7f09077d = null;
    view7f090862.setOnClickListener(null);
    view7f090862 = null;
    view7f09081b.setOnClickListener(null);
    view7f09081b = null;
    view7f09071b.setOnClickListener(null);
    view7f09071b = null;
    view7f090717.setOnClickListener(null);
    view7f090717 = null;
    view7f090662.setOnClickListener(null);
    view7f090662 = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
  }
}
