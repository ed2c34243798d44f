/*
 * Read-only view shared by a label-info message and its builder: a category id and a category
 * name, each as a String or as UTF-8 bytes, plus an indexed list of stLabel entries.
 */
package com.tencent.trpcprotocol.weishi.common.MetaFeed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface stLabelInfoOrBuilder extends MessageOrBuilder {
    String getCategoryId();

    ByteString getCategoryIdBytes();

    String getCategoryName();

    ByteString getCategoryNameBytes();

    stLabel getLabel(int i);

    int getLabelCount();

    List<stLabel> getLabelList();

    stLabelOrBuilder getLabelOrBuilder(int i);

    List<? extends stLabelOrBuilder> getLabelOrBuilderList();
}
