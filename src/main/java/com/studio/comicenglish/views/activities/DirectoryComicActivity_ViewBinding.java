/*
 * Binds DirectoryComicActivity's fields to views in its layout. The constructor looks up each
 * required view by id, casts it and stores it in the activity, and wires the back and search icons
 * to the activity's onClick through debouncing listeners. unbind clears those fields and listeners
 * and works only once per binding.
 */
package com.studio.comicenglish.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.studio.comicenglish.R;

public class DirectoryComicActivity_ViewBinding implements Unbinder {
  private DirectoryComicActivity target;

  private View viewImgBack;

  private View viewImgSearch;

  @UiThread
  public DirectoryComicActivity_ViewBinding(DirectoryComicActivity target) {
    // The one-argument form binds against the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectoryComicActivity_ViewBinding(final DirectoryComicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted field name
    // appears in the message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The view is kept here so unbind can still detach its listener after the activity's field has
    // been cleared.
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDirectory = Utils.findRequiredViewAsType(source, R.id.tv_directory, "field 'tvDirectory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvDccomic = Utils.findRequiredViewAsType(source, R.id.rv_dc_comic, "field 'rvDccomic'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectoryComicActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvDirectory = null;
    target.imgSearch = null;
    target.rvDccomic = null;
    target.progressBar = null;
    target.adView = null;

    // The listeners are removed so these views stop holding the anonymous listeners, which
    // reference the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
  }
}
