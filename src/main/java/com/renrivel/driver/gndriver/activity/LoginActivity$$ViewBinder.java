/*
 * Wires LoginActivity's two input fields. Clicks on the login button and on the register and
 * forgot-password links all go to the activity's single onClick, which switches on the view id.
 */
package com.renrivel.driver.gndriver.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrivel.driver.gndriver.R;

public class LoginActivity$$ViewBinder<T extends com.renrivel.driver.gndriver.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username_edt, "field 'usernameEdt'");
    target.usernameEdt = finder.castView(view, R.id.username_edt, "field 'usernameEdt'");
    view = finder.findRequiredView(source, R.id.password_edt, "field 'passwordEdt'");
    target.passwordEdt = finder.castView(view, R.id.password_edt, "field 'passwordEdt'");
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on login does
    // not start two requests at once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_tv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.forget_tv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the two fields are cleared. The click listeners stay on the views, which go away with the
   * activity.
   */
  @Override public void unbind(T target) {
    target.usernameEdt = null;
    target.passwordEdt = null;
  }
}
