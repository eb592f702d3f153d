/*
 * Fills a rotating banner with the site's hot comics and a three-column grid with the comics from
 * its first carousel. Each list is cached separately in shared preferences. When a cache is null
 * or empty, the home page is downloaded with Jsoup by PareseURL for the banner or by
 * PareseComicURL for the grid. The banner can start straight from its cache, or after PareseURL
 * saves and then re-reads the preferences. Opening a comic, from the banner or the grid, starts
 * ChapComicActivity.
 */
package com.studio.comicenglish.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elsatro.lib.context.BaseFragment;
import com.studio.comicenglish.R;
import com.studio.comicenglish.common.cache.SharedpreferenceComic;
import com.studio.comicenglish.common.constants.PrefKey;
import com.studio.comicenglish.components.banner.BannerView;
import com.studio.comicenglish.models.Comic;
import com.studio.comicenglish.views.activities.ChapComicActivity;
import com.studio.comicenglish.views.adapters.ItemAllAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HotComicFragment extends BaseFragment {
    private Context mContext;
    private List<Comic> listComic = new ArrayList<>();
    private List<Comic> list = new ArrayList<>();
    private ItemAllAdapter mAdapter;
    private SharedpreferenceComic sh = new SharedpreferenceComic();
    @BindView(R.id.banner)
    BannerView bannerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rv_new)
    RecyclerView rvNew;
    @BindView(R.id.adView)
    AdView adView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_hot_comic, container, false);
        // This is the fragment's own context, not the application context. BannerViewFactory uses
        // it for inflation and for Glide.
        mContext = getContext();
        ButterKnife.bind(this, view);
        initAdmobBanner();

        listComic = sh.getListComic(mContext, "PREFS_NAME_LIST_OBJECT_HOT", "LIST_OBJECT_HOT");
        list = sh.getListComic(mContext, "PREFS_NAME_LIST_COMIC_HOT_OBJECT", "LIST_OBJECT_COMIC_HOT");
        // Chooses between the cache and the network. For example, five cached hot comics start the
        // banner at once and no download is made; a null or empty cache starts PareseURL instead.
        if ((listComic != null && listComic.size() > 0)) {
            getDataBanner(listComic);
        } else {
            new PareseURL().execute("http://en.mangareader.info/");
        }
        // This check is separate from the banner decision, so both downloads may be started. With
        // execute, AsyncTask runs them one after another on its serial executor.
        if (list == null || list.size() <= 0) {
            try {
                new PareseComicURL().execute("http://en.mangareader.info/");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The grid is set up after PareseComicURL.execute. That call runs onPreExecute
        // synchronously on the UI thread, so by now list has already been cleared when a download
        // was started.
        initLayout();
        return view;
    }

    private void initAdmobBanner() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("F3FE122EF72F012BECECD4309EE83042").build();
        adView.loadAd(adRequest);
    }

    private void initLayout() {
        mAdapter = new ItemAllAdapter(list, getActivity(), new ItemAllAdapter.onClickItem() {
            @Override
            public void onClickItem(Comic comic) {
                // The grid requires a chapter link and passes no image extra. The banner click
                // checks the image URL instead and passes it along.
                if (comic != null && comic.getOpenTrang() != null && !comic.getOpenTrang().isEmpty()) {
                    Intent i = new Intent(mContext, ChapComicActivity.class);
                    i.putExtra(PrefKey.DATA_ACTION_CHAP_COMIC, comic);
                    startActivity(i);
                }
            }
        });
        rvNew.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvNew.setItemAnimator(new DefaultItemAnimator());
        rvNew.setAdapter(mAdapter);
    }

    private void getDataBanner(List<Comic> list) {
        // The factory is set before the data so that start can build a view for each comic.
        bannerView.setViewFactory(new BannerViewFactory());
        bannerView.setDataList(list);
        bannerView.start();
    }


    private class BannerViewFactory implements BannerView.ViewFactory<Comic> {

        @Override
        public View create(final Comic comic, final int position, final ViewGroup container) {
            final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the root's layout attributes from banner_home are not applied;
            // the banner container decides the page size.
            final View view = inflater.inflate(R.layout.banner_home, null);
            final ImageView iv = view.findViewById(R.id.img_banner);
            final TextView tvTitleComic = view.findViewById(R.id.tv_title_comic);
            final RelativeLayout rl_btn_banner = view.findViewById(R.id.rl_btn_banner);
            // Glide shows ic_loading until the cover image arrives.
            Glide.with(mContext).load(comic.getUrlComic()).placeholder(R.drawable.ic_loading).into(iv);
            tvTitleComic.setText(comic.getNameComic());
            rl_btn_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (comic != null && comic.getUrlComic() != null && !comic.getUrlComic().isEmpty()) {
                        Intent i = new Intent(mContext, ChapComicActivity.class);
                        i.putExtra(PrefKey.DATA_ACTION_CHAP_COMIC, comic);
                        i.putExtra(PrefKey.DATA_IMAGE_CHAP_COMIC, comic.getUrlComic());
                        startActivity(i);
                    }
                }
            });
            return view;
        }
    }

    private class PareseURL extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            // Clearing here, on the UI thread, keeps old items out of the cache that
            // doInBackground rewrites.
            listComic.clear();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                Document document = Jsoup.connect(strings[0]).get();
                if (document != null) {
                    // Each list item in the right sidebar's hot section becomes one banner comic.
                    Elements sub = document.select("div.row > div.sidebar--right > div.hot > ul.list-item > li");
                    for (Element element : sub) {
                        String url = element.getElementsByTag("img").attr("abs:src");
                        String openTrang = element.getElementsByTag("a").attr("abs:href");
                        Elements nameComic = element.select("a.name");
                        String name = nameComic.text();
                        Comic comic = new Comic(url, name, openTrang);
                        listComic.add(comic);
                        // Saving after every card means the preferences always hold the cards
                        // parsed so far. If parsing stops partway, the prefix up to that point
                        // stays cached.
                        sh.saveListComic(mContext, listComic, "PREFS_NAME_LIST_OBJECT_HOT", "LIST_OBJECT_HOT");
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);
            // The banner reads back what was saved rather than using listComic. If the fetch fails
            // before the first card, nothing is written, and this returns whatever the preferences
            // already held.
            List<Comic> list = sh.getListComic(mContext, "PREFS_NAME_LIST_OBJECT_HOT", "LIST_OBJECT_HOT");
            getDataBanner(list);
        }
    }

    private class PareseComicURL extends AsyncTask<String, Void, String> {
        // Filled off the UI thread and handed to the grid's list in onPostExecute.
        private List<Comic> found = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            list.clear();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                Document document = Jsoup.connect(strings[0]).get();
                if (document != null) {
                    // eq(0) keeps only the first carousel on the page; its div.item children
                    // become the grid's comics.
                    Elements elements = document.select("div.container section.main-content div.owl-carousel").eq(0).select("div.item");
                    for (Element itemList : elements) {
                        String openTrang = itemList.select("a").attr("abs:href");
                        Elements nameComic = itemList.select("a.name");
                        String name = nameComic.text();
                        // This two-argument Comic gets only a name and a link, with no image URL,
                        // which suits the grid's click check on the link alone.
                        Comic comic = new Comic(name, openTrang);
                        found.add(comic);
                        // The list is saved after every item, so the cache holds each prefix of
                        // found as parsing goes on.
                        sh.saveListComic(mContext, found, "PREFS_NAME_LIST_COMIC_HOT_OBJECT", "LIST_OBJECT_COMIC_HOT");
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);
            // found is added to the same list object the adapter received in initLayout, so
            // notifyDataSetChanged then redraws the new items.
            list.addAll(found);
            mAdapter.notifyDataSetChanged();
        }
    }
}
