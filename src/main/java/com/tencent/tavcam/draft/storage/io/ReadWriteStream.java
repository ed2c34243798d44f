/*
 * Data is read and written whole; DraftStructDao treats a writeData count of zero or less as
 * nothing written.
 */
package com.tencent.tavcam.draft.storage.io;

import com.tencent.tavcam.draft.exception.ReadDataException;
import com.tencent.tavcam.draft.exception.WriteDataException;

/**
 * Where one draft's bytes are kept.
 */
public interface ReadWriteStream {
    byte[] readData() throws ReadDataException;

    int writeData(byte[] data) throws WriteDataException;
}
