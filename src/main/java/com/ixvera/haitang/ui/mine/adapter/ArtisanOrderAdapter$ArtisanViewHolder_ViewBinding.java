/*
 * Wires each view field of an ArtisanOrderAdapter.ArtisanViewHolder to its view in the item
 * layout, and later clears those fields. The constructor looks up every id under the given source
 * view and assigns the typed result to the holder. unbind nulls the same fields and drops the
 * holder reference, so each binding can be cleared only once.
 */
package com.ixvera.haitang.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haitang.R;

public class ArtisanOrderAdapter$ArtisanViewHolder_ViewBinding implements Unbinder {
  private ArtisanOrderAdapter.ArtisanViewHolder target;

  public ArtisanOrderAdapter$ArtisanViewHolder_ViewBinding(ArtisanOrderAdapter.ArtisanViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is not found under source or the view has a
    // different type; the quoted field name is used in that error message.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_need_number, "field 'tvNeedNumber'", TextView.class);
    target.tvOnePrice = Utils.findRequiredViewAsType(source, R.id.tv_one_price, "field 'tvOnePrice'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvNeedTime = Utils.findRequiredViewAsType(source, R.id.tv_need_time, "field 'tvNeedTime'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvSurplusTime = Utils.findRequiredViewAsType(source, R.id.tv_surplus_time, "field 'tvSurplusTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtisanOrderAdapter.ArtisanViewHolder target = this.target;
    // The first unbind sets target to null, so any later call stops here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvNeedNumber = null;
    target.tvOnePrice = null;
    target.tvTaskTitle = null;
    target.tvNeedTime = null;
    target.tvTotalMoney = null;
    target.tvSurplusTime = null;
  }
}
