package com.studio.comicenglish.views.activities;

import android.content.Intent;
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

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DirectoryComicActivityTest {

    @Test
    public void aGenreShowsItsComicsAndSearchOpens() {
        Intent intent = new Intent().putExtra(PrefKey.DATA_ACTION_MENU, new Comic("Horror", Ui.SITE + "genre/horror"));
        DirectoryComicActivity activity = Robolectric.buildActivity(DirectoryComicActivity.class, intent).setup().get();
        assertEquals("Horror", Ui.text(activity.findViewById(R.id.tv_directory)));
        View progress = activity.findViewById(R.id.progressBar);
        Ui.waitUntil(() -> progress.getVisibility() == View.GONE);
        assertEquals(Arrays.asList("Silent Tower", "Glass Forest", "Hollow Bell", "Ghost Lighthouse", "Black Harbor"),
                Ui.texts(activity.findViewById(R.id.rv_dc_comic), R.id.text_item));

        Ui.click(activity.findViewById(R.id.img_search));
        Ui.started(activity, SearchActivity.class);
    }
}
