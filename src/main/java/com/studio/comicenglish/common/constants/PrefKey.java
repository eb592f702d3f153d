/*
 * String keys named for menu, hot-list and chapter data. Unlike the fields in General these are
 * not final, so any assignment changes the key for every later reader.
 */
package com.studio.comicenglish.common.constants;

public class PrefKey {
    public static String DATA_ACTION_MENU = "DATA_COMIC_MENU";
    public static String DATA_HOT_COMIC = "DATA_HOT_COMIC";
    public static String DATA_ACTION_CHAP_COMIC = "DATA_CHAP_COMIC";
    public static String DATA_IMAGE_CHAP_COMIC = "IMAGE_CHAP_COMIC";
    public static String DATA_URL_CHAP_COMIC = "DATA_URL_CHAP_COMIC";
    public static String DATA_LIST_CHAP_COMIC = "DATA_LIST_CHAP_COMIC";
    public static String DATA_POSITION_CHAP_COMIC = "DATA_POSITION_CHAP_COMIC";
}
