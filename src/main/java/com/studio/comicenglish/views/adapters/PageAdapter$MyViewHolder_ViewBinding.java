/*
 * Fills a PageAdapter.MyViewHolder's btnPage and textPage from its row when ButterKnife.bind runs
 * in the holder's constructor, and unbind sets them back to null. ButterKnife finds this class by
 * the holder's binary name plus "_ViewBinding".
 */
package com.studio.comicenglish.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.comicenglish.R;

public class PageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PageAdapter.MyViewHolder target;

  @UiThread
  public PageAdapter$MyViewHolder_ViewBinding(PageAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if item_page lacks this id or the view has another type.
    target.btnPage = Utils.findRequiredViewAsType(source, R.id.btnPage, "field 'btnPage'", RelativeLayout.class);
    target.textPage = Utils.findRequiredViewAsType(source, R.id.text_page, "field 'textPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPage = null;
    target.textPage = null;
  }
}
