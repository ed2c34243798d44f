// Stand-in for CameraX (androidx.camera.core, not served by the registry here): a use case bound to a camera.
package androidx.camera.core;

public abstract class UseCase {
    int targetRotation;
}
