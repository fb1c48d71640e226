package com.allenliu.versionchecklib.core;

/**
 * Plain stand-in for the version checker's VersionParams (app self-update, not rebuilt): keeps the URL to
 * ask and the activity that gets the answer. Download and install settings are taken and ignored,
 * because nothing is downloaded or installed.
 */
public class VersionParams {
    private String requestUrl;
    private Class<?> customDownloadActivityClass;

    public String getRequestUrl() {
        return requestUrl;
    }

    public Class<?> getCustomDownloadActivityClass() {
        return customDownloadActivityClass;
    }

    public static class Builder {
        private final VersionParams params = new VersionParams();

        public Builder setRequestUrl(String requestUrl) {
            params.requestUrl = requestUrl;
            return this;
        }

        public Builder setDownloadAPKPath(String path) {
            return this;
        }

        public Builder setForceRedownload(boolean force) {
            return this;
        }

        public Builder setService(Class<?> service) {
            return this;
        }

        public Builder setShowNotification(boolean show) {
            return this;
        }

        public Builder setShowDownloadingDialog(boolean show) {
            return this;
        }

        public Builder setCustomDownloadActivityClass(Class<?> activityClass) {
            params.customDownloadActivityClass = activityClass;
            return this;
        }

        public VersionParams build() {
            return params;
        }
    }
}
