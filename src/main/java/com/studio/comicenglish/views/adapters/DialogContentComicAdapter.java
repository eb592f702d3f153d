/*
 * Adapter over a caller-owned list of Comic pages. onCreateViewHolder inflates item_dialog_comic
 * into a MyViewHolder whose fields ButterKnife fills, and onBindViewHolder loads the page image
 * with Glide and sets the tap callback. The adapter keeps the list by reference, so changes the
 * caller makes show only after a notify call.
 */
package com.studio.comicenglish.views.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.studio.comicenglish.R;
import com.studio.comicenglish.models.Comic;

import java.util.List;

/**
 * Thumbnails of a chapter's pages. A tap reports the page and its position.
 */
public class DialogContentComicAdapter extends RecyclerView.Adapter<DialogContentComicAdapter.MyViewHolder> {

    private List<Comic> comicList;
    private Context mContext;
    private onClickItem onClickItem;

    public interface onClickItem {
        void onClickItem(Comic comic, int position);
    }

    public DialogContentComicAdapter(List<Comic> comicList, Context mContext, onClickItem onClickItem) {
        this.comicList = comicList;
        this.mContext = mContext;
        this.onClickItem = onClickItem;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dialog_comic,
                viewGroup, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_dialog_comic)
        ImageView imgDialogComic;
        @BindView(R.id.rl_btn_dialog_comic)
        RelativeLayout rlBtnDialogComic;

        public MyViewHolder(View view) {
            super(view);
            // This fills imgDialogComic and rlBtnDialogComic through
            // DialogContentComicAdapter$MyViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final Comic comic = comicList.get(position);
        // The placeholder shows until the image arrives; a recycled holder's ImageView gets the
        // new load in place of the old one.
        Glide.with(mContext)
                .load(comic.getUrlComic())
                .placeholder(R.drawable.ic_loading)
                .into(holder.imgDialogComic);
        // A new listener is set on every bind, so a recycled row reports the comic it now shows.
        holder.rlBtnDialogComic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItem.onClickItem(comic, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so it reflects the caller's current list
        // size.
        return comicList.size();
    }
}
