/*
 * Binds both list fields of ChoiceLengthActivity, the length list and the type list, to their
 * views by id. It nulls them on unbind so the activity's views can be released.
 */
package com.renrivel.driver.gndriver.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renrivel.driver.gndriver.R;

public class ChoiceLengthActivity$$ViewBinder<T extends com.renrivel.driver.gndriver.activity.ChoiceLengthActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.length_list, "field 'lengthList'");
    target.lengthList = finder.castView(view, R.id.length_list, "field 'lengthList'");
    view = finder.findRequiredView(source, R.id.type_list, "field 'typeList'");
    target.typeList = finder.castView(view, R.id.type_list, "field 'typeList'");
  }

  @Override public void unbind(T target) {
    target.lengthList = null;
    target.typeList = null;
  }
}
