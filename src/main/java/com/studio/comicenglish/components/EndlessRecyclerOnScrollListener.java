package com.studio.comicenglish.components;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Calls onLoadNextPage once when a downward scroll shows the last item. It fires again only after
 * the item count changes or the end has been left.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener implements OnListLoadNextPageListener {
    // Item count at the last call, -1 when the end is not shown.
    private int loadedCount = -1;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        if (layoutManager.findLastVisibleItemPosition() != itemCount - 1) {
            loadedCount = -1;
        } else if (dy > 0 && itemCount != loadedCount) {
            loadedCount = itemCount;
            onLoadNextPage(recyclerView);
        }
    }

    @Override
    public void onLoadNextPage(View view) {
    }
}
