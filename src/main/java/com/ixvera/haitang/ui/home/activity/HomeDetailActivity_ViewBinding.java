/*
 * Connects HomeDetailActivity's five detail text views to its fields and clears them again. Views
 * are searched from the window's decor view unless another root is given. Each view must exist and
 * be a TextView, or binding fails with an exception naming the field.
 */
package com.ixvera.haitang.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;

public class HomeDetailActivity_ViewBinding implements Unbinder {
  private HomeDetailActivity target;

  public HomeDetailActivity_ViewBinding(HomeDetailActivity target) {
    // The decor view is the root of the activity's window, so every view in its layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  public HomeDetailActivity_ViewBinding(HomeDetailActivity target, View source) {
    this.target = target;

    target.tvNeedName = Utils.findRequiredViewAsType(source, R.id.tv_need_name, "field 'tvNeedName'", TextView.class);
    target.tvNeedNumber = Utils.findRequiredViewAsType(source, R.id.tv_need_number, "field 'tvNeedNumber'", TextView.class);
    target.tvOnePrice = Utils.findRequiredViewAsType(source, R.id.tv_one_price, "field 'tvOnePrice'", TextView.class);
    target.tvNeedTime = Utils.findRequiredViewAsType(source, R.id.tv_need_time, "field 'tvNeedTime'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeDetailActivity target = this.target;
    // target is nulled before the fields, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNeedName = null;
    target.tvNeedNumber = null;
    target.tvOnePrice = null;
    target.tvNeedTime = null;
    target.tvExplain = null;
  }
}
