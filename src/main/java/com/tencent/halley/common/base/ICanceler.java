/*
 * Declares one cancel operation that returns a boolean result.
 */
package com.tencent.halley.common.base;

public interface ICanceler {
    public boolean cancel();
}
