/*
 * Fills the eight view fields of a ZhaoHuoAdapter.ViewHolder from a row view and clears them
 * again. bind looks up each id in the source, casts it to the field's type and assigns it; unbind
 * sets the same fields back to null.
 */
package com.renrivel.driver.gndriver.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrivel.driver.gndriver.R;

public class ZhaoHuoAdapter$ViewHolder$$ViewBinder<T extends ZhaoHuoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup. Each found view is cast and stored before the next id
    // is looked up.
    View view;
    // The description string names the field in the error ButterKnife raises when the id is absent
    // from the row layout.
    view = finder.findRequiredView(source, R.id.call_phone_img, "field 'callPhoneImg'");
    target.callPhoneImg = (ImageView) finder.castView(view, R.id.call_phone_img, "field 'callPhoneImg'");
    view = finder.findRequiredView(source, R.id.common_group, "field 'commonGroup'");
    target.commonGroup = (ViewGroup) finder.castView(view, R.id.common_group, "field 'commonGroup'");
    view = finder.findRequiredView(source, R.id.start_end_tv, "field 'startEndTv'");
    target.startEndTv = (TextView) finder.castView(view, R.id.start_end_tv, "field 'startEndTv'");
    view = finder.findRequiredView(source, R.id.common_tv, "field 'commonTv'");
    target.commonTv = (TextView) finder.castView(view, R.id.common_tv, "field 'commonTv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = (TextView) finder.castView(view, R.id.type_tv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.num_tv, "field 'numTv'");
    target.numTv = (TextView) finder.castView(view, R.id.num_tv, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = (ImageView) finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = (TextView) finder.castView(view, R.id.price_tv, "field 'priceTv'");
  }

  /**
   * Only the field references are cleared. The views and the layout that holds them are left
   * unchanged.
   */
  @Override
  public void unbind(T target) {
    target.callPhoneImg = null;
    target.commonGroup = null;
    target.startEndTv = null;
    target.commonTv = null;
    target.typeTv = null;
    target.numTv = null;
    target.headImg = null;
    target.priceTv = null;
  }
}
