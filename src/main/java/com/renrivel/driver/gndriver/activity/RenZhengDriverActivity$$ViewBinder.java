/*
 * Connects RenZhengDriverActivity to its layout. bind finds each required view by id and casts it
 * into the matching activity field. It also gives eight clickable views a debouncing listener that
 * forwards to the activity's single onClick, which branches on the view id. unbind clears the
 * eight view fields again but leaves the listeners on the views. Every lookup is required, so bind
 * must run after the layout is set and throws if an id is missing or a view has an unexpected
 * type.
 */
package com.renrivel.driver.gndriver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrivel.driver.gndriver.R;
import com.renrivel.driver.gndriver.widget.CircleImageView;

public class RenZhengDriverActivity$$ViewBinder<T extends RenZhengDriverActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused as a scratch holder for each lookup; only the cast results are kept on the
        // target.
        View view;
        // The description string names the field or method and appears in the exception message if
        // the view is absent or cannot be cast.
        view = (View) finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
        target.headImg = (CircleImageView) finder.castView(view, R.id.head_img, "field 'headImg'");
        view = (View) finder.findRequiredView(source, R.id.driver_card_img, "field 'driverCardImg'");
        target.driverCardImg = (ImageView) finder.castView(view, R.id.driver_card_img, "field 'driverCardImg'");
        view = (View) finder.findRequiredView(source, R.id.nickname_tv, "field 'nicknameTv'");
        target.nicknameTv = (TextView) finder.castView(view, R.id.nickname_tv, "field 'nicknameTv'");
        view = (View) finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
        target.phoneTv = (TextView) finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
        view = (View) finder.findRequiredView(source, R.id.city_tv, "field 'cityTv'");
        target.cityTv = (TextView) finder.castView(view, R.id.city_tv, "field 'cityTv'");
        view = (View) finder.findRequiredView(source, R.id.card_tv, "field 'cardTv'");
        target.cardTv = (TextView) finder.castView(view, R.id.card_tv, "field 'cardTv'");
        view = (View) finder.findRequiredView(source, R.id.adds_tv, "field 'addsTv'");
        target.addsTv = (TextView) finder.castView(view, R.id.adds_tv, "field 'addsTv'");
        view = (View) finder.findRequiredView(source, R.id.tuijian_edt, "field 'tuijianEdt'");
        target.tuijianEdt = (EditText) finder.castView(view, R.id.tuijian_edt, "field 'tuijianEdt'");
        // The submit button and the seven row groups below each get their own listener. Every
        // listener calls the same target.onClick with the clicked view, so the activity tells them
        // apart only by getId.
        view = (View) finder.findRequiredView(source, R.id.commit_tv, "method 'onClick'");
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // next main-thread pass. A quick double tap therefore does not start two pickers or two
        // submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.set_head_group, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.set_nickname_group, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.set_phone_group, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.set_card_group, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.set_city_group, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.set_adds_group, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.set_driver_card_group, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields assigned in bind are cleared; the click listeners set there stay attached to
     * their views.
     */
    @Override
    public void unbind(T target) {
        target.headImg = null;
        target.driverCardImg = null;
        target.nicknameTv = null;
        target.phoneTv = null;
        target.cityTv = null;
        target.cardTv = null;
        target.addsTv = null;
        target.tuijianEdt = null;
    }
}
