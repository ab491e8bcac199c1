/*
 * Binds the single tvTitle field of ClassifyAdapter.ClassifyViewHolder to the TextView with id
 * tv_title under source. unbind nulls that field and the holder reference, and any second call
 * fails.
 */
package com.ixvera.haitang.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;

public class ClassifyAdapter$ClassifyViewHolder_ViewBinding implements Unbinder {
  private ClassifyAdapter.ClassifyViewHolder target;

  public ClassifyAdapter$ClassifyViewHolder_ViewBinding(ClassifyAdapter.ClassifyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassifyAdapter.ClassifyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
