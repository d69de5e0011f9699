/*
 * Connects a MainNewFragment to its inflated layout by looking up each required view by id,
 * casting it to the widget type of the matching field and storing it there. No click listeners are
 * set, so the binding keeps no views of its own, and unbind only has to clear the fragment's
 * fields. The constructor must be given the root of a layout that contains every listed id. unbind
 * may run only once, because it drops the target and throws on a repeat call.
 */
package com.fenlevia.axtq.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;

public class MainNewFragment_ViewBinding implements Unbinder {
  private MainNewFragment target;

  /**
   * A missing id makes findRequiredViewAsType throw an IllegalStateException whose message names
   * the quoted field; a view of the wrong widget type fails the same way during the cast.
   */
  public MainNewFragment_ViewBinding(MainNewFragment target, View source) {
    this.target = target;

    // Each lookup is independent of the others, so the order of these assignments has no effect on
    // the result.
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.llAddr = Utils.findRequiredViewAsType(source, R.id.llAddr, "field 'llAddr'", LinearLayout.class);
    target.llAddrSub1 = Utils.findRequiredViewAsType(source, R.id.llAddrSub1, "field 'llAddrSub1'", LinearLayout.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.imgPP1 = Utils.findRequiredViewAsType(source, R.id.imgPP1, "field 'imgPP1'", ImageView.class);
    target.imgPP2 = Utils.findRequiredViewAsType(source, R.id.imgPP2, "field 'imgPP2'", ImageView.class);
    target.imgPP3 = Utils.findRequiredViewAsType(source, R.id.imgPP3, "field 'imgPP3'", ImageView.class);
    target.imgPP4 = Utils.findRequiredViewAsType(source, R.id.imgPP4, "field 'imgPP4'", ImageView.class);
    target.imgPP5 = Utils.findRequiredViewAsType(source, R.id.imgPP5, "field 'imgPP5'", ImageView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.imgRefresh, "field 'imgRefresh'", ImageView.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvWindDirCompass = Utils.findRequiredViewAsType(source, R.id.tvWindDirCompass, "field 'tvWindDirCompass'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
    target.tvAir = Utils.findRequiredViewAsType(source, R.id.tvAir, "field 'tvAir'", TextView.class);
    target.tvAdError = Utils.findRequiredViewAsType(source, R.id.tvAdError, "field 'tvAdError'", TextView.class);
    target.tvAdStep = Utils.findRequiredViewAsType(source, R.id.tvAdStep, "field 'tvAdStep'", TextView.class);
    target.imgAddr = Utils.findRequiredViewAsType(source, R.id.imgAddr, "field 'imgAddr'", ImageView.class);
    target.imgWeather = Utils.findRequiredViewAsType(source, R.id.imgWeather, "field 'imgWeather'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainNewFragment target = this.target;
    // target is cleared before the fields are nulled, so any second unbind call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so after unbind the fragment must not
    // touch these views until a new binding is created.
    target.rv1 = null;
    target.rv2 = null;
    target.llAddr = null;
    target.llAddrSub1 = null;
    target.tv_addr = null;
    target.tv_city = null;
    target.tv_time = null;
    target.tv_time2 = null;
    target.imgPP1 = null;
    target.imgPP2 = null;
    target.imgPP3 = null;
    target.imgPP4 = null;
    target.imgPP5 = null;
    target.imgRefresh = null;
    target.tv_weather = null;
    target.tvStatus = null;
    target.tvWindDirCompass = null;
    target.tvTemperature = null;
    target.tvAir = null;
    target.tvAdError = null;
    target.tvAdStep = null;
    target.imgAddr = null;
    target.imgWeather = null;
  }
}
