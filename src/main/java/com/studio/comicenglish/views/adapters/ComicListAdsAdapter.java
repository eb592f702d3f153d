/*
 * Shows comics mixed with banner ads, all drawn from one List<Object>. Every position divisible by
 * General.ITEMS_PER_AD is a banner and must hold an AdView, and every other position must hold a
 * Comic. getItemViewType picks the row kind from the index alone, and onCreateViewHolder inflates
 * item_all or the banner container to match. onBindViewHolder then casts the list entry by that
 * same rule. Tapping a comic's image passes that Comic to the ItemAllAdapter.onClickItem callback.
 */
package com.studio.comicenglish.views.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.studio.comicenglish.R;
import com.studio.comicenglish.common.constants.General;
import com.studio.comicenglish.models.Comic;

import java.util.List;

public class ComicListAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The numbers only need to differ, because RecyclerView hands them back as the viewType
     * argument of onCreateViewHolder.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;
    private List<Object> comicList;
    private ItemAllAdapter.onClickItem onClickItem;
    private Context mContext;

    public interface onClickItem {
        void onClickItem(Comic comic);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always a banner, since 0 % N is 0. If ITEMS_PER_AD were 5, positions 0, 5
        // and 10 would be banners and 1–4 and 6–9 comics. The list content is not consulted, so
        // AdView objects must sit at exactly those indexes or the casts in onBindViewHolder fail.
        return position % General.ITEMS_PER_AD == 0 ? BANNER_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
    }

    public ComicListAdsAdapter(List<Object> comicList, Context mContext
            , ItemAllAdapter.onClickItem onClickItem) {
        this.comicList = comicList;
        this.mContext = mContext;
        this.onClickItem = onClickItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        switch (i) {
            case MENU_ITEM_VIEW_TYPE:
                View menuItemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.item_all, viewGroup, false);
                viewHolder = new MyViewHolder(menuItemLayoutView);
                break;
            case BANNER_AD_VIEW_TYPE:
            default:
                View bannerLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.banner_ad_container, viewGroup, false);
                viewHolder = new AdViewHolder(bannerLayoutView);
                break;
        }
        return viewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_item)
        public TextView textItem;
        @BindView(R.id.img_item)
        public ImageView imgItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds no view fields; onBindViewHolder places the ad inside itemView, which therefore
         * must be a ViewGroup.
         */
        AdViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Recomputes the type from the index with the same rule that chose this holder's layout,
        // so the cast below matches the holder.
        int viewType = getItemViewType(i);
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                final Comic comic = (Comic) comicList.get(i);
                MyViewHolder viewHolderStory = (MyViewHolder) viewHolder;
                viewHolderStory.textItem.setText(comic.getNameComic());
                Glide.with(mContext)
                        .load(comic.getUrlComic())
                        .placeholder(R.drawable.ic_loading)
                        .into(viewHolderStory.imgItem);
                // Only the image takes the tap, and each bind replaces the listener so it captures
                // this row's Comic.
                viewHolderStory.imgItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickItem.onClickItem(comic);
                    }
                });
                break;
            case BANNER_AD_VIEW_TYPE:
            default:
                AdViewHolder bannerHolder = (AdViewHolder) viewHolder;
                AdView adView = (AdView) comicList.get(i);
                ViewGroup adCardView = (ViewGroup) bannerHolder.itemView;
                // Clears any ad this recycled container showed for an earlier position.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }
                // Removing the ad from any previous parents
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // addView throws if the view still has a parent, so the detach above has to come
                // first.
                adCardView.addView(adView);
        }
    }

    @Override
    public int getItemCount() {
        return comicList.size();
    }
}
