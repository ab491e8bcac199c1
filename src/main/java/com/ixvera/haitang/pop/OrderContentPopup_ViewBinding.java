/*
 * Implements ButterKnife's Unbinder for OrderContentPopup. ButterKnife.bind finds this class by
 * the target class name plus _ViewBinding. The constructor copies eleven views from the inflated
 * layout into the popup's fields by id, and unbind() sets the same eleven back to null. When a
 * bound view is added to or removed from the popup, both lists must change together.
 */
package com.ixvera.haitang.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haitang.R;

public class OrderContentPopup_ViewBinding implements Unbinder {
    private OrderContentPopup target;

    public OrderContentPopup_ViewBinding(OrderContentPopup target, View source) {
        this.target = target;

        // view_bottom goes through findRequiredView without a type check, because its field is a
        // plain View.
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNeedTitle = Utils.findRequiredViewAsType(source, R.id.tv_need_title, "field 'tvNeedTitle'", TextView.class);
        target.tvNeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_need_number, "field 'tvNeedNumber'", TextView.class);
        target.tvOnePrice = Utils.findRequiredViewAsType(source, R.id.tv_one_price, "field 'tvOnePrice'", TextView.class);
        target.tvNeedTime = Utils.findRequiredViewAsType(source, R.id.tv_need_time, "field 'tvNeedTime'", TextView.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
        // The id tv_submit fills the field named tvNext; the description string names the field,
        // so a missing id is reported as tvNext.
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvNext'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderContentPopup target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewBottom = null;
        target.ivHeader = null;
        target.ivCancel = null;
        target.tvName = null;
        target.tvNeedTitle = null;
        target.tvNeedNumber = null;
        target.tvOnePrice = null;
        target.tvNeedTime = null;
        target.tvExplain = null;
        target.llytPop = null;
        target.tvNext = null;
    }
}
