package com.tencent.halley.common;

/**
 * Stand-in for the Halley downloader's error: a task that can't be started or resumed.
 */
public class HalleyException extends Exception {
    public HalleyException(String message) {
        super(message);
    }
}
