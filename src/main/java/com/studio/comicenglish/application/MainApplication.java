/*
 * At process start, sets up Crashlytics through Fabric, empties one cached comic list and starts a
 * background scrape of the site's home page. PareseURLHot is an AsyncTask. onPreExecute clears the
 * shared listComic and stores it empty under the hot-list keys. doInBackground then fetches and
 * parses the page and rewrites that stored list, and onPostExecute adds nothing. Other code gets
 * the scraped list only through SharedpreferenceComic, not through a return value.
 */
package com.studio.comicenglish.application;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.crashlytics.android.Crashlytics;
import com.studio.comicenglish.common.cache.SharedpreferenceComic;
import com.studio.comicenglish.common.constants.General;
import com.studio.comicenglish.models.Comic;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainApplication extends Application {
    private Context mContext;
    private SharedpreferenceComic sharedpreferenceComic = new SharedpreferenceComic();
    private List<Comic> listComic = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());

        mContext = this;
        // Clears the list stored under the comic-hot keys, which are a different pair from
        // PREFS_NAME_LIST_OBJECT_HOT and LIST_OBJECT_HOT, the pair the task below fills.
        sharedpreferenceComic.removeAllComic(mContext, SharedpreferenceComic.PREFS_NAME_LIST_COMIC_HOT_OBJECT, SharedpreferenceComic.LIST_OBJECT_COMIC_HOT);
        new PareseURLHot().execute(General.URL_WEB);
    }

    private class PareseURLHot extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the main thread before doInBackground, so the stored hot list is empty
            // during the fetch and stays empty if the fetch throws.
            listComic.clear();
            sharedpreferenceComic.saveListComic(mContext, listComic, SharedpreferenceComic.PREFS_NAME_LIST_OBJECT_HOT, SharedpreferenceComic.LIST_OBJECT_HOT);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                Document doc = Jsoup.connect(strings[0]).get();
                if (doc == null) {
                    return null;
                }
                Elements elements = doc.select(General.PARSE_DOC_RIGHT);
                for (Element element : elements) {
                    // An item that lacks an img, an a or an a.name gets an empty field for it.
                    String imageComic = element.getElementsByTag("img").attr("abs:src");
                    String urlComic = element.getElementsByTag("a").attr("abs:href");
                    Elements nameComic = element.select("a.name");
                    String name_comic = nameComic.text();
                    // The Comic constructor takes url, name and openTrang in that order, so the
                    // image source goes into urlComic and the link goes into openTrang.
                    Comic comic = new Comic(imageComic, name_comic, urlComic);

                    listComic.add(comic);
                    // Rewrites the whole list after each item, so with three matches the stored
                    // array holds 1, then 2, then 3 entries.
                    sharedpreferenceComic.saveListComic(mContext, listComic, SharedpreferenceComic.PREFS_NAME_LIST_OBJECT_HOT, SharedpreferenceComic.LIST_OBJECT_HOT);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);


        }
    }
}
