/*
 * Binds MainActivity's @BindView fields and its one onClick handler. The constructor finds each
 * view by id in the source view, casts and assigns it, and gives the menu icon and the three tab
 * labels debouncing listeners that all call target.onClick. unbind nulls the fields, detaches the
 * four listeners and clears target, so a second call throws.
 */
package com.studio.comicenglish.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.comicenglish.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewImgMenu;

  private View viewTvTabHome;

  private View viewTvTabHot;

  private View viewTvTabFavorite;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // This form uses the decor view, so setContentView must already have installed activity_main.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does both lookup and cast, and throws with the quoted field name if
    // the view is missing or of another type.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.img_menu, "field 'imgMenu' and method 'onClick'");
    target.imgMenu = Utils.castView(view, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    viewImgMenu = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frameMain = Utils.findRequiredViewAsType(source, R.id.frame_main, "field 'frameMain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'tvTabHome' and method 'onClick'");
    target.tvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    viewTvTabHome = view;
    // The same view is held in viewTvTabHome and in target.tvTabHome, so unbind can still reach it
    // after the target's field is nulled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_hot, "field 'tvTabHot' and method 'onClick'");
    target.tvTabHot = Utils.castView(view, R.id.tv_tab_hot, "field 'tvTabHot'", TextView.class);
    viewTvTabHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_favorite, "field 'tvTabFavorite' and method 'onClick'");
    target.tvTabFavorite = Utils.castView(view, R.id.tv_tab_favorite, "field 'tvTabFavorite'", TextView.class);
    viewTvTabFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rvMenu gets no click binding; MenuAdapter handles its rows.
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes the null check above fail on any later call.
    this.target = null;

    target.drawerLayout = null;
    target.imgMenu = null;
    target.frameMain = null;
    target.tvTabHome = null;
    target.tvTabHot = null;
    target.tvTabFavorite = null;
    target.rvMenu = null;

    // The listeners are detached through the private copies, because the target's fields are
    // already null.
    viewImgMenu.setOnClickListener(null);
    viewImgMenu = null;
    viewTvTabHome.setOnClickListener(null);
    viewTvTabHome = null;
    viewTvTabHot.setOnClickListener(null);
    viewTvTabHot = null;
    viewTvTabFavorite.setOnClickListener(null);
    viewTvTabFavorite = null;
  }
}
