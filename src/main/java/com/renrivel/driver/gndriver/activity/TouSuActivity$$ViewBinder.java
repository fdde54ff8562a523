/*
 * Attaches a click listener to the call-support button that forwards to TouSuActivity.onClick. No
 * fields are bound, so unbind has nothing to clear.
 */
package com.renrivel.driver.gndriver.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrivel.driver.gndriver.R;

public class TouSuActivity$$ViewBinder<T extends com.renrivel.driver.gndriver.activity.TouSuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.call_kf_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
