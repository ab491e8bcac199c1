/*
 * Binds the single image field of a photo cell holder to its view by id and type, and releases it
 * later. The constructor throws if the view is missing or has another type, and a second call to
 * unbind throws.
 */
package com.ixvera.haitang.ui.artisan.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;
import com.ixvera.haitang.widget.CustomImageView7;

public class ArtisanPhotoAdapter$ArtisanPhotoViewHolder_ViewBinding implements Unbinder {
  private ArtisanPhotoAdapter.ArtisanPhotoViewHolder target;

  public ArtisanPhotoAdapter$ArtisanPhotoViewHolder_ViewBinding(ArtisanPhotoAdapter.ArtisanPhotoViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CustomImageView7.class);
  }

  @Override
  public void unbind() {
    ArtisanPhotoAdapter.ArtisanPhotoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
