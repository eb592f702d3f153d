/*
 * Robolectric test of the main screen: clicking each tab must swap the fragment held in
 * frame_main, and picking a genre in rv_menu must start DirectoryComicActivity with that genre as
 * a Comic extra.
 */
package com.studio.comicenglish.views.activities;

import android.support.v7.widget.RecyclerView;

import com.studio.comicenglish.R;
import com.studio.comicenglish.Ui;
import com.studio.comicenglish.common.constants.PrefKey;
import com.studio.comicenglish.models.Comic;
import com.studio.comicenglish.views.fragments.FavoriteFragment;
import com.studio.comicenglish.views.fragments.HomeFragment;
import com.studio.comicenglish.views.fragments.HotComicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwapFragmentsAndAGenreOpensItsDirectory() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HomeFragment.class, shown(activity));
        Ui.click(activity.findViewById(R.id.tv_tab_hot));
        assertEquals(HotComicFragment.class, shown(activity));
        Ui.click(activity.findViewById(R.id.tv_tab_favorite));
        assertEquals(FavoriteFragment.class, shown(activity));

        RecyclerView menu = activity.findViewById(R.id.rv_menu);
        // The menu fills asynchronously, so the test waits for all six genre rows before it reads
        // their names.
        Ui.waitUntil(() -> menu.getAdapter().getItemCount() == 6);
        assertEquals(Arrays.asList("Fantasy", "Romance", "Action", "Drama", "Comedy", "Horror"), Ui.texts(menu, R.id.name_menu));
        // Index 3 is Drama, the fourth name in the list above, so the started Intent must carry
        // Drama and its genre address.
        Ui.click(Ui.row(menu, 3));
        Comic genre = (Comic) Ui.started(activity, DirectoryComicActivity.class).getSerializableExtra(PrefKey.DATA_ACTION_MENU);
        assertEquals("Drama", genre.getNameComic());
        assertEquals(Ui.SITE + "genre/drama", genre.getOpenTrang());
    }

    /**
     * This reads whichever fragment sits in frame_main; it throws a NullPointerException if none
     * is attached.
     */
    private static Class<?> shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_main).getClass();
    }
}
