/*
 * Fills a DialogContentComicAdapter row holder's image and button-area fields from the row view.
 * It sets no listeners, so unbind only nulls the two fields and clears target, and a second call
 * throws.
 */
package com.studio.comicenglish.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.comicenglish.R;

public class DialogContentComicAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DialogContentComicAdapter.MyViewHolder target;

  @UiThread
  public DialogContentComicAdapter$MyViewHolder_ViewBinding(DialogContentComicAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the field, if the row view has no such id.
    target.imgDialogComic = Utils.findRequiredViewAsType(source, R.id.img_dialog_comic, "field 'imgDialogComic'", ImageView.class);
    target.rlBtnDialogComic = Utils.findRequiredViewAsType(source, R.id.rl_btn_dialog_comic, "field 'rlBtnDialogComic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogContentComicAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDialogComic = null;
    target.rlBtnDialogComic = null;
  }
}
