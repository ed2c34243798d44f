/*
 * Defines the three beauty panel tab kinds as int codes 1 to 3. The nested Type annotation marks
 * int parameters or fields that must hold one of these codes.
 */
package com.tencent.tavcam.uibusiness.camera.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//美颜、美妆、美体类型
public interface BeautyTabType {
    int BEAUTY = 1;
    int COSMETICS = 2;
    int BODY = 3;

    /**
     * With SOURCE retention, only lint and compile-time checks see this; at run time any int is
     * accepted.
     */
    @IntDef({
            BeautyTabType.BEAUTY,
            BeautyTabType.COSMETICS,
            BeautyTabType.BODY,
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
    }
}
