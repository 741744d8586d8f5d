/*
 * Adds annotation tracking to the shared artwork fields: the time of the newest annotation, when
 * the requesting user last read annotations, and that user's unread count. Each value is a plain
 * nullable field bound to its JSON name through a getter and setter pair, with no derivation
 * between them.
 */
package com.brivoro.drive.api.json.resources;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public abstract class AbstractArtworkWithAnnotationInfo
    extends AbstractArtwork
{

    /**
     * アノテーション投稿日時の最新のもの
     * 
     */
    @JsonProperty("lastAnnotatedAt")
    private Date lastAnnotatedAt;
    /**
     * APIリクエストを行ったユーザの作品コメントの最終参照日時
     * 
     */
    @JsonProperty("requesterAnnotationReadAt")
    private Date requesterAnnotationReadAt;
    /**
     * APIリクエストを行ったユーザの未読コメント数
     * 
     */
    @JsonProperty("requesterNumberOfUnreadAnnotations")
    private Long requesterNumberOfUnreadAnnotations;

    /**
     * アノテーション投稿日時の最新のもの
     * 
     */
    @JsonProperty("lastAnnotatedAt")
    public Date getLastAnnotatedAt() {
        // Returns the stored Date itself, so changes to it alter this object.
        return lastAnnotatedAt;
    }

    /**
     * APIリクエストを行ったユーザの作品コメントの最終参照日時
     * 
     */
    @JsonProperty("requesterAnnotationReadAt")
    public Date getRequesterAnnotationReadAt() {
        return requesterAnnotationReadAt;
    }

    /**
     * APIリクエストを行ったユーザの未読コメント数
     * 
     */
    @JsonProperty("requesterNumberOfUnreadAnnotations")
    public Long getRequesterNumberOfUnreadAnnotations() {
        // Nothing ties this count to the two dates, so comparing lastAnnotatedAt with
        // requesterAnnotationReadAt gives no guarantee that they agree.
        return requesterNumberOfUnreadAnnotations;
    }

    /**
     * アノテーション投稿日時の最新のもの
     * 
     */
    @JsonProperty("lastAnnotatedAt")
    public void setLastAnnotatedAt(Date lastAnnotatedAt) {
        this.lastAnnotatedAt = lastAnnotatedAt;
    }

    /**
     * APIリクエストを行ったユーザの作品コメントの最終参照日時
     * 
     */
    @JsonProperty("requesterAnnotationReadAt")
    public void setRequesterAnnotationReadAt(Date requesterAnnotationReadAt) {
        // Keeps a reference to the caller's Date.
        this.requesterAnnotationReadAt = requesterAnnotationReadAt;
    }

    /**
     * APIリクエストを行ったユーザの未読コメント数
     * 
     */
    @JsonProperty("requesterNumberOfUnreadAnnotations")
    public void setRequesterNumberOfUnreadAnnotations(Long requesterNumberOfUnreadAnnotations) {
        // May be null; unboxing it to long without a check throws NullPointerException.
        this.requesterNumberOfUnreadAnnotations = requesterNumberOfUnreadAnnotations;
    }

}
