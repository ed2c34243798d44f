// Stand-in for CameraX (androidx.camera.core, not served by the registry here): the aspect ratio constants that a
// use case's builder takes.
package androidx.camera.core;

public final class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}
