/*
 * Implements ButterKnife's Unbinder for CancelOrderPopup: the constructor looks up five views by
 * id in the inflated layout and assigns them to the popup's fields, and unbind() sets the same
 * five to null.
 */
package com.ixvera.haitang.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;

public class CancelOrderPopup_ViewBinding implements Unbinder {
    private CancelOrderPopup target;

    /**
     * findRequiredViewAsType throws if an id is absent or the view has another type, so a layout
     * that loses one of these ids fails at bind time.
     */
    public CancelOrderPopup_ViewBinding(CancelOrderPopup target, View source) {
        this.target = target;

        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    }

    @Override
    public void unbind() {
        CancelOrderPopup target = this.target;
        // Only one unbind is allowed; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCancel = null;
        target.tvSubmit = null;
        target.llytPop = null;
        target.tvSelect = null;
        target.tvReason = null;
    }
}
