package org.lorvotec.mall.api.bean;

/**
 * class: UploadImageResult.java
 * package: org.lorvotec.mall.api.bean
 * describe: 上传图片的结果
 */
public class UploadImageResult {
    /**
     * The only field. It stays null unless the response fills it.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
