package org.tensorflow.lite;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for TensorFlow Lite's Interpreter. The served package runs models only through its
 * Android native library, which the JVM here can't load, so this stand-in opens and keeps the
 * model file and checks the calls, but can't run a model: run throws IllegalStateException.
 */
public final class Interpreter implements AutoCloseable {
    private byte[] model;
    private int[] inputShape;
    private boolean allocated;

    public Interpreter(File modelFile) {
        try {
            model = Files.readAllBytes(modelFile.toPath());
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read model " + modelFile, e);
        }
        if (model.length == 0) throw new IllegalArgumentException("Empty model " + modelFile);
    }

    private void checkOpen() {
        if (model == null) throw new IllegalStateException("Interpreter has been closed");
    }

    public void resizeInput(int index, int[] shape) {
        checkOpen();
        if (index != 0) throw new IllegalArgumentException("Invalid input index " + index);
        inputShape = shape.clone();
        allocated = false;
    }

    public void allocateTensors() {
        checkOpen();
        allocated = true;
    }

    public void run(Object input, Object output) {
        checkOpen();
        throw new IllegalStateException("No TensorFlow Lite runtime on this machine to run the model");
    }

    @Override
    public void close() {
        model = null;
    }
}
