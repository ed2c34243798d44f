/*
 * Read-only view of a music search response, shared by the built message and its builder through
 * protobuf's MessageOrBuilder. It exposes status codes and a message string, two repeated
 * stMusicFullInfo lists and one repeated stMetaMaterial list, a repeated string list, a keyword,
 * counters and identifier strings.
 */
package com.tencent.trpcprotocol.weishi.common.Interface;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaMaterial;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaMaterialOrBuilder;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMusicFullInfo;
import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMusicFullInfoOrBuilder;

import java.util.List;

public interface stWSSearchMusicRspOrBuilder extends MessageOrBuilder {

    int getIRet();

    /**
     * Each String getter here has a Bytes twin that returns the same field as a UTF-8 encoded
     * ByteString.
     */
    String getStrMsg();

    ByteString getStrMsgBytes();

    int getISubRet();

    List<stMusicFullInfo> getVecMusicList();

    /**
     * Valid indexes run from 0 to getVecMusicCount() minus 1; each other indexed getter follows
     * the same rule against its own count.
     */
    stMusicFullInfo getVecMusic(int i);

    int getVecMusicCount();

    List<? extends stMusicFullInfoOrBuilder> getVecMusicOrBuilderList();

    stMusicFullInfoOrBuilder getVecMusicOrBuilder(int i);

    List<stMusicFullInfo> getVecTopRcmdList();

    stMusicFullInfo getVecTopRcmd(int i);

    int getVecTopRcmdCount();

    List<? extends stMusicFullInfoOrBuilder> getVecTopRcmdOrBuilderList();

    stMusicFullInfoOrBuilder getVecTopRcmdOrBuilder(int i);

    List<String> getVecAboutList();

    int getVecAboutCount();

    String getVecAbout(int i);

    ByteString getVecAboutBytes(int i);

    String getStrKeyword();

    ByteString getStrKeywordBytes();

    List<stMetaMaterial> getVecMatMusicList();

    stMetaMaterial getVecMatMusic(int i);

    int getVecMatMusicCount();

    List<? extends stMetaMaterialOrBuilder> getVecMatMusicOrBuilderList();

    stMetaMaterialOrBuilder getVecMatMusicOrBuilder(int i);

    int getIIsFinished();

    String getAttachInfo();

    ByteString getAttachInfoBytes();

    int getITotalNum();

    int getICurNum();

    int getICurPage();

    String getSearchId();

    ByteString getSearchIdBytes();
}
