/*
 * Binds the activity's views by resource id and forwards their clicks to its onClick. bind must
 * run after the content view is set, because every lookup is required and fails with the quoted
 * description when the id is absent from the source. unbind clears the field references
 * afterwards.
 */
package com.renrivel.driver.gndriver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrivel.driver.gndriver.R;

public class ZhaoHuoCommonActivity$$ViewBinder<T extends ZhaoHuoCommonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a required view, then casts it to the target field's declared type. If
    // the layout holds a view of another type under that id, castView fails and names the field.
    view = finder.findRequiredView(source, R.id.start_end_tv, "field 'SETv'");
    target.SETv = finder.castView(view, R.id.start_end_tv, "field 'SETv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.common_tv, "field 'commonTv'");
    target.commonTv = finder.castView(view, R.id.common_tv, "field 'commonTv'");
    view = finder.findRequiredView(source, R.id.length_tv, "field 'lengthTv'");
    target.lengthTv = finder.castView(view, R.id.length_tv, "field 'lengthTv'");
    // call_phone_tv is the only view that is both stored in a field and given a click listener.
    view = finder.findRequiredView(source, R.id.call_phone_tv, "field 'callTv' and method 'onClick'");
    target.callTv = finder.castView(view, R.id.call_phone_tv, "field 'callTv'");
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.start_end_two_tv, "field 'startTv'");
    target.startTv = finder.castView(view, R.id.start_end_two_tv, "field 'startTv'");
    view = finder.findRequiredView(source, R.id.username_soon, "field 'usernameSoonTv'");
    target.usernameSoonTv = finder.castView(view, R.id.username_soon, "field 'usernameSoonTv'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.adds_tv, "field 'addsTv'");
    target.addsTv = finder.castView(view, R.id.adds_tv, "field 'addsTv'");
    // These three views are wired only for clicks and are not kept in fields, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tousu_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.see_line_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.accept_order_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only field references are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.SETv = null;
    target.typeTv = null;
    target.commonTv = null;
    target.lengthTv = null;
    target.callTv = null;
    target.startTv = null;
    target.usernameSoonTv = null;
    target.headImg = null;
    target.addsTv = null;
  }
}
