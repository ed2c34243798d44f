/*
 * Offers an init hook whose empty body does nothing when called.
 */
package com.tencent.tavcam.uibusiness.config;

public class UiBusinessConfig {

    public static void init() {
    }
}
