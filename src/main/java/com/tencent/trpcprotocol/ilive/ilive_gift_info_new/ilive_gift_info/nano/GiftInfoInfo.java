/*
 * Holds one gift's configuration as a protobuf nano message and converts it to and from the
 * protobuf wire format. clear() sets every field to its proto3 default, and the constructor calls
 * it. computeSerializedSize() and writeTo() walk the fields in ascending field-number order and
 * skip the same default values, so the size they report matches the bytes they write. mergeFrom()
 * reads tags until the input ends and routes each known tag to its field. Repeated fields are
 * appended to, nested messages are merged into any instance already present, and any other field
 * is skipped and not kept.
 */
package com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GiftInfoInfo extends MessageNano {
    /**
     * One zero-length array shared by every caller of emptyArray(). It is volatile so that the
     * double-checked lazy initialization below publishes the array to other threads safely.
     */
    private static volatile GiftInfoInfo[] _emptyArray;
    public String activeIcon;
    public String apngUrl;
    public int beginTs;
    public int belong;
    public String bigIcon;
    /**
     * Repeated field 33. clear() points it at the shared empty array. mergeFrom() replaces it with
     * a longer copy and never writes into the existing array, so the shared array stays empty.
     */
    public GiftNewEffect[] clickEffectList;
    public String comment;
    public int defaultNum;
    public String diplayWord;
    public String displayConfig;
    public boolean displayGiftName;
    public boolean displayIcon;
    public int displayType;
    public String effectId;
    public int effectType;
    public int endTs;
    public int fansLevel;
    public int friendScence;
    public String giftComment;
    public GiftDesc giftDesc;
    public GiftEffect giftEffectList;
    public int giftId;
    public String giftName;
    /**
     * The only 64-bit field here, encoded as uint64 field 23. The other numeric fields are 32-bit.
     */
    public long giftScene;
    public int giftType;
    public int giftUsage;
    public int hideGiftType;
    public int isLocked;
    public String middleIcon;
    public int minVersion;
    /**
     * Repeated field 40. It follows the same rules as clickEffectList: it starts as a shared empty
     * array, and parsing appends to it by copying.
     */
    public TransMsg[] multiTransMsg;
    public GiftNewEffect newEffectList;
    public int nobelType;
    public int originalPrice;
    public PackageGiftExtInfo packageGiftInfo;
    public int price;
    /**
     * Signed int32 field 39, unlike the uint32 fields around it. mergeFrom() only accepts the
     * values 0 to 4 for it.
     */
    public int priceUnit;
    public int priority;
    public String resourcePack;
    public String smallIcon;
    public SpecialNumber specialNumList;
    public int speed;
    public int style;
    public String tagUrl;
    public int timestamp;
    public int visible;

    /**
     * Calling clear() makes every String field start as "" rather than null. The size and write
     * methods call equals("") on those fields, so they must never be null.
     */
    public GiftInfoInfo() {
        clear();
    }

    /**
     * Returns the same zero-length array on every call, creating it on first use. The second null
     * check inside the lock stops two threads that race past the first check from each creating an
     * array.
     */
    public static GiftInfoInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GiftInfoInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Parses a complete byte array into a new instance. Malformed data is reported as
     * InvalidProtocolBufferNanoException.
     */
    public static GiftInfoInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GiftInfoInfo(), data);
    }

    /**
     * Reads from the stream's current position into a fresh instance until the stream's end or an
     * end-group tag.
     */
    public static GiftInfoInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GiftInfoInfo().mergeFrom(input);
    }

    /**
     * Resets every field to its default: 0 or false for scalars, "" for strings, null for nested
     * messages, and the shared empty arrays for repeated fields. It returns this so calls can be
     * chained. Call it before reusing an instance with mergeFrom(), or the old values, nested
     * messages and repeated entries will be merged with the new ones.
     */
    public GiftInfoInfo clear() {
        this.giftId = 0;
        this.giftName = "";
        this.price = 0;
        this.displayType = 0;
        this.timestamp = 0;
        this.giftType = 0;
        this.defaultNum = 0;
        this.priority = 0;
        this.smallIcon = "";
        this.bigIcon = "";
        this.comment = "";
        this.giftEffectList = null;
        this.specialNumList = null;
        this.resourcePack = "";
        this.style = 0;
        this.speed = 0;
        this.effectId = "";
        this.apngUrl = "";
        this.newEffectList = null;
        this.activeIcon = "";
        this.nobelType = 0;
        this.effectType = 0;
        this.giftScene = 0;
        this.giftComment = "";
        this.displayIcon = false;
        this.displayGiftName = false;
        this.diplayWord = "";
        this.middleIcon = "";
        this.hideGiftType = 0;
        this.belong = 0;
        this.beginTs = 0;
        this.endTs = 0;
        // Repeated fields are reset to the shared empty arrays, not null. The null checks in the
        // size and write loops still allow a caller to assign null.
        this.clickEffectList = GiftNewEffect.emptyArray();
        this.isLocked = 0;
        this.friendScence = 0;
        this.visible = 0;
        this.displayConfig = "";
        this.giftUsage = 0;
        this.priceUnit = 0;
        this.multiTransMsg = TransMsg.emptyArray();
        this.minVersion = 0;
        this.originalPrice = 0;
        this.tagUrl = "";
        this.giftDesc = null;
        this.fansLevel = 0;
        this.packageGiftInfo = null;
        // -1 marks the cached serialized size as unknown. The next size request then recomputes it
        // and does not reuse a size from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int giftId = this.giftId;
        if (giftId != 0) {
            // The size is the tag plus the varint value. For example, giftId 300 costs 1 tag byte
            // plus 2 varint bytes, so 3 bytes.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, giftId);
        }
        // An empty string is the default and takes no bytes. A non-empty one costs its tag, a
        // length varint and its UTF-8 bytes.
        if (!this.giftName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.giftName);
        }
        int price = this.price;
        if (price != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(3, price);
        }
        int displayType = this.displayType;
        if (displayType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, displayType);
        }
        int timestamp = this.timestamp;
        if (timestamp != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, timestamp);
        }
        int giftType = this.giftType;
        if (giftType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, giftType);
        }
        int defaultNum = this.defaultNum;
        if (defaultNum != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, defaultNum);
        }
        int priority = this.priority;
        if (priority != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(8, priority);
        }
        if (!this.smallIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.smallIcon);
        }
        if (!this.bigIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.bigIcon);
        }
        if (!this.comment.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.comment);
        }
        GiftEffect giftEffect = this.giftEffectList;
        if (giftEffect != null) {
            // A nested message costs its tag, a length prefix and its own computed size. Computing
            // that size also caches it in the nested message, which writeTo() later uses for the
            // length prefix.
            size += CodedOutputByteBufferNano.computeMessageSize(12, giftEffect);
        }
        SpecialNumber specialNumber = this.specialNumList;
        if (specialNumber != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, specialNumber);
        }
        if (!this.resourcePack.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.resourcePack);
        }
        int style = this.style;
        if (style != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(15, style);
        }
        int speed = this.speed;
        if (speed != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(16, speed);
        }
        if (!this.effectId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(17, this.effectId);
        }
        if (!this.apngUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(18, this.apngUrl);
        }
        GiftNewEffect giftNewEffect = this.newEffectList;
        if (giftNewEffect != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(19, giftNewEffect);
        }
        if (!this.activeIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(20, this.activeIcon);
        }
        int nobelType = this.nobelType;
        if (nobelType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(21, nobelType);
        }
        int effectType = this.effectType;
        if (effectType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(22, effectType);
        }
        long giftScene = this.giftScene;
        if (giftScene != 0) {
            // Any nonzero long, including a negative one, is counted as an unsigned 64-bit varint,
            // which can be up to 10 bytes.
            size += CodedOutputByteBufferNano.computeUInt64Size(23, giftScene);
        }
        if (!this.giftComment.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(24, this.giftComment);
        }
        boolean displayIcon = this.displayIcon;
        // Booleans are only counted when true. Each one costs 2 bytes, because field numbers 25
        // and 26 fit in a one-byte tag.
        if (displayIcon) {
            size += CodedOutputByteBufferNano.computeBoolSize(25, displayIcon);
        }
        boolean displayGiftName = this.displayGiftName;
        if (displayGiftName) {
            size += CodedOutputByteBufferNano.computeBoolSize(26, displayGiftName);
        }
        if (!this.diplayWord.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(27, this.diplayWord);
        }
        if (!this.middleIcon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(28, this.middleIcon);
        }
        int hideGiftType = this.hideGiftType;
        if (hideGiftType != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(29, hideGiftType);
        }
        int belong = this.belong;
        if (belong != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(30, belong);
        }
        int beginTs = this.beginTs;
        if (beginTs != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(31, beginTs);
        }
        int endTs = this.endTs;
        if (endTs != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(32, endTs);
        }
        GiftNewEffect[] clickEffects = this.clickEffectList;
        // Starts at zero and is only used later, as the loop index for multiTransMsg.
        int transMsgIndex = 0;
        if (clickEffects != null && clickEffects.length > 0) {
            int clickEffectIndex = 0;
            while (true) {
                // The array is read from the field on every pass, and null elements are skipped.
                // For example, an array of three entries with one null counts two field-33
                // messages.
                GiftNewEffect[] currentClickEffects = this.clickEffectList;
                if (clickEffectIndex >= currentClickEffects.length) {
                    break;
                }
                GiftNewEffect clickEffect = currentClickEffects[clickEffectIndex];
                if (clickEffect != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(33, clickEffect);
                }
                clickEffectIndex++;
            }
        }
        int isLocked = this.isLocked;
        if (isLocked != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(34, isLocked);
        }
        int friendScence = this.friendScence;
        if (friendScence != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(35, friendScence);
        }
        int visible = this.visible;
        if (visible != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(36, visible);
        }
        if (!this.displayConfig.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(37, this.displayConfig);
        }
        int giftUsage = this.giftUsage;
        if (giftUsage != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(38, giftUsage);
        }
        int priceUnit = this.priceUnit;
        if (priceUnit != 0) {
            // Counted as a signed int32. A negative priceUnit is sign-extended to a 10-byte
            // varint, while a negative uint32 field above costs 5 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(39, priceUnit);
        }
        TransMsg[] transMsgs = this.multiTransMsg;
        if (transMsgs != null && transMsgs.length > 0) {
            while (true) {
                // Uses the index declared before the click-effect loop, which is still zero here.
                // Null entries are skipped, as in the loop above.
                TransMsg[] currentTransMsgs = this.multiTransMsg;
                if (transMsgIndex >= currentTransMsgs.length) {
                    break;
                }
                TransMsg transMsg = currentTransMsgs[transMsgIndex];
                if (transMsg != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(40, transMsg);
                }
                transMsgIndex++;
            }
        }
        int minVersion = this.minVersion;
        if (minVersion != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(41, minVersion);
        }
        int originalPrice = this.originalPrice;
        if (originalPrice != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(42, originalPrice);
        }
        if (!this.tagUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(43, this.tagUrl);
        }
        GiftDesc giftDesc = this.giftDesc;
        if (giftDesc != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(44, giftDesc);
        }
        int fansLevel = this.fansLevel;
        if (fansLevel != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(45, fansLevel);
        }
        PackageGiftExtInfo packageGiftExtInfo = this.packageGiftInfo;
        // Field 46 is the last one. Its size is added only when the nested message is present.
        return packageGiftExtInfo != null ? size + CodedOutputByteBufferNano.computeMessageSize(46, packageGiftExtInfo) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int giftId = this.giftId;
        if (giftId != 0) {
            // uint32 fields are written as raw varints. A value stored as a negative int, meaning
            // above 2^31-1 as unsigned, takes 5 bytes.
            output.writeUInt32(1, giftId);
        }
        if (!this.giftName.equals("")) {
            output.writeString(2, this.giftName);
        }
        int price = this.price;
        if (price != 0) {
            output.writeUInt32(3, price);
        }
        int displayType = this.displayType;
        if (displayType != 0) {
            output.writeUInt32(4, displayType);
        }
        int timestamp = this.timestamp;
        if (timestamp != 0) {
            output.writeUInt32(5, timestamp);
        }
        int giftType = this.giftType;
        if (giftType != 0) {
            output.writeUInt32(6, giftType);
        }
        int defaultNum = this.defaultNum;
        if (defaultNum != 0) {
            output.writeUInt32(7, defaultNum);
        }
        int priority = this.priority;
        if (priority != 0) {
            output.writeUInt32(8, priority);
        }
        if (!this.smallIcon.equals("")) {
            output.writeString(9, this.smallIcon);
        }
        if (!this.bigIcon.equals("")) {
            output.writeString(10, this.bigIcon);
        }
        if (!this.comment.equals("")) {
            output.writeString(11, this.comment);
        }
        GiftEffect giftEffect = this.giftEffectList;
        if (giftEffect != null) {
            output.writeMessage(12, giftEffect);
        }
        SpecialNumber specialNumber = this.specialNumList;
        if (specialNumber != null) {
            output.writeMessage(13, specialNumber);
        }
        if (!this.resourcePack.equals("")) {
            output.writeString(14, this.resourcePack);
        }
        int style = this.style;
        if (style != 0) {
            output.writeUInt32(15, style);
        }
        int speed = this.speed;
        if (speed != 0) {
            output.writeUInt32(16, speed);
        }
        if (!this.effectId.equals("")) {
            output.writeString(17, this.effectId);
        }
        if (!this.apngUrl.equals("")) {
            output.writeString(18, this.apngUrl);
        }
        GiftNewEffect giftNewEffect = this.newEffectList;
        if (giftNewEffect != null) {
            output.writeMessage(19, giftNewEffect);
        }
        if (!this.activeIcon.equals("")) {
            output.writeString(20, this.activeIcon);
        }
        int nobelType = this.nobelType;
        if (nobelType != 0) {
            output.writeUInt32(21, nobelType);
        }
        int effectType = this.effectType;
        if (effectType != 0) {
            output.writeUInt32(22, effectType);
        }
        long giftScene = this.giftScene;
        if (giftScene != 0) {
            output.writeUInt64(23, giftScene);
        }
        if (!this.giftComment.equals("")) {
            output.writeString(24, this.giftComment);
        }
        boolean displayIcon = this.displayIcon;
        if (displayIcon) {
            // Written only when true. A false value is left off the wire and read back as the
            // default false.
            output.writeBool(25, displayIcon);
        }
        boolean displayGiftName = this.displayGiftName;
        if (displayGiftName) {
            output.writeBool(26, displayGiftName);
        }
        if (!this.diplayWord.equals("")) {
            output.writeString(27, this.diplayWord);
        }
        if (!this.middleIcon.equals("")) {
            output.writeString(28, this.middleIcon);
        }
        int hideGiftType = this.hideGiftType;
        if (hideGiftType != 0) {
            output.writeUInt32(29, hideGiftType);
        }
        int belong = this.belong;
        if (belong != 0) {
            output.writeUInt32(30, belong);
        }
        int beginTs = this.beginTs;
        if (beginTs != 0) {
            output.writeUInt32(31, beginTs);
        }
        int endTs = this.endTs;
        if (endTs != 0) {
            output.writeUInt32(32, endTs);
        }
        GiftNewEffect[] clickEffects = this.clickEffectList;
        int transMsgIndex = 0;
        if (clickEffects != null && clickEffects.length > 0) {
            int clickEffectIndex = 0;
            while (true) {
                // Each non-null element becomes its own field-33 record. Null elements are left
                // out, which matches the size loop.
                GiftNewEffect[] currentClickEffects = this.clickEffectList;
                if (clickEffectIndex >= currentClickEffects.length) {
                    break;
                }
                GiftNewEffect clickEffect = currentClickEffects[clickEffectIndex];
                if (clickEffect != null) {
                    output.writeMessage(33, clickEffect);
                }
                clickEffectIndex++;
            }
        }
        int isLocked = this.isLocked;
        if (isLocked != 0) {
            output.writeUInt32(34, isLocked);
        }
        int friendScence = this.friendScence;
        if (friendScence != 0) {
            output.writeUInt32(35, friendScence);
        }
        int visible = this.visible;
        if (visible != 0) {
            output.writeUInt32(36, visible);
        }
        if (!this.displayConfig.equals("")) {
            output.writeString(37, this.displayConfig);
        }
        int giftUsage = this.giftUsage;
        if (giftUsage != 0) {
            output.writeUInt32(38, giftUsage);
        }
        int priceUnit = this.priceUnit;
        if (priceUnit != 0) {
            // Written as a signed int32, so this must stay consistent with computeInt32Size in the
            // size method.
            output.writeInt32(39, priceUnit);
        }
        TransMsg[] transMsgs = this.multiTransMsg;
        if (transMsgs != null && transMsgs.length > 0) {
            while (true) {
                // Reuses the index declared before the click-effect loop. It starts at zero
                // because only the click-effect loop uses its own index.
                TransMsg[] currentTransMsgs = this.multiTransMsg;
                if (transMsgIndex >= currentTransMsgs.length) {
                    break;
                }
                TransMsg transMsg = currentTransMsgs[transMsgIndex];
                if (transMsg != null) {
                    output.writeMessage(40, transMsg);
                }
                transMsgIndex++;
            }
        }
        int minVersion = this.minVersion;
        if (minVersion != 0) {
            output.writeUInt32(41, minVersion);
        }
        int originalPrice = this.originalPrice;
        if (originalPrice != 0) {
            output.writeUInt32(42, originalPrice);
        }
        if (!this.tagUrl.equals("")) {
            output.writeString(43, this.tagUrl);
        }
        GiftDesc giftDesc = this.giftDesc;
        if (giftDesc != null) {
            output.writeMessage(44, giftDesc);
        }
        int fansLevel = this.fansLevel;
        if (fansLevel != 0) {
            output.writeUInt32(45, fansLevel);
        }
        PackageGiftExtInfo packageGiftExtInfo = this.packageGiftInfo;
        if (packageGiftExtInfo != null) {
            output.writeMessage(46, packageGiftExtInfo);
        }
        // The superclass write runs after all fields of this message are written.
        super.writeTo(output);
    }

    @Override
    public GiftInfoInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // The tag is (field number << 3) | wire type. readTag() returns 0 when no bytes
            // remain, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 8 is field 1 with wire type 0 (varint), that is 1<<3 | 0. For example, 18 below
                // is field 2 with wire type 2 (length-delimited).
                case 8:
                    this.giftId = input.readUInt32();
                    break;
                case 18:
                    this.giftName = input.readString();
                    break;
                case 24:
                    this.price = input.readUInt32();
                    break;
                case 32:
                    this.displayType = input.readUInt32();
                    break;
                case 40:
                    this.timestamp = input.readUInt32();
                    break;
                case 48:
                    this.giftType = input.readUInt32();
                    break;
                case 56:
                    this.defaultNum = input.readUInt32();
                    break;
                case 64:
                    this.priority = input.readUInt32();
                    break;
                case 74:
                    this.smallIcon = input.readString();
                    break;
                case 82:
                    this.bigIcon = input.readString();
                    break;
                case 90:
                    this.comment = input.readString();
                    break;
                case 98:
                    // If the nested message already exists, it is merged into rather than
                    // replaced, so fields it already held survive unless the new bytes overwrite
                    // them.
                    if (this.giftEffectList == null) {
                        this.giftEffectList = new GiftEffect();
                    }
                    input.readMessage(this.giftEffectList);
                    break;
                case 106:
                    if (this.specialNumList == null) {
                        this.specialNumList = new SpecialNumber();
                    }
                    input.readMessage(this.specialNumList);
                    break;
                case 114:
                    this.resourcePack = input.readString();
                    break;
                case 120:
                    this.style = input.readUInt32();
                    break;
                case 128:
                    this.speed = input.readUInt32();
                    break;
                case 138:
                    this.effectId = input.readString();
                    break;
                case 146:
                    this.apngUrl = input.readString();
                    break;
                case 154:
                    if (this.newEffectList == null) {
                        this.newEffectList = new GiftNewEffect();
                    }
                    input.readMessage(this.newEffectList);
                    break;
                case 162:
                    this.activeIcon = input.readString();
                    break;
                case 168:
                    this.nobelType = input.readUInt32();
                    break;
                case 176:
                    this.effectType = input.readUInt32();
                    break;
                case 184:
                    // The full unsigned 64-bit range is kept in a signed long. Values of 2^63 and
                    // above read as negative.
                    this.giftScene = input.readUInt64();
                    break;
                case 194:
                    this.giftComment = input.readString();
                    break;
                case 200:
                    // Any nonzero varint reads as true.
                    this.displayIcon = input.readBool();
                    break;
                case 208:
                    this.displayGiftName = input.readBool();
                    break;
                case 218:
                    this.diplayWord = input.readString();
                    break;
                case 226:
                    this.middleIcon = input.readString();
                    break;
                case 232:
                    this.hideGiftType = input.readUInt32();
                    break;
                case 240:
                    this.belong = input.readUInt32();
                    break;
                case 248:
                    this.beginTs = input.readUInt32();
                    break;
                // 256 is field 32 with a varint wire type. It is the first tag here that needs two
                // bytes on the wire.
                case 256:
                    this.endTs = input.readUInt32();
                    break;
                case 266:
                    // 266 is field 33, length-delimited. The helper counts how many field-33
                    // records follow one another, starting with the current one, then rewinds the
                    // input. The count is therefore at least 1.
                    int clickEffectCount = WireFormatNano.getRepeatedFieldArrayLength(input, 266);
                    GiftNewEffect[] oldClickEffects = this.clickEffectList;
                    // Existing elements are kept and the new ones go after them. For example, with
                    // 2 existing effects and 3 consecutive records, the new array has length 5 and
                    // indexes 2 to 4 are filled.
                    int clickEffectIndex = oldClickEffects == null ? 0 : oldClickEffects.length;
                    int newClickEffectLength = clickEffectCount + clickEffectIndex;
                    GiftNewEffect[] newClickEffects = new GiftNewEffect[newClickEffectLength];
                    if (clickEffectIndex != 0) {
                        System.arraycopy(oldClickEffects, 0, newClickEffects, 0, clickEffectIndex);
                    }
                    // Each element except the last is read and then followed by readTag(), which
                    // consumes the next repeated field-33 tag. The last element is read without
                    // this, so that the outer loop's readTag() picks up whatever tag follows the
                    // run.
                    while (clickEffectIndex < newClickEffectLength - 1) {
                        newClickEffects[clickEffectIndex] = new GiftNewEffect();
                        input.readMessage(newClickEffects[clickEffectIndex]);
                        input.readTag();
                        clickEffectIndex++;
                    }
                    newClickEffects[clickEffectIndex] = new GiftNewEffect();
                    input.readMessage(newClickEffects[clickEffectIndex]);
                    // The field is replaced by the new array and never filled in place. The shared
                    // empty array and any array the caller holds are therefore left unchanged.
                    this.clickEffectList = newClickEffects;
                    break;
                case 272:
                    this.isLocked = input.readUInt32();
                    break;
                case 280:
                    this.friendScence = input.readUInt32();
                    break;
                case 288:
                    this.visible = input.readUInt32();
                    break;
                case 298:
                    this.displayConfig = input.readString();
                    break;
                case 304:
                    this.giftUsage = input.readUInt32();
                    break;
                case 312:
                    // 312 is field 39 as a varint. Only the values 0 to 4 are stored. Any other
                    // value is read and dropped, and priceUnit keeps whatever it held before.
                    int readPriceUnit = input.readInt32();
                    switch (readPriceUnit) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.priceUnit = readPriceUnit;
                            break;
                    }
                    break;
                case 322:
                    // 322 is field 40, length-delimited. It is handled exactly like the field-33
                    // case: consecutive records are counted, existing messages are kept, and the
                    // new ones are appended into a fresh array.
                    int transMsgCount = WireFormatNano.getRepeatedFieldArrayLength(input, 322);
                    TransMsg[] oldTransMsgs = this.multiTransMsg;
                    int transMsgIndex = oldTransMsgs == null ? 0 : oldTransMsgs.length;
                    int newTransMsgLength = transMsgCount + transMsgIndex;
                    TransMsg[] newTransMsgs = new TransMsg[newTransMsgLength];
                    if (transMsgIndex != 0) {
                        System.arraycopy(oldTransMsgs, 0, newTransMsgs, 0, transMsgIndex);
                    }
                    // As above, every element but the last consumes the following repeat tag. The
                    // outer loop reads the tag after the last element.
                    while (transMsgIndex < newTransMsgLength - 1) {
                        newTransMsgs[transMsgIndex] = new TransMsg();
                        input.readMessage(newTransMsgs[transMsgIndex]);
                        input.readTag();
                        transMsgIndex++;
                    }
                    newTransMsgs[transMsgIndex] = new TransMsg();
                    input.readMessage(newTransMsgs[transMsgIndex]);
                    this.multiTransMsg = newTransMsgs;
                    break;
                case 328:
                    this.minVersion = input.readUInt32();
                    break;
                case 336:
                    this.originalPrice = input.readUInt32();
                    break;
                case 346:
                    this.tagUrl = input.readString();
                    break;
                case 354:
                    // 354 is field 44. A GiftDesc is created only on first sight and merged into
                    // afterwards.
                    if (this.giftDesc == null) {
                        this.giftDesc = new GiftDesc();
                    }
                    input.readMessage(this.giftDesc);
                    break;
                case 360:
                    this.fansLevel = input.readUInt32();
                    break;
                case 370:
                    // 370 is field 46, the highest field number this message knows.
                    if (this.packageGiftInfo == null) {
                        this.packageGiftInfo = new PackageGiftExtInfo();
                    }
                    input.readMessage(this.packageGiftInfo);
                    break;
                default:
                    // The unknown field's data is skipped and not kept, so writing this message
                    // again leaves it out. A false result means an end-group tag was reached,
                    // which ends this message's parsing.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
