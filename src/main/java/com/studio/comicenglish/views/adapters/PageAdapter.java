/*
 * Shows each Page as a tappable row of text and reports the tapped row's index to the
 * OnItemClickListener given to the constructor. It keeps no selection state, so rows are never
 * highlighted.
 */
package com.studio.comicenglish.views.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.studio.comicenglish.R;
import com.studio.comicenglish.models.Page;

import java.util.List;

public class PageAdapter extends RecyclerView.Adapter<PageAdapter.MyViewHolder> {
    private List<Page> comicList;
    private Context mContext;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public PageAdapter(Context mContext, List<Page> comicList, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.mContext = mContext;
        this.comicList = comicList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_page,
                viewGroup, false);

        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnPage)
        public RelativeLayout btnPage;
        @BindView(R.id.text_page)
        TextView textPage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final Page page = comicList.get(position);
        holder.textPage.setText(page.getPage());
        // A fresh listener is set on each bind and captures this position, so a recycled row
        // reports the index it was last bound to.
        holder.btnPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the index is passed on, so the receiver needs the same list to map it back
                // to a Page.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return comicList.size();
    }
}
