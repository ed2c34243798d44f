package com.tencent.connect.auth;

/**
 * Stand-in for QQ Connect's session token: app id, open id, access token.
 */
public class QQToken {
    private final String appId;
    String openId;
    String accessToken;
    long expiresAt;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String token, String expiresInSeconds) {
        accessToken = token;
        long seconds;
        try {
            seconds = Long.parseLong(expiresInSeconds);
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        expiresAt = System.currentTimeMillis() + seconds * 1000;
    }

    public long getExpiresIn() {
        return Math.max(0, (expiresAt - System.currentTimeMillis()) / 1000);
    }
}
