/*
 * onCreate binds the views, shows the home tab, sets up the drawer list and starts PareseURL on
 * General.URL_WEB. Tab clicks go through selectTab, which swaps the fragment in frame_main and
 * recolours all three tabs. menuList is shared by MenuAdapter and the click callback. PareseURL
 * collects genres off the UI thread and adds them to menuList only in onPostExecute, then notifies
 * the adapter.
 */
package com.studio.comicenglish.views.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elsatro.lib.context.BaseActivity;
import com.studio.comicenglish.R;
import com.studio.comicenglish.common.constants.General;
import com.studio.comicenglish.common.constants.PrefKey;
import com.studio.comicenglish.models.Comic;
import com.studio.comicenglish.views.adapters.MenuAdapter;
import com.studio.comicenglish.views.fragments.FavoriteFragment;
import com.studio.comicenglish.views.fragments.HomeFragment;
import com.studio.comicenglish.views.fragments.HotComicFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Launcher: three tabs in frame_main and a drawer with the site's genres. A genre opens
 * DirectoryComicActivity.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.img_menu)
    ImageView imgMenu;
    @BindView(R.id.frame_main)
    FrameLayout frameMain;
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_hot)
    TextView tvTabHot;
    @BindView(R.id.tv_tab_favorite)
    TextView tvTabFavorite;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;

    private List<Comic> menuList = new ArrayList<>();
    private MenuAdapter menuAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to come before selectTab and initMenu, because both use the bound views.
        ButterKnife.bind(this);

        // The home tab is selected on every creation, with a new HomeFragment each time.
        selectTab(tvTabHome, new HomeFragment());
        initMenu();
        // The task starts after initMenu, so menuAdapter already exists when onPostExecute
        // notifies it.
        new PareseURL().execute(General.URL_WEB);
    }

    private void initMenu() {
        menuAdapter = new MenuAdapter(this, menuList, new MenuAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                drawerLayout.closeDrawer(GravityCompat.START);
                Intent i = new Intent(MainActivity.this, DirectoryComicActivity.class);
                // position indexes menuList, the list the adapter shows, and the chosen Comic
                // travels as an intent extra, so Comic has to be a type putExtra accepts.
                i.putExtra(PrefKey.DATA_ACTION_MENU, menuList.get(position));
                startActivity(i);
            }
        });
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        rvMenu.setItemAnimator(new DefaultItemAnimator());
        rvMenu.setAdapter(menuAdapter);
    }

    @OnClick({R.id.img_menu, R.id.tv_tab_home, R.id.tv_tab_hot, R.id.tv_tab_favorite})
    public void onClick(View view) {
        // Each tab click builds a new fragment, even when that tab is already showing.
        switch (view.getId()) {
            case R.id.img_menu:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.tv_tab_home:
                selectTab(tvTabHome, new HomeFragment());
                break;
            case R.id.tv_tab_hot:
                selectTab(tvTabHot, new HotComicFragment());
                break;
            case R.id.tv_tab_favorite:
                selectTab(tvTabFavorite, new FavoriteFragment());
                break;
        }
    }

    /**
     * Shows the fragment and highlights its tab like MenuAdapter's selected row.
     */
    private void selectTab(TextView selected, Fragment fragment) {
        replaceFragment(fragment, R.id.frame_main);
        // All three tabs are visited so that the one selected before is reset to the white
        // background and dark text in the same pass.
        for (TextView tab : new TextView[]{tvTabHome, tvTabHot, tvTabFavorite}) {
            boolean isSelected = tab == selected;
            tab.setBackgroundColor(ContextCompat.getColor(this, isSelected ? R.color.select_menu : R.color.colorWhite));
            tab.setTextColor(ContextCompat.getColor(this, isSelected ? R.color.colorWhite : R.color.cardview_dark_background));
        }
    }

    /**
     * Reads the genre menu: each li's link gives the name and the page URL.
     */
    private class PareseURL extends AsyncTask<String, Void, String> {
        // Filled off the UI thread and handed to menuList in onPostExecute.
        private List<Comic> found = new ArrayList<>();

        @Override
        protected String doInBackground(String... strings) {
            try {
                // An IOException is only printed and leaves found empty, so the drawer stays
                // blank.
                Document document = Jsoup.connect(strings[0]).get();
                if (document != null) {
                    for (Element li : document.select(General.PARSE_TEXT_MENU)) {
                        // text() joins the text of every link in the li if it holds more than one.
                        String name = li.select("a").text();
                        // The "abs:" prefix resolves the href against the page URL, so relative
                        // links become full URLs.
                        String link = li.select("a").attr("abs:href");
                        found.add(new Comic(name, link));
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
            // Appending on the UI thread keeps menuList from changing while the RecyclerView reads
            // it.
            menuList.addAll(found);
            menuAdapter.notifyDataSetChanged();
        }
    }
}
