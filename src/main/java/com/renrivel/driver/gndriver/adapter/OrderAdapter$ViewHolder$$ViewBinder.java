/*
 * Attaches the ten TextViews of one order row to an OrderAdapter.ViewHolder by resource id and
 * clears them again in unbind. Each lookup is required, so a row layout lacking any of these ids
 * fails during bind with the quoted field description. No click listeners are set here; the
 * adapter assigns them itself in getView.
 */
package com.renrivel.driver.gndriver.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrivel.driver.gndriver.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView locates the view inside the row passed as source, and castView casts it to
    // the field's declared TextView type.
    view = finder.findRequiredView(source, R.id.date_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.date_tv, "field 'dateTv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.weight_tv, "field 'weightTv'");
    target.weightTv = finder.castView(view, R.id.weight_tv, "field 'weightTv'");
    view = finder.findRequiredView(source, R.id.start_tv, "field 'startTv'");
    target.startTv = finder.castView(view, R.id.start_tv, "field 'startTv'");
    view = finder.findRequiredView(source, R.id.end_tv, "field 'endTv'");
    target.endTv = finder.castView(view, R.id.end_tv, "field 'endTv'");
    view = finder.findRequiredView(source, R.id.remark_tv, "field 'remarkTv'");
    target.remarkTv = finder.castView(view, R.id.remark_tv, "field 'remarkTv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.bottom_one_tv, "field 'oneTv'");
    target.oneTv = finder.castView(view, R.id.bottom_one_tv, "field 'oneTv'");
    view = finder.findRequiredView(source, R.id.bottom_two_tv, "field 'twoTv'");
    target.twoTv = finder.castView(view, R.id.bottom_two_tv, "field 'twoTv'");
    view = finder.findRequiredView(source, R.id.car_type_tv, "field 'carTypeTv'");
    target.carTypeTv = finder.castView(view, R.id.car_type_tv, "field 'carTypeTv'");
  }

  /**
   * Clears every reference that bind assigned, covering the same ten fields.
   */
  @Override public void unbind(T target) {
    target.dateTv = null;
    target.typeTv = null;
    target.weightTv = null;
    target.startTv = null;
    target.endTv = null;
    target.remarkTv = null;
    target.priceTv = null;
    target.oneTv = null;
    target.twoTv = null;
    target.carTypeTv = null;
  }
}
