/*
 * Checks that the application's start-up fetch of the site's hot list ends up in shared
 * preferences in page order, each entry with link and cover. The second test reruns onCreate with
 * fetches held while every request gets a two-entry page, to show that an entry lacking a cover
 * image is still stored.
 */
package com.studio.comicenglish.application;

import android.content.Context;

import com.studio.comicenglish.Ui;
import com.studio.comicenglish.common.cache.SharedpreferenceComic;
import com.studio.comicenglish.models.Comic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.studio.comicenglish.common.cache.SharedpreferenceComic.LIST_OBJECT_HOT;
import static com.studio.comicenglish.common.cache.SharedpreferenceComic.PREFS_NAME_LIST_OBJECT_HOT;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void startStoresTheSitesHotList() {
        Context app = RuntimeEnvironment.getApplication();
        SharedpreferenceComic store = new SharedpreferenceComic();
        // Robolectric has already created the application, so its start-up fetch is under way;
        // waitUntil idles the main looper until 8 entries are stored or 20 s pass.
        Ui.waitUntil(() -> store.getListComic(app, PREFS_NAME_LIST_OBJECT_HOT, LIST_OBJECT_HOT).size() == 8);

        String[] names = {"Moon Harbor", "Iron Garden", "Paper Lanterns", "Night Bakery",
                "Silent Tower", "Blue Falcon", "Snow Letters", "Crimson Road"};
        List<Comic> hot = store.getListComic(app, PREFS_NAME_LIST_OBJECT_HOT, LIST_OBJECT_HOT);
        for (int i = 0; i < 8; i++) {
            assertEquals(names[i], hot.get(i).getNameComic());
            // Links derive from the name's slug: "Moon Harbor" gives SITE + "manga/moon-harbor"
            // and the cover SITE + "img/cover/moon-harbor.png".
            assertEquals(Ui.SITE + "manga/" + Ui.slug(names[i]), hot.get(i).getOpenTrang());
            assertEquals(Ui.SITE + "img/cover/" + Ui.slug(names[i]) + ".png", hot.get(i).getUrlComic());
        }
    }

    @Test
    public void aHotComicWithoutACoverIsStoredWithTheOthers() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        SharedpreferenceComic store = new SharedpreferenceComic();
        // Waiting out the start-up fetch first keeps its 8 entries from landing after, and
        // replacing, the list checked below.
        Ui.waitUntil(() -> store.getListComic(app, PREFS_NAME_LIST_OBJECT_HOT, LIST_OBJECT_HOT).size() == 8);
        Ui.holdFetches();
        Ui.withPage(Ui.HOT_WITHOUT_A_COVER, () -> {
            app.onCreate();
            // No main-looper idle follows, so the assertions read what the background part itself
            // stored.
            Ui.fetch();
            return null;
        });
        List<Comic> hot = store.getListComic(app, PREFS_NAME_LIST_OBJECT_HOT, LIST_OBJECT_HOT);
        assertEquals(2, hot.size());
        assertEquals("B", hot.get(1).getNameComic());
        assertEquals(Ui.SITE + "manga/b", hot.get(1).getOpenTrang());
        // An entry with no img keeps its name and link and gets an empty cover URL.
        assertEquals("", hot.get(1).getUrlComic());
    }
}
