/*
 * Holds the site addresses, the CSS selectors Jsoup uses to pick parts of the site's pages, and
 * numeric settings shared across the app.
 */
package com.studio.comicenglish.common.constants;

public class General {

    public static final String URL_WEB = "http://en.mangareader.info/";

    /**
     * Each selector chains child combinators, so every step must be a direct child of the one
     * before. If the page markup changes, select finds nothing and returns empty Elements rather
     * than failing.
     */
    public static final String PARSE_DOC_DESCRIPTION = "div.row > div.col-md-8 > div.row > div.col-xs-12 > div.col-sm-8 > div.description";
    public static final String PARSE_DOC_COMIC_HOT = "div.col-sm-12 > div.new > div.owl-carousel > div.owl-wrapper-outer > div.owl-wrapper > div.owl-item > div.item";
    public static final String PARSE_TEXT_MENU = "div.col-md-2 > div.genres > ul > li";
    public static final String PARSE_DOC_CHAP_COMIC = "div#reader > div.col-xs-12 > img.lazy";
    public static final String PARSE_PAGE_LIST = "div.col-md-10 > div.group > div.list-item > div.row > div.col-sm-6";
    public static final String PARSE_PAGE = "div.col-md-10 > div.group > div.text-center > ul.pagination > li > a";
    /**
     * Each match is one li of the hot sidebar, and MainApplication reads its img, a and a.name,
     * leaving a field empty when one of them is missing.
     */
    public static final String PARSE_DOC_RIGHT = "div.row > div.sidebar--right > div.hot > ul.list-item > li";
    public static final String PARSE_CHAP_COMIC = "div.row > div.col-md-8 > div.row > div.col-xs-12 > div#chapter > div.panel-group > div.panel > div#collapseTwo >  div.panel-body >  table.table";
    public static final String URL_PAGE = "http://en.mangareader.info/list";
    public static final String COMIC_ALL_PAGE_1 = "http://en.mangareader.info/list?page=1";
    /**
     * Has no page number on its end. ViewUtils.StringParseComicPage appends one, so 2 gives this
     * prefix followed by 2, the same form as COMIC_ALL_PAGE_1.
     */
    public static final String COMIC_ALL_PAGE = "http://en.mangareader.info/list?page=";
    public static final String SEARCH = "http://en.mangareader.info/search?srch-term=";
    public static final int TIME_SPLASH = 3000;
    public static final int TIME_OFF_NOTI_SCROLL_CHAP = 2000;
    public static final boolean DEBUG = true;

    public static final int ITEMS_PER_AD = 9;
}
