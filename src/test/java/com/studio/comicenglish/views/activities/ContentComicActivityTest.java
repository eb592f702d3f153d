/*
 * Opens ContentComicActivity with the URL, chapter list and position extras the chapter screen
 * passes, and checks paging between chapters, the top and bottom bars, the thumbnail dialog and
 * the continuous-scroll arrow. read and loaded wait for the loading dialog to close after each
 * fetch, so every step acts on a loaded chapter. Chapter lists are generated, so names and URLs
 * follow n from 1 to the chapter count.
 */
package com.studio.comicenglish.views.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.studio.comicenglish.R;
import com.studio.comicenglish.Ui;
import com.studio.comicenglish.common.constants.PrefKey;
import com.studio.comicenglish.models.Comic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentComicActivityTest {

    @Test
    public void readsPagesMovesBetweenChaptersAndTogglesTheBars() {
        ContentComicActivity activity = read("Silent Tower", 7, 0);
        RecyclerView pages = activity.findViewById(R.id.rv_comic_details);
        assertEquals("Chapter 1", title(activity));
        assertEquals(8, pages.getAdapter().getItemCount());
        // Moving to chapter 2 relabels both arrows with its neighbours and shows the back button,
        // which is gone on the first chapter.
        Ui.click(activity.findViewById(R.id.btn_next_chap));
        assertEquals("Chapter 2", title(activity));
        assertEquals("Chapter 1", Ui.text(activity.findViewById(R.id.tv_left_arrow)));
        assertEquals("Chapter 3", Ui.text(activity.findViewById(R.id.tv_right_arrow)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_back_chap).getVisibility());
        // Each switch starts a new fetch, so its loading dialog must close before the next press.
        loaded();
        Ui.click(activity.findViewById(R.id.btn_back_chap));
        assertEquals("Chapter 1", title(activity));
        assertEquals("Chapter 2", Ui.text(activity.findViewById(R.id.tv_right_arrow)));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_back_chap).getVisibility());
        loaded();
        assertEquals(8, pages.getAdapter().getItemCount());

        View top = activity.findViewById(R.id.rl_header_top_comic_details);
        View bottom = activity.findViewById(R.id.rl_header_Bottom_comic_details);
        // A tap toggles both bars together, hiding them and then showing them again.
        tap(pages);
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.GONE, bottom.getVisibility());
        tap(pages);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());

        // The thumbnail grid has one cell per page; choosing cell 5 closes the dialog and scrolls
        // the reader so position 5 has a view holder.
        Ui.click(activity.findViewById(R.id.imgShowListComic));
        Dialog thumbnails = ShadowDialog.getLatestDialog();
        RecyclerView grid = thumbnails.findViewById(R.id.rvImageComic);
        assertEquals(8, grid.getAdapter().getItemCount());
        Ui.click(Ui.row(grid, 5).findViewById(R.id.rl_btn_dialog_comic));
        assertFalse(thumbnails.isShowing());
        assertNotNull(pages.findViewHolderForAdapterPosition(5));

        // After the first press of the arrow, scrolling far down hides the bars yet stays on
        // Chapter 1; after a tap and a second press, scrolling up and back down moves on to
        // Chapter 2, whose 8 pages then load.
        Ui.click(activity.findViewById(R.id.iv_unlimited_arrow));
        pages.scrollBy(0, 100000);
        assertEquals(View.GONE, top.getVisibility());
        assertEquals("Chapter 1", title(activity));
        tap(pages);
        Ui.click(activity.findViewById(R.id.iv_unlimited_arrow));
        pages.scrollBy(0, -100000);
        pages.scrollBy(0, 100000);
        assertEquals("Chapter 2", title(activity));
        loaded();
        assertEquals(8, pages.getAdapter().getItemCount());
    }

    @Test
    public void chapterButtonsStopAtTheFirstAndLastChapter() {
        // At index 0 of 7 only the next button shows; at index 6 only the back button shows, with
        // Chapter 6 on the left arrow.
        ContentComicActivity first = read("Silent Tower", 7, 0);
        assertEquals(View.GONE, first.findViewById(R.id.btn_back_chap).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn_next_chap).getVisibility());
        assertEquals("Chapter 2", Ui.text(first.findViewById(R.id.tv_right_arrow)));

        ContentComicActivity last = read("Silent Tower", 7, 6);
        assertEquals("Chapter 7", title(last));
        assertEquals("Chapter 6", Ui.text(last.findViewById(R.id.tv_left_arrow)));
        assertEquals(View.VISIBLE, last.findViewById(R.id.btn_back_chap).getVisibility());
        assertEquals(View.GONE, last.findViewById(R.id.btn_next_chap).getVisibility());

        // With a single chapter the next button stays visible, and pressing it keeps Chapter 1,
        // with Chapter 1 on the right arrow.
        ContentComicActivity single = read("Snow Letters", 1, 0);
        assertEquals(4, ((RecyclerView) single.findViewById(R.id.rv_comic_details)).getAdapter().getItemCount());
        Ui.click(single.findViewById(R.id.btn_next_chap));
        assertEquals("Chapter 1", title(single));
        assertEquals("Chapter 1", Ui.text(single.findViewById(R.id.tv_right_arrow)));
        assertEquals(View.GONE, single.findViewById(R.id.btn_back_chap).getVisibility());
        assertEquals(View.VISIBLE, single.findViewById(R.id.btn_next_chap).getVisibility());
    }

    @Test
    public void pagesReachTheReaderOnlyOnTheUiThread() {
        // Held fetches show the 3 pages appear only after the main looper runs, not when the
        // background part finishes.
        Ui.holdFetches();
        ContentComicActivity activity = Robolectric.buildActivity(ContentComicActivity.class, intent("Night Bakery", 3, 0)).setup().get();
        Ui.fetch();
        RecyclerView pages = activity.findViewById(R.id.rv_comic_details);
        assertEquals(0, pages.getAdapter().getItemCount());
        shadowOf(getMainLooper()).idle();
        assertEquals(3, pages.getAdapter().getItemCount());
    }

    /** Opens the reader with the extras the chapter screen gives and waits for the pages. */
    private static ContentComicActivity read(String name, int chapters, int position) {
        ContentComicActivity activity = Robolectric.buildActivity(ContentComicActivity.class, intent(name, chapters, position)).setup().get();
        loaded();
        return activity;
    }

    private static Intent intent(String name, int chapters, int position) {
        ArrayList<Comic> list = new ArrayList<>();
        // Chapter n links to SITE + "manga/" + slug + "/" + n; for ("Silent Tower", 7, 6) the URL
        // extra ends in silent-tower/7, and position must stay below chapters.
        for (int n = 1; n <= chapters; n++) {
            list.add(new Comic("Chapter " + n, Ui.SITE + "manga/" + Ui.slug(name) + "/" + n));
        }
        return new Intent().putExtra(PrefKey.DATA_URL_CHAP_COMIC, list.get(position).getOpenTrang())
                .putExtra(PrefKey.DATA_LIST_CHAP_COMIC, list).putExtra(PrefKey.DATA_POSITION_CHAP_COMIC, position);
    }

    /** Waits until the loading dialog of the last fetch is gone. */
    private static void loaded() {
        // Needs a dialog to have been shown; the latest one is taken to be the loading dialog.
        Ui.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String title(ContentComicActivity activity) {
        return Ui.text(activity.findViewById(R.id.tv_title_comic));
    }

    private static void tap(View list) {
        // Down then up 50 ms apart at (100, 100), inside the list, so the list sees a short tap
        // rather than a long press.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
