/*
 * Shows the chapter list for one comic. onCreate reads the Comic and its cover image URL from the
 * launching Intent, binds the views, sets up the RecyclerView and the banner, then starts
 * PareseURL to fetch the comic's web page with Jsoup off the UI thread. PareseURL collects chapter
 * rows plus author, genres, status and chapter-count text into activity fields, and onPostExecute
 * publishes them into chapList and the header views. Favorite state is held in checkFavorites; it
 * is seeded from the list that SharedpreferenceComic stores under "COMIC"/"KEY_COMIC" and is
 * toggled by the favorites button.
 */
package com.studio.comicenglish.views.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elsatro.lib.context.BaseActivity;
import com.studio.comicenglish.R;
import com.studio.comicenglish.common.cache.SharedpreferenceComic;
import com.studio.comicenglish.common.constants.PrefKey;
import com.studio.comicenglish.common.utils.ViewUtils;
import com.studio.comicenglish.models.Comic;
import com.studio.comicenglish.views.adapters.ChapAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ChapComicActivity extends BaseActivity {

    @BindView(R.id.rvChapComic)
    RecyclerView rvChapComic;
    @BindView(R.id.img_back_chap)
    ImageView imgBack;
    @BindView(R.id.img_comic)
    ImageView imgComic;
    @BindView(R.id.tv_name_comic)
    TextView tvNameComic;
    @BindView(R.id.img_favorites)
    ImageView imgFavorites;
    @BindView(R.id.rl_btn_sort)
    RelativeLayout rlBtnSort;
    @BindView(R.id.rl_btn_dowload)
    RelativeLayout rlBtnDowload;
    @BindView(R.id.rl_btn_favorites)
    RelativeLayout rlBtnFavorites;
    @BindView(R.id.iv_img_sort)
    ImageView ivImgSort;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.img_info)
    ImageView imgInfo;
    @BindView(R.id.tv_author_comic)
    TextView tvAuthorComic;
    @BindView(R.id.tv_genres_comic)
    TextView tvGenresComic;
    @BindView(R.id.tv_status_comic)
    TextView tvStatusComic;
    @BindView(R.id.tv_count_chap_comic)
    TextView tvCountChapComic;

    private ChapAdapter chapAdapter;
    private Comic comic;
    /**
     * Cover image URL from the Intent; when it is null or empty, the launcher icon is shown
     * instead.
     */
    private String urlImageInfo = null;
    /**
     * countChap, author, genres and status are written by PareseURL on its worker thread and read
     * on the UI thread; they stay null until a fetch finds them, and setText(null) shows empty
     * text.
     */
    private String countChap = null;
    private String author = null;
    private String genres = null;
    private String status = null;
    /**
     * Handed to ChapAdapter at construction and only ever changed in place (addAll, reverse), with
     * notifyDataSetChanged after each change.
     */
    private List<Comic> chapList = new ArrayList<>();
    private List<Comic> listCheckFavorites = new ArrayList<>();
    private MaterialDialog mMaterialDialog;
    private SharedpreferenceComic spComic = new SharedpreferenceComic();
    /**
     * True while the comic is counted as a stored favorite; it decides whether the favorites
     * button adds or removes the comic.
     */
    private boolean checkFavorites = false;
    /**
     * Tracks which sort icon is shown; each tap reverses chapList, so two taps bring back the
     * loaded order.
     */
    private boolean isSortChap = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chap_comic);
        ButterKnife.bind(this);

        // Starts in the "off" state so the icon and the toggle in onClick agree with the order as
        // first loaded.
        isSortChap = false;

        ivImgSort.setBackground(getResources().getDrawable(R.drawable.ic_sort_off));

        Intent intent = getIntent();
        // The comic may be absent from the Intent; the fetch below is skipped when it is null or
        // has no page URL.
        comic = (Comic) intent.getSerializableExtra(PrefKey.DATA_ACTION_CHAP_COMIC);
        urlImageInfo = intent.getStringExtra(PrefKey.DATA_IMAGE_CHAP_COMIC);

        initLayout();

        initAdmobBanner();

        // Only a non-empty page URL starts a fetch; otherwise the list stays empty and no progress
        // dialog appears.
        if (comic != null && comic.getOpenTrang() != null && !comic.getOpenTrang().isEmpty()) {
            try {
                new PareseURL().execute(comic.getOpenTrang());
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvNameComic.setText(comic.getNameComic());
        }

        if (urlImageInfo != null && !urlImageInfo.isEmpty()) {
            Glide.with(this).load(urlImageInfo).placeholder(R.drawable.ic_loading).into(imgComic);
        } else {
            Glide.with(this).load(R.mipmap.ic_launcher).into(imgComic);
        }

        // Favorites match by name only: the first stored comic whose name equals this one's sets
        // the heart to selected and ends the loop, while earlier mismatches keep resetting it to
        // unselected. For example, a match at index 2 of 3 ends selected.
        listCheckFavorites = spComic.getListComic(this, "COMIC", "KEY_COMIC");
        if (listCheckFavorites != null && listCheckFavorites.size() > 0) {
            for (int i = 0; i < listCheckFavorites.size(); i++) {
                if (comic.getNameComic().equals(listCheckFavorites.get(i).getNameComic())) {
                    checkFavorites = true;
                    imgFavorites.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_love_selected));
                    break;
                } else {
                    checkFavorites = false;
                    imgFavorites.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_love));
                }
            }
        } else {
            // A null or empty stored list means the comic is not a favorite.
            checkFavorites = false;
            imgFavorites.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_love));
        }
    }

    private void initLayout() {
        // The callback looks up the tapped item in chapList by position but passes the adapter's
        // own list on to goToContentComic.
        chapAdapter = new ChapAdapter(getApplicationContext(), chapList, new ChapAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position, List<Comic> comicList) {
                Comic comic = chapList.get(position);
                goToContentComic(comic, comicList, position);
            }
        });
        // A grid with one column, so items lay out as a vertical list.
        rvChapComic.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        rvChapComic.setItemAnimator(new DefaultItemAnimator());
        rvChapComic.setAdapter(chapAdapter);
    }

    public void goToContentComic(Comic comic, List<Comic> listComic, int position) {
        // Navigates only when the chapter has a URL and the list is non-empty; the cast below
        // requires listComic to be an ArrayList at runtime so it can travel as a Serializable
        // extra.
        if (comic != null && comic.getOpenTrang() != null && (listComic.size() > 0)) {
            Intent i = new Intent(ChapComicActivity.this, ContentComicActivity.class);
            i.putExtra(PrefKey.DATA_URL_CHAP_COMIC, comic.getOpenTrang());
            i.putExtra(PrefKey.DATA_LIST_CHAP_COMIC, (ArrayList) listComic);
            i.putExtra(PrefKey.DATA_POSITION_CHAP_COMIC, position);
            startActivity(i);
        }
    }

    /**
     * Loads the single page URL it is given; its String result is unused, and all output goes
     * through found and the activity fields.
     */
    private class PareseURL extends AsyncTask<String, Void, String> {
        // Filled off the UI thread and handed to chapList in onPostExecute.
        private List<Comic> found = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
            mMaterialDialog = ViewUtils.showProgressDialog(ChapComicActivity.this).show();
            mMaterialDialog.setCancelable(false);
            mMaterialDialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Blocking network fetch; an IOException from it is caught below, which leaves
                // found empty and the info fields unchanged.
                final Document document = Jsoup.connect(strings[0]).get();
                if (document != null) {
                    // Only the first table matched by this path is used, and each of its rows
                    // becomes one Comic built from the row's link text and absolute href; a row
                    // with no link still yields a Comic with an empty name and URL.
                    Elements mElchap = document
                            .select("div.row > div.col-md-8 > div.row > div.col-xs-12 " +
                                    "> div#chapter > div.panel-group > div.panel > div#collapseTwo" +
                                    " >  div.panel-body >  table.table")
                            .eq(0)
                            .select("tr");

                    for (Element el : mElchap) {
                        String nameChap = el.select("a").text();
                        String urlComicChap = el.select("a").attr("abs:href");
                        Comic comicItem = new Comic(nameChap, urlComicChap);
                        found.add(comicItem);
                    }

                    // Flips the page's row order, e.g. rows [c3, c2, c1] become [c1, c2, c3].
                    Collections.reverse(found);

                    // Only the first "meta" element is read; the phrase "Read new chapter" is
                    // replaced by one space, so "12 chapters Read new chapter" becomes "12
                    // chapters  ".
                    Element elCount = document.getElementsByClass("meta").first();
                    if (elCount != null && elCount.text() != null && !elCount.text().isEmpty()) {
                        countChap = elCount.text();
                        if (countChap != null && !countChap.isEmpty()) {
                            countChap = countChap.replaceAll("Read new chapter", " ");
                        }
                    }

                    Elements elements = document.getElementsByClass("extra-info");

                    int i = 0;

                    // The first three "extra-info" blocks hold author, genres and status in that order
                    for (Element element : elements) {
                        // getElementsByClass includes the element itself, so first() returns this
                        // element and des is its own text.
                        String des = element.getElementsByClass("extra-info").first().text();
                        i++;
                        if (i == 1) {
                            author = des;
                        } else if (i == 2) {
                            genres = des;
                        } else if (i == 3) {
                            status = des;
                        } else if (i == 4) {
                            break;
                        }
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
            // Runs on the UI thread, so chapList is changed here and never from doInBackground.
            chapList.addAll(found);
            chapAdapter.notifyDataSetChanged();
            mMaterialDialog.dismiss();
            tvAuthorComic.setText(author);
            tvGenresComic.setText(genres);
            tvStatusComic.setText(status);
            tvCountChapComic.setText(countChap);
        }
    }

    /**
     * Builds a new full-screen translucent dialog on each call, filled from the fields PareseURL
     * set; before the fetch finishes those fields are null and the texts show empty.
     */
    private void showInfoSingleManga() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.layout_info_single_manga);

        ImageView imgClose = dialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvAuthor = dialog.findViewById(R.id.tv_author);
        TextView tvGenres = dialog.findViewById(R.id.tv_genres);
        TextView tvSummary = dialog.findViewById(R.id.tv_summary);

        tvGenres.setText(genres);
        tvSummary.setText(status);
        tvAuthor.setText(author);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        // Clears the blur-behind flag while keeping the window's other attributes.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        dialog.show();
    }

    /**
     * One handler serves the four bound controls and dispatches on the view id.
     */
    @OnClick({R.id.img_back_chap, R.id.rl_btn_favorites, R.id.img_info, R.id.rl_btn_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_chap:
                finish();
                break;
            case R.id.img_info:
                showInfoSingleManga();
                break;
            case R.id.rl_btn_favorites:

                // Adds or removes the comic in the stored list, switches the heart icon and flips
                // checkFavorites along with them.
                if (!checkFavorites) {
                    spComic.addComic(ChapComicActivity.this, comic, "COMIC", "KEY_COMIC");
                    imgFavorites.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_love_selected));
                    checkFavorites = true;
                } else {
                    spComic.removeComic(this, comic, "COMIC", "KEY_COMIC");
                    imgFavorites.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_love));
                    checkFavorites = false;
                }
                break;
            case R.id.rl_btn_sort:
                // Both branches reverse chapList and refresh the adapter; only the icon and the
                // flag differ.
                if (!isSortChap) {
                    ivImgSort.setBackground(getResources().getDrawable(R.drawable.ic_sort_on));
                    Collections.reverse(chapList);
                    chapAdapter.notifyDataSetChanged();
                    isSortChap = true;
                } else {
                    ivImgSort.setBackground(getResources().getDrawable(R.drawable.ic_sort_off));
                    Collections.reverse(chapList);
                    chapAdapter.notifyDataSetChanged();
                    isSortChap = false;
                }
                break;
        }
    }

    private void initAdmobBanner() {
        // Builds a banner request and loads it into adView once, from onCreate.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        adView.loadAd(adRequest);
    }
}
