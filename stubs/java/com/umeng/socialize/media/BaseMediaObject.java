// Stand-in for UMeng share (com.umeng.socialize) written for this project: only the members this app calls.
package com.umeng.socialize.media;

/**
 * Common parts of shared media: title, description and thumbnail.
 */
public abstract class BaseMediaObject {
    private String title;
    private String description;
    private UMImage thumb;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
