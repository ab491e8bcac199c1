/*
 * Attaches the image view of one order photo row to its view holder, and nulls it on unbind. The
 * lookup throws with the field name if the id is missing or the view is not an ImageView.
 */
package com.ixvera.haitang.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;

public class OrderPhotoAdapter$OrderPhotoViewHolder_ViewBinding implements Unbinder {
  private OrderPhotoAdapter.OrderPhotoViewHolder target;

  public OrderPhotoAdapter$OrderPhotoViewHolder_ViewBinding(OrderPhotoAdapter.OrderPhotoViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderPhotoAdapter.OrderPhotoViewHolder target = this.target;
    // A second call throws here, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
