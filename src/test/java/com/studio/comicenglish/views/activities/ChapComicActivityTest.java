/*
 * Opens ChapComicActivity with a Comic extra the way the lists do and checks what it builds from
 * the site's chapter page: the chapter list, detail labels, sort order, info dialog, favourites
 * toggle and the extras passed to the reader. open waits for the chapter count label to fill,
 * which marks the fetch as handled. The third test holds fetches so it can see the result applied
 * only when the main looper runs.
 */
package com.studio.comicenglish.views.activities;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.studio.comicenglish.R;
import com.studio.comicenglish.Ui;
import com.studio.comicenglish.common.cache.SharedpreferenceComic;
import com.studio.comicenglish.common.constants.PrefKey;
import com.studio.comicenglish.models.Comic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChapComicActivityTest {

    @Test
    public void favouriteTogglesTheComicInAndOutOfTheStore() {
        ChapComicActivity activity = open("Crimson Road");
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.rvChapComic)).getAdapter().getItemCount());
        assertEquals("Author: Jon Park", Ui.text(activity.findViewById(R.id.tv_author_comic)));

        SharedpreferenceComic store = new SharedpreferenceComic();
        // Each Ui.click idles the looper so the debounced second press is not dropped; the first
        // press adds the comic to the favourites list and the second removes it.
        Ui.click(activity.findViewById(R.id.rl_btn_favorites));
        assertEquals("Crimson Road", store.getListComic(activity, "COMIC", "KEY_COMIC").get(0).getNameComic());
        Ui.click(activity.findViewById(R.id.rl_btn_favorites));
        assertEquals(0, store.getListComic(activity, "COMIC", "KEY_COMIC").size());
    }

    @Test
    public void showsTheSitesChaptersAndDetailsSortsAndOpensAChapter() {
        ChapComicActivity activity = open("Paper Lanterns");
        RecyclerView chapters = activity.findViewById(R.id.rvChapComic);
        List<String> names = Arrays.asList("Chapter 1", "Chapter 2", "Chapter 3", "Chapter 4", "Chapter 5");
        assertEquals(names, Ui.texts(chapters, R.id.tv_chap));
        assertEquals("Paper Lanterns", Ui.text(activity.findViewById(R.id.tv_name_comic)));
        assertEquals("Author: Lia Chen", Ui.text(activity.findViewById(R.id.tv_author_comic)));
        assertEquals("Genres: Drama, Romance", Ui.text(activity.findViewById(R.id.tv_genres_comic)));
        assertEquals("Status: Ongoing", Ui.text(activity.findViewById(R.id.tv_status_comic)));
        // The count label is compared trimmed, as it may carry surrounding whitespace.
        assertEquals("Chapter 5", Ui.text(activity.findViewById(R.id.tv_count_chap_comic)).trim());

        // Sort is a toggle: one press reverses the chapter list and a second restores ascending
        // order.
        Ui.click(activity.findViewById(R.id.rl_btn_sort));
        List<String> reversed = new ArrayList<>(names);
        Collections.reverse(reversed);
        assertEquals(reversed, Ui.texts(chapters, R.id.tv_chap));
        Ui.click(activity.findViewById(R.id.rl_btn_sort));
        assertEquals(names, Ui.texts(chapters, R.id.tv_chap));

        // The info dialog repeats the detail labels, with the status line in its tv_summary.
        Ui.click(activity.findViewById(R.id.img_info));
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("Author: Lia Chen", Ui.text(info.findViewById(R.id.tv_author)));
        assertEquals("Genres: Drama, Romance", Ui.text(info.findViewById(R.id.tv_genres)));
        assertEquals("Status: Ongoing", Ui.text(info.findViewById(R.id.tv_summary)));
        Ui.click(info.findViewById(R.id.img_close));

        // Row 2 in ascending order is Chapter 3, so the reader gets URL .../paper-lanterns/3,
        // position 2 and the whole five-chapter list, first to last.
        Ui.click(Ui.row(chapters, 2));
        Intent read = Ui.started(activity, ContentComicActivity.class);
        assertEquals(Ui.SITE + "manga/paper-lanterns/3", read.getStringExtra(PrefKey.DATA_URL_CHAP_COMIC));
        assertEquals(2, read.getIntExtra(PrefKey.DATA_POSITION_CHAP_COMIC, -1));
        List<Comic> list = (List<Comic>) read.getSerializableExtra(PrefKey.DATA_LIST_CHAP_COMIC);
        assertEquals(5, list.size());
        assertEquals("Chapter 1", list.get(0).getNameComic());
        assertEquals(Ui.SITE + "manga/paper-lanterns/5", list.get(4).getOpenTrang());
    }

    @Test
    public void chaptersReachTheListOnlyOnTheUiThreadAndAPageWithoutThemShowsNone() {
        // Held fetches let the test run the background part first and see the list stay empty
        // until the main looper delivers the 3 chapters.
        Ui.holdFetches();
        ChapComicActivity activity = Robolectric.buildActivity(ChapComicActivity.class, intent("Night Bakery", "manga/")).setup().get();
        Ui.fetch();
        RecyclerView chapters = activity.findViewById(R.id.rvChapComic);
        assertEquals(0, chapters.getAdapter().getItemCount());
        shadowOf(getMainLooper()).idle();
        assertEquals(3, chapters.getAdapter().getItemCount());

        // A genre/ link leads to a page without chapters; the last dialog must be closed and the
        // list empty.
        ChapComicActivity genre = Robolectric.buildActivity(ChapComicActivity.class, intent("Horror", "genre/")).setup().get();
        Ui.fetch();
        shadowOf(getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) genre.findViewById(R.id.rvChapComic)).getAdapter().getItemCount());
    }

    /** Opens the comic's chapter screen as the lists do and waits for the site's details. */
    private static ChapComicActivity open(String name) {
        // Waits up to 20 s for the count label, which is set once the fetched details are applied.
        ChapComicActivity activity = Robolectric.buildActivity(ChapComicActivity.class, intent(name, "manga/")).setup().get();
        Ui.waitUntil(() -> !Ui.text(activity.findViewById(R.id.tv_count_chap_comic)).isEmpty());
        return activity;
    }

    private static Intent intent(String name, String folder) {
        // For "Night Bakery" and "manga/" the link is SITE + "manga/night-bakery" and the cover
        // SITE + "img/cover/night-bakery.png".
        String link = Ui.SITE + folder + Ui.slug(name);
        Comic comic = new Comic(Ui.SITE + "img/cover/" + Ui.slug(name) + ".png", name, link);
        return new Intent().putExtra(PrefKey.DATA_ACTION_CHAP_COMIC, comic);
    }
}
