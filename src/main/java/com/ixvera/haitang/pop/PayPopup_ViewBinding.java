/*
 * Fills PayPopup's nine view fields from a source view by id, and clears them again in unbind.
 * ButterKnife.bind(target, view) finds this class by the target's class name and calls its
 * constructor. The constructor therefore runs inside PayPopup.init, before any of those fields are
 * read.
 */
package com.ixvera.haitang.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;

public class PayPopup_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private PayPopup target;

  public PayPopup_ViewBinding(PayPopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is missing from source or the view has another type. A layout lacking any of these
    // ids therefore fails at bind time.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_need_number, "field 'tvNeedNumber'", TextView.class);
    target.tvOnePrice = Utils.findRequiredViewAsType(source, R.id.tv_one_price, "field 'tvOnePrice'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    // Assignment order is irrelevant; each field is looked up independently.
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
  }

  @Override
  public void unbind() {
    PayPopup target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the popup's view fields are null, and any later access to them throws
    // NullPointerException.
    target.ivCancel = null;
    target.tvTitle = null;
    target.tvNeedNumber = null;
    target.tvOnePrice = null;
    target.tvTotalMoney = null;
    target.tvRealPrice = null;
    target.tvBalance = null;
    target.tvAlipay = null;
    target.tvWechat = null;
  }
}
