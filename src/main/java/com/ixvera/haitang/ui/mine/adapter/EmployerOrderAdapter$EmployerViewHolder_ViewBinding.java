/*
 * Connects each view field of the employer order row holder to its view inside an inflated row,
 * and clears those fields again later. ButterKnife.bind in the holder's constructor finds this
 * class by the holder's class name with _ViewBinding appended and runs this constructor, which
 * fills all seventeen fields from the row view. unbind reverses that work and may run only once
 * per instance.
 */
package com.ixvera.haitang.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haitang.R;

public class EmployerOrderAdapter$EmployerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind nulls it, and unbind relies on
   * that null to detect a second call.
   */
  private EmployerOrderAdapter.EmployerViewHolder target;

  public EmployerOrderAdapter$EmployerViewHolder_ViewBinding(
      EmployerOrderAdapter.EmployerViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row view for the id and casts the view to the given class. A
    // missing id or a view of another type throws IllegalStateException naming the field from the
    // description string, so the row layout must contain every one of these ids with these types.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSurplusTime = Utils.findRequiredViewAsType(source, R.id.tv_surplus_time, "field 'tvSurplusTime'", TextView.class);
    target.tvSurplusTitle = Utils.findRequiredViewAsType(source, R.id.tv_surplus_title, "field 'tvSurplusTitle'", TextView.class);
    target.tvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'tvNumTitle'", TextView.class);
    target.tvNeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_need_number, "field 'tvNeedNumber'", TextView.class);
    target.tvOnePrice = Utils.findRequiredViewAsType(source, R.id.tv_one_price, "field 'tvOnePrice'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvNeedTime = Utils.findRequiredViewAsType(source, R.id.tv_need_time, "field 'tvNeedTime'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llytButton = Utils.findRequiredViewAsType(source, R.id.llyt_button, "field 'llytButton'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPublicTime = Utils.findRequiredViewAsType(source, R.id.tv_public_time, "field 'tvPublicTime'", TextView.class);
    target.llytUser = Utils.findRequiredViewAsType(source, R.id.llyt_user, "field 'llytUser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmployerOrderAdapter.EmployerViewHolder target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping the row's views reachable after unbinding.
    target.tvState = null;
    target.tvTitle = null;
    target.tvSurplusTime = null;
    target.tvSurplusTitle = null;
    target.tvNumTitle = null;
    target.tvNeedNumber = null;
    target.tvOnePrice = null;
    target.tvTaskTitle = null;
    target.tvNeedTime = null;
    target.tvTotalMoney = null;
    target.tvUpdate = null;
    target.tvCancel = null;
    target.llytButton = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvPublicTime = null;
    target.llytUser = null;
  }
}
