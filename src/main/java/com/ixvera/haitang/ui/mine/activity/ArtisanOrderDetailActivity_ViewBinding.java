/*
 * Connects the activity's annotated fields to views found by id and sends taps on the chat and
 * copy views to onViewClicked, then undoes all of it in unbind. The one-argument constructor uses
 * the activity window's decor view, and the two-argument one does the lookups through
 * ButterKnife's required-view helpers, which fail when an id is missing or has the wrong type. The
 * two clickable views are also kept in fields so unbind can remove their listeners. unbind may run
 * only once: a second call throws because target has been cleared.
 */
package com.ixvera.haitang.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haitang.R;
import com.ixvera.haitang.widget.CustomRecyclerView;

public class ArtisanOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ArtisanOrderDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the chat view.
   */
  private View viewChat;

  /**
   * Kept only so unbind can detach the click listener from the copy view.
   */
  private View viewCopy;

  public ArtisanOrderDetailActivity_ViewBinding(ArtisanOrderDetailActivity target) {
    // Passes the decor view so every lookup searches the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ArtisanOrderDetailActivity_ViewBinding(final ArtisanOrderDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Looked up as a plain View first because the same view receives both the field assignment and
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    viewChat = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables, which
    // limits duplicate onViewClicked calls and the extra getData requests they can trigger.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSurplusTime = Utils.findRequiredViewAsType(source, R.id.tv_surplus_time, "field 'tvSurplusTime'", TextView.class);
    target.tvSurplusTitle = Utils.findRequiredViewAsType(source, R.id.tv_surplus_title, "field 'tvSurplusTitle'", TextView.class);
    target.tvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'tvNumTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvNeedName = Utils.findRequiredViewAsType(source, R.id.tv_need_name, "field 'tvNeedName'", TextView.class);
    target.tvNeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_need_number, "field 'tvNeedNumber'", TextView.class);
    target.tvOnePrice = Utils.findRequiredViewAsType(source, R.id.tv_one_price, "field 'tvOnePrice'", TextView.class);
    target.tvNeedTime = Utils.findRequiredViewAsType(source, R.id.tv_need_time, "field 'tvNeedTime'", TextView.class);
    // Same pattern as the chat view: one lookup serves both the tvCopy field and its click
    // listener.
    View view1 = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view1, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewCopy = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups are plain field assignments with no listeners, so unbind only needs to
    // null them.
    target.tvCopyWeb = Utils.findRequiredViewAsType(source, R.id.tv_copy_web, "field 'tvCopyWeb'", TextView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
    target.llytCancelTime = Utils.findRequiredViewAsType(source, R.id.llyt_cancel_time, "field 'llytCancelTime'", LinearLayout.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    target.llytCancelReason = Utils.findRequiredViewAsType(source, R.id.llyt_cancel_reason, "field 'llytCancelReason'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.llytStartTime = Utils.findRequiredViewAsType(source, R.id.llyt_start_time, "field 'llytStartTime'", LinearLayout.class);
    target.tvPayFor = Utils.findRequiredViewAsType(source, R.id.tv_pay_for, "field 'tvPayFor'", TextView.class);
    target.llytPayFor = Utils.findRequiredViewAsType(source, R.id.llyt_pay_for, "field 'llytPayFor'", LinearLayout.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.rlvSpec = Utils.findRequiredViewAsType(source, R.id.rlv_spec, "field 'rlvSpec'", CustomRecyclerView.class);
    target.rlvPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_photo, "field 'rlvPhoto'", CustomRecyclerView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.llytSubmitTime = Utils.findRequiredViewAsType(source, R.id.llyt_submit_time, "field 'llytSubmitTime'", LinearLayout.class);
    target.tvAuditCycle = Utils.findRequiredViewAsType(source, R.id.tv_audit_cycle, "field 'tvAuditCycle'", TextView.class);
    target.llytAuditCycle = Utils.findRequiredViewAsType(source, R.id.llyt_audit_cycle, "field 'llytAuditCycle'", LinearLayout.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    target.llytCompleteTime = Utils.findRequiredViewAsType(source, R.id.llyt_complete_time, "field 'llytCompleteTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArtisanOrderDetailActivity target = this.target;
    // Copying target into a local lets the field be cleared at once while the local is still used
    // below; a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds references to views after
    // unbinding.
    target.ivBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;
    target.tvChat = null;
    target.ivHeader = null;
    target.tvState = null;
    target.tvName = null;
    target.tvSurplusTime = null;
    target.tvSurplusTitle = null;
    target.tvNumTitle = null;
    target.tvOrderNum = null;
    target.tvNeedName = null;
    target.tvNeedNumber = null;
    target.tvOnePrice = null;
    target.tvNeedTime = null;
    target.tvCopy = null;
    target.tvCopyWeb = null;
    target.tvCancelTime = null;
    target.llytCancelTime = null;
    target.tvCancelReason = null;
    target.llytCancelReason = null;
    target.tvStartTime = null;
    target.llytStartTime = null;
    target.tvPayFor = null;
    target.llytPayFor = null;
    target.tvExplain = null;
    target.rlvSpec = null;
    target.rlvPhoto = null;
    target.tvSubmitTime = null;
    target.llytSubmitTime = null;
    target.tvAuditCycle = null;
    target.llytAuditCycle = null;
    target.tvCompleteTime = null;
    target.llytCompleteTime = null;

    // Listeners are removed through the stored views, because the activity's own fields for these
    // views are already null at this point.
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
  }
}
