/*
 * Robolectric tests of the home tab's page picker. btnActionPage reveals rvPage, a list of page
 * numbers, and picking one loads that page of comics into rv_all. The first test also checks that
 * the loaded page is saved under the home keys of SharedpreferenceComic and shown by a new
 * MainActivity. The second holds fetches to check that the grid fills only after the main looper
 * runs.
 */
package com.studio.comicenglish.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.studio.comicenglish.R;
import com.studio.comicenglish.Ui;
import com.studio.comicenglish.common.cache.SharedpreferenceComic;
import com.studio.comicenglish.models.Comic;
import com.studio.comicenglish.views.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.studio.comicenglish.common.cache.SharedpreferenceComic.LIST_OBJECT_HOME;
import static com.studio.comicenglish.common.cache.SharedpreferenceComic.PREFS_NAME_LIST_OBJECT_HOME;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void pageTwoFillsTheGridAndIsShownAgainOnTheNextStart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View button = activity.findViewById(R.id.btnActionPage);
        Ui.click(button);
        // The picker opening is seen as a swap: layout_page becomes visible while the button
        // itself goes GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_page).getVisibility());
        assertEquals(View.GONE, button.getVisibility());

        View two = Ui.row(activity.findViewById(R.id.rvPage), 1);
        assertEquals("2", Ui.text(two.findViewById(R.id.text_page)));
        // Picking a page starts a load, and its end is judged by the progress bar going GONE
        // before the grid is read.
        Ui.click(two);
        View progress = activity.findViewById(R.id.progressBar);
        Ui.waitUntil(() -> progress.getVisibility() == View.GONE);
        List<String> pageTwo = Arrays.asList("Snow Letters", "Crimson Road", "Little Giants",
                "Glass Forest", "Sunday Detectives", "Star Orchard");
        assertEquals(pageTwo, Ui.texts(activity.findViewById(R.id.rv_all), R.id.text_item));
        List<String> stored = new ArrayList<>();
        // This reads the stored home list back with the same preference file and key, so the test
        // checks that the shown page was saved in the same order.
        for (Comic comic : new SharedpreferenceComic().getListComic(activity, PREFS_NAME_LIST_OBJECT_HOME, LIST_OBJECT_HOME)) {
            stored.add(comic.getNameComic());
        }
        assertEquals(pageTwo, stored);

        // No wait follows here, so a new MainActivity must show page two as soon as setup returns,
        // from what was stored, not from a new fetch.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = again.findViewById(R.id.rv_all);
        assertEquals(pageTwo, Ui.texts(grid, R.id.text_item));
        Ui.click(Ui.row(grid, 1));
        // Row 1 is Crimson Road, the second name of pageTwo, and it must open that comic.
        Ui.assertOpened(again, "Crimson Road");
    }

    @Test
    public void aPickedPageReachesTheGridOnlyOnTheUiThread() {
        Ui.holdFetches();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(activity.findViewById(R.id.btnActionPage));
        Ui.click(Ui.row(activity.findViewById(R.id.rvPage), 0));
        Ui.fetch();
        RecyclerView grid = activity.findViewById(R.id.rv_all);
        // Zero rows after the fetch has run but before the main looper is idled, and six
        // afterwards, shows that the page reaches the adapter only through a task posted to the UI
        // thread.
        assertEquals(0, grid.getAdapter().getItemCount());
        shadowOf(getMainLooper()).idle();
        assertEquals(6, grid.getAdapter().getItemCount());
    }
}
