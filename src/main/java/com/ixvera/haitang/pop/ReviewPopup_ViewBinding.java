/*
 * Fills ReviewPopup's four view fields from a source view by id, and clears them again in unbind.
 */
package com.ixvera.haitang.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;
import com.ixvera.haitang.widget.CustomRatingBar;

public class ReviewPopup_ViewBinding implements Unbinder {
  private ReviewPopup target;

  public ReviewPopup_ViewBinding(ReviewPopup target, View source) {
    this.target = target;

    // Throws IllegalStateException at bind time if the id is missing or the view is not a
    // CustomRatingBar.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", CustomRatingBar.class);
    // Each remaining lookup fails the same way for a missing id or another view type.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewPopup target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the popup's view fields are null, so a submit tap handled later would throw
    // NullPointerException.
    target.ratingbar = null;
    target.edtContent = null;
    target.tvSubmit = null;
    target.tvCancel = null;
  }
}
