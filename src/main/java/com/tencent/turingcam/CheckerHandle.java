/*
 * Holder of a single CameraInitializer reference, set once in the constructor and never changed.
 */
package com.tencent.turingcam;

public class CheckerHandle {
    public final CameraInitializer session;
    
    public CheckerHandle (CameraInitializer session) {
        this.session = session;
    }
}
