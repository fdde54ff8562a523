/*
 * Wires ForgetActivity's layout into the activity. The four text fields and the get-code button
 * are looked up by id and stored, and both the get-code and reset buttons get a debounced click
 * listener that calls target.onClick.
 */
package com.renrivel.driver.gndriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrivel.driver.gndriver.R;

public class ForgetActivity$$ViewBinder<T extends com.renrivel.driver.gndriver.activity.ForgetActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username_edt, "field 'usernameEdt'");
    target.usernameEdt = finder.castView(view, R.id.username_edt, "field 'usernameEdt'");
    view = finder.findRequiredView(source, R.id.code_edt, "field 'codeEdt'");
    target.codeEdt = finder.castView(view, R.id.code_edt, "field 'codeEdt'");
    view = finder.findRequiredView(source, R.id.password_edt, "field 'passwordEdt'");
    target.passwordEdt = finder.castView(view, R.id.password_edt, "field 'passwordEdt'");
    view = finder.findRequiredView(source, R.id.confirm_edt, "field 'confirmEdt'");
    target.confirmEdt = finder.castView(view, R.id.confirm_edt, "field 'confirmEdt'");
    view = finder.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = finder.castView(view, R.id.get_code_btn, "field 'getCodeBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The reset button is bound only for its click and has no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.forget_password_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Reached from ButterKnife.unbind in onDestroy; it clears the five view fields, while the
   * listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.usernameEdt = null;
    target.codeEdt = null;
    target.passwordEdt = null;
    target.confirmEdt = null;
    target.getCodeBtn = null;
  }
}
