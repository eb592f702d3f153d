/*
 * Shows each Comic as a card with its name and an image. Glide loads the image from the comic's
 * URL, or the launcher icon when that URL is null or empty. Tapping the card hands the bound Comic
 * to the onClickItem callback given to the constructor. The onClickItem interface declared here is
 * also the callback type that ComicListAdsAdapter takes.
 */
package com.studio.comicenglish.views.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.studio.comicenglish.R;
import com.studio.comicenglish.models.Comic;

import java.util.List;

public class ItemAllAdapter extends RecyclerView.Adapter<ItemAllAdapter.MyViewHolder> {

    private List<Comic> comicList;
    private onClickItem onClickItem;

    public interface onClickItem {
        void onClickItem(Comic comic);
    }

    private Context mContext;

    public ItemAllAdapter(List<Comic> comicList, Context mContext, onClickItem onClickItem) {
        this.comicList = comicList;
        this.mContext = mContext;
        this.onClickItem = onClickItem;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_all,
                viewGroup, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_item)
        public TextView textItem;
        @BindView(R.id.img_item)
        public ImageView imgItem;
        @BindView(R.id.btn_item_all)
        public CardView btnItemAll;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        final Comic comic = comicList.get(i);
        myViewHolder.textItem.setText(comic.getNameComic());

        // A null or empty URL falls back to the launcher icon. Both branches load into the view,
        // so a recycled card never keeps the picture of its earlier comic.
        if (comic != null && comic.getUrlComic() != null && !comic.getUrlComic().isEmpty()) {
            Glide.with(mContext)
                    .load(comic.getUrlComic())
                    .into(myViewHolder.imgItem);
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.ic_launcher)
                    .into(myViewHolder.imgItem);
        }

        // The listener is replaced on every bind and captures this row's Comic, so a recycled card
        // reports the comic it now shows.
        myViewHolder.btnItemAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItem.onClickItem(comic);
            }
        });
    }

    @Override
    public int getItemCount() {
        return comicList.size();
    }
}
