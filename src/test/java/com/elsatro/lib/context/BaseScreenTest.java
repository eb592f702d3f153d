/*
 * Checks the shared helpers that BaseActivity and BaseFragment give their screens, driving them
 * through MainActivity and two small subclasses declared here. The fragment helpers run once from
 * the shown fragment and once from the activity against the same FragmentManager, so the second
 * pass starts from whatever the first left in frame_main. Broadcast receipt is observed through
 * the static heard list, which only the broadcast test clears.
 */
package com.elsatro.lib.context;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elsatro.lib.context.interfaces.FragmentImpl;
import com.elsatro.lib.untils.Utils;
import com.studio.comicenglish.R;
import com.studio.comicenglish.views.activities.ChapComicActivity;
import com.studio.comicenglish.views.activities.MainActivity;
import com.studio.comicenglish.views.activities.SearchActivity;
import com.studio.comicenglish.views.fragments.FavoriteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static android.Manifest.permission.CAMERA;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.os.Looper.getMainLooper;
import static com.elsatro.lib.constants.Constant.REQ_CODE_CAMERA;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {

    /**
     * Static so the handlers of screens Robolectric builds can record into it; each entry is the
     * class label then the comic extra, e.g. "Listener Crimson Road".
     */
    static final List<String> heard = new ArrayList<>();

    public static class Listener extends BaseActivity {
        @Override
        public void onMessageBroadCastReceiver(Intent intent) {
            heard.add("Listener " + intent.getStringExtra("comic"));
        }
    }

    public static class Watcher extends BaseFragment {
        @Override
        public void onMessageBroadCastReceiver(Intent intent) {
            heard.add("Watcher " + intent.getStringExtra("comic"));
        }
    }

    /**
     * setup drives the activity through create, start and resume before the tests use it.
     */
    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Assumes frame_main holds a BaseFragment; any other fragment there makes the cast fail.
     */
    private static BaseFragment shown(MainActivity activity) {
        return (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    @Test
    public void fragmentMethodsActOnTheActivitysFragmentManager() {
        MainActivity activity = main();
        checkFragmentMethods(shown(activity), activity.getSupportFragmentManager());
        checkFragmentMethods(activity, activity.getSupportFragmentManager());
    }

    /**
     * The back stack is counted first so the check holds on either pass; from an empty stack only
     * addFragmentAndBackStack may raise it, from 0 to 1.
     */
    private static void checkFragmentMethods(FragmentImpl host, FragmentManager fm) {
        Fragment before = fm.findFragmentById(R.id.frame_main);
        Fragment added = new FavoriteFragment(), stacked = new FavoriteFragment(), replacing = new FavoriteFragment();
        int stack = fm.getBackStackEntryCount();
        host.addFragment(added, R.id.frame_main);
        host.addFragmentAndBackStack(stacked, R.id.frame_main);
        // Commits run on the main looper, so it must be idled before the FragmentManager reflects
        // them.
        shadowOf(getMainLooper()).idle();
        assertEquals(asList(before, added, stacked), inFrameMain(fm));
        assertEquals(stack + 1, fm.getBackStackEntryCount());
        host.replaceFragment(replacing, R.id.frame_main);
        shadowOf(getMainLooper()).idle();
        // replaceFragment removes every fragment in the container, including the one added with a
        // back-stack entry.
        assertEquals(asList(replacing), inFrameMain(fm));
    }

    /**
     * getFragments may also list fragments outside frame_main, so they are filtered out by
     * container id.
     */
    private static List<Fragment> inFrameMain(FragmentManager fm) {
        return fm.getFragments().stream().filter(f -> f.getId() == R.id.frame_main).collect(Collectors.toList());
    }

    @Test
    public void startActivitysStartsTheNamedActivity() {
        MainActivity activity = main();
        activity.startActivitys(activity, SearchActivity.class);
        // getNextStartedActivity takes the intent off the recorded queue, so the next check sees
        // only the fragment's start, which is also recorded on the activity.
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shown(activity).startActivitys(activity, ChapComicActivity.class);
        assertEquals(ChapComicActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void broadcastReachesOnlyTheNamedScreens() {
        heard.clear();
        Listener activity = Robolectric.buildActivity(Listener.class).setup().get();
        // commitNow attaches the Watcher at once, with no container, before anything is sent.
        activity.getSupportFragmentManager().beginTransaction().add(new Watcher(), "watcher").commitNow();
        Bundle bundle = new Bundle();
        bundle.putString("comic", "Crimson Road");
        // Each send names one screen class and only that screen's handler records it: the first
        // assertion shows the Watcher stayed silent, the second that the Listener did not record
        // again.
        Utils.init().senBroadCastDataClass(activity, bundle, Listener.class);
        // Delivery goes through the main looper, so it is idled before heard is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("Listener Crimson Road"), heard);
        Utils.init().senBroadCastDataClass(activity, bundle, Watcher.class);
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("Listener Crimson Road", "Watcher Crimson Road"), heard);
    }

    @Test
    public void permissionsAskWhenMissingAndSendPermanentRefusalToSettings() {
        MainActivity activity = main();
        // With CAMERA granted, no request is expected at all.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        activity.permissions(CAMERA);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        shadowOf(activity.getApplication()).denyPermissions(CAMERA);
        activity.permissions(CAMERA);
        assertArrayEquals(new String[]{CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // While the system would still show a rationale, a refusal brings no dialog; once it would
        // not, the refusal counts as permanent and a dialog must be showing.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        activity.onRequestPermissionsResult(REQ_CODE_CAMERA, new String[]{CAMERA}, new int[]{PERMISSION_DENIED});
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        activity.onRequestPermissionsResult(REQ_CODE_CAMERA, new String[]{CAMERA}, new int[]{PERMISSION_DENIED});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
