package com.elsatro.lib.context.interfaces;

import android.support.v4.app.Fragment;

public interface FragmentImpl {

    /**
     * Mở Fragment
     *
     * @param fragment
     * @param prarent  layout cha
     */
    void addFragment(Fragment fragment, int prarent);

    /**
     * Mở Fragment
     *
     * @param fragment
     * @param prarent  layout cha
     */

    void addFragmentAndBackStack(Fragment fragment, int prarent);

    /**
     * Mở Fragment
     *
     * @param fragment
     * @param prarent  layout cha
     */
    void replaceFragment(Fragment fragment, int prarent);

}
