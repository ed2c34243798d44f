/*
 * Stand-in for the X5 web engine SDK (com.tencent.smtt): only the members that the project calls. There is no X5 core
 * here; pages load in Android's own android.webkit.WebView, which this package hands every call on to.
 */
package com.tencent.smtt.sdk;

/**
 * The settings of one page view, handed on to the system web view's settings. What the system web view no longer
 * has (plug-ins, app cache, saved passwords and forms) is kept here and does nothing.
 */
public class WebSettings {
    public enum PluginState { ON, ON_DEMAND, OFF }

    private final android.webkit.WebSettings mSettings;
    private PluginState mPluginState = PluginState.OFF;
    private boolean mSavePassword;
    private boolean mSaveFormData;

    WebSettings(android.webkit.WebSettings settings) {
        mSettings = settings;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        mSettings.setJavaScriptEnabled(enabled);
    }

    public boolean getJavaScriptEnabled() {
        return mSettings.getJavaScriptEnabled();
    }

    public void setAllowFileAccessFromFileURLs(boolean allow) {
        mSettings.setAllowFileAccessFromFileURLs(allow);
    }

    public boolean getAllowFileAccessFromFileURLs() {
        return mSettings.getAllowFileAccessFromFileURLs();
    }

    public void setAllowUniversalAccessFromFileURLs(boolean allow) {
        mSettings.setAllowUniversalAccessFromFileURLs(allow);
    }

    public boolean getAllowUniversalAccessFromFileURLs() {
        return mSettings.getAllowUniversalAccessFromFileURLs();
    }

    public void setSavePassword(boolean save) {
        mSavePassword = save;
    }

    public boolean getSavePassword() {
        return mSavePassword;
    }

    public void setSaveFormData(boolean save) {
        mSaveFormData = save;
    }

    public boolean getSaveFormData() {
        return mSaveFormData;
    }

    public void setBuiltInZoomControls(boolean enabled) {
        mSettings.setBuiltInZoomControls(enabled);
    }

    public boolean getBuiltInZoomControls() {
        return mSettings.getBuiltInZoomControls();
    }

    public void setDisplayZoomControls(boolean enabled) {
        mSettings.setDisplayZoomControls(enabled);
    }

    public boolean getDisplayZoomControls() {
        return mSettings.getDisplayZoomControls();
    }

    public void setUseWideViewPort(boolean use) {
        mSettings.setUseWideViewPort(use);
    }

    public boolean getUseWideViewPort() {
        return mSettings.getUseWideViewPort();
    }

    public void setLoadWithOverviewMode(boolean overview) {
        mSettings.setLoadWithOverviewMode(overview);
    }

    public boolean getLoadWithOverviewMode() {
        return mSettings.getLoadWithOverviewMode();
    }

    public void setPluginState(PluginState state) {
        mPluginState = state;
    }

    public PluginState getPluginState() {
        return mPluginState;
    }

    public void setPluginsEnabled(boolean enabled) {
    }

    public void setAllowContentAccess(boolean allow) {
        mSettings.setAllowContentAccess(allow);
    }

    public boolean getAllowContentAccess() {
        return mSettings.getAllowContentAccess();
    }

    public void setDatabaseEnabled(boolean enabled) {
        mSettings.setDatabaseEnabled(enabled);
    }

    public boolean getDatabaseEnabled() {
        return mSettings.getDatabaseEnabled();
    }

    public void setDatabasePath(String path) {
    }

    public void setAppCacheEnabled(boolean enabled) {
    }

    public void setAppCachePath(String path) {
    }

    public void setDomStorageEnabled(boolean enabled) {
        mSettings.setDomStorageEnabled(enabled);
    }

    public boolean getDomStorageEnabled() {
        return mSettings.getDomStorageEnabled();
    }

    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        mSettings.setMediaPlaybackRequiresUserGesture(require);
    }

    public boolean getMediaPlaybackRequiresUserGesture() {
        return mSettings.getMediaPlaybackRequiresUserGesture();
    }

    public void setMixedContentMode(int mode) {
        mSettings.setMixedContentMode(mode);
    }

    public int getMixedContentMode() {
        return mSettings.getMixedContentMode();
    }

    public void setUserAgentString(String ua) {
        mSettings.setUserAgentString(ua);
    }

    public String getUserAgentString() {
        return mSettings.getUserAgentString();
    }
}
