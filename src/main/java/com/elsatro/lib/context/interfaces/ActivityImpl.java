package com.elsatro.lib.context.interfaces;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

public interface ActivityImpl {
    /**
     * get Context từ Activity
     */
    AppCompatActivity getContext();

    /**
     * chuyển từ 1 activity sang activity khác
     */
    void startActivitys(Activity activity, Class aClass);
}
