/*
 * Fills four view fields of HotComicFragment from the given view tree, each found by id and cast
 * to its declared class, and unbind sets them back to null so the fragment no longer holds those
 * views.
 */
package com.studio.comicenglish.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.studio.comicenglish.R;
import com.studio.comicenglish.components.banner.BannerView;

public class HotComicFragment_ViewBinding implements Unbinder {
  private HotComicFragment target;

  @UiThread
  public HotComicFragment_ViewBinding(HotComicFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the error ButterKnife raises when the layout lacks
    // the id, so a layout without it fails here at bind time.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", BannerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rvNew = Utils.findRequiredViewAsType(source, R.id.rv_new, "field 'rvNew'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotComicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.progressBar = null;
    target.rvNew = null;
    target.adView = null;
  }
}
