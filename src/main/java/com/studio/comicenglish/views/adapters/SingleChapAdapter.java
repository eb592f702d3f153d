/*
 * Shows a list of Comic images, one per row, with no text and no click handling. Each row's image
 * comes from getUrlComic through Glide into the imgComicDetails view of ComicDetailsHolder.
 */
package com.studio.comicenglish.views.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.studio.comicenglish.R;
import com.studio.comicenglish.models.Comic;
import com.studio.comicenglish.views.holders.ComicDetailsHolder;

import java.util.List;

public class SingleChapAdapter extends RecyclerView.Adapter<ComicDetailsHolder> {

    private Context mContext;
    private List<Comic> listComicDetails;

    public SingleChapAdapter(Context context, List<Comic> list) {
        mContext = context;
        listComicDetails = list;
    }

    @NonNull
    @Override
    public ComicDetailsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comic_details,
                viewGroup, false);
        return new ComicDetailsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ComicDetailsHolder holder, int i) {
        Comic item = listComicDetails.get(i);
        // Shows ic_loading until the image arrives and caches both the original and the resized
        // images on disk (DiskCacheStrategy.ALL). fitCenter scales the image so all of it fits the
        // view without cropping.
        Glide.with(mContext).load(item.getUrlComic())
                .placeholder(R.drawable.ic_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .into(holder.imgComicDetails);
    }

    @Override
    public int getItemCount() {
        return listComicDetails.size();
    }
}
