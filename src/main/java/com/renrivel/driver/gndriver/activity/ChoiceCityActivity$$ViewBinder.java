/*
 * Connects ChoiceCityActivity's annotated fields to its layout. bind finds each view by id and
 * casts it into the matching field. The locate button and the six city buttons also get a click
 * listener that forwards to target.onClick, where the button's text becomes the chosen city. The
 * list view is only assigned, because its item listener is set in the activity. unbind clears the
 * fields once the activity no longer needs its views.
 */
package com.renrivel.driver.gndriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrivel.driver.gndriver.R;

public class ChoiceCityActivity$$ViewBinder<T extends com.renrivel.driver.gndriver.activity.ChoiceCityActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and method in that error, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.location_btn, "field 'locationBtn' and method 'onClick'");
    target.locationBtn = finder.castView(view, R.id.location_btn, "field 'locationBtn'");
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // post, so a rapid double tap triggers onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.city_one, "field 'oneBtn' and method 'onClick'");
    target.oneBtn = finder.castView(view, R.id.city_one, "field 'oneBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.city_two, "field 'twoBtn' and method 'onClick'");
    target.twoBtn = finder.castView(view, R.id.city_two, "field 'twoBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.city_three, "field 'threeBtn' and method 'onClick'");
    target.threeBtn = finder.castView(view, R.id.city_three, "field 'threeBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.city_four, "field 'fourBtn' and method 'onClick'");
    target.fourBtn = finder.castView(view, R.id.city_four, "field 'fourBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.city_five, "field 'fiveBtn' and method 'onClick'");
    target.fiveBtn = finder.castView(view, R.id.city_five, "field 'fiveBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.city_six, "field 'sixBtn' and method 'onClick'");
    target.sixBtn = finder.castView(view, R.id.city_six, "field 'sixBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.mListView, "field 'mListView'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.locationBtn = null;
    target.oneBtn = null;
    target.twoBtn = null;
    target.threeBtn = null;
    target.fourBtn = null;
    target.fiveBtn = null;
    target.sixBtn = null;
    target.mListView = null;
  }
}
