/*
 * Lists the comics of one directory page in a three-column grid, with a banner ad below. onCreate
 * reads a Comic from the Intent; if it carries a page URL, its name becomes the title and
 * PareseURL runs. That task scrapes the page off the UI thread and appends the found comics to
 * comicList, the list the adapter already holds. Tapping a comic opens ChapComicActivity with that
 * Comic and its image URL.
 */
package com.studio.comicenglish.views.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elsatro.lib.context.BaseActivity;
import com.studio.comicenglish.R;
import com.studio.comicenglish.common.constants.PrefKey;
import com.studio.comicenglish.models.Comic;
import com.studio.comicenglish.views.adapters.ItemAllAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DirectoryComicActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_directory)
    TextView tvDirectory;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rv_dc_comic)
    RecyclerView rvDccomic;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.adView)
    AdView adView;

    /**
     * Shared with ItemAllAdapter and only ever appended to, so each fetch adds to what is already
     * shown.
     */
    private List<Comic> comicList = new ArrayList<>();

    private ItemAllAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory_comic);
        ButterKnife.bind(this);

        // The adapter exists before the fetch starts, so onPostExecute can always notify it.
        initLayout();
        initAdmobBanner();

        final Intent intent = getIntent();
        Comic mComic = (Comic) intent.getSerializableExtra(PrefKey.DATA_ACTION_MENU);
        // If the extra is missing or its URL is null or empty, no title is set and no fetch runs,
        // leaving the grid empty.
        if (mComic != null && mComic.getOpenTrang() != null && !mComic.getOpenTrang().isEmpty()) {
            tvDirectory.setText(mComic.getNameComic());
            new PareseURL().execute(mComic.getOpenTrang());
        }
    }

    @OnClick({R.id.img_back, R.id.img_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                startActivitys(this, SearchActivity.class);
                break;
        }
    }

    private void initLayout() {
        // Each tap builds a fresh Intent carrying the whole serializable Comic, plus its image URL
        // as a separate extra.
        mAdapter = new ItemAllAdapter(comicList, this, new ItemAllAdapter.onClickItem() {
            @Override
            public void onClickItem(Comic comic) {
                Intent i = new Intent(DirectoryComicActivity.this, ChapComicActivity.class);
                i.putExtra(PrefKey.DATA_ACTION_CHAP_COMIC, comic);
                i.putExtra(PrefKey.DATA_IMAGE_CHAP_COMIC, comic.getUrlComic());
                startActivity(i);
            }
        });
        rvDccomic.setLayoutManager(new GridLayoutManager(this, 3));
        rvDccomic.setItemAnimator(new DefaultItemAnimator());
        rvDccomic.setAdapter(mAdapter);
    }

    private void initAdmobBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
        adView.loadAd(adRequest);
    }

    private class PareseURL extends AsyncTask<String, Void, String> {
        // Filled off the UI thread and handed to comicList in onPostExecute.
        private List<Comic> found = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            Document document;
            try {
                document = Jsoup.connect(strings[0])
                        .get();
                if (document != null) {
                    // Each comic tile is a div.col-sm-6 at the end of this selector path.
                    Elements mElements = document.select("div.col-md-10 > div.group > div.list-item > div.row > div.col-sm-6");
                    for (Element mElement : mElements) {

                        // The abs: prefix makes Jsoup resolve relative links against the page URL.
                        // When a tile has several img or a tags, attr returns the value from the
                        // first one that has the attribute.
                        String url = mElement.getElementsByTag("img").attr("abs:src");
                        String urlComic = mElement.getElementsByTag("a").attr("abs:href");
                        Elements mElementName = mElement.select("a.name");
                        String name = mElementName.text();
                        Comic comic = new Comic(url, name, urlComic);
                        found.add(comic);
                    }
                }
            } catch (IOException e) {
                // A failed request leaves found empty, so the grid gains nothing.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The bar is hidden whether or not anything was found.
            progressBar.setVisibility(View.GONE);
            comicList.addAll(found);
            mAdapter.notifyDataSetChanged();
        }
    }
}
