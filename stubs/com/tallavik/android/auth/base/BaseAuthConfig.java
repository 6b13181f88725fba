/*
 * Stand-in for the sign-in service's configuration (the service itself is not rebuilt). The
 * Builder collects the staging flag and the third-party client ids, and AuthCore copies them into
 * the shared preferences. No setter for the WeChat values is called, so those stay null.
 */
package com.tallavik.android.auth.base;

public class BaseAuthConfig {
    private final boolean staging;
    private final String googleid;
    private final String facebookid;
    private final String twitchid;
    private final String wechatid;
    private final String wechatSecret;

    private BaseAuthConfig(Builder builder) {
        staging = builder.staging;
        googleid = builder.googleid;
        facebookid = builder.facebookid;
        twitchid = builder.twitchid;
        wechatid = null;
        wechatSecret = null;
    }

    public boolean isStaging() {
        return staging;
    }

    public String getGoogleid() {
        return googleid;
    }

    public String getFacebookid() {
        return facebookid;
    }

    public String getTwitchid() {
        return twitchid;
    }

    public String getWechatid() {
        return wechatid;
    }

    public String getWechatSecret() {
        return wechatSecret;
    }

    public static class Builder {
        private boolean staging;
        private String googleid;
        private String facebookid;
        private String twitchid;

        public Builder setIsStaging(boolean staging) {
            this.staging = staging;
            return this;
        }

        public Builder setGoogleid(String googleid) {
            this.googleid = googleid;
            return this;
        }

        public Builder setFacebookid(String facebookid) {
            this.facebookid = facebookid;
            return this;
        }

        public Builder setTwitchid(String twitchid) {
            this.twitchid = twitchid;
            return this;
        }

        public BaseAuthConfig build() {
            return new BaseAuthConfig(this);
        }
    }
}
