/*
 * Robolectric test spanning two screens. Tapping the favourites button on ChapComicActivity must
 * store the comic outside either activity, because a separately built MainActivity must then list
 * it as the only entry of its favourite tab. Tapping that entry must open the comic again.
 */
package com.studio.comicenglish.views.fragments;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.studio.comicenglish.R;
import com.studio.comicenglish.Ui;
import com.studio.comicenglish.common.constants.PrefKey;
import com.studio.comicenglish.models.Comic;
import com.studio.comicenglish.views.activities.ChapComicActivity;
import com.studio.comicenglish.views.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FavoriteFragmentTest {

    @Test
    public void aComicAddedOnItsChapterScreenShowsInTheFavouriteTab() {
        Comic comic = new Comic(Ui.SITE + "img/cover/hollow-bell.png", "Hollow Bell", Ui.SITE + "manga/hollow-bell");
        Intent intent = new Intent().putExtra(PrefKey.DATA_ACTION_CHAP_COMIC, comic);
        ChapComicActivity chapters = Robolectric.buildActivity(ChapComicActivity.class, intent).setup().get();
        // A single click must add the comic; the one-element list checked below also rules out a
        // duplicate entry.
        Ui.click(chapters.findViewById(R.id.rl_btn_favorites));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(activity.findViewById(R.id.tv_tab_favorite));
        RecyclerView grid = activity.findViewById(R.id.rv_favorite);
        // Robolectric starts each test with empty app storage, so the favourite list can hold only
        // what this test added.
        assertEquals(Collections.singletonList("Hollow Bell"), Ui.texts(grid, R.id.text_item));
        Ui.click(Ui.row(grid, 0));
        Ui.assertOpened(activity, "Hollow Bell");
    }
}
