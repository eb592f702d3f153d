/*
 * Holds the image and clickable layout of one RecyclerView row; the constructor fills both public
 * fields from itemView through ButterKnife, using each field's view ID.
 */
package com.studio.comicenglish.views.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.studio.comicenglish.R;

public class ComicDetailsHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_comic_details)
    public ImageView imgComicDetails;

    @BindView(R.id.rl_btn_item_comic)
    public RelativeLayout rlBtnItemComic;

    public ComicDetailsHolder(View itemView) {
        super(itemView);
        // Runs after super so the row view is in place; until this call both fields are null.
        ButterKnife.bind(this, itemView);
    }
}
