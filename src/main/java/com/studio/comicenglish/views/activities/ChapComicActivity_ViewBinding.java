/*
 * Connects ChapComicActivity's fields to views found by id under a root view and sends clicks on
 * the back, sort, favorites and info controls to the activity's single onClick. The four clickable
 * views are kept in fields so unbind can detach their listeners. unbind then sets every bound
 * activity field to null and may run only once.
 */
package com.studio.comicenglish.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.studio.comicenglish.R;

public class ChapComicActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ChapComicActivity target;

  /**
   * Each of these four fields holds one clickable view so its listener can be removed in unbind.
   */
  private View view2131230835;

  private View view2131230932;

  private View view2131230929;

  private View view2131230845;

  @UiThread
  public ChapComicActivity_ViewBinding(ChapComicActivity target) {
    // Searches from the activity window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapComicActivity_ViewBinding(final ChapComicActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when a required view is missing
    // or has the wrong type.
    target.rvChapComic = Utils.findRequiredViewAsType(source, R.id.rvChapComic, "field 'rvChapComic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back_chap, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back_chap, "field 'imgBack'", ImageView.class);
    view2131230835 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgComic = Utils.findRequiredViewAsType(source, R.id.img_comic, "field 'imgComic'", ImageView.class);
    target.tvNameComic = Utils.findRequiredViewAsType(source, R.id.tv_name_comic, "field 'tvNameComic'", TextView.class);
    target.imgFavorites = Utils.findRequiredViewAsType(source, R.id.img_favorites, "field 'imgFavorites'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_sort, "field 'rlBtnSort' and method 'onClick'");
    target.rlBtnSort = Utils.castView(view, R.id.rl_btn_sort, "field 'rlBtnSort'", RelativeLayout.class);
    view2131230932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlBtnDowload is bound to a field but gets no click listener here.
    target.rlBtnDowload = Utils.findRequiredViewAsType(source, R.id.rl_btn_dowload, "field 'rlBtnDowload'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_favorites, "field 'rlBtnFavorites' and method 'onClick'");
    target.rlBtnFavorites = Utils.castView(view, R.id.rl_btn_favorites, "field 'rlBtnFavorites'", RelativeLayout.class);
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImgSort = Utils.findRequiredViewAsType(source, R.id.iv_img_sort, "field 'ivImgSort'", ImageView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.img_info, "field 'imgInfo' and method 'onClick'");
    target.imgInfo = Utils.castView(view, R.id.img_info, "field 'imgInfo'", ImageView.class);
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAuthorComic = Utils.findRequiredViewAsType(source, R.id.tv_author_comic, "field 'tvAuthorComic'", TextView.class);
    target.tvGenresComic = Utils.findRequiredViewAsType(source, R.id.tv_genres_comic, "field 'tvGenresComic'", TextView.class);
    target.tvStatusComic = Utils.findRequiredViewAsType(source, R.id.tv_status_comic, "field 'tvStatusComic'", TextView.class);
    target.tvCountChapComic = Utils.findRequiredViewAsType(source, R.id.tv_count_chap_comic, "field 'tvCountChapComic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapComicActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views.
    target.rvChapComic = null;
    target.imgBack = null;
    target.imgComic = null;
    target.tvNameComic = null;
    target.imgFavorites = null;
    target.rlBtnSort = null;
    target.rlBtnDowload = null;
    target.rlBtnFavorites = null;
    target.ivImgSort = null;
    target.adView = null;
    target.imgInfo = null;
    target.tvAuthorComic = null;
    target.tvGenresComic = null;
    target.tvStatusComic = null;
    target.tvCountChapComic = null;

    // Listeners are removed through the saved views rather than the activity fields, which were
    // just set to null.
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
  }
}
