package com.studio.comicenglish;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.studio.comicenglish.common.constants.PrefKey;
import com.studio.comicenglish.models.Comic;
import com.studio.comicenglish.views.activities.ChapComicActivity;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the main looper until a condition holds, while the app's fetches from the stand-in site
 * finish on their own threads.
 */
public final class Ui {
    public static final String SITE = "http://en.mangareader.info/";
    /** A home page whose second hot comic has no cover, and with no featured carousel. */
    public static final String HOT_WITHOUT_A_COVER = "<div class=\"row\"><div class=\"sidebar--right\"><div class=\"hot\">"
            + "<ul class=\"list-item\"><li><a href=\"/manga/a\"><img src=\"/a.png\"></a><a class=\"name\" href=\"/manga/a\">A</a></li>"
            + "<li><a class=\"name\" href=\"/manga/b\">B</a></li></ul></div></div></div>";

    private static final List<Runnable> HELD = new ArrayList<>();

    private Ui() {
    }

    /** From now on the app's AsyncTasks wait until fetch() runs their background part. */
    public static void holdFetches() {
        HELD.clear();
        ShadowPausedAsyncTask.overrideExecutor(HELD::add);
    }

    /**
     * Runs the held background parts on the test's thread. Their results wait on the main looper,
     * as a result does while the UI thread is busy.
     */
    public static void fetch() {
        while (!HELD.isEmpty()) {
            HELD.remove(0).run();
        }
    }

    /** While the part runs, every address the app asks for answers with this page. */
    public static <T> T withPage(String html, Supplier<T> part) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String site = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            return part.get();
        } finally {
            System.setProperty("http.proxyPort", site);
            server.stop(0);
        }
    }

    /**
     * Clicks as a user would: ButterKnife's bound clicks take the next one only after the main
     * looper has run.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Scrolls the list to the row and returns the row's view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text each row shows in textId, null for rows without it. */
    public static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = row(list, i).findViewById(textId);
            texts.add(text == null ? null : text.getText().toString());
        }
        return texts;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static Intent started(Activity from, Class<?> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Checks that the last start was ChapComicActivity with the named comic and its link. */
    public static void assertOpened(Activity from, String name) {
        Comic comic = (Comic) started(from, ChapComicActivity.class).getSerializableExtra(PrefKey.DATA_ACTION_CHAP_COMIC);
        assertEquals(name, comic.getNameComic());
        assertEquals(SITE + "manga/" + slug(name), comic.getOpenTrang());
    }

    public static String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replace(' ', '-');
    }
}
