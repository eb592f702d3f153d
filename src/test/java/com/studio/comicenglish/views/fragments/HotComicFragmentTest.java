/*
 * Robolectric tests of the Hot tab, which has a BannerView pager of hot comics and an rv_new grid.
 * The first test waits until eight comics are stored in the hot list, then checks that the banner
 * advances one page on its own within 3.5 seconds of fake time. It also checks that banner pages
 * and grid rows open their comic. The second test clears that stored list so the tab must fetch it
 * itself: once against the HOT_WITHOUT_A_COVER page and once normally, with results reaching the
 * views only after the main looper runs. banner and page dig the current ViewPager page out of the
 * BannerView.
 */
package com.studio.comicenglish.views.fragments;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.studio.comicenglish.R;
import com.studio.comicenglish.Ui;
import com.studio.comicenglish.common.cache.SharedpreferenceComic;
import com.studio.comicenglish.components.banner.BannerView;
import com.studio.comicenglish.views.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static com.studio.comicenglish.common.cache.SharedpreferenceComic.LIST_OBJECT_HOT;
import static com.studio.comicenglish.common.cache.SharedpreferenceComic.PREFS_NAME_LIST_OBJECT_HOT;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HotComicFragmentTest {

    @Test
    public void bannerTurnsThroughTheHotListAndTheGridShowsTheFeatured() {
        Context app = RuntimeEnvironment.getApplication();
        // No activity has been built yet, so the stored hot list is filled some other way; the
        // test waits for all eight entries before opening the tab.
        Ui.waitUntil(() -> new SharedpreferenceComic().getListComic(app, PREFS_NAME_LIST_OBJECT_HOT, LIST_OBJECT_HOT).size() == 8);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(activity.findViewById(R.id.tv_tab_hot));

        ViewPager banner = banner(activity);
        assertEquals(8, banner.getAdapter().getCount());
        assertEquals("Moon Harbor", Ui.text(page(banner).findViewById(R.id.tv_title_comic)));
        // Idling for 3.5 seconds of fake time must run the banner's delayed scroll exactly once,
        // moving it from item 0 to item 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(1, banner.getCurrentItem());
        assertEquals("Iron Garden", Ui.text(page(banner).findViewById(R.id.tv_title_comic)));
        Ui.click(page(banner).findViewById(R.id.rl_btn_banner));
        Ui.assertOpened(activity, "Iron Garden");

        RecyclerView grid = activity.findViewById(R.id.rv_new);
        View progress = activity.findViewById(R.id.progressBar);
        // The grid has its own load, so the test waits for both nine rows and a hidden progress
        // bar before it reads the names.
        Ui.waitUntil(() -> grid.getAdapter().getItemCount() == 9 && progress.getVisibility() == View.GONE);
        assertEquals(Arrays.asList("Ghost Lighthouse", "Rocket Cats", "Quiet Valley", "Dragon Post", "Velvet Moon",
                "Black Harbor", "Lemon Street", "Old Clockmaker", "Wild Echo"), Ui.texts(grid, R.id.text_item));
        Ui.click(Ui.row(grid, 4));
        Ui.assertOpened(activity, "Velvet Moon");
    }

    @Test
    public void withNoStoredListsTheTabFetchesItsOwnAndFillsTheGridOnTheUiThread() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedpreferenceComic store = new SharedpreferenceComic();
        Ui.waitUntil(() -> store.getListComic(app, PREFS_NAME_LIST_OBJECT_HOT, LIST_OBJECT_HOT).size() == 8);
        // With the stored hot list cleared before the activity is built, the tab has nothing to
        // read and must fetch the list itself.
        store.removeAllComic(app, PREFS_NAME_LIST_OBJECT_HOT, LIST_OBJECT_HOT);
        Ui.holdFetches();
        // With HOT_WITHOUT_A_COVER served, the test expects an empty grid, a progress bar that
        // does not stay visible, and only two banner pages.
        MainActivity broken = Ui.withPage(Ui.HOT_WITHOUT_A_COVER, HotComicFragmentTest::openHotTab);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) broken.findViewById(R.id.rv_new)).getAdapter().getItemCount());
        assertEquals(View.GONE, broken.findViewById(R.id.progressBar).getVisibility());
        assertEquals(2, banner(broken).getAdapter().getCount());

        // Cleared again so that the second activity also finds no stored list and has to fetch.
        store.removeAllComic(app, PREFS_NAME_LIST_OBJECT_HOT, LIST_OBJECT_HOT);
        MainActivity activity = openHotTab();
        RecyclerView grid = activity.findViewById(R.id.rv_new);
        // Zero rows after the held fetches ran but before idling, and nine afterwards, shows that
        // grid results arrive through the main looper.
        assertEquals(0, grid.getAdapter().getItemCount());
        shadowOf(getMainLooper()).idle();
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals(8, banner(activity).getAdapter().getCount());
        Ui.click(page(banner(activity)).findViewById(R.id.rl_btn_banner));
        // Nothing has scrolled the new banner yet, so its current page is item 0, which must open
        // Moon Harbor.
        Ui.assertOpened(activity, "Moon Harbor");
    }

    /** Opens the Hot tab and runs its held fetches, whose results wait on the main looper. */
    private static MainActivity openHotTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(activity.findViewById(R.id.tv_tab_hot));
        Ui.fetch();
        return activity;
    }

    /**
     * The BannerView's first child is taken to be its ViewPager; the cast throws a
     * ClassCastException if it is not.
     */
    private static ViewPager banner(MainActivity activity) {
        return (ViewPager) ((BannerView) activity.findViewById(R.id.banner)).getChildAt(0);
    }

    /** The banner page of the current item, where the pager scrolls to. */
    private static View page(ViewPager banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            View child = banner.getChildAt(i);
            // With no padding or page margin, ViewPager lays out page i at a left edge of i times
            // its width, so matching on that offset finds the page on screen, whatever order the
            // children are in.
            if (child.getLeft() == banner.getCurrentItem() * banner.getWidth()) {
                return child;
            }
        }
        // Reached when no laid-out child sits at the current item's offset, for example before
        // layout has run.
        throw new AssertionError("no page in view");
    }
}
