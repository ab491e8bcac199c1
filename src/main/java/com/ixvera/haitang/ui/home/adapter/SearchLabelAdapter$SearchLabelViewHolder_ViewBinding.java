/*
 * Attaches the label text view of one search label row to its view holder, and nulls it on unbind.
 * The lookup throws with the field name if the id is missing or the view is not a TextView.
 */
package com.ixvera.haitang.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;

public class SearchLabelAdapter$SearchLabelViewHolder_ViewBinding implements Unbinder {
  private SearchLabelAdapter.SearchLabelViewHolder target;

  public SearchLabelAdapter$SearchLabelViewHolder_ViewBinding(SearchLabelAdapter.SearchLabelViewHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchLabelAdapter.SearchLabelViewHolder target = this.target;
    // Clearing target first means a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
