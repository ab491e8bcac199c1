/*
 * Attaches the title, sheet-count and unit-price text views of one popup order row to its view
 * holder, and detaches them again. The constructor looks up each view by id inside the row and
 * assigns it to the holder's field; unbind nulls those fields.
 */
package com.ixvera.haitang.pop.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;

public class OrderListPopupAdapter$OrderListViewHolder_ViewBinding implements Unbinder {
  private OrderListPopupAdapter.OrderListViewHolder target;

  public OrderListPopupAdapter$OrderListViewHolder_ViewBinding(OrderListPopupAdapter.OrderListViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_need_number, "field 'tvNeedNumber'", TextView.class);
    target.tvOnePrice = Utils.findRequiredViewAsType(source, R.id.tv_one_price, "field 'tvOnePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListPopupAdapter.OrderListViewHolder target = this.target;
    // Because target is nulled before the fields, a second unbind fails here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNeedNumber = null;
    target.tvOnePrice = null;
  }
}
