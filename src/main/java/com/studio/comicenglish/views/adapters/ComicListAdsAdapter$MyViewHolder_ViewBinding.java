/*
 * Fills a ComicListAdsAdapter.MyViewHolder's imgItem and textItem from its row when
 * ButterKnife.bind runs in the holder's constructor, and unbind sets them back to null.
 * ButterKnife finds this class by the holder's binary name plus "_ViewBinding".
 */
package com.studio.comicenglish.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.comicenglish.R;

public class ComicListAdsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ComicListAdsAdapter.MyViewHolder target;

  @UiThread
  public ComicListAdsAdapter$MyViewHolder_ViewBinding(ComicListAdsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if item_all has no view with this id or the view has another type.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.textItem = Utils.findRequiredViewAsType(source, R.id.text_item, "field 'textItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicListAdsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.textItem = null;
  }
}
