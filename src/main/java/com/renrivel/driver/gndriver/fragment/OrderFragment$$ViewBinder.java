/*
 * Wires OrderFragment's views after its layout is inflated. The four status tabs and the list are
 * assigned to fields. The four tabs and the back image all forward clicks to target.onClick
 * through debouncing listeners. unbind clears only the five fields. The click listeners stay
 * attached to their views.
 */
package com.renrivel.driver.gndriver.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrivel.driver.gndriver.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.unfinish_tv, "field 'unFinishTv' and method 'onClick'");
    target.unFinishTv = (TextView) finder.castView(view, R.id.unfinish_tv, "field 'unFinishTv'");
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled. Several quick taps on a tab therefore cause one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finish_tv, "field 'finishTv' and method 'onClick'");
    target.finishTv = (TextView) finder.castView(view, R.id.finish_tv, "field 'finishTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.retreat_tv, "field 'retreatTv' and method 'onClick'");
    target.retreatTv = (TextView) finder.castView(view, R.id.retreat_tv, "field 'retreatTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tousu_tv, "field 'tousuTv' and method 'onClick'");
    target.tousuTv = (TextView) finder.castView(view, R.id.tousu_tv, "field 'tousuTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.mListView, "field 'mListView'");
    // back_img has no field, so only a click listener is attached and nothing for it is cleared in
    // unbind.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners set in bind are not removed here and still refer to the fragment.
   */
  @Override
  public void unbind(T target) {
    target.unFinishTv = null;
    target.finishTv = null;
    target.retreatTv = null;
    target.tousuTv = null;
    target.mListView = null;
  }
}
