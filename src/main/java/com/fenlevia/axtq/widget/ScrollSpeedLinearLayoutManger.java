/*
 * Replaces the scroller used by smoothScrollToPosition with a LinearSmoothScroller whose time per
 * pixel comes from MILLISECONDS_PER_INCH and the screen density. All other layout and scrolling is
 * inherited from LinearLayoutManager unchanged.
 */
package com.fenlevia.axtq.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smoothScrollToPosition scrolls slowly, for the ticker lists.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /**
     * Milliseconds per inch; the default of LinearSmoothScroller is 25.
     */
    private static final float MILLISECONDS_PER_INCH = 200f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Gives milliseconds per pixel. At 440 dpi this is 200 / 440 ≈ 0.45 ms, so 1000 px
                // take about 455 ms, against about 57 ms with the default of 25.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        // The target is set before the scroller is started, so it knows which position to scroll
        // toward.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
