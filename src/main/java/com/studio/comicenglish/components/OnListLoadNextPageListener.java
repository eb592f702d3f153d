/*
 * Single-method callback that receives the View tied to a next-page load.
 */
package com.studio.comicenglish.components;

import android.view.View;

public interface OnListLoadNextPageListener {
    void onLoadNextPage(View view);
}
