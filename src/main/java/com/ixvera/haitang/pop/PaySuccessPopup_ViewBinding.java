/*
 * Fills PaySuccessPopup's single view field from a source view by id and clears it again in
 * unbind.
 */
package com.ixvera.haitang.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;

public class PaySuccessPopup_ViewBinding implements Unbinder {
  private PaySuccessPopup target;

  public PaySuccessPopup_ViewBinding(PaySuccessPopup target, View source) {
    this.target = target;

    // Throws IllegalStateException at bind time if tv_sure is missing or not a TextView.
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySuccessPopup target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;
  }
}
