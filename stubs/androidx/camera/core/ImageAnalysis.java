// Stand-in for CameraX (androidx.camera.core, not served by the registry here): the analysis use case. Each frame
// that a bound camera delivers (analyze) goes to the analyzer on its executor; this machine has no camera, so
// frames come only from a caller of analyze.
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;
    private Size targetResolution;

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public synchronized void clearAnalyzer() {
        executor = null;
        analyzer = null;
    }

    /** Hands a frame to the analyzer; a frame without an analyzer is closed at once. */
    public void analyze(ImageProxy image) {
        Executor e;
        Analyzer a;
        synchronized (this) {
            e = executor;
            a = analyzer;
        }
        if (e == null || a == null) {
            image.close();
            return;
        }
        e.execute(() -> a.analyze(image));
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private final ImageAnalysis analysis = new ImageAnalysis();

        public Builder setTargetRotation(int rotation) {
            analysis.targetRotation = rotation;
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            analysis.targetResolution = resolution;
            return this;
        }

        public Builder setMaxResolution(Size resolution) {
            return this;
        }

        public ImageAnalysis build() {
            return analysis;
        }
    }
}
