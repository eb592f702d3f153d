/*
 * Runs Utils.init() helpers against Robolectric's shadow services: network state is set on the
 * shadow ConnectivityManager and keyboard visibility is read from the shadow InputMethodManager.
 * Each helper gets the real application or a real SearchActivity.
 */
package com.elsatro.lib.untils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.studio.comicenglish.R;
import com.studio.comicenglish.views.activities.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilsImplTest {

    @Test
    public void isConnectedFollowsTheActiveNetwork() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager network = shadowOf(cm);
        // A connected Wi-Fi network makes isConnected true.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(Utils.init().isConnected(RuntimeEnvironment.getApplication()));
        // The same network reported as disconnected gives false, so the result follows the
        // connection state, not just whether a network exists.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(Utils.init().isConnected(RuntimeEnvironment.getApplication()));
        // No active network at all must also give false rather than fail.
        network.setActiveNetworkInfo(null);
        assertFalse(Utils.init().isConnected(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void keyboardShowsAndHidesForAnEditText() {
        // Built through setup so the real layout supplies edt_search to focus.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText edit = activity.findViewById(R.id.edt_search);
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        Utils.init().showKeyBroad(activity, edit);
        // The shadow records the show and hide calls, so visibility reflects what the helpers
        // asked for.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        Utils.init().hideKeyBroad(activity, edit);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
