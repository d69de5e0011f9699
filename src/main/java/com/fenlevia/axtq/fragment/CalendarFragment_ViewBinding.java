/*
 * Connects CalendarFragment's view fields to the views of the inflated layout and later clears
 * them. The constructor looks each field up by id and checks its type, failing with the quoted
 * field description when a view is missing or of another type. unbind nulls the same fields so the
 * fragment no longer holds the views, and it may run only once per binding.
 */
package com.fenlevia.axtq.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.fenlevia.axtq.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_top_day, "field 'mTextMonthDay'", TextView.class);
    target.tv_month_day2 = Utils.findRequiredViewAsType(source, R.id.tv_month_day2, "field 'tv_month_day2'", TextView.class);
    target.tvNl = Utils.findRequiredViewAsType(source, R.id.tvNl, "field 'tvNl'", TextView.class);
    target.tvOK = Utils.findRequiredViewAsType(source, R.id.tvOK, "field 'tvOK'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
    target.tv_to_day = Utils.findRequiredViewAsType(source, R.id.tv_to_day, "field 'tv_to_day'", TextView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
  }

  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent, so a repeated unbind hits the
    // check above.
    this.target = null;

    target.mTextMonthDay = null;
    target.tv_month_day2 = null;
    target.tvNl = null;
    target.tvOK = null;
    target.tvError = null;
    target.tv_to_day = null;
    target.mCalendarLayout = null;
    target.mCalendarView = null;
  }
}
