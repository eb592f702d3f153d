/*
 * Shows the page images of one comic chapter in a vertical list and lets the reader move between
 * the chapters of the series. onCreate takes the chapter URL, the serialized chapter list and the
 * current index from the launching Intent, then starts PareseURL, which scrapes image URLs into
 * listContentComic. Both adapters are given that same list, so clearing or appending to it updates
 * the reader and the thumbnail dialog together. positionChap is the shared cursor: the next/back
 * buttons and the end-of-list scroll listener call updateChap with the target index and only then
 * store it. An interstitial ad is kept loading in the background and is shown on some navigation
 * actions.
 */
package com.studio.comicenglish.views.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elsatro.lib.context.BaseActivity;
import com.studio.comicenglish.R;
import com.studio.comicenglish.common.constants.PrefKey;
import com.studio.comicenglish.common.utils.ViewUtils;
import com.studio.comicenglish.components.EndlessRecyclerOnScrollListener;
import com.studio.comicenglish.components.RecyclerTouchListener;
import com.studio.comicenglish.components.WrapContentLinearLayoutManager;
import com.studio.comicenglish.models.Comic;
import com.studio.comicenglish.views.adapters.DialogContentComicAdapter;
import com.studio.comicenglish.views.adapters.SingleChapAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ContentComicActivity extends BaseActivity implements RecyclerTouchListener.IOnItemClickListener {

    @BindView(R.id.img_back_doc_comic)
    ImageView imgBackDocComic;
    @BindView(R.id.tv_title_comic)
    TextView tvTitleComic;
    @BindView(R.id.iv_unlimited_arrow)
    ImageView ivUnlimitedArrow;
    @BindView(R.id.imgShowListComic)
    ImageView imgShowListComic;
    @BindView(R.id.rv_comic_details)
    RecyclerView rvComicDetails;
    @BindView(R.id.rl_header_top_comic_details)
    RelativeLayout rlHeaderTopComicDetails;
    @BindView(R.id.rl_header_Bottom_comic_details)
    LinearLayout rlHeaderBottomComicDetails;
    @BindView(R.id.rl_btn_back_chap)
    RelativeLayout rlBtnBackChap;
    @BindView(R.id.rl_btn_next_chap)
    RelativeLayout rlBtnNextChap;
    @BindView(R.id.tv_right_arrow)
    TextView tvRightArrow;
    @BindView(R.id.tv_left_arrow)
    TextView tvLeftArrow;
    @BindView(R.id.btn_back_chap)
    RelativeLayout btnBackChap;
    @BindView(R.id.btn_next_chap)
    RelativeLayout btnNextChap;

    private DialogContentComicAdapter dialogContentComicAdapter;
    private SingleChapAdapter singleChapAdapter;

    /**
     * Page images of the chapter being read. The same instance is handed to SingleChapAdapter and
     * DialogContentComicAdapter, so it is changed in place and never reassigned.
     */
    private List<Comic> listContentComic = new ArrayList<>();
    /**
     * Chapters of the series, indexed by positionChap. onCreate replaces it with the Intent extra,
     * so it is null when that extra is absent.
     */
    private List<Comic> listChapComic = new ArrayList<>();

    private MaterialDialog mMaterialDialog;
    private InterstitialAd mInterstitialAd;

    private String urlChap = null;
    private String tvPage = null;
    private int positionChap = 0;
    /**
     * True while both header bars are hidden. Page taps toggle it, and the scroll listener sets
     * it.
     */
    private boolean isHideHeader = false;
    /**
     * When false (the default, shown with the ic_btn_unlimited_arrow_on icon), reaching the bottom
     * of the list loads the next chapter automatically. When true, reaching the bottom only hides
     * the headers.
     */
    private boolean isScrollChap = false;

    /**
     * Runs when the reader scrolls to the bottom of the page list.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            isHideHeader = true;
            rlHeaderTopComicDetails.setVisibility(View.GONE);
            rlHeaderBottomComicDetails.setVisibility(View.GONE);
            // The bound check stops the listener from requesting an index past the last chapter.
            // For example, with 5 chapters and positionChap 4 nothing loads, but a ready ad is
            // still shown.
            if (!isScrollChap) {
                if (positionChap < listChapComic.size() - 1) {
                    updateChap(positionChap + 1);
                    // The cursor is stored after updateChap has received the target index.
                    // PareseURL.onPostExecute reads this value later to set the title.
                    positionChap = positionChap + 1;
                }
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_comic);
        ButterKnife.bind(this);

        /* Init ads full */
        initAdmobFull();

        final Intent intent = getIntent();
        urlChap = intent.getStringExtra(PrefKey.DATA_URL_CHAP_COMIC);
        // The cast is unchecked, so the sender must put a serializable List of Comic under this
        // key.
        listChapComic = (List<Comic>) intent.getSerializableExtra(PrefKey.DATA_LIST_CHAP_COMIC);
        positionChap = intent.getIntExtra(PrefKey.DATA_POSITION_CHAP_COMIC, 0);
        isHideHeader = false;

        if (urlChap != null && !urlChap.isEmpty()) {
            // execute() runs onPreExecute at once on this thread, before initLayout has created
            // singleChapAdapter. That step touches the adapter only when listContentComic is
            // non-empty, and it is still empty here.
            new PareseURL().execute(urlChap);
        }
        // initLayout reads positionChap and listChapComic, so it must come after the Intent reads
        // above.
        initLayout();
        isScrollChap = false;
        ivUnlimitedArrow.setBackgroundResource(R.drawable.ic_btn_unlimited_arrow_on);
    }

    /**
     * Creates the interstitial and keeps a request in flight. After the ad is closed or fails to
     * load, a new load starts, so the isLoaded() checks elsewhere can later find a ready ad.
     */
    private void initAdmobFull() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.key_full_admob));
        final AdRequest.Builder adRequestBuilder = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                super.onAdClosed();
                // Reloads right away so the next navigation can show a fresh ad.
                mInterstitialAd.loadAd(adRequestBuilder.build());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(errorCode);
                // Retries immediately after a failure, with no delay and no limit on attempts.
                mInterstitialAd.loadAd(adRequestBuilder.build());
            }
        });

        mInterstitialAd.loadAd(adRequestBuilder.build());
    }

    /**
     * Handles clicks for the five bound views, which the binding class forwards here.
     */
    @OnClick({R.id.img_back_doc_comic, R.id.btn_back_chap, R.id.btn_next_chap,
            R.id.imgShowListComic, R.id.iv_unlimited_arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_chap:
                // Loads the previous chapter. As with the scroll listener, the cursor moves after
                // the call.
                updateChap(positionChap - 1);
                positionChap = positionChap - 1;
                break;

            case R.id.btn_next_chap:
                // The ad, if one is ready, is shown before the chapter change starts.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                updateChap(positionChap + 1);
                positionChap = positionChap + 1;
                break;

            case R.id.imgShowListComic:
                if (mInterstitialAd.isLoaded()) //Show full
                {
                    mInterstitialAd.show();
                }
                // The thumbnail dialog is built whether or not an ad was shown over the activity.
                showListImageComic();
                break;

            case R.id.img_back_doc_comic:
                finish();
                break;

            // Toggles auto-advance at the end of the list and swaps the icon to show the new
            // state.
            case R.id.iv_unlimited_arrow:
                if (isScrollChap) {
                    ivUnlimitedArrow.setBackgroundResource(R.drawable.ic_btn_unlimited_arrow_on);
                    isScrollChap = false;
                } else {
                    ivUnlimitedArrow.setBackgroundResource(R.drawable.ic_btn_unlimited_arrow);
                    isScrollChap = true;
                }
                break;

            // Any other id closes the screen.
            default:
                finish();
        }
    }

    /**
     * Opens a 3-column grid of the current chapter's pages. Tapping one closes the dialog and
     * scrolls the main list to the same index, which lines up because both adapters share
     * listContentComic.
     */
    private void showListImageComic() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_list_image_comic);

        final RecyclerView rvImageComic = dialog.findViewById(R.id.rvImageComic);

        // A new adapter is built each time the dialog opens, and the field keeps only the latest
        // one.
        dialogContentComicAdapter = new DialogContentComicAdapter(listContentComic, this,
                new DialogContentComicAdapter.onClickItem() {
                    @Override
                    public void onClickItem(Comic comic, int position) {
                        dialog.dismiss();
                        rvComicDetails.scrollToPosition(position);
                        singleChapAdapter.notifyDataSetChanged();
                    }
                });
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        rvImageComic.setLayoutManager(mLayoutManager);
        rvImageComic.setItemAnimator(new DefaultItemAnimator());
        rvImageComic.setAdapter(dialogContentComicAdapter);
        dialog.show();
    }

    /**
     * Sets up the vertical page list and its tap and scroll listeners. It then shows the back/next
     * buttons and their neighbour-chapter labels for the starting positionChap.
     */
    private void initLayout() {
        rvComicDetails.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        singleChapAdapter = new SingleChapAdapter(this, listContentComic);
        rvComicDetails.setItemAnimator(new DefaultItemAnimator());
        rvComicDetails.setAdapter(singleChapAdapter);
        rvComicDetails.addOnItemTouchListener(new RecyclerTouchListener(this, this));
        rvComicDetails.addOnScrollListener(mOnScrollListener);

        // At position 0 the right label gets the name at index min(1, size-1): index 1 for 5
        // chapters, index 0 for a single chapter. Each loop pass sets the same text, and an empty
        // list skips the loop, so nothing is read from it.
        if (positionChap == 0) {
            btnBackChap.setVisibility(View.GONE);
            btnNextChap.setVisibility(View.VISIBLE);
            for (int i = 0; i < listChapComic.size(); i++) {
                tvRightArrow.setText(listChapComic.get(Math.min(positionChap + 1, listChapComic.size() - 1)).getNameComic());
            }
        } else if (positionChap < listChapComic.size()) {
            // In the middle of the list both labels are set from the neighbours. At the last index
            // only the previous name is used and next is hidden; for example, size 5 at position 4
            // puts index 3 on the left.
            btnNextChap.setVisibility(View.VISIBLE);
            btnBackChap.setVisibility(View.VISIBLE);
            if (positionChap == listChapComic.size() - 1) {
                tvLeftArrow.setText(listChapComic.get(positionChap - 1).getNameComic());
                btnNextChap.setVisibility(View.GONE);
            } else {
                tvLeftArrow.setText(listChapComic.get(positionChap - 1).getNameComic());
                tvRightArrow.setText(listChapComic.get(positionChap + 1).getNameComic());
            }
        } else if (positionChap == listChapComic.size()) {
            // A position equal to the list size (one past the last index) is treated as the end:
            // next is hidden and the left label shows the last chapter.
            btnNextChap.setVisibility(View.GONE);
            btnBackChap.setVisibility(View.VISIBLE);
            tvLeftArrow.setText(listChapComic.get(positionChap - 1).getNameComic());
        }
    }

    /**
     * Updates the nav bar for currentChap and starts fetching that chapter's pages. The caller
     * updates positionChap afterwards. An index past the last chapter matches no branch and
     * changes nothing.
     */
    private void updateChap(int currentChap) {
        if (listChapComic != null) {
            // A one-chapter series never fetches here. Next stays visible with the only chapter's
            // name, back is hidden, and positionChap is set to 1 before the caller adjusts it.
            if (listChapComic.size() == 1) {
                btnNextChap.setVisibility(View.VISIBLE);
                btnBackChap.setVisibility(View.GONE);
                tvRightArrow.setText(listChapComic.get(0).getNameComic());
                positionChap = 1;
            } else if (currentChap == listChapComic.size() - 1) {
                // This is the last chapter. A single-chapter list was handled above, so here
                // currentChap is at least 1 and currentChap-1 is a valid index.
                btnNextChap.setVisibility(View.GONE);
                btnBackChap.setVisibility(View.VISIBLE);
                tvLeftArrow.setText(listChapComic.get(currentChap - 1).getNameComic());
                tvTitleComic.setText(listChapComic.get(currentChap).getNameComic());
                new PareseURL().execute(listChapComic.get(currentChap).getOpenTrang());
            } else if (currentChap < listChapComic.size() - 1) {
                btnNextChap.setVisibility(View.VISIBLE);
                btnBackChap.setVisibility(View.VISIBLE);
                // Index 0 has no previous chapter, so back is hidden and only the right label is
                // filled.
                if (currentChap > 0) {
                    tvTitleComic.setText(listChapComic.get(currentChap).getNameComic());
                    tvLeftArrow.setText(listChapComic.get(currentChap - 1).getNameComic());
                    tvRightArrow.setText(listChapComic.get(currentChap + 1).getNameComic());
                } else {
                    btnBackChap.setVisibility(View.GONE);
                    tvRightArrow.setText(listChapComic.get(currentChap + 1).getNameComic());
                    tvTitleComic.setText(listChapComic.get(currentChap).getNameComic());
                }
                new PareseURL().execute(listChapComic.get(currentChap).getOpenTrang());
            }
        }
    }

    /**
     * A tap on any page toggles both header bars; the position is not used.
     */
    @Override
    public void onItemClickListener(View view, int position) {
        if (isHideHeader) {
            isHideHeader = false;
            rlHeaderTopComicDetails.setVisibility(View.VISIBLE);
            rlHeaderBottomComicDetails.setVisibility(View.VISIBLE);
        } else {
            isHideHeader = true;
            rlHeaderTopComicDetails.setVisibility(View.GONE);
            rlHeaderBottomComicDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Scrapes one chapter page for its images and replaces listContentComic with them. The fetch
     * runs on a worker thread, while onPreExecute and onPostExecute run on the UI thread. The
     * String result is always null.
     */
    private class PareseURL extends AsyncTask<String, Void, String> {
        // Filled off the UI thread and handed to listContentComic in onPostExecute.
        private List<Comic> found = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog cannot be cancelled by back or outside taps; only onPostExecute
            // dismisses it.
            mMaterialDialog = ViewUtils.showProgressDialog(ContentComicActivity.this).show();
            mMaterialDialog.setCancelable(false);
            mMaterialDialog.setCanceledOnTouchOutside(false);
            // The shared list is emptied before the fetch, so the reader is blank while loading
            // and old pages never mix with new ones.
            if (listContentComic != null && !listContentComic.isEmpty()) {
                listContentComic.clear();
                singleChapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            Document sub_document;
            try {
                sub_document = Jsoup.connect(strings[0])
                        .get();
                if (sub_document != null) {
                    // Each page is an img.lazy under div#reader > div.col-xs-12, and its URL is
                    // read from data-original.
                    Elements mElementsSub = sub_document.select("div#reader > div.col-xs-12 > img.lazy");
                    for (Element mElement : mElementsSub) {
                        String url = mElement.attr("data-original");
                        Comic sub_chap_comic = new Comic(url);
                        found.add(sub_chap_comic);
                    }
                }
            } catch (IOException e) {
                // On a network or HTTP error the trace is printed and found stays empty.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // An empty result leaves the list cleared, so a failed fetch shows no pages but still
            // closes the dialog below.
            if (listContentComic != null && !found.isEmpty()) {
                listContentComic.addAll(found);
                singleChapAdapter.notifyDataSetChanged();
            }

            // positionChap was set by the caller right after execute(), so by the time this runs
            // on the UI thread it already names the chapter being shown.
            tvTitleComic.setText(listChapComic.get(positionChap).getNameComic());
            mMaterialDialog.dismiss();
        }
    }
}
