/*
 * Connects a spec row's holder to its layout: the constructor looks up four views in the row's
 * root by id and stores them in the holder's fields, and unbind clears them again. An instance can
 * be unbound only once.
 */
package com.ixvera.haitang.ui.addorder.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;

public class PublicSpecAdapter$PublicSpecViewHolder_ViewBinding implements Unbinder {
  private PublicSpecAdapter.PublicSpecViewHolder target;

  public PublicSpecAdapter$PublicSpecViewHolder_ViewBinding(
      PublicSpecAdapter.PublicSpecViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row view or the view has another
    // type, and the message names the field.
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    PublicSpecAdapter.PublicSpecViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpec = null;
    target.edtTitle = null;
    target.edtContent = null;
    target.ivDelete = null;
  }
}
