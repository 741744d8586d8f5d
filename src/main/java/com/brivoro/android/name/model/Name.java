/*
 * Holds one title's record as a Realm-stored object made only of fields with plain getters and
 * setters, so it carries no logic, checks or defaults of its own.
 */
package com.brivoro.android.name.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import java.util.Date;

/**
 * Together with extending RealmObject, this annotation makes Realm store each private field below
 * as a column.
 */
@RealmClass
public class Name extends RealmObject {

    /**
     * This and the other String fields are stored as given, with no check on allowed values, and
     * start as null.
     */
    private String comicRulerType;

    private String defaultRenditionFirstPageSpread;

    /**
     * Nothing in this class marks id as a primary key, so uniqueness is not enforced here and a
     * new instance starts at 0.
     */
    private long id;

    private String pageProgressionDirection;

    private String renditionSpread;

    private String title;

    /**
     * No default is given, so updatedAt is null until set.
     */
    private Date updatedAt;

    public String getComicRulerType() {
        return comicRulerType;
    }

    public String getDefaultRenditionFirstPageSpread() {
        return defaultRenditionFirstPageSpread;
    }

    public long getId() {
        return id;
    }

    public String getPageProgressionDirection() {
        return pageProgressionDirection;
    }

    public String getRenditionSpread() {
        return renditionSpread;
    }

    public String getTitle() {
        return title;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setComicRulerType(String comicRulerType) {
        this.comicRulerType = comicRulerType;
    }

    public void setDefaultRenditionFirstPageSpread(String defaultRenditionFirstPageSpread) {
        this.defaultRenditionFirstPageSpread = defaultRenditionFirstPageSpread;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPageProgressionDirection(String pageProgressionDirection) {
        this.pageProgressionDirection = pageProgressionDirection;
    }

    public void setRenditionSpread(String renditionSpread) {
        this.renditionSpread = renditionSpread;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
