/*
 * Attaches the single content text view of an order specification row to its view holder, and
 * nulls it on unbind. The lookup throws with the field name if the id is missing or the view is
 * not a TextView.
 */
package com.ixvera.haitang.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;

public class OrderExplainAdapter$OrderExplainViewHolder_ViewBinding implements Unbinder {
  private OrderExplainAdapter.OrderExplainViewHolder target;

  public OrderExplainAdapter$OrderExplainViewHolder_ViewBinding(OrderExplainAdapter.OrderExplainViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderExplainAdapter.OrderExplainViewHolder target = this.target;
    // Nulling target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
