/*
 * Holds the options for a web container and is built only through the nested Builder, whose
 * setters return the builder so calls can be chained. build() copies every builder field into a
 * new WebConfig, which offers getters but no setters. Unless a setter is called, every flag is
 * false except the safe-URL flag, which defaults to true, and every component is null.
 * getDefaultConfig turns on hardware acceleration and leaves everything else at these defaults.
 */
package com.tencent.okweb.framework.config;

import com.tencent.okweb.framework.component.IComponent;
import com.tencent.okweb.framework.component.ITitle;

/**
 * web容器配置类
 */

@SuppressWarnings("unused")
public class WebConfig {
    /**
     * 自定义错误提示页
     */
    private IComponent mCustomErrorView;
    /**
     * 自定义loading View
     */
    private IComponent mCustomLoading;
    /**
     * 使用外部title
     */
    private ITitle mTitle;
    /**
     * 是否隐藏网页中的loading
     */
    private boolean isHideLoadingByWeb;
    /**
     * 禁用返回键
     */
    private boolean isForbidGoBack;
    /**
     * 是否需要设置硬件加速
     */
    private boolean isNeedHardwareAcceleration;
    /**
     * 是否需要显示错误页
     */
    private boolean isNeedErrorView;

    /**
     * 是否需要显示loading
     */
    private boolean isNeedLoading;
    /**
     * 刷新是否展示加载loading View
     */
    private boolean isNeedLoadingInRefresh;
    /**
     * 是否支持下拉刷新
     */
    private boolean isNeedPullToRefresh;
    /**
     * 是否为安全域名, 默认安全域名
     */
    private boolean isSafeUrl;

    /**
     * 是否给WebView进行透明处理, 默认不处理
     */
    private boolean isWebViewTransparent;

    /**
     * 获取默认Web启动配置
     *
     * @return  返回默认配置（硬件加速）
     */
    public static WebConfig getDefaultConfig() {
        // Each call builds a new instance, so callers do not share one config object.
        return new WebConfig.Builder().setNeedHardwareAcceleration(true).build();
    }

    /**
     * Null unless the builder was given a custom error view.
     */
    public IComponent getCustomErrorView() {
        return mCustomErrorView;
    }

    public IComponent getCustomLoadingView() {
        return mCustomLoading;
    }

    public boolean getForbidGoBack() {
        return isForbidGoBack;
    }

    public boolean getHideLoadingByWeb() {
        return isHideLoadingByWeb;
    }

    /**
     * False unless setNeedErrorView(true) was called; the default config leaves it false.
     */
    public boolean getNeedErrorView() {
        return isNeedErrorView;
    }

    public boolean getNeedHardwareAcceleration() {
        return isNeedHardwareAcceleration;
    }

    public boolean getNeedLoading() {
        return isNeedLoading;
    }

    public boolean getNeedLoadingInRefresh() {
        return isNeedLoadingInRefresh;
    }

    public boolean getNeedPullToRefresh() {
        return isNeedPullToRefresh;
    }

    public ITitle getTitle() {
        return mTitle;
    }

    /**
     * True unless setUrlIsSafe(false) was called, because the builder starts with true.
     */
    public boolean getUrlIsSafe() {
        return isSafeUrl;
    }

    public boolean getWebViewTransparent() {
        return isWebViewTransparent;
    }

    /**
     * Private, so a config can only come from Builder.build(). All twelve fields are copied here;
     * a new option needs a builder field, a line here and a getter.
     */
    private WebConfig(Builder builder) {
        this.isNeedHardwareAcceleration = builder.isNeedHardwareAcceleration;
        this.isHideLoadingByWeb = builder.isHideLoadingByWeb;
        this.isNeedPullToRefresh = builder.isNeedPullToRefresh;
        this.isForbidGoBack = builder.isForbidGoBack;
        this.isNeedLoading = builder.isNeedLoading;
        this.isNeedErrorView = builder.isNeedErrorView;
        this.isNeedLoadingInRefresh = builder.isNeedLoadingInRefresh;
        this.isSafeUrl = builder.isSafeUrl;
        this.mCustomLoading = builder.mCustomLoading;
        this.mCustomErrorView = builder.mCustomErrorView;
        this.mTitle = builder.mTitle;
        this.isWebViewTransparent = builder.isWebViewTransparent;
    }

    /**
     * One builder can produce several configs. Each build() takes a snapshot of the current
     * values, so later setter calls do not change configs already built, though component and
     * title objects are shared by reference.
     */
    public static class Builder {
        private IComponent mCustomErrorView;
        private IComponent mCustomLoading;
        private ITitle mTitle;
        private boolean isHideLoadingByWeb;
        private boolean isForbidGoBack;
        private boolean isNeedHardwareAcceleration;
        private boolean isNeedErrorView;
        private boolean isNeedLoading;
        private boolean isNeedLoadingInRefresh;
        private boolean isNeedPullToRefresh;
        private boolean isWebViewTransparent;
        /**
         * The only default that is not false or null; an unsafe URL has to be marked explicitly.
         */
        private boolean isSafeUrl = true;

        /**
         * No validation is done; any mix of flags and null components is accepted.
         */
        public WebConfig build() {
            return new WebConfig(this);
        }

        /**
         * Passing null is allowed and results in a null getCustomErrorView().
         */
        public Builder setCustomErrorView(IComponent customErrorView) {
            this.mCustomErrorView = customErrorView;
            return this;
        }

        public Builder setCustomLoadingView(IComponent customLoading) {
            this.mCustomLoading = customLoading;
            return this;
        }

        public Builder setForbidGoBack(boolean forbidGoBack) {
            this.isForbidGoBack = forbidGoBack;
            return this;
        }

        public Builder setHideLoadingByWeb(boolean hideLoadingByWeb) {
            this.isHideLoadingByWeb = hideLoadingByWeb;
            return this;
        }

        public Builder setNeedErrorView(boolean needErrorView) {
            this.isNeedErrorView = needErrorView;
            return this;
        }

        public Builder setNeedHardwareAcceleration(boolean needHardwareAcceleration) {
            this.isNeedHardwareAcceleration = needHardwareAcceleration;
            return this;
        }

        public Builder setNeedLoading(boolean needLoading) {
            this.isNeedLoading = needLoading;
            return this;
        }

        public Builder setNeedLoadingInRefresh(boolean needLoadingInRefresh) {
            this.isNeedLoadingInRefresh = needLoadingInRefresh;
            return this;
        }

        public Builder setNeedPullToRefresh(boolean needPullToRefresh) {
            this.isNeedPullToRefresh = needPullToRefresh;
            return this;
        }

        /**
         * The same ITitle object is kept by reference and returned by getTitle().
         */
        public Builder setTitle(ITitle title) {
            this.mTitle = title;
            return this;
        }

        public Builder setUrlIsSafe(boolean urlIsSafe) {
            this.isSafeUrl = urlIsSafe;
            return this;
        }

        /**
         * Pairs with getWebViewTransparent on the built config.
         */
        public Builder setWebViewTransParent(boolean transParent) {
            this.isWebViewTransparent = transParent;
            return this;
        }
    }
}
