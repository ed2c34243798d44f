package com.tencent.tavcam.uibusiness.camera.data;

/**
 * Two values posted together through the camera's view models.
 */
public class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
