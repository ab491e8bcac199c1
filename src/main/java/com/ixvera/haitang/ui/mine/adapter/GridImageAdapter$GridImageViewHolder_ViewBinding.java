/*
 * Butter Knife binding for one grid cell holder: the constructor fills ivImg and tvAdd from the
 * item view, and unbind clears both fields and the target, so unbind may run only once.
 */
package com.ixvera.haitang.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;

public class GridImageAdapter$GridImageViewHolder_ViewBinding implements Unbinder {
  private GridImageAdapter.GridImageViewHolder target;

  public GridImageAdapter$GridImageViewHolder_ViewBinding(GridImageAdapter.GridImageViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the item view, and names the field in
    // its message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    GridImageAdapter.GridImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.ivImg = null;
    target.tvAdd = null;
  }
}
