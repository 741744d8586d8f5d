/*
 * Stores one page as a Realm object, with its size, image address and place in a sequence, linked
 * to its parent only through the numeric nameId.
 */
package com.brivoro.android.name.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

@RealmClass
public class Page extends RealmObject {

    private long height;

    private long id;

    /**
     * This is a plain long rather than a Realm link, so matching it to a Name's id is left to
     * queries.
     */
    private long nameId;

    /**
     * Nothing here keeps ordering unique or in any range.
     */
    private long ordering;

    private String url;

    private long width;

    public long getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public long getNameId() {
        return nameId;
    }

    public long getOrdering() {
        return ordering;
    }

    public String getUrl() {
        return url;
    }

    public long getWidth() {
        return width;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNameId(long nameId) {
        this.nameId = nameId;
    }

    public void setOrdering(long ordering) {
        this.ordering = ordering;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(long width) {
        this.width = width;
    }
}
