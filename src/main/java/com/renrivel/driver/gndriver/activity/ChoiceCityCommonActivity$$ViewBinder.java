/*
 * Connects ChoiceCityCommonActivity's list field to its layout view on bind and clears the
 * reference on unbind. findRequiredView fails when the layout lacks the mListView id.
 */
package com.renrivel.driver.gndriver.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renrivel.driver.gndriver.R;

public class ChoiceCityCommonActivity$$ViewBinder<T extends com.renrivel.driver.gndriver.activity.ChoiceCityCommonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
