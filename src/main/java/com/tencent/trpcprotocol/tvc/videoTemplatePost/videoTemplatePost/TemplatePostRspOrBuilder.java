/*
 * Read access to the response's materialID, as a String or as UTF-8 bytes, shared by
 * TemplatePostRsp and its Builder.
 */
package com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface TemplatePostRspOrBuilder
  extends MessageOrBuilder
{
  public abstract String getMaterialID();
  
  public abstract ByteString getMaterialIDBytes();
}
