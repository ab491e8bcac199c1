/*
 * Binds the four view fields of a review row holder to views in that row by id and type: avatar,
 * star bar, name and comment text. unbind clears them again.
 */
package com.ixvera.haitang.ui.artisan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haitang.R;
import com.ixvera.haitang.widget.CustomRatingBar;

public class EvaluateAdapter$EvaluateViewHolder_ViewBinding implements Unbinder {
  private EvaluateAdapter.EvaluateViewHolder target;

  public EvaluateAdapter$EvaluateViewHolder_ViewBinding(EvaluateAdapter.EvaluateViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes construction throw, with the quoted field name
    // in the message.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", CustomRatingBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateAdapter.EvaluateViewHolder target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.ratingbar = null;
    target.tvName = null;
    target.tvContent = null;
  }
}
