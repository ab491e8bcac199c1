/*
 * Implements ButterKnife's Unbinder for OrderListPopup: the constructor assigns four views found
 * by id in the inflated view to the popup's fields, and unbind() sets the same four to null.
 */
package com.ixvera.haitang.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;

public class OrderListPopup_ViewBinding implements Unbinder {
    private OrderListPopup target;

    public OrderListPopup_ViewBinding(OrderListPopup target, View source) {
        this.target = target;

        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        // view_bottom uses findRequiredView with no type check, because its field is a plain View.
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.rlvOrder = Utils.findRequiredViewAsType(source, R.id.rlv_order, "field 'rlvOrder'", RecyclerView.class);
        target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderListPopup target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCancel = null;
        target.viewBottom = null;
        target.rlvOrder = null;
        target.llytPop = null;
    }
}
