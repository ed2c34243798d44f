/*
 * Read accessors shared by stLabel and stLabel.Builder for the label id and name, each as a String
 * or as UTF-8 bytes.
 */
package com.tencent.trpcprotocol.weishi.common.MetaFeed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface stLabelOrBuilder extends MessageOrBuilder {
    String getLabelId();

    ByteString getLabelIdBytes();

    String getLabelName();

    ByteString getLabelNameBytes();
}
