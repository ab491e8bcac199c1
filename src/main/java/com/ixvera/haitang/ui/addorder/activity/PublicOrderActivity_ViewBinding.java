/*
 * Connects PublicOrderActivity's layout to its fields and its click handler. The constructor finds
 * each view by id, casts it to the field's type, and routes clicks on tvAddSpec, tvClassify, tvUse
 * and tvPublic to the one onViewClicked method, which gets the clicked view so it can tell them
 * apart. unbind clears the fields, detaches those four listeners, and may run only once.
 */
package com.ixvera.haitang.ui.addorder.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;
import com.ixvera.haitang.widget.CustomRecyclerView;

public class PublicOrderActivity_ViewBinding implements Unbinder {
  private PublicOrderActivity target;

  /**
   * These are kept as plain Views so that unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View tvAddSpecView;

  private View tvClassifyView;

  private View tvPublicView;

  private View tvUseView;

  /**
   * Searching from the window's decor view reaches every view in the activity, including the title
   * bar views.
   */
  public PublicOrderActivity_ViewBinding(PublicOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another class throws an exception naming
   * the field, so the layout must hold all sixteen views.
   */
  public PublicOrderActivity_ViewBinding(final PublicOrderActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
    target.edtTime = Utils.findRequiredViewAsType(source, R.id.edt_time, "field 'edtTime'", EditText.class);
    target.rlvSpec = Utils.findRequiredViewAsType(source, R.id.rlv_spec, "field 'rlvSpec'", CustomRecyclerView.class);
    target.edtExplain = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'edtExplain'", EditText.class);
    target.rlvPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_photo, "field 'rlvPhoto'", CustomRecyclerView.class);
    // The view is found once, then cast for the field and reused for the listener, so the field
    // and the listener refer to the same widget.
    view = Utils.findRequiredView(source, R.id.tv_add_spec, "field 'tvAddSpec' and method 'onViewClicked'");
    target.tvAddSpec = Utils.castView(view, R.id.tv_add_spec, "field 'tvAddSpec'", TextView.class);
    tvAddSpecView = view;
    // The debouncing listener ignores clicks that arrive before the re-enable it posts after a
    // click has run, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tvClassify' and method 'onViewClicked'");
    target.tvClassify = Utils.castView(view, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    tvClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'onViewClicked'");
    target.tvUse = Utils.castView(view, R.id.tv_use, "field 'tvUse'", TextView.class);
    tvUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_public, "field 'tvPublic' and method 'onViewClicked'");
    target.tvPublic = Utils.castView(view, R.id.tv_public, "field 'tvPublic'", TextView.class);
    tvPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    PublicOrderActivity target = this.target;
    // target is nulled first, so a second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.edtName = null;
    target.edtNumber = null;
    target.edtPrice = null;
    target.edtTime = null;
    target.rlvSpec = null;
    target.edtExplain = null;
    target.rlvPhoto = null;
    target.tvAddSpec = null;
    target.tvClassify = null;
    target.tvUse = null;
    target.tvPublic = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.viewLine = null;

    // Listeners are removed before the saved views are dropped, because each anonymous listener
    // holds the activity through target.
    tvAddSpecView.setOnClickListener(null);
    tvAddSpecView = null;
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    tvPublicView.setOnClickListener(null);
    tvPublicView = null;
    tvUseView.setOnClickListener(null);
    tvUseView = null;
  }
}
