package com.tencent.trpcprotocol.weseeUser.common.personBase;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class PersonBase {
    private PersonBase() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(new String[]{"\n#wesee_user/common/person_base.proto\u0012\u0016trpc.wesee_user.common\"=\n\nFormatAddr\u0012\u000f\n\u0007country\u0018\u0001 \u0001(\t\u0012\u0010\n\bprovince\u0018\u0002 \u0001(\t\u0012\f\n\u0004city\u0018\u0003 \u0001(\t\"\u0084\u0001\n\u000ePersonRegister\u0012\f\n\u0004nick\u0018\u0001 \u0001(\t\u0012\u0012\n\npersonType\u0018\u0002 \u0001(\u0005\u0012\u000e\n\u0006avatar\u0018\u0003 \u0001(\t\u0012\u000b\n\u0003sex\u0018\u0004 \u0001(\u0005\u0012\u000f\n\u0007address\u0018\u0005 \u0001(\t\u0012\u000b\n\u0003age\u0018\u0006 \u0001(\u0005\u0012\u0015\n\rauthorizetime\u0018\u0007" +
                    " \u0001(\u0003\"\u00da\u0003\n\u000bPersonBasic\u0012\n\n\u0002id\u0018\u0001" +
                    " \u0001(\t\u0012\u0012\n\npersonType\u0018\u0002 \u0001(\u0005\u0012\f\n\u0004nick\u0018\u0003 \u0001(\t\u0012\u000e\n\u0006avatar\u0018\u0004 \u0001(\t\u0012\u000b\n\u0003sex\u0018\u0005 \u0001(\u0005\u0012\u000b\n\u0003age\u0018\u0006 \u0001(\u0005\u0012\u0011\n\tsignature\u0018\u0007 \u0001(\t\u0012\u000f\n\u0007address\u0018\b \u0001(\t\u00126\n\nformatAddr\u0018\t \u0001(\u000b2\".trpc.wesee_user.common.FormatAddr\u0012\u0010\n\bweishiID\u0018\n \u0001(\t\u0012\u0016\n\u000eoriginalAvatar\u0018\u000b \u0001(\t\u0012\u0010\n\bbgPicUrl\u0018\f \u0001(\t\u0012\u000e\n\u0006feedid\u0018\r \u0001(\t\u0012\u0011\n\tcoverType\u0018\u000e \u0001(\u0005\u0012\u0013\n\u000bpinyinFirst\u0018\u000f \u0001(\t\u0012\u0010\n\brealNick\u0018\u0010 \u0001(\t\u0012\u0012\n\ncreatetime\u0018\u0011 \u0001(\u0003\u0012\u0015\n\rauthorizetime" +
                    "\u0018\u0012 \u0001(\u0003\u00124\n\u0006marker\u0018\u0013 \u0001(\u000b2$.trpc.wesee_user.common.PersonMarker\u0012\u0018\n\u0010avatarUpdatetime\u0018\u0014 \u0001(\u0003\u0012\u0016\n\u000enickUpdatetime\u0018\u0015 \u0001(\u0003\"j\n\fPersonMarker\u0012\u0010\n\brichFlag\u0018\u0001 \u0001(\u0004\u0012\u000f\n\u0007tmpMark\u0018\u0002 \u0001(\u0004\u0012\u000f\n\u0007pmtMark\u0018\u0003 \u0001(\u0004\u0012\u0011\n\tblocktime\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bblockReason\u0018\u0005 \u0001(\t\"t\n\u0011PersonPrivateInfo\u0012\u0010\n\bphoneNum\u0018\u0001 \u0001(\t\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\r\n\u0005idNum\u0018\u0003 \u0001(\t\u0012\u0017\n\u000fphoneRegisttime\u0018\u0004 \u0001(\u0003\u0012\u0017\n\u000fidNumRegisttime\u0018\u0005 \u0001(\u0003\"\u0085\u0001\n\fPersonCertif\u0012\r\n\u0005medal\u0018\u0001 \u0001(\u0005" +
                    "\u0012\r\n\u0005grade\u0018\u0002 \u0001(\u0005\u0012\u0018\n\u0010descFromOperator\u0018\u0003 \u0001(\t\u0012\u0012\n\ncertifDesc\u0018\u0004 \u0001(\t\u0012\u0012\n\ncertifIcon\u0018\u0005 \u0001(\t\u0012\u0015\n\rcertifJumpURL\u0018\u0006 \u0001(\t\"n\n\u0010PersonUpdateInfo\u0012\u001a\n\u0012lastDownloadAvatar\u0018\u0001 \u0001(\t\u0012" +
                    ">\n\nupdateInfo\u0018\u0002 \u0001(\u000b2*.trpc.wesee_user.common" +
                    ".stPersonUpdateInfo\"<\n\u0012stPersonUpdateInfo\u0012\f\n\u0004flag\u0018\u0001 \u0001(\u0005\u0012\u000b\n\u0003tip\u0018\u0002 \u0001(\t\u0012\u000b\n\u0003num\u0018\u0003 \u0001(\u0005\"+\n" +
                    "\u0011PersonInvitedInfo\u0012\u0016\n\u000einvitePersonID\u0018\u0001 \u0001(\t\"\u0094\u0002\n\u0013PersonRelatedIDData\u0012\u0016\n\u000efeedlistTimeID\u0018\u0001 \u0001(\t\u0012\u0015\n\rfeedlistHotID\u0018\u0002 \u0001(\t\u0012\u0019" +
                    "\n\u0011relatedFeedlistID\u0018\u0003 \u0001(\t\u0012\u0016\n\u000efollowerlistID\u0018\u0004 \u0001(\t\u0012\u0018\n\u0010interesterlistID" +
                    "\u0018\u0005 \u0001(\t\u0012\u0012\n\nchatlistID\u0018\u0006 \u0001(\t\u0012\u0018\n\u0010feedlistPraiseID\u0018\u0007 \u0001(\t\u0012\u0011\n\tisShowPOI\u0018\b \u0001(\u0005\u0012\u0014\n\fisShowGender\u0018\t \u0001(\u0005" +
                    "\u0012\u0014\n\ffollowStatus\u0018\n \u0001(\u0005\u0012\u0014\n\frelationType\u0018\u000b \u0001(\u0005\"\u0081\u0001\n\u0010PersonExtendInfo\u0012@\n\u0004mpEx\u0018\u0001 \u0003(\u000b22" +
                    ".trpc.wesee_user.common.PersonExtendInfo.MpExEntry\u001a+\n\tMpExEntry\u0012\u000b" +
                    "\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\"u\n\n" +
                    "AuthRecord\u0012\u0010\n\bpersonID\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006openID\u0018\u0002 \u0001(\t\u0012\u0010\n\bauthType\u0018\u0003 \u0001(\u0005\u0012\n\n\u0002qq\u0018\u0004" +
                    " \u0001(\u0003\u0012\u0011\n\tstrWechat\u0018\u0005 \u0001(\t\u0012\u0014\n\fbusinessType\u0018\u0006 \u0001(\u0005\"" +
                    "\u00ba\u0001\n\bBindAcct\u0012\u000f\n\u0007bacctID\u0018\u0001 \u0001(\u0005\u0012\u000b\n\u0003uid\u0018" +
                    "\u0002 \u0001(\t\u0012\f\n\u0004nick\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007jumpURL\u0018" +
                    "\u0004 \u0001(\t\u0012@\n\breserved\u0018\u0005 \u0003(\u000b2..trpc.wesee_user.com" +
                    "mon.BindAcct.ReservedEntry\u001a/\n\rReservedEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001" +
                    "(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\"\u0082\n\n\u000fAllUserS" +
                    "witches\u0012>\n\tWaterMark\u0018\u000f \u0001(\u000e2+.trpc.wesee_user.common." +
                    "WaterMarkSwitchType\u0012@\n\u0010OpenDingFeedList\u0018\u0001 \u0001(\u000e2&.trpc.wese" +
                    "e_user.common.BoolSwitchType\u0012D\n\u0014OpenRichDingFeedList\u0018\u0002 \u0001(\u000e2" +
                    "&.trpc.wesee_user.common.BoolSwitchType\u0012E\n\u0015OpenRecommMeToFriends\u0018\u0003" +
                    " \u0001(\u000e2&.trpc.wesee_user.common.BoolSwitchType\u0012E\n\u0015OpenRecommFriendsToMe\u0018\u0004 \u0001(\u000e2&.trpc.wesee_user.common.BoolSwitchType" +
                    "\u0012H\n\u0018OpenRcvPushStrangerSixin\u0018\u0005 \u0001(\u000e2&.trpc" +
                    ".wesee_user.common.BoolSwitchType\u0012C\n\u0013OpenRcvPushDingFeed\u0018\u0006 \u0001(\u000e2&.trpc.wesee_user.common.PushSwitchType\u0012F" +
                    "\n\u0016OpenRcvPushDingComment\u0018\u0007 \u0001(\u000e2&.trpc.wesee_user.common.PushSwitchType\u0012B\n\u0012OpenRcvPushComment\u0018\b \u0001(" +
                    "\u000e2&.trpc.wesee_user.common.PushSwitchType\u0012?\n\u000fOpenRcvPushAite\u0018\t \u0001(\u000e2&.trpc.wesee_user.common.PushSwitchType" +
                    "\u0012D\n\u0014OpenRcvPushFansSixin\u0018\n \u0001(\u000e2&.trpc.wesee_user.common.BoolSwitchType\u0012C\n\u0013OpenRcvPushFollowMe\u0018\u000b " +
                    "\u0001(\u000e2&.trpc.wesee_user.common.BoolSwitchType\u0012L\n\u001cOpenR" +
                    "cvPushMyInterestNewFeed\u0018\f \u0001(\u000e2&.trpc.wesee_user.common.BoolSwitchType\u0012F" +
                    "\n\u0016OpenRcvPushFriendsJoin\u0018\r \u0001(\u000e2&.trpc.wesee_user.common.BoolSwitchType" +
                    "\u0012F\n\u0016OpenRcvPushRecommFeeds\u0018\u000e \u0001(\u000e2&.trpc.wesee_user.common.BoolSwitchType\u0012E\n\u0015OpenShowMyPraisedInfo\u0018\u0010 \u0001(\u000e2&" +
                    ".trpc.wesee_user.common.BoolSwitchType\u0012E\n\u0015OpenPer" +
                    "sonalRecommend\u0018\u0011 \u0001(\u000e2&.trpc.wesee_user.common.BoolSwitchType\u0012F\n\u0016CloseCanBindTxVideoUID\u0018\u0012 \u0001(\u000e2&.trpc.wesee_user.common." +
                    "BoolSwitchType\"\u00c0\u0001\n\u0010PersonChangeData\u00128\n\u000bpersonBasic\u0018\u0001 \u0001(\u000b2#.trpc.wesee_u" +
                    "ser.common.PersonBasic\u00126\n\nauthRecord\u0018\u0002 \u0001(\u000b2\".trpc.wesee" +
                    "_user.common.AuthRecord\u0012:\n\fpersonMarker\u0018\u0003 \u0001(\u000b2$.trpc.wesee_use" +
                    "r.common.PersonMarker\"\u007f\n\u0011PersonUpdateField\u00120\n\u0004part\u0018\u0001 \u0001(\u000e2" +
                    "\".trpc.wesee_user.common.PersonPart\u0012\u0011\n\tfirstName\u0018\u0002 \u0001(\t\u0012\u0012\n\n" +
                    "secondName\u0018\u0003 \u0001(\t\u0012\u0011\n\tupdateBit\u0018\u0004 \u0001(\u0004\"\u00c4" +
                    "\u0002\n\u0010PersonChangeInfo\u0012B\n\nactionType\u0018\u0001 \u0001(\u000e2..trpc.wesee_user.comm" +
                    "on.PersonChangeActionType\u0012\u0018\n\u0010personChangeTime\u0018\u0002 \u0001(\u0003\u0012H\n\u0016beforeChangePersonData\u0018\u0003 \u0001(\u000b2(" +
                    ".trpc.wesee_user.common.PersonChangeData" +
                    "\u0012G\n\u0015afterChangePersonData\u0018\u0004 \u0001(\u000b2(.trpc.wesee_user.common.PersonChangeData" +
                    "\u0012?\n\fupdateFields\u0018\u0005 \u0003(\u000b2).trpc.wesee_user.common.PersonUpdateField\"\u0087\u0001\n\u0007CutMeta\u0012\u0010\n" +
                    "\bpersonID\u0018\u0001 \u0001(\t\u00123\n\u0007account\u0018\u0002 \u0001(\u000b2\".trpc" +
                    ".wesee_user.common.CutAccount\u00125\n\bbusiness\u0018\u0003 \u0001(\u000b2#.trpc." +
                    "wesee_user.common.CutBusiness\"O\n\nCutAccount\u0012\u000f\n\u0007unionID\u0018" +
                    "\u0001 \u0001(\t\u0012\f\n\u0004type\u0018\u0002 \u0001(\u0005\u0012\u000e\n\u0006openID\u0018\u0003" +
                    " \u0001(\t\u0012\u0012\n\ncreateTime\u0018\u0004 \u0001(\u0003\"\u00e0\u0002\n\u000bCutBu" +
                    "siness\u0012\r\n\u0005bizID\u0018\u0001 \u0001(\t\u0012\f\n\u0004nick\u0018\u0002 \u0001(\t\u0012" +
                    "\u000e\n\u0006avatar\u0018\u0003 \u0001(\t\u0012\u000b\n\u0003sex\u0018\u0004 \u0001(\u0005\u0012\u0011\n" +
                    "\tbirthYear\u0018\u0005 \u0001(\u0005\u0012\u000f\n\u0007country\u0018\u0006 \u0001(\t\u0012\u0010\n\bprovince\u0018\u0007 \u0001(\t\u0012\f\n\u0004city\u0018\b \u0001(\t\u0012=\n\u0005titl" +
                    "e\u0018\t \u0003(\u000b2..trpc.wesee_user.common.CutBusiness.TitleEntry\u0012\f\n\u0004desc\u0018\n" +
                    " \u0001(\t\u0012\u000e\n\u0006status\u0018\u000b \u0001(\u0005\u0012\u0011\n\tloginTime\u0018\f \u0001(\u0003\u0012\u0012\n\nupdateTime" +
                    "\u0018\r \u0001(\u0003\u001aO\n\nTitleEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\u0005\u00120\n\u0005value" +
                    "\u0018\u0002 \u0001(\u000b2!.trpc.wesee_user.common.TitleInfo:\u00028\u0001\"\u0019\n\tTitleInfo\u0012\f" +
                    "\n\u0004desc\u0018\u0001 \u0001(\t*\u00e0\u0003\n\nSwitchType\u0012\r\n\tWaterMark" +
                    "\u0010\u0000\u0012\u0014\n\u0010OpenDingFeedList\u0010\u0001\u0012\u0018\n\u0014OpenRichDingFeedList" +
                    "\u0010\u0002\u0012\u0019\n\u0015OpenRecommMeToFriends\u0010\u0003\u0012\u0019\n\u0015OpenRecommF" +
                    "riendsToMe\u0010\u0004\u0012\u001c\n\u0018OpenRcvPushStrangerSixin\u0010\u0005\u0012\u0017\n\u0013Ope" +
                    "nRcvPushDingFeed\u0010\u0006\u0012\u001a\n\u0016OpenRcvPushDingComment\u0010\u0007\u0012\u0016\n\u0012Op" +
                    "enRcvPushComment\u0010\b\u0012\u0013\n\u000fOpenRcvPushAite\u0010\t\u0012\u0018\n\u0014O" +
                    "penRcvPushFansSixin\u0010\n\u0012\u0017\n\u0013OpenRcvPushFollowMe\u0010\u000b\u0012 \n\u001c" +
                    "OpenRcvPushMyInterestNewFeed\u0010\f\u0012\u001a\n\u0016OpenRcvPushFriendsJoin" +
                    "\u0010\r\u0012\u001a\n\u0016OpenRcvPushRecommFeeds\u0010\u000e\u0012\u0019\n\u0015OpenShowMyPraisedIn" +
                    "fo\u0010\u000f\u0012\u0019\n\u0015OpenPersonalRecommend\u0010\u0010\u0012\u001a\n\u0016CloseCanBindT" +
                    "xVideoUID\u0010\u0011*3\n\u000ePushSwitchType\u0012\u0007\n\u0003All\u0010\u0000\u0012" +
                    "\u000f\n\u000bMyInterests\u0010\u0001\u0012\u0007\n\u0003Off\u0010\u0002*)\n\u000eBoolS" +
                    "witchType\u0012\n\n\u0006BoolOn\u0010\u0000\u0012\u000b\n\u0007BoolOff\u0010\u0001*1\n\u0013W" +
                    "aterMarkSwitchType\u0012\f\n\bNickType\u0010\u0000\u0012\f\n\bWeishiID\u0010\u0001*\u00d2\u0004\n\u0010S" +
                    "witchTypeOffset\u0012\u0013\n\u000fWaterMarkOffset\u0010\u0000\u0012\u001a\n\u0016OpenDingFee" +
                    "dListOffset\u0010\u0001\u0012\u001e\n\u001aOpenRichDingFeedListOffset\u0010\u0002\u0012\u001f\n\u001b" +
                    "OpenRecommMeToFriendsOffset\u0010\u0003\u0012\u001f\n\u001bOpenRecommFriendsToM" +
                    "eOffset\u0010\u0004\u0012\"\n\u001eOpenRcvPushStrangerSixinOffset\u0010\u0005\u0012\u001d\n\u0019Ope" +
                    "nRcvPushDingFeedOffset\u0010\u0006\u0012 \n\u001cOpenRcvPushDingCommentO" +
                    "ffset\u0010\b\u0012\u001c\n\u0018OpenRcvPushCommentOffset\u0010\n\u0012" +
                    "\u0019\n\u0015OpenRcvPushAiteOffset\u0010\f\u0012\u001e\n\u001aOpenRcvPushFansSixi" +
                    "nOffset\u0010\u000e\u0012\u001d\n\u0019OpenRcvPushFollowMeOffset\u0010\u000f\u0012&\n\"OpenR" +
                    "cvPushMyInterestNewFeedOffset\u0010\u0010\u0012 \n\u001cOpenRcvPushF" +
                    "riendsJoinOffset\u0010\u0011\u0012 \n\u001cOpenRcvPushRecommFeedsOffset" +
                    "\u0010\u0012\u0012\u001f\n\u001bOpenShowMyPraisedInfoOffset\u0010\u0013\u0012\u001f\n\u001bOpenPersonalR" +
                    "ecommendOffset\u0010\u0014\u0012 \n\u001cCloseCanBindTxVideoUIDOffset\u0010\u0015" +
                    "*\u00c1\u0004\n\u000eSwitchTypeMask\u0012\u000f\n\u000bInvalidMask\u0010\u0000\u0012\u0011\n\rWa" +
                    "terMarkMask\u0010\u0001\u0012\u0018\n\u0014OpenDingFeedListMask\u0010\u0001\u0012\u001c\n\u0018OpenR" +
                    "ichDingFeedListMask\u0010\u0001\u0012\u001d\n\u0019OpenRecommMeToFriendsMas" +
                    "k\u0010\u0001\u0012\u001d\n\u0019OpenRecommFriendsToMeMask\u0010\u0001\u0012 \n\u001cOpenRcvPus" +
                    "hStrangerSixinMask\u0010\u0001\u0012\u001b\n\u0017OpenRcvPushDingFeedMask\u0010\u0003\u0012\u001e" +
                    "\n\u001aOpenRcvPushDingCommentMask\u0010\u0003\u0012\u001a\n\u0016OpenRcvPushCommentMa" +
                    "sk\u0010\u0003\u0012\u0017\n\u0013OpenRcvPushAiteMask\u0010\u0003\u0012\u001c\n\u0018OpenRcvPus" +
                    "hFansSixinMask\u0010\u0001\u0012\u001b\n\u0017OpenRcvPushFollowMeMask\u0010\u0001\u0012" +
                    "$\n OpenRcvPushMyInterestNewFeedMask\u0010\u0001\u0012\u001e\n\u001aOpenRcvPushFr" +
                    "iendsJoinMask\u0010\u0001\u0012\u001e\n\u001aOpenRcvPushRecommFeedsMask\u0010\u0001\u0012\u001d" +
                    "\n\u0019OpenShowMyPraisedInfoMask\u0010\u0001\u0012\u001d\n\u0019OpenPers" +
                    "onalRecommendMask\u0010\u0001\u0012\u001e\n\u001aCloseCanBindTxVideoUIDMa" +
                    "sk\u0010\u0001\u001a\u0002\u0010\u0001*\u0084\u0001\n\nPersonPart" +
                    "\u0012\t\n\u0005BASIC\u0010\u0000\u0012\n\n\u0006MARKER\u0010\u0001\u0012\u000f\n\u000bPR" +
                    "IVATEINFO\u0010\u0002\u0012\n\n\u0006CERTIF\u0010\u0003\u0012\u000f\n\u000bINVITEDINF" +
                    "O\u0010\u0004\u0012\u000e\n\nUPDATEINFO\u0010\u0005\u0012\u0011\n\rRELATEDIDDATA\u0010\u0006\u0012" +
                    "\u000e\n\nAUTHRECORD\u0010\u0007*|\n\u0016PersonChangeAc" +
                    "tionType\u0012\u0018\n\u0014PersonChangeRegister\u0010\u0000\u0012\u0016\n\u0012PersonCha" +
                    "ngeDelete\u0010\u0001\u0012\u0016\n\u0012PersonChangeModify\u0010\u0002\u0012\u0018\n\u0014PersonCh" +
                    "angeTransfer\u0010\u0003*\u00e9\u0001\n\bCutField\u0012\f\n\bPe" +
                    "rsonID\u0010\u0000\u0012\u000b\n\u0007UnionID\u0010\u0001\u0012\b\n\u0004Type\u0010\u0002\u0012\n\n" +
                    "\u0006OpenID\u0010\u0003\u0012\t\n\u0005BizID\u0010\u0004\u0012\b\n\u0004Nick\u0010\u0005\u0012\n\n\u0006" +
                    "Avatar\u0010\u0006\u0012\u0007\n\u0003Sex\u0010\u0007\u0012\r\n\tBirthYear\u0010\b\u0012\u000b\n\u0007Country\u0010\t\u0012\f" +
                    "\n\bProvince\u0010\n\u0012\b\n\u0004City\u0010\u000b\u0012\t\n\u0005Title\u0010\f\u0012\b\n\u0004" +
                    "Desc\u0010\r\u0012\n\n\u0006Status\u0010\u000e\u0012\r\n\tLoginTime\u0010\u000f\u0012\u000e\n\n" +
                    "CreateTime\u0010\u0010\u0012\u000e\n\nUpdateTime\u0010\u0011Bt\n4com.tencent.trpcproto" +
                    "col.weseeUser.common.personBaseP\u0001Z:repo.xy.example/trpcprotocol/wesee_user/com" +
                    "mon_person_baseb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
    public static final Descriptors.Descriptor internal_static_trpc_wesee_user_common_FormatAddr_descriptor =
            getDescriptor().getMessageTypes().get(0);
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_FormatAddr_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_FormatAddr_descriptor,
                    new String[]{"Country", "Province", "City"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_PersonRegister_descriptor =
            getDescriptor().getMessageTypes().get(1);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_PersonRegister_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_PersonRegister_descriptor,
                    new String[]{"Nick", "PersonType", "Avatar", "Sex", "Address", "Age", "Authorizetime"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_PersonBasic_descriptor =
            getDescriptor().getMessageTypes().get(2);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_PersonBasic_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_PersonBasic_descriptor,
                    new String[]{"Id", "PersonType", "Nick", "Avatar", "Sex", "Age", "Signature", "Address",
                            "FormatAddr", "WeishiID", "OriginalAvatar", "BgPicUrl", "Feedid", "CoverType", "PinyinFirst",
                            "RealNick", "Createtime", "Authorizetime", "Marker", "AvatarUpdatetime", "NickUpdatetime"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_PersonMarker_descriptor =
            getDescriptor().getMessageTypes().get(3);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_PersonMarker_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_PersonMarker_descriptor,
                    new String[]{"RichFlag", "TmpMark", "PmtMark", "Blocktime", "BlockReason"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_PersonPrivateInfo_descriptor =
            getDescriptor().getMessageTypes().get(4);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_PersonPrivateInfo_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_PersonPrivateInfo_descriptor,
                    new String[]{"PhoneNum", "Name", "IdNum", "PhoneRegisttime", "IdNumRegisttime"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_PersonCertif_descriptor =
            getDescriptor().getMessageTypes().get(5);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_PersonCertif_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_PersonCertif_descriptor,
                    new String[]{"Medal", "Grade", "DescFromOperator", "CertifDesc", "CertifIcon", "CertifJumpURL"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_PersonUpdateInfo_descriptor =
            getDescriptor().getMessageTypes().get(6);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_PersonUpdateInfo_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_PersonUpdateInfo_descriptor,
                    new String[]{"LastDownloadAvatar", "UpdateInfo"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_stPersonUpdateInfo_descriptor =
            getDescriptor().getMessageTypes().get(7);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_stPersonUpdateInfo_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_stPersonUpdateInfo_descriptor,
                    new String[]{"Flag", "Tip", "Num"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_PersonInvitedInfo_descriptor =
            getDescriptor().getMessageTypes().get(8);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_PersonInvitedInfo_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_PersonInvitedInfo_descriptor,
                    new String[]{"InvitePersonID"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_PersonRelatedIDData_descriptor =
            getDescriptor().getMessageTypes().get(9);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_PersonRelatedIDData_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_PersonRelatedIDData_descriptor,
                    new String[]{"FeedlistTimeID", "FeedlistHotID", "RelatedFeedlistID", "FollowerlistID",
                            "InteresterlistID", "ChatlistID", "FeedlistPraiseID", "IsShowPOI", "IsShowGender",
                            "FollowStatus", "RelationType"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_PersonExtendInfo_descriptor =
            getDescriptor().getMessageTypes().get(10);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_PersonExtendInfo_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_PersonExtendInfo_descriptor,
                    new String[]{"MpEx"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_PersonExtendInfo_MpExEntry_descriptor =
            internal_static_trpc_wesee_user_common_PersonExtendInfo_descriptor.getNestedTypes().get(0);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_PersonExtendInfo_MpExEntry_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_PersonExtendInfo_MpExEntry_descriptor,
                    new String[]{"Key", "Value"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_AuthRecord_descriptor =
            getDescriptor().getMessageTypes().get(11);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_AuthRecord_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_AuthRecord_descriptor,
                    new String[]{"PersonID", "OpenID", "AuthType", "Qq", "StrWechat", "BusinessType"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_BindAcct_descriptor =
            getDescriptor().getMessageTypes().get(12);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_BindAcct_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_BindAcct_descriptor,
                    new String[]{"BacctID", "Uid", "Nick", "JumpURL", "Reserved"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_BindAcct_ReservedEntry_descriptor =
            internal_static_trpc_wesee_user_common_BindAcct_descriptor.getNestedTypes().get(0);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_BindAcct_ReservedEntry_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_BindAcct_ReservedEntry_descriptor,
                    new String[]{"Key", "Value"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_AllUserSwitches_descriptor =
            getDescriptor().getMessageTypes().get(13);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_AllUserSwitches_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_AllUserSwitches_descriptor,
                    new String[]{"WaterMark", "OpenDingFeedList", "OpenRichDingFeedList", "OpenRecommMeToFriends",
                            "OpenRecommFriendsToMe", "OpenRcvPushStrangerSixin", "OpenRcvPushDingFeed",
                            "OpenRcvPushDingComment", "OpenRcvPushComment", "OpenRcvPushAite", "OpenRcvPushFansSixin",
                            "OpenRcvPushFollowMe", "OpenRcvPushMyInterestNewFeed", "OpenRcvPushFriendsJoin",
                            "OpenRcvPushRecommFeeds", "OpenShowMyPraisedInfo", "OpenPersonalRecommend",
                            "CloseCanBindTxVideoUID"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_PersonChangeData_descriptor =
            getDescriptor().getMessageTypes().get(14);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_PersonChangeData_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_PersonChangeData_descriptor,
                    new String[]{"PersonBasic", "AuthRecord", "PersonMarker"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_PersonUpdateField_descriptor =
            getDescriptor().getMessageTypes().get(15);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_PersonUpdateField_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_PersonUpdateField_descriptor,
                    new String[]{"Part", "FirstName", "SecondName", "UpdateBit"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_PersonChangeInfo_descriptor =
            getDescriptor().getMessageTypes().get(16);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_PersonChangeInfo_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_PersonChangeInfo_descriptor,
                    new String[]{"ActionType", "PersonChangeTime", "BeforeChangePersonData", "AfterChangePersonData"
                            , "UpdateFields"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_CutMeta_descriptor =
            getDescriptor().getMessageTypes().get(17);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_CutMeta_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_CutMeta_descriptor,
                    new String[]{"PersonID", "Account", "Business"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_CutAccount_descriptor =
            getDescriptor().getMessageTypes().get(18);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_CutAccount_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_CutAccount_descriptor,
                    new String[]{"UnionID", "Type", "OpenID", "CreateTime"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_CutBusiness_descriptor =
            getDescriptor().getMessageTypes().get(19);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_CutBusiness_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_CutBusiness_descriptor,
                    new String[]{"BizID", "Nick", "Avatar", "Sex", "BirthYear", "Country", "Province", "City",
                            "Title", "Desc", "Status", "LoginTime", "UpdateTime"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_CutBusiness_TitleEntry_descriptor =
            internal_static_trpc_wesee_user_common_CutBusiness_descriptor.getNestedTypes().get(0);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_CutBusiness_TitleEntry_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_CutBusiness_TitleEntry_descriptor,
                    new String[]{"Key", "Value"});
    public static final
    Descriptors.Descriptor internal_static_trpc_wesee_user_common_TitleInfo_descriptor =
            getDescriptor().getMessageTypes().get(20);
    public static final
    GeneratedMessageV3.FieldAccessorTable internal_static_trpc_wesee_user_common_TitleInfo_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(internal_static_trpc_wesee_user_common_TitleInfo_descriptor,
                    new String[]{"Desc"});

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
