package org.libpag;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for libpag's PAGFile (the maker's animation library, not used from a registry): holds
 * the bytes of a .pag file; nothing is decoded.
 */
public class PAGFile {
    private final byte[] data;
    private final String path;
    private final java.util.Map<Integer, PAGText> texts = new java.util.HashMap<>();

    private PAGFile(String path, byte[] data) {
        this.path = path;
        this.data = data;
    }

    /**
     * The file at path, or null when it can't be read.
     */
    public static PAGFile Load(String path) {
        try {
            return new PAGFile(path, java.nio.file.Files.readAllBytes(new File(path).toPath()));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The asset named fileName, or null when there is none.
     */
    public static PAGFile Load(AssetManager assets, String fileName) {
        try (InputStream in = assets.open(fileName)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return new PAGFile("assets://" + fileName, out.toByteArray());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public PAGFile copyOriginal() {
        return new PAGFile(path, data);
    }

    public String path() {
        return path;
    }

    /** The text set on layer index by replaceText; the file's own text layers are not decoded: null. */
    public PAGText getTextData(int index) {
        return texts.get(index);
    }

    public void replaceText(int index, PAGText text) {
        texts.put(index, text);
    }
}
