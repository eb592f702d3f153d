/*
 * Fills a MenuAdapter.MyViewHolder's nameMenu and btnItemMenu from its row when ButterKnife.bind
 * runs in the holder's constructor, and unbind sets them back to null. ButterKnife finds this
 * class by the holder's binary name plus "_ViewBinding".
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

public class MenuAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MenuAdapter.MyViewHolder target;

  @UiThread
  public MenuAdapter$MyViewHolder_ViewBinding(MenuAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if item_menu lacks this id or the view has another type.
    target.nameMenu = Utils.findRequiredViewAsType(source, R.id.name_menu, "field 'nameMenu'", TextView.class);
    target.btnItemMenu = Utils.findRequiredViewAsType(source, R.id.btn_item_menu, "field 'btnItemMenu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameMenu = null;
    target.btnItemMenu = null;
  }
}
