/*
 * Wraps three kinds of Android system-service calls behind Utils: a network check through
 * ConnectivityManager, a broadcast that names its intended receivers by class, and showing or
 * hiding the soft keyboard for an EditText through InputMethodManager. The methods share no state
 * and can be called in any order.
 */
package com.elsatro.lib.untils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import static com.elsatro.lib.constants.Constant.BROADCAST_PACKAGE;
import static com.elsatro.lib.constants.Constant.CLASS_NAME;

public class UtilsImpl extends Utils {

    @Override
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, so the null check returns
        // false instead of throwing.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Receivers match their own class name against the joined names.
     */
    @Override
    public void senBroadCastDataClass(Context context, Bundle bundle, Class... classNames) {
        Intent intent = new Intent(BROADCAST_PACKAGE);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The extra carries fully qualified names joined by commas; for example, classes a.B and
        // c.D give "a.B,c.D", and an empty varargs call gives an empty string.
        List<String> names = new ArrayList<>();
        for (Class c : classNames) {
            names.add(c.getName());
        }
        intent.putExtra(CLASS_NAME, TextUtils.join(",", names));
        context.sendBroadcast(intent);
    }

    @Override
    public void showKeyBroad(Context context, EditText editText) {
        // The field takes focus first so the keyboard has a focused editor to attach to.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void hideKeyBroad(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes through the field's window token, so the field has to be attached to a
        // window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
