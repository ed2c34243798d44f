/*
 * Names the byte offsets, field lengths, fixed header sizes and record signatures of the ZIP
 * archive layout as interface constants. Classes in the so-loading package can implement or import
 * them and use them by simple name.
 */
package com.tencent.commonsdk.soload;

public interface MyZipConstants {
    int centralCommentLengthOffset = 34;
    int centralCompressedSizeOffset = 24;
    int centralCrcOffset = 20;
    /**
     * The signature constants are the ZIP format's markers for its record kinds: local header,
     * central entry, data descriptor and end record.
     */
    long CENTRAL_DIRECTORY_SIGNATURE = 33639248;
    int centralDiskStartOffset = 36;
    int centralExternalAttrOffset = 42;
    int centralExtraLengthOffset = 32;
    /**
     * This is the fixed part of a central directory entry. The name, extra field and comment
     * follow it, with their lengths at the name, extra and comment length offsets.
     */
    int centralHeaderSize = 46;
    int centralInternalAttrOffset = 38;
    int centralNameLengthOffset = 30;
    int centralUncompressedSizeOffset = 28;
    int centralVersionFieldLength = 4;
    long DATA_DESCRIPTOR_SIGNATURE = 134695760;
    int dataDescriptorSize = 16;
    int endCentralDiskOffset = 10;
    int endCentralSizeOffset = 20;
    int endDiskNumberOffset = 8;
    int endEntriesOnDiskOffset = 12;
    long END_OF_CENTRAL_DIRECTORY_SIGNATURE = 101010256;
    int endTotalEntriesOffset = 16;
    int localCompressedSizeOffset = 12;
    int localCrcFieldLength = 14;
    int localCrcOffset = 12;
    int localDataOffset = 22;
    int localExtraFieldLength = 26;
    int localExtraFieldLengthOffset = 28;
    int localExtraLengthOffset = 8;
    int localFlagsFieldLength = 6;
    long LOCAL_FILE_HEADER_SIGNATURE = 67324752;
    /**
     * This is the fixed part of a local file header. The name and extra field follow it, before
     * the entry data.
     */
    int localHeaderSize = 30;
    int localMethodFieldLength = 8;
    int localMethodOffset = 8;
    int localNameLengthFieldLength = 22;
    int localSizeFieldLength = 18;
    int localTimeFieldLength = 10;
    int localTimeOffset = 10;
    int localUncompressedSizeOffset = 16;
    int localVersionFieldLength = 4;
    int localVersionOffset = 6;
    int versionNeededFieldLength = 4;
}
