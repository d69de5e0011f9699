/*
 * Binds MyWebActivity's web view wrapper, top bar views, title and back button to its fields by
 * id, and sends back-button taps to onViewClicked through a debouncing listener. The one-argument
 * constructor searches the activity's decor view, so the content view must already be set. unbind
 * may run once: it nulls the fields and detaches the click listener.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;
import com.fenlevia.axtq.widget.BoldTextView;
import com.fenlevia.axtq.widget.X5WebViewWrapper;

/**
 * Binds the views of a MyWebActivity and clears them in unbind. Every lookup is required, so a
 * missing id fails when the binding is built.
 */
public class MyWebActivity_ViewBinding implements Unbinder {
    private MyWebActivity target;

    /**
     * Kept apart from target.imgBack so unbind can still reach the view to remove its listener.
     */
    private View imgBackView;

    public MyWebActivity_ViewBinding(MyWebActivity target) {
        // The window's decor view is the root of the search, so every id must be inside the
        // activity's current layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyWebActivity_ViewBinding(final MyWebActivity target, View source) {
        this.target = target;

        target.webX5ViewWrapper = Utils.findRequiredViewAsType(source,
                R.id.webX5ViewWrapper, "field 'webX5ViewWrapper'", X5WebViewWrapper.class);
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'",
                RelativeLayout.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleView'",
                BoldTextView.class);
        // One lookup serves both the imgBack field and the click listener; the castView call on
        // the next line fails if the view is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method" +
                " 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener drops a tap that arrives while an earlier tap is still being
        // handled, so quick double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewBar = Utils.findRequiredView(source, R.id.top, "field 'viewBar'");
    }

    @Override
    public void unbind() {
        MyWebActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webX5ViewWrapper = null;
        target.viewTop = null;
        target.rlTop = null;
        target.titleView = null;
        target.imgBack = null;
        target.viewBar = null;

        // Removing the listener drops the inner class's hold on the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
