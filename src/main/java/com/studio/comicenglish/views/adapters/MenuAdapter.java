/*
 * Shows menu entries as text rows built from Comic names, painting the row at selectedPosition in
 * highlight colors. A tap reports the row's bound position to the listener. It then moves
 * selectedPosition there and redraws all rows, so one row stays highlighted while selectedPosition
 * lies inside the list.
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
 * Menu list that highlights the row at selectedPosition. Clicks report only the position.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MyViewHolder> {
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }

    private List<Comic> comicList;
    /**
     * 0 highlights the first entry before any tap. It is public, so outside code may change it,
     * and new colors show at the next bind.
     */
    public int selectedPosition = 0;

    private Context mContext;

    public MenuAdapter(Context mContext, List<Comic> comicList, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.mContext = mContext;
        this.comicList = comicList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu,
                viewGroup, false);

        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_menu)
        public TextView nameMenu;
        @BindView(R.id.btn_item_menu)
        RelativeLayout btnItemMenu;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final Comic comic = comicList.get(position);

        holder.nameMenu.setText(comic.getNameComic());

        // Both branches set both colors because a recycled holder keeps the colors of its former
        // row.
        if (selectedPosition == position) {
            holder.btnItemMenu.setBackgroundColor(ContextCompat.getColor(mContext, R.color.select_menu));
            holder.nameMenu.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        } else {
            holder.btnItemMenu.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            holder.nameMenu.setTextColor(ContextCompat.getColor(mContext, R.color.cardview_dark_background));
        }

        holder.btnItemMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called before selectedPosition changes, so the listener can still read the old
                // selection through the public field.
                onItemClickListener.OnItemClickListener(position);
                // getAdapterPosition gives the holder's current place and can return
                // RecyclerView.NO_POSITION (-1) while layout is pending. In that case no row
                // matches and none is highlighted.
                selectedPosition = holder.getAdapterPosition();
                // Redraws every row to move the highlight from the old row to the new one.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return comicList.size();
    }
}
