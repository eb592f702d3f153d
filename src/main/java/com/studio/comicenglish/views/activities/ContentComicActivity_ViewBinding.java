/*
 * Connects ContentComicActivity's bound fields and click handler to its layout. The constructor
 * finds each view under the given root, stores it in the activity's field, and gives five
 * clickable views a listener that forwards to target.onClick. Those five views are also kept here.
 * unbind may run only once: it clears the activity's view fields and removes the listeners,
 * releasing the references between the views and the activity.
 */
package com.studio.comicenglish.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.comicenglish.R;

public class ContentComicActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null to mark the bindings as cleared.
     */
    private ContentComicActivity target;

    /**
     * The five click-bound views are kept only so unbind can detach their listeners.
     */
    private View view2131230836;
    private View view2131230857;
    private View view2131230833;
    private View view2131230771;
    private View view2131230775;

    @UiThread
    public ContentComicActivity_ViewBinding(ContentComicActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContentComicActivity_ViewBinding(final ContentComicActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, so a missing view reports which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.img_back_doc_comic, "field 'imgBackDocComic' and method 'onClick'");
        target.imgBackDocComic = Utils.castView(view, R.id.img_back_doc_comic, "field 'imgBackDocComic'", ImageView.class);
        view2131230836 = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one is
        // re-enabled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are looked up and cast in one step.
        target.tvTitleComic = Utils.findRequiredViewAsType(source, R.id.tv_title_comic, "field 'tvTitleComic'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_unlimited_arrow, "field 'ivUnlimitedArrow' and method 'onClick'");
        target.ivUnlimitedArrow = Utils.castView(view, R.id.iv_unlimited_arrow, "field 'ivUnlimitedArrow'", ImageView.class);
        view2131230857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgShowListComic, "field 'imgShowListComic' and method 'onClick'");
        target.imgShowListComic = Utils.castView(view, R.id.imgShowListComic, "field 'imgShowListComic'", ImageView.class);
        view2131230833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvComicDetails = Utils.findRequiredViewAsType(source, R.id.rv_comic_details, "field 'rvComicDetails'", RecyclerView.class);
        target.rlHeaderTopComicDetails = Utils.findRequiredViewAsType(source, R.id.rl_header_top_comic_details, "field 'rlHeaderTopComicDetails'", RelativeLayout.class);
        target.rlHeaderBottomComicDetails = Utils.findRequiredViewAsType(source, R.id.rl_header_Bottom_comic_details, "field 'rlHeaderBottomComicDetails'", LinearLayout.class);
        target.rlBtnBackChap = Utils.findRequiredViewAsType(source, R.id.rl_btn_back_chap, "field 'rlBtnBackChap'", RelativeLayout.class);
        target.rlBtnNextChap = Utils.findRequiredViewAsType(source, R.id.rl_btn_next_chap, "field 'rlBtnNextChap'", RelativeLayout.class);
        target.tvRightArrow = Utils.findRequiredViewAsType(source, R.id.tv_right_arrow, "field 'tvRightArrow'", TextView.class);
        target.tvLeftArrow = Utils.findRequiredViewAsType(source, R.id.tv_left_arrow, "field 'tvLeftArrow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back_chap, "field 'btnBackChap' and method 'onClick'");
        target.btnBackChap = Utils.castView(view, R.id.btn_back_chap, "field 'btnBackChap'", RelativeLayout.class);
        view2131230771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next_chap, "field 'btnNextChap' and method 'onClick'");
        target.btnNextChap = Utils.castView(view, R.id.btn_next_chap, "field 'btnNextChap'", RelativeLayout.class);
        view2131230775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentComicActivity target = this.target;
        // A second call finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding stops referencing the activity.
        this.target = null;

        target.imgBackDocComic = null;
        target.tvTitleComic = null;
        target.ivUnlimitedArrow = null;
        target.imgShowListComic = null;
        target.rvComicDetails = null;
        target.rlHeaderTopComicDetails = null;
        target.rlHeaderBottomComicDetails = null;
        target.rlBtnBackChap = null;
        target.rlBtnNextChap = null;
        target.tvRightArrow = null;
        target.tvLeftArrow = null;
        target.btnBackChap = null;
        target.btnNextChap = null;

        // Removing the listeners drops the anonymous classes that capture target; the view
        // references are released after that.
        view2131230836.setOnClickListener(null);
        view2131230836 = null;
        view2131230857.setOnClickListener(null);
        view2131230857 = null;
        view2131230833.setOnClickListener(null);
        view2131230833 = null;
        view2131230771.setOnClickListener(null);
        view2131230771 = null;
        view2131230775.setOnClickListener(null);
        view2131230775 = null;
    }
}
