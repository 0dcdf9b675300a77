/*
 * Holds the latest Android release info inside versionBean: a numeric version code, a version name
 * and a download link, all read-only.
 */
package org.lorvotec.mall.api.bean;

/**
 * class: UpdateVersionResponse.java
 * package: org.lorvotec.mall.api.bean
 * describe: 版本更新信息
 */
public class UpdateVersionResponse {
    private VersionInfo versionBean;

    public VersionInfo getVersionBean() {
        return versionBean;
    }

    /**
     * 安卓端最新版本: 版本号、版本名与下载地址
     */
    public static class VersionInfo {
        /**
         * Integer code for numeric comparison; androidVersion holds only the name text.
         */
        private int androidVersionCode;
        private String androidVersion;
        private String androidUrl;

        public int getAndroidVersionCode() {
            return androidVersionCode;
        }

        public String getAndroidVersion() {
            return androidVersion;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }
    }
}
