/*
 * Persists lists of Comic objects, and one single Comic, in SharedPreferences as Gson JSON. Every
 * list method takes a preferences-file name and a key, so one class serves several stored lists.
 * addComic and removeComic read the list with getListComic, change it, then write it back with
 * saveListComic, rewriting the whole JSON array each time. The constants name the files and keys
 * callers use, such as the hot list MainApplication fills.
 */
package com.studio.comicenglish.common.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.studio.comicenglish.models.Comic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedpreferenceComic {

    public static final String PREFS_NAME = "COMIC";
    public static final String PREFS_NAME_OBJECT = "COMIC_OBJECT";
    public static final String HISTORY = "KEY_COMIC";
    public static final String HISTORY_OBJECT = "KEY_COMIC_OBJECT";
    public static final String PREFS_NAME_LIST_OBJECT_HOME = "PREFS_NAME_LIST_OBJECT_HOME";
    public static final String LIST_OBJECT_HOME = "LIST_OBJECT_HOME";
    public static final String PREFS_NAME_LIST_OBJECT_HOT = "PREFS_NAME_LIST_OBJECT_HOT";
    public static final String LIST_OBJECT_HOT = "LIST_OBJECT_HOT";
    public static final String PREFS_NAME_LIST_OBJECT = "NAME_LIST_OBJECT";
    public static final String LIST_OBJECT = "LIST_OBJECT_COMIC";
    public static final String LIST_OBJECT_COMIC_HOT = "LIST_OBJECT_COMIC_HOT";
    public static final String PREFS_NAME_LIST_COMIC_HOT_OBJECT = "PREFS_NAME_LIST_COMIC_HOT_OBJECT";

    /**
     * Serializes the full list into one JSON array string and stores it with commit, which writes
     * synchronously on the calling thread. An empty list stores [].
     */
    public void saveListComic(Context mContext, List<Comic> listComic, String PREFS_NAME_KEY, String LIST_OBJECT_KEY) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = mContext.getSharedPreferences(PREFS_NAME_KEY, Context.MODE_PRIVATE);
        editor = settings.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(listComic);
        editor.putString(LIST_OBJECT_KEY, jsonFavorites);

        editor.commit();
    }

    /**
     * Appends without checking for duplicates, so adding the same comic twice stores it twice.
     */
    public void addComic(Context mContext, Comic comic, String PREFS_NAME_KEY, String LIST_OBJECT_KEY) {
        List<Comic> listComic = getListComic(mContext, PREFS_NAME_KEY, LIST_OBJECT_KEY);
        if (listComic == null) {
            listComic = new ArrayList<>();
        }
        listComic.add(comic);
        saveListComic(mContext, listComic, PREFS_NAME_KEY, LIST_OBJECT_KEY);
    }

    /**
     * Matches by nameComic only and removes just the first match. It rewrites the list even when
     * nothing matched. The given comic's name must be non-null, because equals is called on it.
     */
    public void removeComic(Context mContext, Comic comic, String PREFS_NAME_KEY, String LIST_OBJECT_KEY) {
        List<Comic> listComic = getListComic(mContext, PREFS_NAME_KEY, LIST_OBJECT_KEY);
        if (listComic != null) {
            for (int i = 0; i < listComic.size(); i++) {
                if (comic.getNameComic().equals(listComic.get(i).getNameComic())) {
                    listComic.remove(i);
                    break;
                }
            }
            saveListComic(mContext, listComic, PREFS_NAME_KEY, LIST_OBJECT_KEY);
        }
    }

    /**
     * getListComic returns an empty list for a key never saved, so this stores an empty array in
     * that case too.
     */
    public void removeAllComic(Context mContext, String PREFS_NAME_KEY, String LIST_OBJECT_KEY) {
        List<Comic> listComic = getListComic(mContext, PREFS_NAME_KEY, LIST_OBJECT_KEY);
        if (listComic != null) {
            listComic = new ArrayList<>();
            saveListComic(mContext, listComic, PREFS_NAME_KEY, LIST_OBJECT_KEY);
        }
    }

    /**
     * Copies into a new ArrayList because Arrays.asList is fixed-size, and addComic and
     * removeComic call add and remove on the result. A missing key yields a new empty list rather
     * than null.
     */
    public List<Comic> getListComic(Context mContext, String PREFS_NAME_KEY, String LIST_OBJECT_KEY) {
        SharedPreferences settings;
        List<Comic> favorites;
        settings = mContext.getSharedPreferences(PREFS_NAME_KEY, Context.MODE_PRIVATE);
        if (settings.contains(LIST_OBJECT_KEY)) {
            String jsonFavorites = settings.getString(LIST_OBJECT_KEY, null);
            Gson gson = new Gson();
            Comic[] favoriteItems = gson.fromJson(jsonFavorites, Comic[].class);
            List<Comic> listComic = Arrays.asList(favoriteItems);
            favorites = new ArrayList<>(listComic);
        } else
            return new ArrayList<>();
        return favorites;
    }

    /**
     * Keeps only one Comic under PREFS_NAME_OBJECT and HISTORY_OBJECT, and each save replaces the
     * previous one.
     */
    public void saveObject(Context mContext, Comic comic) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        settings = mContext.getSharedPreferences(PREFS_NAME_OBJECT, Context.MODE_PRIVATE);
        editor = settings.edit();
        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(comic);
        editor.putString(HISTORY_OBJECT, jsonFavorites);

        editor.commit();
    }

    /**
     * Returns null when nothing was saved, since Gson returns null for a null JSON string.
     */
    public Comic getComic(Context mContext) {
        SharedPreferences prefs;

        prefs = mContext.getSharedPreferences(PREFS_NAME_OBJECT, Context.MODE_PRIVATE);
        String jsonHistory = prefs.getString(HISTORY_OBJECT, null);
        Gson gson = new Gson();
        return gson.fromJson(jsonHistory, Comic.class);
    }
}
