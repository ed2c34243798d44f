/*
 * Holds one string triple, an op identifier plus a parameter key and value, as carried in
 * MonetProcessData's list; the fields are set only by the public constructor and have no setters.
 */
package com.tencent.monet.process.core;

import androidx.annotation.Keep;

@Keep
public class MonetProcessParams {

    private String mOpIdentifier;
    private String mParamsKey;
    private String mParamsValue;

    private MonetProcessParams() {
    }

    @Keep
    public String getOpIdentifier() {
        return mOpIdentifier;
    }

    @Keep
    public String getParamsKey() {
        return mParamsKey;
    }

    @Keep
    public String getParamsValue() {
        return mParamsValue;
    }

    @Keep
    public MonetProcessParams(String opIdentifier, String paramKey, String paramValue) {
        mOpIdentifier = opIdentifier;
        mParamsKey = paramKey;
        mParamsValue = paramValue;
    }
}
