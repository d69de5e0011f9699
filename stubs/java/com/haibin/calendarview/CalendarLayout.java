/* Stand-in for haibin CalendarView (com.haibin.calendarview): a small month-grid calendar, lunar data from cn.6tail:lunar (not the real library) */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A plain vertical container (no week/month folding here).
 */
public class CalendarLayout extends LinearLayout {
    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
