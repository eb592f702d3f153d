/*
 * Looks up the holder's two views by ID under the source view and assigns them to its fields, then
 * clears those fields again on unbind.
 */
package com.studio.comicenglish.views.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.comicenglish.R;

public class ComicDetailsHolder_ViewBinding implements Unbinder {
  private ComicDetailsHolder target;

  @UiThread
  public ComicDetailsHolder_ViewBinding(ComicDetailsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is absent or the view has another type, naming the
    // field in its message.
    target.imgComicDetails = Utils.findRequiredViewAsType(source, R.id.img_comic_details, "field 'imgComicDetails'", ImageView.class);
    target.rlBtnItemComic = Utils.findRequiredViewAsType(source, R.id.rl_btn_item_comic, "field 'rlBtnItemComic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicDetailsHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgComicDetails = null;
    target.rlBtnItemComic = null;
  }
}
