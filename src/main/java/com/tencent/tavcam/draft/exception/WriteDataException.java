package com.tencent.tavcam.draft.exception;

/**
 * A draft could not be written to its file.
 */
public class WriteDataException extends Exception {
    public WriteDataException(Throwable cause) {
        super(cause);
    }
}
