/*
 * Binding helper that copies each view of the screen's layout into the matching field of
 * SelCity2Activity by id, and sets those fields back to null on unbind. Binding has to happen
 * before initMyView reads the fields, and a view missing from the layout makes Utils throw an
 * error that names the quoted field.
 */
package com.fenlevia.axtq.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlevia.axtq.R;

public class SelCity2Activity_ViewBinding implements Unbinder {

    private SelCity2Activity target;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set or
     * every lookup below fails.
     */
    public SelCity2Activity_ViewBinding(SelCity2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelCity2Activity_ViewBinding(SelCity2Activity target, View source) {
        this.target = target;

        // viewTop is kept as a plain View, so its type is not checked; each other field is checked
        // against the class passed as the last argument.
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.imgGif = Utils.findRequiredViewAsType(source, R.id.imgGif, "field 'imgGif'", ImageView.class);
        target.llFind = Utils.findRequiredViewAsType(source, R.id.llFind, "field 'llFind'", LinearLayout.class);
        target.rcv1 = Utils.findRequiredViewAsType(source, R.id.rcv1, "field 'rcv1'", RecyclerView.class);
        target.rcv2 = Utils.findRequiredViewAsType(source, R.id.rcv2, "field 'rcv2'", RecyclerView.class);
        target.rcv3 = Utils.findRequiredViewAsType(source, R.id.rcv3, "field 'rcv3'", RecyclerView.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        target.llPermissions = Utils.findRequiredViewAsType(source, R.id.llPermissions, "field 'llPermissions'", LinearLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        SelCity2Activity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of quietly
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views once the binding is no
        // longer used.
        target.viewTop = null;
        target.tvCancel = null;
        target.imgGif = null;
        target.llFind = null;
        target.rcv1 = null;
        target.rcv2 = null;
        target.rcv3 = null;
        target.img_back = null;
        target.tvLocation = null;
        target.llPermissions = null;
        target.llSearch = null;
    }
}
