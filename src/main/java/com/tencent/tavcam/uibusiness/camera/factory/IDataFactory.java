/*
 * Generic source that returns its items as a list.
 */
package com.tencent.tavcam.uibusiness.camera.factory;

import java.util.List;

public interface IDataFactory<T> {
    List<T> getData();
}
