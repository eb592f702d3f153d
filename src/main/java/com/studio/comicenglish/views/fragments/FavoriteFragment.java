/*
 * Shows the user's saved favourite comics as a three-column grid, and opening one starts
 * ChapComicActivity. The list is read once from shared preferences, under the "COMIC" file and
 * "KEY_COMIC" key, while the view is created. Nothing here writes that list back, so a grid that
 * is already showing stays unchanged until the view is built again.
 */
package com.studio.comicenglish.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsatro.lib.context.BaseFragment;
import com.studio.comicenglish.R;
import com.studio.comicenglish.common.cache.SharedpreferenceComic;
import com.studio.comicenglish.common.constants.PrefKey;
import com.studio.comicenglish.models.Comic;
import com.studio.comicenglish.views.activities.ChapComicActivity;
import com.studio.comicenglish.views.adapters.ItemAllAdapter;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends BaseFragment {
    private Context mContext;
    private List<Comic> comicList = new ArrayList<>();
    private ItemAllAdapter mAdapter;
    private SharedpreferenceComic shComic = new SharedpreferenceComic();
    @BindView(R.id.rv_favorite)
    RecyclerView rvFavorite;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        // The application context outlives the fragment's activity, and it is kept for the
        // preference read and for building the Intent.
        mContext = getContext().getApplicationContext();
        // Binding has to happen before initLayout, because initLayout uses rvFavorite and that
        // field stays null until ButterKnife fills it.
        ButterKnife.bind(this, view);
        // The list is read before initLayout because the adapter is built over whatever comicList
        // holds at that moment.
        comicList = shComic.getListComic(mContext, "COMIC", "KEY_COMIC");
        initLayout();
        return view;
    }

    private void initLayout() {
        mAdapter = new ItemAllAdapter(comicList, getActivity(), new ItemAllAdapter.onClickItem() {
            @Override
            public void onClickItem(Comic comic) {
                // Unlike the Home and Hot grids, there is no null or empty check here, so the
                // comic and its image URL are always passed on.
                Intent i = new Intent(mContext, ChapComicActivity.class);
                i.putExtra(PrefKey.DATA_ACTION_CHAP_COMIC, comic);
                i.putExtra(PrefKey.DATA_IMAGE_CHAP_COMIC, comic.getUrlComic());
                startActivity(i);
            }
        });
        // The grid is three columns wide; for example, seven favourites fill rows of 3, 3 and 1.
        rvFavorite.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvFavorite.setItemAnimator(new DefaultItemAnimator());
        rvFavorite.setAdapter(mAdapter);
    }
}
