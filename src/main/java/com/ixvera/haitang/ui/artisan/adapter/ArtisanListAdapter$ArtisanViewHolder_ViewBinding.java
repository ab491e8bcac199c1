/*
 * Connects the six view fields of an artisan row holder to the matching views inside that row, and
 * releases them later. The constructor looks up each view by id and type. unbind clears the fields
 * and may run only once per binding.
 */
package com.ixvera.haitang.ui.artisan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haitang.R;
import com.ixvera.haitang.widget.CustomRatingBar;
import com.ixvera.haitang.widget.CustomRecyclerView;

public class ArtisanListAdapter$ArtisanViewHolder_ViewBinding implements Unbinder {
  private ArtisanListAdapter.ArtisanViewHolder target;

  public ArtisanListAdapter$ArtisanViewHolder_ViewBinding(ArtisanListAdapter.ArtisanViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted field name goes into the message. So a layout that drops or retypes one of these
    // views fails when the holder is created.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", CustomRatingBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlvPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_photo, "field 'rlvPhoto'", CustomRecyclerView.class);
    target.tvWatchDetail = Utils.findRequiredViewAsType(source, R.id.tv_watch_detail, "field 'tvWatchDetail'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtisanListAdapter.ArtisanViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.ratingbar = null;
    target.tvName = null;
    target.rlvPhoto = null;
    target.tvWatchDetail = null;
    target.tvTotalNumber = null;
  }
}
