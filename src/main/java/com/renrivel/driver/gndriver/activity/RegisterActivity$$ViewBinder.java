/*
 * Connects RegisterActivity's six input and text fields to their views and routes both buttons'
 * clicks to target.onClick. That method tells the buttons apart by view id. The code button is
 * both stored in a field and given a listener, while the register button only gets a listener.
 * unbind sets the six fields back to null; the listeners stay on the views.
 */
package com.renrivel.driver.gndriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrivel.driver.gndriver.R;

public class RegisterActivity$$ViewBinder<T extends com.renrivel.driver.gndriver.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username_edt, "field 'usernameEdt'");
    target.usernameEdt = finder.castView(view, R.id.username_edt, "field 'usernameEdt'");
    view = finder.findRequiredView(source, R.id.password_edt, "field 'passwordEdt'");
    target.passwordEdt = finder.castView(view, R.id.password_edt, "field 'passwordEdt'");
    view = finder.findRequiredView(source, R.id.confirm_edt, "field 'confirmEdt'");
    target.confirmEdt = finder.castView(view, R.id.confirm_edt, "field 'confirmEdt'");
    view = finder.findRequiredView(source, R.id.tishi_tv, "field 'tishiTv'");
    target.tishiTv = finder.castView(view, R.id.tishi_tv, "field 'tishiTv'");
    view = finder.findRequiredView(source, R.id.code_edt, "field 'codeEdt'");
    target.codeEdt = finder.castView(view, R.id.code_edt, "field 'codeEdt'");
    // One lookup serves both the field and the listener. Its description names both uses, so an
    // error message points at either.
    view = finder.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = finder.castView(view, R.id.get_code_btn, "field 'getCodeBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // No field keeps the register button; it exists here only to forward taps.
    view = finder.findRequiredView(source, R.id.register_btn, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.usernameEdt = null;
    target.passwordEdt = null;
    target.confirmEdt = null;
    target.tishiTv = null;
    target.codeEdt = null;
    target.getCodeBtn = null;
  }
}
