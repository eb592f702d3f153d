/*
 * Unit test of ComicListAdsAdapter with a mixed list of 20 items: AdView objects at indices
 * divisible by 9 and Comics elsewhere. For every index, it checks that getItemViewType tells the
 * two kinds apart. It also checks that binding a banner makes the given AdView the holder's only
 * child, and that binding a comic puts its name into textItem.
 */
package com.studio.comicenglish.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.studio.comicenglish.R;
import com.studio.comicenglish.models.Comic;
import com.studio.comicenglish.views.activities.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ComicListAdsAdapterTest {

    @Test
    public void bannersAtEveryNinthSlotAndComicsElsewhere() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView parent = activity.findViewById(R.id.rv_search);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            // Indices 0, 9 and 18 hold AdViews; each other index gets a Comic named after it, with
            // null for the first and third constructor arguments.
            items.add(i % 9 == 0 ? new AdView(activity) : new Comic(null, "Comic " + i, null));
        }
        ComicListAdsAdapter adapter = new ComicListAdsAdapter(items, activity, comic -> { });
        // The type found at index 0 serves as the banner type, so the test compares against it and
        // never depends on the adapter's actual constants.
        int banner = adapter.getItemViewType(0);
        for (int i = 0; i < 20; i++) {
            int type = adapter.getItemViewType(i);
            assertEquals("type at " + i, i % 9 == 0, type == banner);
            // Each index gets a new holder inflated into rv_search of a real SearchActivity, so
            // the layouts have a proper parent.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, type);
            adapter.onBindViewHolder(holder, i);
            if (type == banner) {
                ViewGroup container = (ViewGroup) holder.itemView;
                assertEquals(1, container.getChildCount());
                // assertSame checks identity: the holder must contain the very AdView from the
                // list, not a copy or a new view.
                assertSame(items.get(i), container.getChildAt(0));
            } else {
                assertEquals("Comic " + i, ((ComicListAdsAdapter.MyViewHolder) holder).textItem.getText().toString());
            }
        }
    }
}
