/*
 * Fills the three text fields of ParkAdapter's row holder (name, address and free spaces) from one
 * inflated row view, and nulls them on unbind. Each lookup fails if the row layout lacks the id.
 */
package com.renrivel.driver.gndriver.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renrivel.driver.gndriver.R;

public class ParkAdapter$ViewHolder$$ViewBinder<T extends ParkAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.park_name_tv, "field 'parkNameTv'");
    target.parkNameTv = finder.castView(view, R.id.park_name_tv, "field 'parkNameTv'");
    view = finder.findRequiredView(source, R.id.adds_tv, "field 'addsTv'");
    target.addsTv = finder.castView(view, R.id.adds_tv, "field 'addsTv'");
    view = finder.findRequiredView(source, R.id.free_tv, "field 'freeTv'");
    target.freeTv = finder.castView(view, R.id.free_tv, "field 'freeTv'");
  }

  @Override public void unbind(T target) {
    target.parkNameTv = null;
    target.addsTv = null;
    target.freeTv = null;
  }
}
