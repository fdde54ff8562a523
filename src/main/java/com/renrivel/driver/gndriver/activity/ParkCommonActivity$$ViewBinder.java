/*
 * Connects the views of the parking-lot detail layout to ParkCommonActivity's fields when
 * ButterKnife.bind runs in that activity's onCreate. bind goes through the fields one id at a
 * time: it finds the view, casts it to the field's type and stores it on target. It then gives the
 * call button a debouncing listener that forwards to target.onClick. The activity's onCreate reads
 * these fields right after ButterKnife.bind returns, so every lookup must succeed first. unbind
 * only sets the fields back to null and leaves the call button's listener attached.
 */
package com.renrivel.driver.gndriver.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrivel.driver.gndriver.R;

/**
 * Type parameter T lets the same binder fill any subclass of ParkCommonActivity, since it only
 * touches fields declared there.
 */
public class ParkCommonActivity$$ViewBinder<T extends com.renrivel.driver.gndriver.activity.ParkCommonActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error built from the quoted description if the id is absent
   * from source. A layout without any one of these ids stops binding at that point instead of
   * leaving a null field to crash later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mGallery, "field 'mGallery'");
    // castView converts the found View to the field's declared type, so a different widget class
    // under mGallery's id fails here, named by the same description.
    target.mGallery = finder.castView(view, R.id.mGallery, "field 'mGallery'");
    view = finder.findRequiredView(source, R.id.point_one, "field 'pointOne'");
    target.pointOne = finder.castView(view, R.id.point_one, "field 'pointOne'");
    view = finder.findRequiredView(source, R.id.point_two, "field 'pointTwo'");
    target.pointTwo = finder.castView(view, R.id.point_two, "field 'pointTwo'");
    view = finder.findRequiredView(source, R.id.point_three, "field 'pointThree'");
    target.pointThree = finder.castView(view, R.id.point_three, "field 'pointThree'");
    view = finder.findRequiredView(source, R.id.point_four, "field 'pointFour'");
    target.pointFour = finder.castView(view, R.id.point_four, "field 'pointFour'");
    view = finder.findRequiredView(source, R.id.type_one_tv, "field 'typeOneTv'");
    target.typeOneTv = finder.castView(view, R.id.type_one_tv, "field 'typeOneTv'");
    view = finder.findRequiredView(source, R.id.type_one_common_tv, "field 'typeOneCommonTv'");
    target.typeOneCommonTv = finder.castView(view, R.id.type_one_common_tv, "field 'typeOneCommonTv'");
    view = finder.findRequiredView(source, R.id.type_two_tv, "field 'typeTwoTv'");
    target.typeTwoTv = finder.castView(view, R.id.type_two_tv, "field 'typeTwoTv'");
    view = finder.findRequiredView(source, R.id.type_two_common_tv, "field 'typeTwoCommonTv'");
    target.typeTwoCommonTv = finder.castView(view, R.id.type_two_common_tv, "field 'typeTwoCommonTv'");
    view = finder.findRequiredView(source, R.id.type_three_tv, "field 'typeThreeTv'");
    target.typeThreeTv = finder.castView(view, R.id.type_three_tv, "field 'typeThreeTv'");
    view = finder.findRequiredView(source, R.id.type_three_common_tv, "field 'typeThreeCommonTv'");
    target.typeThreeCommonTv = finder.castView(view, R.id.type_three_common_tv, "field 'typeThreeCommonTv'");
    view = finder.findRequiredView(source, R.id.free_tv, "field 'freeTv'");
    target.freeTv = finder.castView(view, R.id.free_tv, "field 'freeTv'");
    view = finder.findRequiredView(source, R.id.adds_tv, "field 'addsTv'");
    target.addsTv = finder.castView(view, R.id.adds_tv, "field 'addsTv'");
    view = finder.findRequiredView(source, R.id.tel_name_tv, "field 'telNameTv'");
    target.telNameTv = finder.castView(view, R.id.tel_name_tv, "field 'telNameTv'");
    view = finder.findRequiredView(source, R.id.park_name_tv, "field 'parkNameTv'");
    target.parkNameTv = finder.castView(view, R.id.park_name_tv, "field 'parkNameTv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.one_group, "field 'oneGroup'");
    target.oneGroup = finder.castView(view, R.id.one_group, "field 'oneGroup'");
    view = finder.findRequiredView(source, R.id.two_group, "field 'twoGroup'");
    target.twoGroup = finder.castView(view, R.id.two_group, "field 'twoGroup'");
    view = finder.findRequiredView(source, R.id.three_group, "field 'threeGroup'");
    target.threeGroup = finder.castView(view, R.id.three_group, "field 'threeGroup'");
    // The call button is looked up only to attach its click handler; no field keeps a reference to
    // it.
    view = finder.findRequiredView(source, R.id.call_phone_btn, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all 19 fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mGallery = null;
    target.pointOne = null;
    target.pointTwo = null;
    target.pointThree = null;
    target.pointFour = null;
    target.typeOneTv = null;
    target.typeOneCommonTv = null;
    target.typeTwoTv = null;
    target.typeTwoCommonTv = null;
    target.typeThreeTv = null;
    target.typeThreeCommonTv = null;
    target.freeTv = null;
    target.addsTv = null;
    target.telNameTv = null;
    target.parkNameTv = null;
    target.contentTv = null;
    target.oneGroup = null;
    target.twoGroup = null;
    target.threeGroup = null;
  }
}
