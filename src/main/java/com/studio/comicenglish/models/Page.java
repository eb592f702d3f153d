/*
 * Pairs a page string with its URL string, both public fields that also have getters and setters;
 * Serializable like Comic.
 */
package com.studio.comicenglish.models;

import java.io.Serializable;

public class Page implements Serializable {

    public String page, urlPage;

    public Page() {
    }

    public Page(String page, String urlPage) {
        this.page = page;
        this.urlPage = urlPage;
    }

    public String getPage() {
        return page;
    }

    public String getUrlPage() {
        return urlPage;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setUrlPage(String urlPage) {
        this.urlPage = urlPage;
    }
}
