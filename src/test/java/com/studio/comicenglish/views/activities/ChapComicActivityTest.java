package com.studio.comicenglish.views.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.studio.comicenglish.R;
import com.studio.comicenglish.Ui;
import com.studio.comicenglish.common.cache.SharedpreferenceComic;
import com.studio.comicenglish.common.constants.PrefKey;
import com.studio.comicenglish.models.Comic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChapComicActivityTest {

    @Test
    public void favouriteTogglesTheComicInAndOutOfTheStore() {
        Comic comic = new Comic("http://en.mangareader.info/img/cover/crimson-road.png", "Crimson Road", "http://en.mangareader.info/manga/crimson-road");
        Intent intent = new Intent().putExtra(PrefKey.DATA_ACTION_CHAP_COMIC, comic);
        ChapComicActivity activity = Robolectric.buildActivity(ChapComicActivity.class, intent).setup().get();
        RecyclerView chapters = activity.findViewById(R.id.rvChapComic);
        Ui.waitUntil(() -> chapters.getAdapter().getItemCount() == 6);
        assertEquals("Author: Jon Park", ((TextView) activity.findViewById(R.id.tv_author_comic)).getText().toString());

        SharedpreferenceComic store = new SharedpreferenceComic();
        Ui.click(activity.findViewById(R.id.rl_btn_favorites));
        assertEquals("Crimson Road", store.getListComic(activity, "COMIC", "KEY_COMIC").get(0).getNameComic());
        Ui.click(activity.findViewById(R.id.rl_btn_favorites));
        assertEquals(0, store.getListComic(activity, "COMIC", "KEY_COMIC").size());
    }
}
