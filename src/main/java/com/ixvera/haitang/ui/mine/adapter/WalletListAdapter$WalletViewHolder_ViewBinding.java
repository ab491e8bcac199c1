/*
 * Fills the five view fields of the wallet row holder from an inflated row and clears them again
 * in unbind. ButterKnife.bind in the holder's constructor reaches this constructor. Each lookup
 * throws IllegalStateException if the id is absent or the view has another type, and unbind throws
 * on a second call.
 */
package com.ixvera.haitang.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;

public class WalletListAdapter$WalletViewHolder_ViewBinding implements Unbinder {
  private WalletListAdapter.WalletViewHolder target;

  public WalletListAdapter$WalletViewHolder_ViewBinding(WalletListAdapter.WalletViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletListAdapter.WalletViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvAccount = null;
  }
}
