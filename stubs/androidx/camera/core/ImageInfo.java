// Stand-in for CameraX (androidx.camera.core, not served by the registry here): a frame's metadata.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
