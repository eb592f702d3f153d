/*
 * Shows a list of chapters as text rows, painting the row at selectedPosition in the highlight
 * colors and every other row in white. A tap first passes the row's position and the whole backing
 * list to the listener given to the constructor. It then moves selectedPosition to that row and
 * redraws all rows, which is how the old highlight is cleared.
 */
package com.studio.comicenglish.views.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.studio.comicenglish.R;
import com.studio.comicenglish.models.Comic;

import java.util.List;

/**
 * Chapter list that highlights one row, the one at selectedPosition, and reports each click
 * together with the whole backing list.
 */
public class ChapAdapter extends RecyclerView.Adapter<ChapAdapter.MyViewHolder> {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int position, List<Comic> listChap);
    }
    private List<Comic> comicList;
    /**
     * Starts at 0, so the first row is highlighted before any tap. It is public, so outside code
     * may change it, and new colors only appear at the next bind.
     */
    public int selectedPosition = 0;
    private Context mContext;

    public ChapAdapter(Context mContext, List<Comic> comicList
            , OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.mContext = mContext;
        this.comicList = comicList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chap,
                viewGroup, false);

        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chap)
        public TextView tvChap;
        @BindView(R.id.btn_item_chap)
        RelativeLayout btnChap;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final Comic comic = comicList.get(position);

        holder.tvChap.setText(comic.getNameComic());

        // Both branches set both the background and the text color, because a recycled holder
        // keeps whatever colors its earlier row had.
        if (selectedPosition == position) {
            holder.btnChap.setBackgroundColor(ContextCompat.getColor(mContext, R.color.select_menu));
            holder.tvChap.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        } else {
            holder.btnChap.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            holder.tvChap.setTextColor(ContextCompat.getColor(mContext, R.color.cardview_dark_background));
        }

        // A new listener is set on every bind, replacing the one left from the holder's earlier
        // row.
        holder.btnChap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before the selection changes, so inside the callback selectedPosition still
                // names the previously highlighted row.
                onItemClickListener.OnItemClickListener(position, comicList);
                selectedPosition = holder.getAdapterPosition();
                // Rebinds all rows so the old row goes back to white and the tapped row takes the
                // highlight colors.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return comicList.size();
    }
}
