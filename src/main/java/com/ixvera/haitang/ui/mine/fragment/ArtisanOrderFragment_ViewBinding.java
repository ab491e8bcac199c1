/*
 * Connects ArtisanOrderFragment's three view fields to the views with matching ids in source, and
 * later releases them. Each view is looked up and cast, and the lookup fails if a view is missing
 * or of another type. unbind nulls all three fields and may run only once.
 */
package com.ixvera.haitang.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArtisanOrderFragment_ViewBinding implements Unbinder {
  private ArtisanOrderFragment target;

  public ArtisanOrderFragment_ViewBinding(ArtisanOrderFragment target, View source) {
    this.target = target;

    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.rlvOrder = Utils.findRequiredViewAsType(source, R.id.rlv_order, "field 'rlvOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ArtisanOrderFragment target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llytNoData = null;
    target.rlvOrder = null;
    target.refreshLayout = null;
  }
}
