/*
 * Robolectric tests of the genre directory screen. Each test builds DirectoryComicActivity from an
 * Intent that carries a Comic (a name and an address) under PrefKey.DATA_ACTION_MENU. The first
 * test waits for loading to end, reads the grid and checks that the search icon starts
 * SearchActivity. The second holds fetches and serves a small page, so it can check that parsed
 * cards appear only once the main looper runs.
 */
package com.studio.comicenglish.views.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.studio.comicenglish.R;
import com.studio.comicenglish.Ui;
import com.studio.comicenglish.common.constants.PrefKey;
import com.studio.comicenglish.models.Comic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DirectoryComicActivityTest {

    @Test
    public void aGenreShowsItsComicsAndSearchOpens() {
        Intent intent = new Intent().putExtra(PrefKey.DATA_ACTION_MENU, new Comic("Horror", Ui.SITE + "genre/horror"));
        DirectoryComicActivity activity = Robolectric.buildActivity(DirectoryComicActivity.class, intent).setup().get();
        assertEquals("Horror", Ui.text(activity.findViewById(R.id.tv_directory)));
        View progress = activity.findViewById(R.id.progressBar);
        // The grid is read only after the progress bar is GONE, which the test takes as the end of
        // loading; an earlier read could see an empty list.
        Ui.waitUntil(() -> progress.getVisibility() == View.GONE);
        assertEquals(Arrays.asList("Silent Tower", "Glass Forest", "Hollow Bell", "Ghost Lighthouse", "Black Harbor"),
                Ui.texts(activity.findViewById(R.id.rv_dc_comic), R.id.text_item));

        Ui.click(activity.findViewById(R.id.img_search));
        Ui.started(activity, SearchActivity.class);
    }

    @Test
    public void cardsReachTheGridOnlyOnTheUiThreadAndOneWithoutCoverOrNameStillShows() throws Exception {
        Ui.holdFetches();
        Intent intent = new Intent().putExtra(PrefKey.DATA_ACTION_MENU, new Comic("Drama", Ui.SITE + "genre/drama"));
        // The page has two cards: the first has a cover and an anchor with class name, and the
        // second has only a bare link, which must still yield a row.
        DirectoryComicActivity activity = Ui.withPage("<div class=\"col-md-10\"><div class=\"group\"><div class=\"list-item\">"
                + "<div class=\"row\"><div class=\"col-sm-6\"><a href=\"/manga/a\"><img src=\"/a.png\"></a>"
                + "<a class=\"name\" href=\"/manga/a\">A</a></div><div class=\"col-sm-6\"><a href=\"/manga/b\">B</a></div>"
                + "</div></div></div></div>", () -> {
            DirectoryComicActivity screen = Robolectric.buildActivity(DirectoryComicActivity.class, intent).setup().get();
            Ui.fetch();
            return screen;
        });
        RecyclerView grid = activity.findViewById(R.id.rv_dc_comic);
        // Zero rows here, before the main looper is idled, shows that the parsed cards reach the
        // adapter through a task posted to the UI thread.
        assertEquals(0, grid.getAdapter().getItemCount());
        shadowOf(getMainLooper()).idle();
        // The empty string for the second card shows that its link text B is not used as a name;
        // only the first card has an anchor with class name.
        assertEquals(Arrays.asList("A", ""), Ui.texts(grid, R.id.text_item));
    }
}
