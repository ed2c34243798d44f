// Stand-in for CameraX (androidx.camera.core, not served by the registry here): the preview use case. It keeps the
// surface provider it is given; frames reach it only from a bound camera, and this machine has none.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        private final Preview preview = new Preview();

        public Builder setTargetRotation(int rotation) {
            preview.targetRotation = rotation;
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Preview build() {
            return preview;
        }
    }
}
