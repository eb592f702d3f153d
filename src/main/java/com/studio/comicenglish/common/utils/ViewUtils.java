/*
 * Small static helpers for colours, dialogs and the list-page URL.
 */
package com.studio.comicenglish.common.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.studio.comicenglish.R;
import com.studio.comicenglish.common.constants.General;

public class ViewUtils {
    public static int getColor(Context mContext, int id) {
        // ContextCompat resolves the colour resource the right way for the running API level.
        return ContextCompat.getColor(mContext, id);
    }

    /**
     * Both calls are needed: the first stops taps outside from closing the dialog, the second
     * stops the back key and other cancels.
     */
    public static void disableUserInteraction(MaterialDialog dialog) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    public static final MaterialDialog.Builder showProgressDialog(
            Context mContext
    ) {
        // Returns the builder without showing anything, so the caller must build or show it.
        // progress(true, 0) makes an indeterminate spinner.
        return new MaterialDialog.Builder(mContext)
                .content(R.string.msg_loading)
                .titleColor(ViewUtils.getColor(mContext, R.color.colorPrimaryDark))
                .contentColor(ViewUtils.getColor(mContext, R.color.colorPrimaryDark))
                .backgroundColor(ViewUtils.getColor(mContext, R.color.colorWhite))
                .progress(true, 0);
    }

    public static String StringParseComicPage(int i) {
        return General.COMIC_ALL_PAGE + i;
    }
}
