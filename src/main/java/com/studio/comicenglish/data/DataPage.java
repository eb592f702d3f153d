/*
 * Static tables pair each label in title with the URL at the same index in name, and dataListPage
 * zips them into Page objects. Each URL is General.COMIC_ALL_PAGE followed by the numbers 1 to 10.
 */
package com.studio.comicenglish.data;

import com.studio.comicenglish.common.constants.General;
import com.studio.comicenglish.models.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * The ten listing pages offered by the home page list: a label and the page URL.
 */
public class DataPage {

    public static String[] title = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

    public static String[] name = {
            General.COMIC_ALL_PAGE + "1", General.COMIC_ALL_PAGE + "2", General.COMIC_ALL_PAGE + "3",
            General.COMIC_ALL_PAGE + "4", General.COMIC_ALL_PAGE + "5", General.COMIC_ALL_PAGE + "6",
            General.COMIC_ALL_PAGE + "7", General.COMIC_ALL_PAGE + "8", General.COMIC_ALL_PAGE + "9",
            General.COMIC_ALL_PAGE + "10"};

    public static List<Page> dataListPage(String[] title, String[] name) {
        List<Page> list = new ArrayList<>();
        // The loop runs over title's length, so name needs at least as many entries; any extra
        // names are ignored.
        for (int i = 0; i < title.length; i++) {
            list.add(new Page(title[i], name[i]));
        }
        return list;
    }
}
