/*
 * Exposes the body setting a body item changes; BodyItemInfo implements it.
 */
package com.tencent.falco.base.libapi.effect.data;

public interface IBodyItemInfo {
    int getBodyType();
}
