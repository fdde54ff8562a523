package com.renrivel.driver.gndriver.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrivel.driver.gndriver.R;

/**
 * Binds MainActivity's two tab fields. Clicks on the two tabs, the user-info entry and both
 * verification entries all go to the activity's shared onClick, which switches on the view id.
 */
public class MainActivity$$ViewBinder<T extends com.renrivel.driver.gndriver.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The tab views are stored as fields and also given click listeners, because showTab compares
    // the clicked view with these fields.
    view = finder.findRequiredView(source, R.id.zhaohuo_tab, "field 'zhaohuoTab' and method 'onClick'");
    target.zhaohuoTab = finder.castView(view, R.id.zhaohuo_tab, "field 'zhaohuoTab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.park_tab, "field 'parkTab' and method 'onClick'");
    target.parkTab = finder.castView(view, R.id.park_tab, "field 'parkTab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The remaining three entries only get listeners; the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.userinfo_tv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.renzheng_driver_tv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.renzheng_car_tv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Listeners are left in place; only the two stored tab references are dropped.
   */
  @Override public void unbind(T target) {
    target.zhaohuoTab = null;
    target.parkTab = null;
  }
}
