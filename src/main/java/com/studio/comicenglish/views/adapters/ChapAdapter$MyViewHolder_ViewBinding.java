/*
 * Fills a ChapAdapter.MyViewHolder's view fields from its row. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's binary name plus "_ViewBinding", the constructor
 * looks up tvChap and btnChap, and unbind sets them back to null.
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

public class ChapAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChapAdapter.MyViewHolder target;

  @UiThread
  public ChapAdapter$MyViewHolder_ViewBinding(ChapAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view has another type, so item_chap must
    // contain both ids.
    target.tvChap = Utils.findRequiredViewAsType(source, R.id.tv_chap, "field 'tvChap'", TextView.class);
    target.btnChap = Utils.findRequiredViewAsType(source, R.id.btn_item_chap, "field 'btnChap'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChap = null;
    target.btnChap = null;
  }
}
