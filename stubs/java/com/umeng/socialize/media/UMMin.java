// Stand-in for UMeng share (com.umeng.socialize) written for this project: only the members this app calls.
package com.umeng.socialize.media;

/**
 * A WeChat mini program card; the url is the web page shown where mini programs are not
 * supported.
 */
public class UMMin extends BaseMediaObject {
    private final String url;
    private String path;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "UMMin{" + userName + ", path=" + path + ", url=" + url + ", title=" + getTitle() + "}";
    }
}
