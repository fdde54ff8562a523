/*
 * Binds the views of a RenZhengCarActivity layout to the activity's fields and sends clicks on
 * thirteen of those views to the activity's single onClick, which then switches on the view id.
 * bind looks up each id in source through the Finder and casts the view to the field's type.
 * Clickable rows also get a debouncing listener, and every listener calls the same target.onClick.
 * unbind later nulls the twenty-three fields that bind set, so bind must run before the activity
 * reads any of them.
 */
package com.renrivel.driver.gndriver.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrivel.driver.gndriver.R;

 /**
  * Used by ButterKnife.bind(this) in the activity. T may be the activity or a subclass, so the
  * fields written here must be visible to this class in the same package.
  */
 public class RenZhengCarActivity$$ViewBinder<T extends RenZhengCarActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the given description if the id is missing from the layout, so
     * every id listed here must exist in activity_renzheng_car. The description names the field or
     * method that needed it. A single view variable is reused for each lookup.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This row is both stored in a field and made clickable, which is why the description
        // names both the field and onClick.
        view = finder.findRequiredView(source, R.id.set_head_group, "field 'setHeadGroup' and method 'onClick'");
        target.setHeadGroup = finder.castView(view, R.id.set_head_group, "field 'setHeadGroup'");
        // A DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled. A double tap therefore opens one dialog or chooser, not two.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                View p0
              ) {
                // All listeners pass the clicked view through, so the activity tells the rows
                // apart only by view.getId().
                target.onClick(p0);
              }
            });
        // The value views such as this one are bound without a listener; the activity writes into
        // them and reads them back when submitting.
        view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
        target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
        view = finder.findRequiredView(source, R.id.set_nickname_group, "field 'setNickNameGroup' and method 'onClick'");
        target.setNickNameGroup = finder.castView(view, R.id.set_nickname_group, "field 'setNickNameGroup'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.nickname_tv, "field 'nickNameTv'");
        target.nickNameTv = finder.castView(view, R.id.nickname_tv, "field 'nickNameTv'");
        view = finder.findRequiredView(source, R.id.set_card_group, "field 'setCardGroup' and method 'onClick'");
        target.setCardGroup = finder.castView(view, R.id.set_card_group, "field 'setCardGroup'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.card_tv, "field 'cardTv'");
        target.cardTv = finder.castView(view, R.id.card_tv, "field 'cardTv'");
        view = finder.findRequiredView(source, R.id.set_phone_group, "field 'setPhoneGroup' and method 'onClick'");
        target.setPhoneGroup = finder.castView(view, R.id.set_phone_group, "field 'setPhoneGroup'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
        target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
        // The line row follows the same pattern. The text its dialog fills in is later split at
        // its first '-' when the form is submitted.
        view = finder.findRequiredView(source, R.id.set_line_group, "field 'setLineGroup' and method 'onClick'");
        target.setLineGroup = finder.castView(view, R.id.set_line_group, "field 'setLineGroup'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.line_tv, "field 'lineTv'");
        target.lineTv = finder.castView(view, R.id.line_tv, "field 'lineTv'");
        view = finder.findRequiredView(source, R.id.set_plate_num_group, "field 'setPlateNumGroup' and method 'onClick'");
        target.setPlateNumGroup = finder.castView(view, R.id.set_plate_num_group, "field 'setPlateNumGroup'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.num_tv, "field 'numTv'");
        target.numTv = finder.castView(view, R.id.num_tv, "field 'numTv'");
        view = finder.findRequiredView(source, R.id.set_plate_type_group, "field 'setPlateTypeGroup' and method 'onClick'");
        target.setPlateTypeGroup = finder.castView(view, R.id.set_plate_type_group, "field 'setPlateTypeGroup'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
        target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
        view = finder.findRequiredView(source, R.id.set_cartype_group, "field 'setCarTypeGroup' and method 'onClick'");
        target.setCarTypeGroup = finder.castView(view, R.id.set_cartype_group, "field 'setCarTypeGroup'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.car_type_tv, "field 'carTypeTv'");
        target.carTypeTv = finder.castView(view, R.id.car_type_tv, "field 'carTypeTv'");
        view = finder.findRequiredView(source, R.id.set_catlength_group, "field 'setCatLengthGroup' and method 'onClick'");
        target.setCatLengthGroup = finder.castView(view, R.id.set_catlength_group, "field 'setCatLengthGroup'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.length_tv, "field 'lengthTv'");
        target.lengthTv = finder.castView(view, R.id.length_tv, "field 'lengthTv'");
        view = finder.findRequiredView(source, R.id.set_weight_group, "field 'setWeightGroup' and method 'onClick'");
        target.setWeightGroup = finder.castView(view, R.id.set_weight_group, "field 'setWeightGroup'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.weight_tv, "field 'weightTv'");
        target.weightTv = finder.castView(view, R.id.weight_tv, "field 'weightTv'");
        // The referral field is an EditText read directly at submit time. It has no listener, and
        // it is the only field here not filled through a dialog.
        view = finder.findRequiredView(source, R.id.tuijian_edt, "field 'tuijianEdt'");
        target.tuijianEdt = finder.castView(view, R.id.tuijian_edt, "field 'tuijianEdt'");
        // The two photo previews are fields only; the clickable rows that open the chooser for
        // them are bound separately below.
        view = finder.findRequiredView(source, R.id.driver_card_img, "field 'driverImg'");
        target.driverImg = finder.castView(view, R.id.driver_card_img, "field 'driverImg'");
        view = finder.findRequiredView(source, R.id.driver_uncard_img, "field 'unDriverImg'");
        target.unDriverImg = finder.castView(view, R.id.driver_uncard_img, "field 'unDriverImg'");
        // Submit and the two photo rows are only listened to and have no field, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.commit_tv, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                View p0
              ) {
                target.onClick(p0);
              }
            });
        // Clicking this row starts a chooser whose result comes back under DRIVER_REQUESTCODE.
        view = finder.findRequiredView(source, R.id.set_driver_card_group, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                View p0
              ) {
                target.onClick(p0);
              }
            });
        // Clicking this row starts a chooser whose result comes back under UN_DRIVER_REQUESTCODE.
        view = finder.findRequiredView(source, R.id.set_undriver_card_group, "method 'onClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
              @Override public void doClick(
                View p0
              ) {
                target.onClick(p0);
              }
            });
    }

    /**
     * Clears every field that bind assigned, in the same order, so the activity no longer holds
     * references to the views. Click listeners remain set on the views themselves.
     */
    @Override public void unbind(T target) {
        target.setHeadGroup = null;
        target.headImg = null;
        target.setNickNameGroup = null;
        target.nickNameTv = null;
        target.setCardGroup = null;
        target.cardTv = null;
        target.setPhoneGroup = null;
        target.phoneTv = null;
        target.setLineGroup = null;
        target.lineTv = null;
        target.setPlateNumGroup = null;
        target.numTv = null;
        target.setPlateTypeGroup = null;
        target.typeTv = null;
        target.setCarTypeGroup = null;
        target.carTypeTv = null;
        target.setCatLengthGroup = null;
        target.lengthTv = null;
        target.setWeightGroup = null;
        target.weightTv = null;
        target.tuijianEdt = null;
        target.driverImg = null;
        target.unDriverImg = null;
    }
}
