/*
 * Fills an ItemAllAdapter.MyViewHolder's imgItem, textItem and btnItemAll from its row when
 * ButterKnife.bind runs in the holder's constructor, and unbind sets all three back to null.
 * ButterKnife finds this class by the holder's binary name plus "_ViewBinding".
 */
package com.studio.comicenglish.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.comicenglish.R;

public class ItemAllAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ItemAllAdapter.MyViewHolder target;

  @UiThread
  public ItemAllAdapter$MyViewHolder_ViewBinding(ItemAllAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if item_all lacks the id or the view is not of the given type.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", ImageView.class);
    target.textItem = Utils.findRequiredViewAsType(source, R.id.text_item, "field 'textItem'", TextView.class);
    target.btnItemAll = Utils.findRequiredViewAsType(source, R.id.btn_item_all, "field 'btnItemAll'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws instead of clearing twice.
    ItemAllAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.textItem = null;
    target.btnItemAll = null;
  }
}
