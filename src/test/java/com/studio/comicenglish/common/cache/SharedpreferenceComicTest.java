/*
 * Exercises the comic list stored under preferences file "COMIC" and key "KEY_COMIC", reading it
 * back through the links supplier after each change.
 */
package com.studio.comicenglish.common.cache;

import android.content.Context;

import com.studio.comicenglish.models.Comic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SharedpreferenceComicTest {

    @Test
    public void addRemoveAndClearTheStoredList() {
        Context context = RuntimeEnvironment.getApplication();
        SharedpreferenceComic store = new SharedpreferenceComic();
        // Reads the store afresh on every get and maps each comic to its link, so entries with the
        // same name stay distinguishable.
        Supplier<List<String>> links = () -> store.getListComic(context, "COMIC", "KEY_COMIC").stream()
                .map(Comic::getOpenTrang).collect(Collectors.toList());
        assertEquals(emptyList(), links.get());

        store.addComic(context, new Comic("Crimson Road", "first"), "COMIC", "KEY_COMIC");
        store.addComic(context, new Comic("Iron Tide", "other"), "COMIC", "KEY_COMIC");
        // A second comic with the same name is appended, not merged, and add order is kept.
        store.addComic(context, new Comic("Crimson Road", "second"), "COMIC", "KEY_COMIC");
        assertEquals(asList("first", "other", "second"), links.get());

        // Removal matches on the name alone, the link being null, and drops only the first match:
        // "first" goes, "second" stays.
        store.removeComic(context, new Comic("Crimson Road", null), "COMIC", "KEY_COMIC");
        assertEquals(asList("other", "second"), links.get());

        store.removeAllComic(context, "COMIC", "KEY_COMIC");
        // Clearing keeps the key and stores an empty list instead of removing it.
        assertTrue(context.getSharedPreferences("COMIC", Context.MODE_PRIVATE).contains("KEY_COMIC"));
        assertEquals(emptyList(), links.get());
    }
}
