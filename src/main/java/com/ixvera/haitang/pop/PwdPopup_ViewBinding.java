/*
 * Fills PwdPopup's three view fields from a source view by id, and clears them again in unbind.
 */
package com.ixvera.haitang.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;
import com.ixvera.haitang.widget.PayPasswordView;

public class PwdPopup_ViewBinding implements Unbinder {
  private PwdPopup target;

  public PwdPopup_ViewBinding(PwdPopup target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException at bind time if the id is missing or the view has
    // another type.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The view must be a PayPasswordView, so the layout has to use that class for pwd_view.
    target.pwdView = Utils.findRequiredViewAsType(source, R.id.pwd_view, "field 'pwdView'", PayPasswordView.class);
  }

  @Override
  public void unbind() {
    PwdPopup target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.tvPrice = null;
    target.pwdView = null;
  }
}
