/*
 * Data holder for one comic with three string fields, stored by SharedpreferenceComic through
 * Gson, which uses the field names as JSON keys.
 */
package com.studio.comicenglish.models;

import java.io.Serializable;

public class Comic implements Serializable {

    /**
     * Renaming these fields changes the JSON keys, so lists already stored would read back with
     * these values null.
     */
    private String nameComic, urlComic, openTrang;

    public Comic() {
    }

    public Comic(String urlComic) {
        this.urlComic = urlComic;
    }

    public Comic(String nameComic, String openTrang) {
        this.nameComic = nameComic;
        this.openTrang = openTrang;
    }

    /**
     * The parameter order differs from the field declaration order, with url first.
     */
    public Comic(String urlComic, String nameComic, String openTrang) {
        this.urlComic = urlComic;
        this.nameComic = nameComic;
        this.openTrang = openTrang;
    }

    public String getNameComic() {
        return nameComic;
    }

    public String getUrlComic() {
        return urlComic;
    }

    public String getOpenTrang() {
        return openTrang;
    }

    public void setNameComic(String nameComic) {
        this.nameComic = nameComic;
    }

    public void setOpenTrang(String openTrang) {
        this.openTrang = openTrang;
    }

    public void setUrlComic(String urlComic) {
        this.urlComic = urlComic;
    }
}
