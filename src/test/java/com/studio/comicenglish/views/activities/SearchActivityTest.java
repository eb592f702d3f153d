/*
 * Robolectric test of the search screen. A search with an empty field must show no progress and
 * add no results. The term i must list its comics with ad slots among them, and tapping a cover
 * must open that comic.
 */
package com.studio.comicenglish.views.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.studio.comicenglish.R;
import com.studio.comicenglish.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aTermShowsItsComicsWithAnAdInEveryNinthSlot() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View search = activity.findViewById(R.id.btn_search);
        View progress = activity.findViewById(R.id.progressBar);
        RecyclerView results = activity.findViewById(R.id.rv_search);
        // The field is still empty here, and the test expects the progress bar to stay GONE and
        // the list to stay empty even after the main looper drains.
        search.performClick();
        assertEquals(View.GONE, progress.getVisibility());
        shadowOf(getMainLooper()).idle();
        assertEquals(0, results.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.edt_search)).setText("i");
        Ui.click(search);
        Ui.waitUntil(() -> progress.getVisibility() == View.GONE);
        // The null entries at 0 and 9 are ad rows, which have no text_item view; the 11 comics
        // fill the other slots, giving 13 rows.
        assertEquals(Arrays.asList(null, "Iron Garden", "Night Bakery", "Silent Tower", "Crimson Road", "Little Giants",
                "Sunday Detectives", "Stone Knight", "Summer Rain", null, "Ghost Lighthouse", "Quiet Valley", "Wild Echo"),
                Ui.texts(results, R.id.text_item));
        // Row 10 is the comic just after the second ad; its img_item is clicked rather than the
        // row itself.
        Ui.click(Ui.row(results, 10).findViewById(R.id.img_item));
        Ui.assertOpened(activity, "Ghost Lighthouse");
    }
}
