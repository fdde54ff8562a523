/*
 * Connects UserinfoActivity to its layout. bind finds each required view by id and casts it into
 * the matching field, and gives the call button a debouncing listener that forwards to the
 * activity's onClick. unbind clears the six view fields. Every lookup is required, so bind throws
 * if any id is missing from the layout.
 */
package com.renrivel.driver.gndriver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrivel.driver.gndriver.R;

public class UserinfoActivity$$ViewBinder<T extends UserinfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
        target.phoneTv = (TextView) finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
        view = (View) finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
        target.nameTv = (TextView) finder.castView(view, R.id.name_tv, "field 'nameTv'");
        view = (View) finder.findRequiredView(source, R.id.card_num, "field 'cardNumTv'");
        target.cardNumTv = (TextView) finder.castView(view, R.id.card_num, "field 'cardNumTv'");
        view = (View) finder.findRequiredView(source, R.id.code_num, "field 'codeNumTv'");
        target.codeNumTv = (TextView) finder.castView(view, R.id.code_num, "field 'codeNumTv'");
        view = (View) finder.findRequiredView(source, R.id.company_name, "field 'companyNameImg'");
        target.companyNameImg = (ImageView) finder.castView(view, R.id.company_name, "field 'companyNameImg'");
        view = (View) finder.findRequiredView(source, R.id.company_adds, "field 'companyAddsTv'");
        target.companyAddsTv = (TextView) finder.castView(view, R.id.company_adds, "field 'companyAddsTv'");
        // Only the call button gets a click listener. It is not stored in a field, so unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.call_phone_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.phoneTv = null;
        target.nameTv = null;
        target.cardNumTv = null;
        target.codeNumTv = null;
        target.companyNameImg = null;
        target.companyAddsTv = null;
    }
}
