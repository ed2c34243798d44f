/*
 * Holds one user record as a protocol buffer message and converts it to and from the protobuf wire
 * format using the nano runtime. The constructor relies on clear to put each field at its wire
 * default: zero, an empty string, the shared empty byte array, an empty tag array or null. writeTo
 * and computeSerializedSize walk the same fields in the same ascending field-number order and skip
 * any field still at its default, so the reported size matches the bytes written. mergeFrom reads
 * tags until the input ends, overwriting scalars, merging into nested PhotoAlbums and
 * LabelUserInfo objects and appending to the InterestTag array. The parseFrom methods start from a
 * fresh instance and delegate to mergeFrom.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public final class UserInfo extends MessageNano {
    /**
     * Lazily created zero-length array shared by all callers of emptyArray; volatile so a thread
     * that sees it non-null also sees a fully built array.
     */
    private static volatile UserInfo[] _emptyArray;
    public int adolescentMode;
    public byte[] age;
    public int anchorType;
    public String awardPendantUrl;
    public long birthTs;
    public String businessUid;
    public byte[] bytesBirthday;
    public byte[] bytesMakeFriendCareer;
    public byte[] call1V1Info;
    public long cancelAccountTs;
    public int checkStatus;
    public byte[] company;
    public int constellation;
    public int createTime;
    public int creditScore;
    public int dataSource;
    public long experience;
    public long explicitUid;
    public int faceLevel;
    public long faceNum;
    public long fanQun;
    public int flag;
    public byte[] hometown;
    public int idVerifyTs;
    public long imsdkTinyid;
    public byte[] infoCard;
    public int initialClientType;
    public byte[] interestTags;
    /**
     * Repeated message field 44, kept apart from the raw interestTags bytes of field 38; mergeFrom
     * appends to it rather than replacing it.
     */
    public InterestTag[] interestTagsDecode;
    /**
     * Optional nested message for field 64; null means absent, and nothing is written for it then.
     */
    public LabelUserInfo labelUserInfo;
    public long lastLoginTs;
    public int level;
    public byte[] logoFullUrl;
    public int makeFriendCareer;
    public int makeFriendMood;
    public long nearbyAppCertFlag;
    public long nobleBeginTs;
    public long nobleEndTs;
    public int nobleHideSwitch;
    public int nobleLevel;
    public byte[] nowNick;
    public int nowStatus;
    public int parentalMode;
    public float percentage;
    public byte[] personalTags;
    public int phoneVerifyTs;
    /**
     * Optional nested message for field 47; null means absent, and mergeFrom creates it on first
     * use.
     */
    public PhotoAlbums photoAlbums;
    public byte[] picUrls;
    public byte[] qqHomeTown;
    public byte[] residentCity;
    public long roomId;
    public byte[] school;
    public byte[] signature;
    public byte[] smallLogo;
    public long subRoomId;
    public long tinyid;
    public String tliveLogoFullUrl;
    public String tlivePhone;
    public int tlivePhoneVerityTs;
    public int tliveUserFlag;
    public String tliveUserNick;
    public long uin;
    public long unionUid;
    public int userGender;
    public long userId;
    public long userLogTimeStamp;
    public byte[] userLogoUrl;
    public String userNick;
    public int userType;
    public String verifyPhone;
    public long vipExplicitId;
    public int vipFlag;
    public String wechatPub;
    public byte[] whoIsSpy;

    /**
     * Returns one shared zero-length array, so callers needing an empty UserInfo[] do not each
     * allocate one.
     */
    public static UserInfo[] emptyArray() {
        if (_emptyArray == null) {
            // Double-checked locking on the runtime's shared lock: the second null test stops two
            // threads that both passed the first test from each creating an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts from the same default state that clear produces, so a new message serializes to zero
     * bytes.
     */
    public UserInfo() {
        clear();
    }

    /**
     * Resets the message for reuse and returns this so calls can be chained, for example new
     * UserInfo().clear() or clear followed by mergeFrom.
     */
    public UserInfo clear() {
        this.userId = 0;
        // String fields start as "" rather than null because writeTo and computeSerializedSize
        // call equals on them, so they must never be null.
        this.userNick = "";
        this.userGender = 0;
        this.userType = 0;
        this.userLogTimeStamp = 0;
        this.createTime = 0;
        this.explicitUid = 0;
        this.dataSource = 0;
        // Byte fields share the runtime's empty array; writeTo compares contents with
        // Arrays.equals, so any zero-length array also counts as unset.
        this.signature = WireFormatNano.EMPTY_BYTES;
        this.logoFullUrl = WireFormatNano.EMPTY_BYTES;
        this.nowNick = WireFormatNano.EMPTY_BYTES;
        this.fanQun = 0;
        this.idVerifyTs = 0;
        this.residentCity = WireFormatNano.EMPTY_BYTES;
        this.phoneVerifyTs = 0;
        this.birthTs = 0;
        this.experience = 0;
        this.level = 0;
        this.userLogoUrl = WireFormatNano.EMPTY_BYTES;
        this.awardPendantUrl = "";
        this.nobleEndTs = 0;
        this.nobleHideSwitch = 0;
        this.nobleLevel = 0;
        this.infoCard = WireFormatNano.EMPTY_BYTES;
        this.age = WireFormatNano.EMPTY_BYTES;
        this.makeFriendMood = 0;
        this.constellation = 0;
        this.makeFriendCareer = 0;
        this.hometown = WireFormatNano.EMPTY_BYTES;
        this.school = WireFormatNano.EMPTY_BYTES;
        this.personalTags = WireFormatNano.EMPTY_BYTES;
        this.interestTags = WireFormatNano.EMPTY_BYTES;
        this.picUrls = WireFormatNano.EMPTY_BYTES;
        this.whoIsSpy = WireFormatNano.EMPTY_BYTES;
        this.call1V1Info = WireFormatNano.EMPTY_BYTES;
        this.flag = 0;
        this.imsdkTinyid = 0;
        this.lastLoginTs = 0;
        // The repeated field starts as an empty array; mergeFrom copies existing elements into a
        // longer array and appends to it.
        this.interestTagsDecode = InterestTag.emptyArray();
        this.faceNum = 0;
        this.uin = 0;
        // Nested messages start as null, which writeTo and computeSerializedSize read as absent.
        this.photoAlbums = null;
        this.qqHomeTown = WireFormatNano.EMPTY_BYTES;
        this.company = WireFormatNano.EMPTY_BYTES;
        this.bytesBirthday = WireFormatNano.EMPTY_BYTES;
        this.nowStatus = 0;
        this.checkStatus = 0;
        this.creditScore = 0;
        this.bytesMakeFriendCareer = WireFormatNano.EMPTY_BYTES;
        this.faceLevel = 0;
        this.smallLogo = WireFormatNano.EMPTY_BYTES;
        this.roomId = 0;
        this.tinyid = 0;
        this.subRoomId = 0;
        this.vipFlag = 0;
        this.labelUserInfo = null;
        this.nobleBeginTs = 0;
        this.vipExplicitId = 0;
        this.nearbyAppCertFlag = 0;
        this.verifyPhone = "";
        this.wechatPub = "";
        this.tlivePhone = "";
        this.tlivePhoneVerityTs = 0;
        this.parentalMode = 0;
        this.cancelAccountTs = 0;
        this.tliveLogoFullUrl = "";
        this.tliveUserNick = "";
        this.tliveUserFlag = 0;
        this.adolescentMode = 0;
        this.anchorType = 0;
        // A plain 0.0f; writeTo compares bit patterns, so only this exact value counts as unset.
        this.percentage = 0.0f;
        this.unionUid = 0;
        this.initialClientType = 0;
        this.businessUid = "";
        // Marks the cached size as unknown, so the next size query recomputes it instead of
        // returning a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each field is copied to a local before the zero test; a zero value is skipped, since
        // readers restore 0 when the field is absent.
        long userId = this.userId;
        if (userId != 0) {
            output.writeUInt64(1, userId);
        }
        // Strings are written only when non-empty; a null string here would throw, so callers must
        // assign "" to clear one.
        if (!this.userNick.equals("")) {
            output.writeString(2, this.userNick);
        }
        int userGender = this.userGender;
        if (userGender != 0) {
            output.writeUInt32(3, userGender);
        }
        int userType = this.userType;
        if (userType != 0) {
            output.writeUInt32(4, userType);
        }
        long userLogTimeStamp = this.userLogTimeStamp;
        if (userLogTimeStamp != 0) {
            output.writeUInt64(7, userLogTimeStamp);
        }
        // Compared by contents, so a caller's own new byte[0] is also skipped, not only the shared
        // empty array.
        if (!Arrays.equals(this.userLogoUrl, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(9, this.userLogoUrl);
        }
        int flag = this.flag;
        if (flag != 0) {
            output.writeUInt32(10, flag);
        }
        int createTime = this.createTime;
        if (createTime != 0) {
            output.writeUInt32(11, createTime);
        }
        long explicitUid = this.explicitUid;
        if (explicitUid != 0) {
            output.writeUInt64(12, explicitUid);
        }
        int dataSource = this.dataSource;
        if (dataSource != 0) {
            output.writeUInt32(13, dataSource);
        }
        if (!Arrays.equals(this.signature, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(14, this.signature);
        }
        if (!Arrays.equals(this.logoFullUrl, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(18, this.logoFullUrl);
        }
        if (!Arrays.equals(this.nowNick, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(19, this.nowNick);
        }
        long fanQun = this.fanQun;
        if (fanQun != 0) {
            output.writeUInt64(20, fanQun);
        }
        if (!this.awardPendantUrl.equals("")) {
            output.writeString(21, this.awardPendantUrl);
        }
        int idVerifyTs = this.idVerifyTs;
        if (idVerifyTs != 0) {
            output.writeUInt32(22, idVerifyTs);
        }
        if (!Arrays.equals(this.residentCity, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(23, this.residentCity);
        }
        int phoneVerifyTs = this.phoneVerifyTs;
        if (phoneVerifyTs != 0) {
            output.writeUInt32(24, phoneVerifyTs);
        }
        long birthTs = this.birthTs;
        if (birthTs != 0) {
            output.writeUInt64(25, birthTs);
        }
        long nobleEndTs = this.nobleEndTs;
        if (nobleEndTs != 0) {
            output.writeUInt64(26, nobleEndTs);
        }
        int nobleHideSwitch = this.nobleHideSwitch;
        if (nobleHideSwitch != 0) {
            output.writeUInt32(27, nobleHideSwitch);
        }
        long experience = this.experience;
        if (experience != 0) {
            output.writeUInt64(28, experience);
        }
        int level = this.level;
        if (level != 0) {
            output.writeUInt32(29, level);
        }
        if (!Arrays.equals(this.infoCard, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(30, this.infoCard);
        }
        if (!Arrays.equals(this.age, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(31, this.age);
        }
        int makeFriendMood = this.makeFriendMood;
        if (makeFriendMood != 0) {
            output.writeUInt32(32, makeFriendMood);
        }
        int constellation = this.constellation;
        if (constellation != 0) {
            output.writeUInt32(33, constellation);
        }
        int makeFriendCareer = this.makeFriendCareer;
        if (makeFriendCareer != 0) {
            output.writeUInt32(34, makeFriendCareer);
        }
        if (!Arrays.equals(this.hometown, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(35, this.hometown);
        }
        if (!Arrays.equals(this.school, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(36, this.school);
        }
        if (!Arrays.equals(this.personalTags, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(37, this.personalTags);
        }
        if (!Arrays.equals(this.interestTags, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(38, this.interestTags);
        }
        if (!Arrays.equals(this.picUrls, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(39, this.picUrls);
        }
        if (!Arrays.equals(this.whoIsSpy, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(40, this.whoIsSpy);
        }
        if (!Arrays.equals(this.call1V1Info, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(41, this.call1V1Info);
        }
        long imsdkTinyid = this.imsdkTinyid;
        if (imsdkTinyid != 0) {
            output.writeUInt64(42, imsdkTinyid);
        }
        long lastLoginTs = this.lastLoginTs;
        if (lastLoginTs != 0) {
            output.writeUInt64(43, lastLoginTs);
        }
        // Each non-null element goes out as its own field-44 record, one after another; an empty
        // array writes nothing, and null slots are skipped rather than written as empty messages.
        InterestTag[] interestTagsDecode = this.interestTagsDecode;
        if (interestTagsDecode != null && interestTagsDecode.length > 0) {
            int i = 0;
            while (true) {
                // The array is re-read from the field on each pass, so the bound always matches
                // the array that is being indexed.
                InterestTag[] currentTags = this.interestTagsDecode;
                if (i >= currentTags.length) {
                    break;
                }
                InterestTag tag = currentTags[i];
                if (tag != null) {
                    output.writeMessage(44, tag);
                }
                i++;
            }
        }
        long faceNum = this.faceNum;
        if (faceNum != 0) {
            output.writeUInt64(45, faceNum);
        }
        long uin = this.uin;
        if (uin != 0) {
            output.writeUInt64(46, uin);
        }
        // A nested message is written when present, even if all its own fields are default; it
        // then takes up just its tag and a zero length.
        PhotoAlbums photoAlbums = this.photoAlbums;
        if (photoAlbums != null) {
            output.writeMessage(47, photoAlbums);
        }
        if (!Arrays.equals(this.qqHomeTown, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(48, this.qqHomeTown);
        }
        if (!Arrays.equals(this.company, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(49, this.company);
        }
        if (!Arrays.equals(this.bytesBirthday, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(50, this.bytesBirthday);
        }
        int nowStatus = this.nowStatus;
        if (nowStatus != 0) {
            output.writeUInt32(51, nowStatus);
        }
        int checkStatus = this.checkStatus;
        if (checkStatus != 0) {
            output.writeUInt32(52, checkStatus);
        }
        int creditScore = this.creditScore;
        if (creditScore != 0) {
            output.writeUInt32(53, creditScore);
        }
        if (!Arrays.equals(this.bytesMakeFriendCareer, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(54, this.bytesMakeFriendCareer);
        }
        int faceLevel = this.faceLevel;
        if (faceLevel != 0) {
            output.writeUInt32(55, faceLevel);
        }
        if (!Arrays.equals(this.smallLogo, WireFormatNano.EMPTY_BYTES)) {
            output.writeBytes(58, this.smallLogo);
        }
        long roomId = this.roomId;
        if (roomId != 0) {
            output.writeUInt64(59, roomId);
        }
        int nobleLevel = this.nobleLevel;
        if (nobleLevel != 0) {
            output.writeUInt32(60, nobleLevel);
        }
        long tinyid = this.tinyid;
        if (tinyid != 0) {
            output.writeUInt64(61, tinyid);
        }
        long subRoomId = this.subRoomId;
        if (subRoomId != 0) {
            output.writeUInt64(62, subRoomId);
        }
        int vipFlag = this.vipFlag;
        if (vipFlag != 0) {
            output.writeUInt32(63, vipFlag);
        }
        LabelUserInfo labelUserInfo = this.labelUserInfo;
        if (labelUserInfo != null) {
            output.writeMessage(64, labelUserInfo);
        }
        long nobleBeginTs = this.nobleBeginTs;
        if (nobleBeginTs != 0) {
            output.writeUInt64(65, nobleBeginTs);
        }
        long vipExplicitId = this.vipExplicitId;
        if (vipExplicitId != 0) {
            output.writeUInt64(66, vipExplicitId);
        }
        long nearbyAppCertFlag = this.nearbyAppCertFlag;
        if (nearbyAppCertFlag != 0) {
            output.writeUInt64(67, nearbyAppCertFlag);
        }
        if (!this.verifyPhone.equals("")) {
            output.writeString(68, this.verifyPhone);
        }
        if (!this.wechatPub.equals("")) {
            output.writeString(69, this.wechatPub);
        }
        if (!this.tlivePhone.equals("")) {
            output.writeString(70, this.tlivePhone);
        }
        int tlivePhoneVerityTs = this.tlivePhoneVerityTs;
        if (tlivePhoneVerityTs != 0) {
            output.writeUInt32(71, tlivePhoneVerityTs);
        }
        int parentalMode = this.parentalMode;
        if (parentalMode != 0) {
            output.writeUInt32(72, parentalMode);
        }
        long cancelAccountTs = this.cancelAccountTs;
        if (cancelAccountTs != 0) {
            output.writeUInt64(73, cancelAccountTs);
        }
        if (!this.tliveLogoFullUrl.equals("")) {
            output.writeString(74, this.tliveLogoFullUrl);
        }
        if (!this.tliveUserNick.equals("")) {
            output.writeString(75, this.tliveUserNick);
        }
        int tliveUserFlag = this.tliveUserFlag;
        if (tliveUserFlag != 0) {
            output.writeUInt32(76, tliveUserFlag);
        }
        int adolescentMode = this.adolescentMode;
        if (adolescentMode != 0) {
            output.writeUInt32(77, adolescentMode);
        }
        int anchorType = this.anchorType;
        if (anchorType != 0) {
            output.writeUInt32(78, anchorType);
        }
        // Compares bit patterns, so -0.0f and NaN differ from 0.0f and are written; only positive
        // zero is skipped.
        if (Float.floatToIntBits(this.percentage) != Float.floatToIntBits(0.0f)) {
            output.writeFloat(79, this.percentage);
        }
        long unionUid = this.unionUid;
        if (unionUid != 0) {
            output.writeUInt64(80, unionUid);
        }
        int initialClientType = this.initialClientType;
        if (initialClientType != 0) {
            output.writeUInt32(81, initialClientType);
        }
        if (!this.businessUid.equals("")) {
            output.writeString(82, this.businessUid);
        }
        // Lets the base class add what it writes after this message's fields;
        // computeSerializedSize counts the same part first.
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // Starts from the base class's count, matching the super.writeTo call at the end of
        // writeTo.
        int size = super.computeSerializedSize();
        long userId = this.userId;
        if (userId != 0) {
            // Tag plus varint value: for userId = 300 the tag for field 1 takes 1 byte and 300
            // needs a 2-byte varint, giving 3. Fields numbered 16 and higher need 2-byte tags.
            size += CodedOutputByteBufferNano.computeUInt64Size(1, userId);
        }
        if (!this.userNick.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.userNick);
        }
        int userGender = this.userGender;
        if (userGender != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, userGender);
        }
        int userType = this.userType;
        if (userType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, userType);
        }
        long userLogTimeStamp = this.userLogTimeStamp;
        if (userLogTimeStamp != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(7, userLogTimeStamp);
        }
        if (!Arrays.equals(this.userLogoUrl, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(9, this.userLogoUrl);
        }
        int flag = this.flag;
        if (flag != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(10, flag);
        }
        int createTime = this.createTime;
        if (createTime != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(11, createTime);
        }
        long explicitUid = this.explicitUid;
        if (explicitUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(12, explicitUid);
        }
        int dataSource = this.dataSource;
        if (dataSource != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(13, dataSource);
        }
        if (!Arrays.equals(this.signature, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(14, this.signature);
        }
        if (!Arrays.equals(this.logoFullUrl, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(18, this.logoFullUrl);
        }
        if (!Arrays.equals(this.nowNick, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(19, this.nowNick);
        }
        long fanQun = this.fanQun;
        if (fanQun != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(20, fanQun);
        }
        if (!this.awardPendantUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(21, this.awardPendantUrl);
        }
        int idVerifyTs = this.idVerifyTs;
        if (idVerifyTs != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(22, idVerifyTs);
        }
        if (!Arrays.equals(this.residentCity, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(23, this.residentCity);
        }
        int phoneVerifyTs = this.phoneVerifyTs;
        if (phoneVerifyTs != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(24, phoneVerifyTs);
        }
        long birthTs = this.birthTs;
        if (birthTs != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(25, birthTs);
        }
        long nobleEndTs = this.nobleEndTs;
        if (nobleEndTs != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(26, nobleEndTs);
        }
        int nobleHideSwitch = this.nobleHideSwitch;
        if (nobleHideSwitch != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(27, nobleHideSwitch);
        }
        long experience = this.experience;
        if (experience != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(28, experience);
        }
        int level = this.level;
        if (level != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(29, level);
        }
        if (!Arrays.equals(this.infoCard, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(30, this.infoCard);
        }
        if (!Arrays.equals(this.age, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(31, this.age);
        }
        int makeFriendMood = this.makeFriendMood;
        if (makeFriendMood != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(32, makeFriendMood);
        }
        int constellation = this.constellation;
        if (constellation != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(33, constellation);
        }
        int makeFriendCareer = this.makeFriendCareer;
        if (makeFriendCareer != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(34, makeFriendCareer);
        }
        if (!Arrays.equals(this.hometown, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(35, this.hometown);
        }
        if (!Arrays.equals(this.school, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(36, this.school);
        }
        if (!Arrays.equals(this.personalTags, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(37, this.personalTags);
        }
        if (!Arrays.equals(this.interestTags, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(38, this.interestTags);
        }
        if (!Arrays.equals(this.picUrls, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(39, this.picUrls);
        }
        if (!Arrays.equals(this.whoIsSpy, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(40, this.whoIsSpy);
        }
        if (!Arrays.equals(this.call1V1Info, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(41, this.call1V1Info);
        }
        long imsdkTinyid = this.imsdkTinyid;
        if (imsdkTinyid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(42, imsdkTinyid);
        }
        long lastLoginTs = this.lastLoginTs;
        if (lastLoginTs != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(43, lastLoginTs);
        }
        // Adds one tag plus length-prefixed message per non-null element, the same elements
        // writeTo emits under field 44.
        InterestTag[] interestTagsDecode = this.interestTagsDecode;
        if (interestTagsDecode != null && interestTagsDecode.length > 0) {
            int i = 0;
            while (true) {
                InterestTag[] currentTags = this.interestTagsDecode;
                if (i >= currentTags.length) {
                    break;
                }
                InterestTag tag = currentTags[i];
                if (tag != null) {
                    // computeMessageSize asks the nested tag for its size, which also caches that
                    // size on the tag for the later write.
                    size += CodedOutputByteBufferNano.computeMessageSize(44, tag);
                }
                i++;
            }
        }
        long faceNum = this.faceNum;
        if (faceNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(45, faceNum);
        }
        long uin = this.uin;
        if (uin != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(46, uin);
        }
        PhotoAlbums photoAlbums = this.photoAlbums;
        if (photoAlbums != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(47, photoAlbums);
        }
        if (!Arrays.equals(this.qqHomeTown, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(48, this.qqHomeTown);
        }
        if (!Arrays.equals(this.company, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(49, this.company);
        }
        if (!Arrays.equals(this.bytesBirthday, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(50, this.bytesBirthday);
        }
        int nowStatus = this.nowStatus;
        if (nowStatus != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(51, nowStatus);
        }
        int checkStatus = this.checkStatus;
        if (checkStatus != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(52, checkStatus);
        }
        int creditScore = this.creditScore;
        if (creditScore != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(53, creditScore);
        }
        if (!Arrays.equals(this.bytesMakeFriendCareer, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(54, this.bytesMakeFriendCareer);
        }
        int faceLevel = this.faceLevel;
        if (faceLevel != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(55, faceLevel);
        }
        if (!Arrays.equals(this.smallLogo, WireFormatNano.EMPTY_BYTES)) {
            size += CodedOutputByteBufferNano.computeBytesSize(58, this.smallLogo);
        }
        long roomId = this.roomId;
        if (roomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(59, roomId);
        }
        int nobleLevel = this.nobleLevel;
        if (nobleLevel != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(60, nobleLevel);
        }
        long tinyid = this.tinyid;
        if (tinyid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(61, tinyid);
        }
        long subRoomId = this.subRoomId;
        if (subRoomId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(62, subRoomId);
        }
        int vipFlag = this.vipFlag;
        if (vipFlag != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(63, vipFlag);
        }
        LabelUserInfo labelUserInfo = this.labelUserInfo;
        if (labelUserInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(64, labelUserInfo);
        }
        long nobleBeginTs = this.nobleBeginTs;
        if (nobleBeginTs != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(65, nobleBeginTs);
        }
        long vipExplicitId = this.vipExplicitId;
        if (vipExplicitId != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(66, vipExplicitId);
        }
        long nearbyAppCertFlag = this.nearbyAppCertFlag;
        if (nearbyAppCertFlag != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(67, nearbyAppCertFlag);
        }
        if (!this.verifyPhone.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(68, this.verifyPhone);
        }
        if (!this.wechatPub.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(69, this.wechatPub);
        }
        if (!this.tlivePhone.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(70, this.tlivePhone);
        }
        int tlivePhoneVerityTs = this.tlivePhoneVerityTs;
        if (tlivePhoneVerityTs != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(71, tlivePhoneVerityTs);
        }
        int parentalMode = this.parentalMode;
        if (parentalMode != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(72, parentalMode);
        }
        long cancelAccountTs = this.cancelAccountTs;
        if (cancelAccountTs != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(73, cancelAccountTs);
        }
        if (!this.tliveLogoFullUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(74, this.tliveLogoFullUrl);
        }
        if (!this.tliveUserNick.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(75, this.tliveUserNick);
        }
        int tliveUserFlag = this.tliveUserFlag;
        if (tliveUserFlag != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(76, tliveUserFlag);
        }
        int adolescentMode = this.adolescentMode;
        if (adolescentMode != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(77, adolescentMode);
        }
        int anchorType = this.anchorType;
        if (anchorType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(78, anchorType);
        }
        if (Float.floatToIntBits(this.percentage) != Float.floatToIntBits(0.0f)) {
            size += CodedOutputByteBufferNano.computeFloatSize(79, this.percentage);
        }
        long unionUid = this.unionUid;
        if (unionUid != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(80, unionUid);
        }
        int initialClientType = this.initialClientType;
        if (initialClientType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(81, initialClientType);
        }
        // Adds the last field's size only when businessUid is non-empty, the same rule writeTo
        // uses for field 82.
        return !this.businessUid.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(82, this.businessUid) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at the end of the input, which ends the loop through case 0.
            int tag = input.readTag();
            switch (tag) {
                // End of input: fields never seen keep their current values, which is how merging
                // onto an existing message works.
                case 0:
                    return this;
                // 8 is field 1 with wire type 0; repeated scalar fields are not accumulated, the
                // last one read wins.
                case 8:
                    this.userId = input.readUInt64();
                    break;
                // 18 is field 2 with wire type 2; the length-prefixed bytes are decoded as a UTF-8
                // string.
                case 18:
                    this.userNick = input.readString();
                    break;
                case 24:
                    this.userGender = input.readUInt32();
                    break;
                case 32:
                    this.userType = input.readUInt32();
                    break;
                case 56:
                    this.userLogTimeStamp = input.readUInt64();
                    break;
                case 74:
                    this.userLogoUrl = input.readBytes();
                    break;
                case 80:
                    this.flag = input.readUInt32();
                    break;
                case 88:
                    this.createTime = input.readUInt32();
                    break;
                case 96:
                    this.explicitUid = input.readUInt64();
                    break;
                case 104:
                    this.dataSource = input.readUInt32();
                    break;
                case 114:
                    this.signature = input.readBytes();
                    break;
                case 146:
                    this.logoFullUrl = input.readBytes();
                    break;
                case 154:
                    this.nowNick = input.readBytes();
                    break;
                case 160:
                    this.fanQun = input.readUInt64();
                    break;
                case 170:
                    this.awardPendantUrl = input.readString();
                    break;
                case 176:
                    this.idVerifyTs = input.readUInt32();
                    break;
                case 186:
                    this.residentCity = input.readBytes();
                    break;
                case 192:
                    this.phoneVerifyTs = input.readUInt32();
                    break;
                case 200:
                    this.birthTs = input.readUInt64();
                    break;
                case 208:
                    this.nobleEndTs = input.readUInt64();
                    break;
                case 216:
                    this.nobleHideSwitch = input.readUInt32();
                    break;
                case 224:
                    this.experience = input.readUInt64();
                    break;
                case 232:
                    this.level = input.readUInt32();
                    break;
                case 242:
                    this.infoCard = input.readBytes();
                    break;
                case 250:
                    this.age = input.readBytes();
                    break;
                case 256:
                    this.makeFriendMood = input.readUInt32();
                    break;
                case 264:
                    this.constellation = input.readUInt32();
                    break;
                case 272:
                    this.makeFriendCareer = input.readUInt32();
                    break;
                case 282:
                    this.hometown = input.readBytes();
                    break;
                case 290:
                    this.school = input.readBytes();
                    break;
                case 298:
                    this.personalTags = input.readBytes();
                    break;
                case 306:
                    this.interestTags = input.readBytes();
                    break;
                case 314:
                    this.picUrls = input.readBytes();
                    break;
                case 322:
                    this.whoIsSpy = input.readBytes();
                    break;
                case 330:
                    this.call1V1Info = input.readBytes();
                    break;
                case 336:
                    this.imsdkTinyid = input.readUInt64();
                    break;
                case 344:
                    this.lastLoginTs = input.readUInt64();
                    break;
                case 354:
                    // 354 is field 44 with wire type 2. The helper counts how many field-44
                    // records follow in a row, at least this one, and leaves the input where it
                    // was so they can be read below.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 354);
                    InterestTag[] interestTagsDecode = this.interestTagsDecode;
                    // A null array counts as empty, so merging onto a cleared or emptied message
                    // still works.
                    int length = interestTagsDecode == null ? 0 : interestTagsDecode.length;
                    int newLength = arrayLength + length;
                    InterestTag[] tags = new InterestTag[newLength];
                    // Existing elements are kept and new ones follow them; with 2 stored tags and
                    // 3 incoming, newLength is 5 and slots 2 to 4 are filled.
                    if (length != 0) {
                        System.arraycopy(interestTagsDecode, 0, tags, 0, length);
                    }
                    // Reads all but the last counted element; after each one, readTag consumes the
                    // next field-44 tag, which the counting step saw directly ahead.
                    while (length < newLength - 1) {
                        tags[length] = new InterestTag();
                        input.readMessage(tags[length]);
                        // The tag value is discarded because the helper already showed it is 354.
                        input.readTag();
                        length++;
                    }
                    // The last element is read without taking another tag, so the next readTag at
                    // the top of the outer loop sees whatever field follows.
                    tags[length] = new InterestTag();
                    input.readMessage(tags[length]);
                    // The new array replaces the field only after every element has been read.
                    this.interestTagsDecode = tags;
                    break;
                case 360:
                    this.faceNum = input.readUInt64();
                    break;
                case 368:
                    this.uin = input.readUInt64();
                    break;
                case 378:
                    // A repeated field-47 record merges into the existing PhotoAlbums instead of
                    // replacing it, following protobuf's rule for merging singular message fields.
                    if (this.photoAlbums == null) {
                        this.photoAlbums = new PhotoAlbums();
                    }
                    input.readMessage(this.photoAlbums);
                    break;
                case 386:
                    this.qqHomeTown = input.readBytes();
                    break;
                case 394:
                    this.company = input.readBytes();
                    break;
                case 402:
                    this.bytesBirthday = input.readBytes();
                    break;
                case 408:
                    this.nowStatus = input.readUInt32();
                    break;
                case 416:
                    this.checkStatus = input.readUInt32();
                    break;
                case 424:
                    this.creditScore = input.readUInt32();
                    break;
                case 434:
                    this.bytesMakeFriendCareer = input.readBytes();
                    break;
                case 440:
                    this.faceLevel = input.readUInt32();
                    break;
                case 466:
                    this.smallLogo = input.readBytes();
                    break;
                case 472:
                    this.roomId = input.readUInt64();
                    break;
                case 480:
                    this.nobleLevel = input.readUInt32();
                    break;
                case 488:
                    this.tinyid = input.readUInt64();
                    break;
                case 496:
                    this.subRoomId = input.readUInt64();
                    break;
                case 504:
                    this.vipFlag = input.readUInt32();
                    break;
                case 514:
                    // Field 64 (tag 514) merges the same way, creating LabelUserInfo only the
                    // first time it is seen.
                    if (this.labelUserInfo == null) {
                        this.labelUserInfo = new LabelUserInfo();
                    }
                    input.readMessage(this.labelUserInfo);
                    break;
                case 520:
                    this.nobleBeginTs = input.readUInt64();
                    break;
                case 528:
                    this.vipExplicitId = input.readUInt64();
                    break;
                case 536:
                    this.nearbyAppCertFlag = input.readUInt64();
                    break;
                case 546:
                    this.verifyPhone = input.readString();
                    break;
                case 554:
                    this.wechatPub = input.readString();
                    break;
                case 562:
                    this.tlivePhone = input.readString();
                    break;
                case 568:
                    this.tlivePhoneVerityTs = input.readUInt32();
                    break;
                case 576:
                    this.parentalMode = input.readUInt32();
                    break;
                case 584:
                    this.cancelAccountTs = input.readUInt64();
                    break;
                case 594:
                    this.tliveLogoFullUrl = input.readString();
                    break;
                case 602:
                    this.tliveUserNick = input.readString();
                    break;
                case 608:
                    this.tliveUserFlag = input.readUInt32();
                    break;
                case 616:
                    this.adolescentMode = input.readUInt32();
                    break;
                case 624:
                    this.anchorType = input.readUInt32();
                    break;
                // 637 is field 79 with wire type 5, a fixed 4-byte little-endian float rather than
                // a varint.
                case 637:
                    this.percentage = input.readFloat();
                    break;
                case 640:
                    this.unionUid = input.readUInt64();
                    break;
                case 648:
                    this.initialClientType = input.readUInt32();
                    break;
                case 658:
                    this.businessUid = input.readString();
                    break;
                // Any tag not listed, including a known field number arriving with an unexpected
                // wire type, goes to the runtime's unknown-field handler.
                default:
                    // A true result means the field was skipped and reading goes on with the next
                    // tag.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        // A false result, as for an end-group tag, ends this message's parsing and
                        // returns what was read so far.
                        return this;
                    }
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance, throwing InvalidProtocolBufferNanoException
     * when the bytes are not a valid message.
     */
    public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserInfo(), data);
    }

    /**
     * Parses from an existing input, reading until end of input or an end-group tag, and leaves
     * the input after the last field read.
     */
    public static UserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserInfo().mergeFrom(input);
    }
}
