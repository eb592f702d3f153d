/*
 * Looks up six views of HomeFragment's layout, stores them in the fragment's fields and sends
 * clicks on btnActionPage to the fragment's onClick; unbind undoes all of it. The constructor
 * needs the inflated layout as source, and unbind may follow at most once.
 */
package com.studio.comicenglish.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.studio.comicenglish.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the listener after that field
   * is nulled.
   */
  private View viewBtnActionPage;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnActionPage, "field 'btnActionPage' and method 'onClick'");
    target.btnActionPage = Utils.castView(view, R.id.btnActionPage, "field 'btnActionPage'", FloatingActionButton.class);
    viewBtnActionPage = view;
    // The debouncing listener drops a click that arrives before the main looper has run since the
    // previous one, so two quick taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
    target.rvPage = Utils.findRequiredViewAsType(source, R.id.rvPage, "field 'rvPage'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutPagel = Utils.findRequiredViewAsType(source, R.id.layout_page, "field 'layoutPagel'", RelativeLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnActionPage = null;
    target.rvAll = null;
    target.rvPage = null;
    target.progressBar = null;
    target.layoutPagel = null;
    target.adView = null;

    // The anonymous listener holds target, so clearing it stops the button from keeping the
    // fragment reachable.
    viewBtnActionPage.setOnClickListener(null);
    viewBtnActionPage = null;
  }
}
