/*
 * Butter Knife binding for AccountManagerActivity: the constructor finds the pay-password view in
 * the given root and stores it in the activity's pwdView field. unbind clears that field and the
 * stored target, so unbind works only once.
 */
package com.ixvera.haitang.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.haitang.R;
import com.ixvera.haitang.widget.PayPasswordView;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  private AccountManagerActivity target;

  public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccountManagerActivity_ViewBinding(AccountManagerActivity target, View source) {
    this.target = target;

    target.pwdView = Utils.findRequiredViewAsType(source, R.id.pwd_view, "field 'pwdView'", PayPasswordView.class);
  }

  @Override
  public void unbind() {
    AccountManagerActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwdView = null;
  }
}
