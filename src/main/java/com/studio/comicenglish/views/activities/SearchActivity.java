/*
 * btn_search trims the typed term, hides the keyboard and runs PareseURL on General.SEARCH plus
 * the URL-encoded term. The task shows the progress bar, parses each result card into a Comic off
 * the UI thread, then rebuilds searchList with AdView objects mixed among the comics and refreshes
 * ComicListAdsAdapter. A tapped Comic opens ChapComicActivity with the comic and its comic URL.
 */
package com.studio.comicenglish.views.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsatro.lib.context.BaseActivity;
import com.elsatro.lib.untils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.studio.comicenglish.R;
import com.studio.comicenglish.common.constants.General;
import com.studio.comicenglish.common.constants.PrefKey;
import com.studio.comicenglish.models.Comic;
import com.studio.comicenglish.views.adapters.ComicListAdsAdapter;
import com.studio.comicenglish.views.adapters.ItemAllAdapter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Searches the site and shows the results in a 3-column grid, with an ad in every slot that
 * ComicListAdsAdapter reserves for one.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * The element type is Object because ads and comics share one list, and the adapter tells them
     * apart.
     */
    private List<Object> searchList = new ArrayList<>();
    private ComicListAdsAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initLayout();
    }

    private void initLayout() {
        // The callback receives only Comic items and passes both the object and its getUrlComic
        // value.
        mAdapter = new ComicListAdsAdapter(searchList, this, new ItemAllAdapter.onClickItem() {
            @Override
            public void onClickItem(Comic comic) {
                Intent i = new Intent(SearchActivity.this, ChapComicActivity.class);
                i.putExtra(PrefKey.DATA_ACTION_CHAP_COMIC, comic);
                i.putExtra(PrefKey.DATA_IMAGE_CHAP_COMIC, comic.getUrlComic());
                startActivity(i);
            }
        });
        rvSearch.setLayoutManager(new GridLayoutManager(this, 3));
        rvSearch.setItemAnimator(new DefaultItemAnimator());
        rvSearch.setAdapter(mAdapter);
    }

    @OnClick({R.id.img_back, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_search:
                String term = edtSearch.getText().toString().trim();
                // An empty or whitespace-only term does nothing: no request is sent and the
                // keyboard stays open.
                if (term.isEmpty()) {
                    break;
                }
                Utils.init().hideKeyBroad(this, edtSearch);
                try {
                    // For example, "spider man" is encoded as "spider+man" before it is appended
                    // to the search URL.
                    new PareseURL().execute(General.SEARCH + URLEncoder.encode(term, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Parses the result cards off the UI thread. The grid is rebuilt in onPostExecute, where the
     * AdViews are created.
     */
    private class PareseURL extends AsyncTask<String, Void, String> {
        private List<Comic> found = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The bar is hidden again in onPostExecute, which also runs after a failed request.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                Document document = Jsoup.connect(strings[0]).get();
                if (document != null) {
                    // Each element matching PARSE_PAGE_LIST is one result card, and its image
                    // source, first link and a.name text are read from inside it.
                    Elements mElements = document.select(General.PARSE_PAGE_LIST);
                    for (Element mElement : mElements) {
                        // attr on an Elements list gives the value from the first element that has
                        // the attribute; the "abs:" prefix makes it absolute against the search
                        // URL.
                        String url = mElement.getElementsByTag("img").attr("abs:src");
                        String urlComic = mElement.getElementsByTag("a").attr("abs:href");
                        String name = mElement.select("a.name").text();
                        // The constructor takes the image URL, the name and the comic page URL, in
                        // that order.
                        found.add(new Comic(url, name, urlComic));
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
            // Clearing first makes a new search replace the previous results instead of adding to
            // them.
            searchList.clear();
            // With no results the loop adds nothing, so the grid ends up empty, with no ad.
            for (Comic comic : found) {
                // Slots 0, 9, 18... are ads in ComicListAdsAdapter.
                if (searchList.size() % General.ITEMS_PER_AD == 0) {
                    // AdViews are built here because views have to be created on the UI thread;
                    // doInBackground only gathers plain Comic objects.
                    AdView adView = new AdView(SearchActivity.this);
                    // Each ad starts loading as soon as it is created, before the adapter shows
                    // it.
                    adView.loadAd(new AdRequest.Builder().build());
                    searchList.add(adView);
                }
                searchList.add(comic);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
