package org.lorvotec.mall.api.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * class: MemCreateDreamRequestBody.java
 * package: org.lorvotec.mall.api.bean
 * describe: 发布梦想的请求体; 图片按位置暂存, 提交时合成 images
 */
public class MemCreateDreamRequestBody {
    private int type;
    private String subject;
    private String content;
    private int dreamScore;
    /**
     * Not derived from imageList. Set it with setImages(generateImages()) before sending.
     */
    private String images;

    public void setType(int type) {
        this.type = type;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDreamScore(int dreamScore) {
        this.dreamScore = dreamScore;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * Uploaded image urls in slot order; not sent, only images is.
     */
    private final transient List<String> imageList = new ArrayList<>();

    /**
     * Puts url at slot index (appended when index is past the end); a null url removes the slot,
     * so later images move up one place.
     */
    public void setImage(int index, String url) {
        if (url == null) {
            if (index >= 0 && index < imageList.size()) {
                // Removing shifts later slots down: [a, b, c] with setImage(1, null) becomes [a,
                // c]. A null url at an index that isn't there does nothing.
                imageList.remove(index);
            }
        } else if (index >= 0 && index < imageList.size()) {
            imageList.set(index, url);
        } else {
            // An index past the end, or a negative one, appends at the end. With two images,
            // setImage(5, x) puts x at index 2.
            imageList.add(url);
        }
    }

    public List<String> getImageList() {
        // Returns the live list, so changes made through it change what generateImages joins.
        return imageList;
    }

    public int getImageSize() {
        return imageList.size();
    }

    /**
     * The image urls joined with commas, the form the server takes for images.
     */
    public String generateImages() {
        // An empty list gives "", and [a, b] gives "a,b".
        return TextUtils.join(",", imageList);
    }
}
