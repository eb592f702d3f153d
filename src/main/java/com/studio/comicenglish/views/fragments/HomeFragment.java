/*
 * Shows a grid of comics from one listing page, plus a horizontal strip of page numbers that
 * slides in from a floating button. At start the grid shows the list last saved in shared
 * preferences. Tapping a page clears the grid and starts PareseURL, which downloads that page with
 * Jsoup, parses each comic card, appends the results, saves them back as the new cache and
 * refreshes the grid. Any scroll of the grid hides the page strip again and brings the button
 * back.
 */
package com.studio.comicenglish.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elsatro.lib.context.BaseFragment;
import com.studio.comicenglish.R;
import com.studio.comicenglish.common.cache.SharedpreferenceComic;
import com.studio.comicenglish.common.constants.PrefKey;
import com.studio.comicenglish.common.utils.ViewUtils;
import com.studio.comicenglish.data.DataPage;
import com.studio.comicenglish.models.Comic;
import com.studio.comicenglish.models.Page;
import com.studio.comicenglish.views.activities.ChapComicActivity;
import com.studio.comicenglish.views.adapters.ItemAllAdapter;
import com.studio.comicenglish.views.adapters.PageAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HomeFragment extends BaseFragment {
    private Context mContext;
    private List<Comic> comicList = new ArrayList<>();
    private List<Page> pageList = new ArrayList<>();
    private List<Object> comicListObject = new ArrayList<>();
    private ItemAllAdapter mAdapter;
    private SharedpreferenceComic sh = new SharedpreferenceComic();
    private PageAdapter pageAdapter;
    @BindView(R.id.btnActionPage)
    FloatingActionButton btnActionPage;
    @BindView(R.id.rv_all)
    RecyclerView rvAll;
    @BindView(R.id.rvPage)
    RecyclerView rvPage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layout_page)
    RelativeLayout layoutPagel;
    @BindView(R.id.adView)
    AdView adView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding comes first because both initAdmobBanner and initLayout use views that stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, view);
        mContext = getContext().getApplicationContext();
        initAdmobBanner();
        initLayout();
        return view;
    }

    private void initAdmobBanner() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("F3FE122EF72F012BECECD4309EE83042").build();
        adView.loadAd(adRequest);
    }

    @OnClick({R.id.btnActionPage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnActionPage:
                layoutPagel.setVisibility(View.VISIBLE);
                btnActionPage.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    private void initLayout() {
        // This list object is the one handed to the adapter, and later code only changes it in
        // place through clear and addAll, never by reassigning it. So the later
        // notifyDataSetChanged applies to the same list the adapter was given.
        comicList = sh.getListComic(mContext, "PREFS_NAME_LIST_OBJECT_HOME", "LIST_OBJECT_HOME");
        mAdapter = new ItemAllAdapter(comicList, getActivity(), new ItemAllAdapter.onClickItem() {
            @Override
            public void onClickItem(Comic comic) {
                // A comic with no chapter link is ignored. The image URL extra is added only when
                // it is present, so ChapComicActivity may receive the comic without it.
                if (comic != null && comic.getOpenTrang() != null && !comic.getOpenTrang().isEmpty()) {
                    Intent i = new Intent(mContext, ChapComicActivity.class);
                    i.putExtra(PrefKey.DATA_ACTION_CHAP_COMIC, comic);
                    if (comic.getUrlComic() != null && !comic.getUrlComic().isEmpty()) {
                        i.putExtra(PrefKey.DATA_IMAGE_CHAP_COMIC, comic.getUrlComic());
                    }
                    startActivity(i);
                }
            }
        });
        rvAll.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvAll.setItemAnimator(new DefaultItemAnimator());
        rvAll.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutPagel.setVisibility(View.GONE);
                btnActionPage.setVisibility(View.VISIBLE);
            }
        });
        rvAll.setAdapter(mAdapter);
        // The page strip is built from DataPage.title and DataPage.name.
        pageList = DataPage.dataListPage(DataPage.title, DataPage.name);
        pageAdapter = new PageAdapter(getActivity(), pageList, new PageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The previous page's comics are dropped before the new page is fetched.
                // ViewUtils.StringParseComicPage maps the tapped page number to the URL.
                comicList.clear();
                btnActionPage.setVisibility(View.VISIBLE);
                layoutPagel.setVisibility(View.GONE);
                // Adapter positions start at 0 and page numbers at 1, so tapping the first entry,
                // position 0, requests page 1.
                new PareseURL().execute(ViewUtils.StringParseComicPage(position + 1));
            }
        });
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvPage.setLayoutManager(layoutManager);
        rvPage.setItemAnimator(new DefaultItemAnimator());
        rvPage.setAdapter(pageAdapter);
    }

    /**
     * Fetches one listing page and appends a Comic for each card. Then it hides the progress bar
     * and refreshes the grid. The list is saved, so Home shows it first the next time it opens.
     */
    private class PareseURL extends AsyncTask<String, Void, String> {
        // Filled off the UI thread and handed to comicList in onPostExecute.
        private List<Comic> found = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the download starts, so the progress bar shows while
            // the page loads.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Jsoup's get blocks until the page is fetched and parsed, which is why this runs
                // in doInBackground. A network or HTTP failure throws IOException and leaves found
                // empty.
                Document document = Jsoup.connect(strings[0]).get();
                if (document != null) {
                    // Each match is one comic card, a column inside the page's list of items.
                    Elements sub = document.select("div.col-md-10 > div.group > div.list-item > div.row > div.col-sm-6");
                    for (Element element : sub) {
                        // Jsoup's attr on Elements returns the value from the first matching
                        // element, or an empty string when none matches. The "abs:" prefix turns a
                        // relative src into an absolute URL resolved against the page address.
                        String url = element.getElementsByTag("img").attr("abs:src");
                        String openTrang = element.getElementsByTag("a").attr("abs:href");
                        Elements nameComic = element.select("a.name");
                        // text() joins the text of every a.name anchor in the card; normally a
                        // card has one.
                        String name = nameComic.text();
                        Comic comic = new Comic(url, name, openTrang);
                        found.add(comic);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The result is unused. onPostExecute hands found to the shared comicList instead.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);
            // After a failed fetch, found is empty. Because onItemClick already cleared comicList,
            // an empty list is then saved and shown.
            comicList.addAll(found);
            sh.saveListComic(mContext, comicList, SharedpreferenceComic.PREFS_NAME_LIST_OBJECT_HOME, SharedpreferenceComic.LIST_OBJECT_HOME);
            mAdapter.notifyDataSetChanged();
        }
    }
}
