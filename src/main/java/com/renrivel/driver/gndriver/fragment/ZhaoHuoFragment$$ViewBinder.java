/*
 * Binds the fragment's layout views into its fields and sends clicks on four views to its single
 * onClick handler, using ButterKnife's finder so the same code works for whatever source the views
 * are read from. bind must run before the fragment touches these fields. unbind nulls the four
 * fields but leaves the click listeners on the views.
 */
package com.renrivel.driver.gndriver.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrivel.driver.gndriver.R;

public class ZhaoHuoFragment$$ViewBinder<T extends ZhaoHuoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the inflated
    // layout, so every id bound here must exist in the layout the fragment passes to
    // ButterKnife.bind.
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.start_tv, "field 'startTv'");
    target.startTv = finder.castView(view, R.id.start_tv, "field 'startTv'");
    view = finder.findRequiredView(source, R.id.end_tv, "field 'endTv'");
    target.endTv = finder.castView(view, R.id.end_tv, "field 'endTv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.see_order_tv, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks for a moment after one is handled, so a
    // quick double tap starts only one picker or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_group, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_group, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.length_type_group, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.startTv = null;
    target.endTv = null;
    target.typeTv = null;
  }
}
