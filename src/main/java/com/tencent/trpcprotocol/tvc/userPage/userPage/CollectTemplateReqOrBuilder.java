/*
 * Read access to materialID, as text or UTF-8 bytes, shared by the message and its Builder.
 */
package com.tencent.trpcprotocol.tvc.userPage.userPage;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface CollectTemplateReqOrBuilder extends MessageOrBuilder {
   String getMaterialID();

   com.google.protobuf.ByteString getMaterialIDBytes();
}
