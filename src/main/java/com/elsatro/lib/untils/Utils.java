/*
 * Lazily created singleton whose abstract network, broadcast and keyboard helpers are implemented
 * by UtilsImpl and reached through init().
 */
package com.elsatro.lib.untils;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

public abstract class Utils {
    private static Utils utils;
    public static Utils init() {
        // The first call creates the instance, and later calls return that same object.
        if(utils == null){
            utils = new UtilsImpl();
        }
        return utils;
    }

    /**
     *
     * @return false khi không có internet
     */
    public abstract boolean isConnected(Context context);

    public abstract void senBroadCastDataClass(Context context,Bundle bundle,Class... classNames);

    public abstract void showKeyBroad(Context context,EditText editText);

    public abstract void hideKeyBroad(Context context,EditText editText);
}
