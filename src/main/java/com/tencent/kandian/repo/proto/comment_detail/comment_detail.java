/*
 * Declares protobuf message classes, on the com.tencent.mobileqq.pb micro runtime, for a comment
 * record and the smaller messages it nests: a stamp, an identity icon, replied-comment info, an
 * activity level, link data, an account level, rich-text pieces, media, medals and an ad payload.
 * Each class keeps public typed field objects, created with defaults in its constructor, and
 * registers a static field map through MessageMicro.initFieldMap that links each wire tag to a
 * field name and a default. Comment is the outermost message. It holds scalars directly, single
 * nested messages as instances and lists as repeated fields, including a repeated field of Comment
 * itself.
 */
package com.tencent.kandian.repo.proto.comment_detail;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBInt32Field;
import com.tencent.mobileqq.pb.PBInt64Field;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * Acts only as a namespace for shared int constants and the nested message classes; the private
 * constructor keeps it from being instantiated.
 */
public final class comment_detail {
    /**
     * Several constants share a value (At, DirtyWord and Img are all 1; Anonymous, Gif and Href
     * are all 2), so a bare int cannot show which constant it came from. Anonymous,
     * SecurityStrike, TopSelection and UserDelete are the distinct powers of two 2, 4, 8 and 16,
     * so OR-ing any of them gives no overlap.
     */
    public static final int Anonymous = 2;
    public static final int At = 1;
    public static final int Audio = 4;
    public static final int DirtyWord = 1;
    public static final int Gif = 2;
    public static final int Href = 2;
    public static final int Img = 1;
    public static final int Non = 0;
    public static final int Normal = 0;
    public static final int SecurityStrike = 4;
    public static final int TopSelection = 8;
    public static final int Topic = 3;
    public static final int Unknown = 0;
    public static final int UserDelete = 16;
    public static final int Video = 3;

    private comment_detail() {
    }

    /**
     * Carries one comment. Its fields span field numbers 1 to 101, with gaps: the field map holds
     * no tag for field 12 or for numbers between 21 and 29.
     */
    public static final class Comment extends MessageMicro<Comment> {
        /**
         * Built once in the static block and shared by every Comment instance; it holds no
         * per-message state.
         */
        public static final MessageMicro.FieldMap __fieldMap__;
        public final PBStringField comment_id;
        public final PBStringField author_id;
        public final PBInt64Field create_time;
        public final PBStringField content;
        public final PBInt32Field like;
        public final PBInt32Field dislike;
        public final PBInt32Field like_num;
        public final PBInt32Field anonymous;
        public final PBInt32Field author_selection;
        public final PBInt32Field rank;
        public final PBUInt32Field level;
        public final PBStringField nick_name;
        public final PBStringField avatar;
        public final PBInt32Field myself;
        public final PBStringField homepage;
        public final PBUInt32Field awesome;
        public final PBStringField rowkey;
        public final PBInt32Field content_source;
        public final PBUInt32Field sub_comments_total;
        /**
         * Repeated field whose element type is Comment itself, so a comment can nest further
         * comments to any depth the data holds.
         */
        public final PBRepeatMessageField<Comment> sub_comments;
        public final PBStringField first_comment_id;
        public final PBStringField replied_user_id;
        public final PBStringField replied_user_nick_name;
        public final PBStringField replied_user_homepage;
        public final PBInt64Field score;
        public final PBUInt32Field is_anchor;
        public final PBRepeatMessageField<MedalInfo> rpt_medal_info_list;
        public final PBUInt32Field is_star_comment;
        public final PBInt32Field create_source;
        public final PBUInt32Field is_star;
        public final PBUInt32Field is_approved;
        public final PBRepeatMessageField<MediaData> rpt_media_data_list;
        public final PBUInt32Field is_author_reply;
        public final PBUInt32Field family_id;
        public final PBUInt32Field is_ad;
        /**
         * Single nested messages are declared non-final, unlike the PB field objects. The
         * constructor gives each an empty instance, so they are not null after construction,
         * though a caller can still reassign them.
         */
        public AdRspInfo ad_rsp_info;
        public final PBUInt32Field author_like;
        public final PBUInt32Field follow_status;
        public final PBUInt32Field comment_author_like;
        public final PBUInt32Field comment_author;
        public final PBUInt32Field comment_author_top;
        public final PBStringField avatar_pendant;
        public final PBRepeatMessageField<RptData> rpt_data_list;
        public AccountLevelInfo account_level_info;
        public final PBStringField replied_comment_id;
        public final PBRepeatMessageField<LinkData> link_data;
        public ActivityLevel activity_level;
        public final PBStringField topic_id;
        public final PBStringField share_url;
        public final PBUInt32Field comment_app;
        public final PBUInt32Field replied_user_create_src;
        public RepliedCommentInfo replied_comment;
        public UserIdentityIcon user_identity_icon;
        public CommentStamp comment_stamp;
        public final PBUInt32Field is_show_follow_button;
        public final PBStringField sub_comment_cookie;
        public final PBInt32Field comment_status;

        static {
            // Field names are listed in the same order as the tag and default arrays in the next
            // statement. Each name matches a public field of this class, and each position must
            // line up across the three arrays.
            String[] strArr = new String[]{"comment_id", "author_id", "create_time", "content", "like", "dislike", "like_num", "anonymous", "author_selection", "rank", "level", "nick_name", "avatar", "myself", "homepage", "awesome", "rowkey", "content_source", "sub_comments_total", "sub_comments", "first_comment_id", "replied_user_id", "replied_user_nick_name", "replied_user_homepage", "score", "is_anchor", "rpt_medal_info_list", "is_star_comment", "create_source", "is_star", "is_approved", "rpt_media_data_list", "is_author_reply", "family_id", "is_ad", "ad_rsp_info", "author_like", "follow_status", "comment_author_like", "comment_author", "comment_author_top", "avatar_pendant", "rpt_data_list", "account_level_info", "replied_comment_id", "link_data", "activity_level", "topic_id", "share_url", "comment_app", "replied_user_create_src", "replied_comment", "user_identity_icon", "comment_stamp", "is_show_follow_button", "sub_comment_cookie", "comment_status"};
            // Each tag is the field number times 8 plus the protobuf wire type: 0 for varint
            // integers, 2 for strings and messages. Examples: 24 is 3*8+0, so create_time is
            // varint field 3. 106 is 13*8+2, so nick_name is field 13 and field 12 has no entry.
            // 170 is 21*8+2 for sub_comments. 802 is 100*8+2 for sub_comment_cookie. Defaults are
            // "" for strings, 0 for integers, and null for nested and repeated messages.
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{10, 18, 24, 34, 40, 48, 56, 64, 72, 80, 88, 106, 114, 120, 130, 136, 146, 152, 160, 170, 242, 250, 258, 266, 320, 344, 378, 408, 416, 424, 432, 450, 456, 488, 496, 506, 512, 520, 528, 536, 544, 554, 562, 570, 586, 594, 602, 610, 618, 624, 632, 642, 650, 658, 664, 802, 808}, strArr, new Object[]{"", "", Long.valueOf(0), "", Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), "", "", Integer.valueOf(0), "", Integer.valueOf(0), "", Integer.valueOf(0), Integer.valueOf(0), null, "", "", "", "", Long.valueOf(0), Integer.valueOf(0), null, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), null, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), null, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), "", null, null, "", null, null, "", "", Integer.valueOf(0), Integer.valueOf(0), null, null, null, Integer.valueOf(0), "", Integer.valueOf(0)}, Comment.class);
        }

        /**
         * Creates every field with the same default the field map lists for it. Repeated fields
         * get only their element class here, and each single nested message gets a fresh empty
         * instance.
         */
        public Comment() {
            this.comment_id = PBField.initString("");
            this.author_id = PBField.initString("");
            this.create_time = PBField.initInt64(0);
            this.content = PBField.initString("");
            this.like = PBField.initInt32(0);
            this.dislike = PBField.initInt32(0);
            this.like_num = PBField.initInt32(0);
            this.anonymous = PBField.initInt32(0);
            this.author_selection = PBField.initInt32(0);
            this.rank = PBField.initInt32(0);
            this.level = PBField.initUInt32(0);
            this.nick_name = PBField.initString("");
            this.avatar = PBField.initString("");
            this.myself = PBField.initInt32(0);
            this.homepage = PBField.initString("");
            this.awesome = PBField.initUInt32(0);
            this.rowkey = PBField.initString("");
            this.content_source = PBField.initInt32(0);
            this.sub_comments_total = PBField.initUInt32(0);
            // The element class passed here must match the declared generic type, Comment; the
            // same holds for the other initRepeatMessage calls below.
            this.sub_comments = PBField.initRepeatMessage(Comment.class);
            this.first_comment_id = PBField.initString("");
            this.replied_user_id = PBField.initString("");
            this.replied_user_nick_name = PBField.initString("");
            this.replied_user_homepage = PBField.initString("");
            this.score = PBField.initInt64(0);
            this.is_anchor = PBField.initUInt32(0);
            this.rpt_medal_info_list = PBField.initRepeatMessage(MedalInfo.class);
            this.is_star_comment = PBField.initUInt32(0);
            this.create_source = PBField.initInt32(0);
            this.is_star = PBField.initUInt32(0);
            this.is_approved = PBField.initUInt32(0);
            this.rpt_media_data_list = PBField.initRepeatMessage(MediaData.class);
            this.is_author_reply = PBField.initUInt32(0);
            this.family_id = PBField.initUInt32(0);
            this.is_ad = PBField.initUInt32(0);
            // A new AdRspInfo per Comment, so two comments never share one nested payload object.
            this.ad_rsp_info = new AdRspInfo();
            this.author_like = PBField.initUInt32(0);
            this.follow_status = PBField.initUInt32(0);
            this.comment_author_like = PBField.initUInt32(0);
            this.comment_author = PBField.initUInt32(0);
            this.comment_author_top = PBField.initUInt32(0);
            this.avatar_pendant = PBField.initString("");
            this.rpt_data_list = PBField.initRepeatMessage(RptData.class);
            this.account_level_info = new AccountLevelInfo();
            this.replied_comment_id = PBField.initString("");
            this.link_data = PBField.initRepeatMessage(LinkData.class);
            this.activity_level = new ActivityLevel();
            this.topic_id = PBField.initString("");
            this.share_url = PBField.initString("");
            this.comment_app = PBField.initUInt32(0);
            this.replied_user_create_src = PBField.initUInt32(0);
            this.replied_comment = new RepliedCommentInfo();
            this.user_identity_icon = new UserIdentityIcon();
            this.comment_stamp = new CommentStamp();
            this.is_show_follow_button = PBField.initUInt32(0);
            this.sub_comment_cookie = PBField.initString("");
            this.comment_status = PBField.initInt32(0);
        }
    }

    /**
     * Wraps a single string payload for a comment's ad_rsp_info field.
     */
    public static final class AdRspInfo extends MessageMicro<AdRspInfo> {
        public static final MessageMicro.FieldMap __fieldMap__;
        public final PBStringField data;

        static {
            // Tag 10 is field 1 with wire type 2, a length-delimited string.
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{10}, new String[]{"data"}, new Object[]{""}, AdRspInfo.class);
        }

        public AdRspInfo() {
            this.data = PBField.initString("");
        }
    }

    /**
     * Stamp attached to a comment, with its own Unknown, Static and Gif constants (0, 1, 2) for
     * img_type. These nested constants are separate from the outer class's same-named Gif and
     * Unknown, which have the same values.
     */
    public static final class CommentStamp extends MessageMicro<CommentStamp> {
        public static final int Gif = 2;
        public static final int Static = 1;
        public static final int Unknown = 0;
        public static final MessageMicro.FieldMap __fieldMap__;
        public final PBStringField id;
        public final PBUInt32Field img_type;
        public final PBStringField url;

        static {
            // Tags 10, 16 and 26 give fields 1 to 3: id as a string, img_type as a varint, url as
            // a string. The bare 0 default is autoboxed to Integer, like Integer.valueOf(0)
            // elsewhere.
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{10, 16, 26}, new String[]{"id", "img_type", "url"}, new Object[]{"", 0, ""}, CommentStamp.class);
        }

        public CommentStamp() {
            this.id = PBField.initString("");
            this.img_type = PBField.initUInt32(0);
            this.url = PBField.initString("");
        }
    }

    /**
     * Icon shown for a user's identity; its constants Unknown, Certified and UPOwner (0, 1, 2) are
     * values for identity_type.
     */
    public static final class UserIdentityIcon extends MessageMicro<UserIdentityIcon> {
        public static final int Certified = 1;
        public static final int UPOwner = 2;
        public static final int Unknown = 0;
        public static final MessageMicro.FieldMap __fieldMap__;
        public final PBUInt32Field identity_type;
        public final PBStringField icon_url;
        public final PBStringField summary;

        static {
            // Tag 8 is 1*8+0, a varint for identity_type; tags 18 and 26 are strings for icon_url
            // and summary.
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{8, 18, 26}, new String[]{"identity_type", "icon_url", "summary"}, new Object[]{0, "", ""}, UserIdentityIcon.class);
        }

        public UserIdentityIcon() {
            this.identity_type = PBField.initUInt32(0);
            this.icon_url = PBField.initString("");
            this.summary = PBField.initString("");
        }
    }

    /**
     * Snapshot of the comment being replied to, held in Comment.replied_comment. It repeats some
     * top-level Comment fields, such as replied_comment_id and replied_user_id, under separate
     * field numbers.
     */
    public static final class RepliedCommentInfo extends MessageMicro<RepliedCommentInfo> {
        public static final MessageMicro.FieldMap __fieldMap__;
        public final PBStringField replied_comment_content;
        public final PBStringField replied_comment_id;
        public final PBUInt32Field replied_comment_is_delete;
        public final PBStringField replied_user_homepage;
        public final PBStringField replied_user_id;
        public final PBStringField replied_user_nick_name;

        static {
            // The declaration order above differs from field-number order. Here replied_comment_id
            // is field 1 (tag 10), replied_comment_content is field 2 (tag 18), and
            // replied_comment_is_delete is a varint at field 3 (tag 24).
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{10, 18, 24, 34, 42, 50}, new String[]{"replied_comment_id", "replied_comment_content", "replied_comment_is_delete", "replied_user_id", "replied_user_nick_name", "replied_user_homepage"}, new Object[]{"", "", 0, "", "", ""}, RepliedCommentInfo.class);
        }

        public RepliedCommentInfo() {
            this.replied_comment_id = PBField.initString("");
            this.replied_comment_content = PBField.initString("");
            this.replied_comment_is_delete = PBField.initUInt32(0);
            this.replied_user_id = PBField.initString("");
            this.replied_user_nick_name = PBField.initString("");
            this.replied_user_homepage = PBField.initString("");
        }
    }

    /**
     * Activity level entry for a comment author: a level number, a 64-bit timestamp and an icon
     * string.
     */
    public static final class ActivityLevel extends MessageMicro<ActivityLevel> {
        public static final MessageMicro.FieldMap __fieldMap__;
        public final PBStringField icon;
        public final PBInt32Field level;
        public final PBInt64Field timestamp;

        static {
            // Field numbers follow this map, not the declaration order: level is field 1 (tag 8),
            // timestamp is field 2 (tag 16, default 0L to match its 64-bit type), icon is field 3
            // (tag 26).
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{8, 16, 26}, new String[]{"level", "timestamp", "icon"}, new Object[]{0, 0L, ""}, ActivityLevel.class);
        }

        public ActivityLevel() {
            this.level = PBField.initInt32(0);
            this.timestamp = PBField.initInt64(0);
            this.icon = PBField.initString("");
        }
    }

    /**
     * Two unsigned 32-bit varints, is_verified and update_time. No other class in this file holds
     * a field of this type.
     */
    public static final class VerifyInfo extends MessageMicro<VerifyInfo> {
        public static final MessageMicro.FieldMap __fieldMap__;
        public final PBUInt32Field is_verified;
        public final PBUInt32Field update_time;

        static {
            // Tags 8 and 16 are varint fields 1 and 2; both defaults are Integer 0, which suits
            // PBUInt32Field.
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{8, 16}, new String[]{"is_verified", "update_time"}, new Object[]{0, 0}, VerifyInfo.class);
        }

        public VerifyInfo() {
            this.is_verified = PBField.initUInt32(0);
            this.update_time = PBField.initUInt32(0);
        }
    }

    /**
     * One link entry, kept in Comment.link_data, a repeated field with one message per link.
     */
    public static final class LinkData extends MessageMicro<LinkData> {
        public static final MessageMicro.FieldMap __fieldMap__;
        public final PBStringField icon;
        public final PBUInt32Field type;
        public final PBStringField url;
        public final PBStringField wording;

        static {
            // wording, icon and url are string fields 1 to 3 (tags 10, 18, 26). type is varint
            // field 4, tag 32 being 4*8+0.
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{10, 18, 26, 32}, new String[]{"wording", "icon", "url", "type"}, new Object[]{"", "", "", 0}, LinkData.class);
        }

        public LinkData() {
            this.wording = PBField.initString("");
            this.icon = PBField.initString("");
            this.url = PBField.initString("");
            this.type = PBField.initUInt32(0);
        }
    }

    /**
     * Account level details, with a numeric level and two icon strings whose names differ only by
     * an _s or _l suffix.
     */
    public static final class AccountLevelInfo extends MessageMicro<AccountLevelInfo> {
        public static final MessageMicro.FieldMap __fieldMap__;
        public final PBStringField account_cc_level_icon_l;
        public final PBStringField account_cc_level_icon_s;
        public final PBStringField authorize_desc;
        public final PBUInt32Field uint32_account_cc_level;

        static {
            // uint32_account_cc_level is varint field 1 (tag 8). The three strings follow as
            // fields 2 to 4 (tags 18, 26, 34), in map order rather than declaration order.
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{8, 18, 26, 34}, new String[]{"uint32_account_cc_level", "account_cc_level_icon_s", "account_cc_level_icon_l", "authorize_desc"}, new Object[]{0, "", "", ""}, AccountLevelInfo.class);
        }

        public AccountLevelInfo() {
            this.uint32_account_cc_level = PBField.initUInt32(0);
            this.account_cc_level_icon_s = PBField.initString("");
            this.account_cc_level_icon_l = PBField.initString("");
            this.authorize_desc = PBField.initString("");
        }
    }

    /**
     * One rich-text element of a comment, kept in Comment.rpt_data_list. It holds a data_type int
     * plus three optional nested payloads, at_data, herf_data and text_data.
     */
    public static final class RptData extends MessageMicro<RptData> {
        public static final MessageMicro.FieldMap __fieldMap__;
        public AtData at_data;
        public final PBInt32Field data_type;
        public HerfData herf_data;
        public TextData text_data;

        static {
            // data_type is varint field 1. The three nested messages are fields 2 to 4 with null
            // defaults, like the other nested messages in these maps.
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{8, 18, 26, 34}, new String[]{"data_type", "at_data", "herf_data", "text_data"}, new Object[]{0, null, null, null}, RptData.class);
        }

        /**
         * All three payload messages start as empty instances whatever data_type holds, so reading
         * any of them does not hit null.
         */
        public RptData() {
            this.data_type = PBField.initInt32(0);
            this.at_data = new AtData();
            this.herf_data = new HerfData();
            this.text_data = new TextData();
        }
    }

    /**
     * Link-style payload of an RptData element, with content, url and topic_id strings; the name
     * is used exactly as spelled in the herf_data field.
     */
    public static final class HerfData extends MessageMicro<HerfData> {
        public static final MessageMicro.FieldMap __fieldMap__;
        public final PBStringField content;
        public final PBStringField topic_id;
        public final PBStringField url;

        static {
            // All three fields are strings (wire type 2): content is field 1, url field 2,
            // topic_id field 3.
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{10, 18, 26}, new String[]{"content", "url", "topic_id"}, new Object[]{"", "", ""}, HerfData.class);
        }

        public HerfData() {
            this.content = PBField.initString("");
            this.url = PBField.initString("");
            this.topic_id = PBField.initString("");
        }
    }

    /**
     * Mention payload of an RptData element, carrying the mentioned user's uid, nick_name, avatar
     * and homepage plus the display content.
     */
    public static final class AtData extends MessageMicro<AtData> {
        public static final MessageMicro.FieldMap __fieldMap__;
        public final PBStringField avatar;
        public final PBStringField content;
        public final PBStringField homepage;
        public final PBStringField nick_name;
        public final PBStringField uid;

        static {
            // Five string fields numbered 1 to 5 in the order uid, nick_name, avatar, homepage,
            // content, matching the constructor's order.
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{10, 18, 26, 34, 42}, new String[]{"uid", "nick_name", "avatar", "homepage", "content"}, new Object[]{"", "", "", "", ""}, AtData.class);
        }

        public AtData() {
            this.uid = PBField.initString("");
            this.nick_name = PBField.initString("");
            this.avatar = PBField.initString("");
            this.homepage = PBField.initString("");
            this.content = PBField.initString("");
        }
    }

    /**
     * Plain-text payload of an RptData element, holding one string.
     */
    public static final class TextData extends MessageMicro<TextData> {
        public static final MessageMicro.FieldMap __fieldMap__;
        public final PBStringField content;

        static {
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{10}, new String[]{"content"}, new Object[]{""}, TextData.class);
        }

        public TextData() {
            this.content = PBField.initString("");
        }
    }

    /**
     * One media item of a comment, kept in Comment.rpt_media_data_list. It has text, picture,
     * sound, video and thumbnail fields along with a media_type varint.
     */
    public static final class MediaData extends MessageMicro<MediaData> {
        public static final MessageMicro.FieldMap __fieldMap__;
        public final PBUInt32Field media_type;
        public final PBUInt32Field pic_length;
        public final PBUInt32Field pic_width;
        public final PBStringField pic_url;
        public final PBStringField sound_url;
        public final PBUInt32Field sound_duration;
        public final PBStringField text;
        public final PBStringField thumbnail_url;
        public final PBStringField video_url;
        public final PBUInt32Field video_duration;

        static {
            // Strings use wire type 2 and counts use varint, so the tags alternate. text=10 (field
            // 1), pic_url=18, pic_width=24, pic_length=32, sound_url=42, sound_duration=48,
            // video_url=58, video_duration=64, media_type=72 (field 9), thumbnail_url=82 (field
            // 10).
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{10, 18, 24, 32, 42, 48, 58, 64, 72, 82}, new String[]{"text", "pic_url", "pic_width", "pic_length", "sound_url", "sound_duration", "video_url", "video_duration", "media_type", "thumbnail_url"}, new Object[]{"", "", 0, 0, "", 0, "", 0, 0, ""}, MediaData.class);
        }

        public MediaData() {
            this.text = PBField.initString("");
            this.pic_url = PBField.initString("");
            this.pic_width = PBField.initUInt32(0);
            this.pic_length = PBField.initUInt32(0);
            this.sound_url = PBField.initString("");
            this.sound_duration = PBField.initUInt32(0);
            this.video_url = PBField.initString("");
            this.video_duration = PBField.initUInt32(0);
            this.media_type = PBField.initUInt32(0);
            this.thumbnail_url = PBField.initString("");
        }
    }

    /**
     * One medal entry, kept in Comment.rpt_medal_info_list, with a 64-bit unsigned medal_id as
     * well as name, url, type, jump settings and picture size.
     */
    public static final class MedalInfo extends MessageMicro<MedalInfo> {
        public static final MessageMicro.FieldMap __fieldMap__;
        public final PBStringField jump_url;
        public final PBUInt64Field medal_id;
        public final PBUInt32Field medal_type;
        public final PBStringField medal_url;
        public final PBStringField medal_name;
        public final PBUInt32Field is_jump;
        public final PBUInt32Field pic_width;
        public final PBUInt32Field pic_height;

        static {
            // medal_id is varint field 1 with a Long default to match PBUInt64Field, while the
            // other numeric defaults are Integer. The string fields medal_name, medal_url and
            // jump_url sit at fields 2, 3 and 6 (tags 18, 26, 50).
            __fieldMap__ = MessageMicro.initFieldMap(new int[]{8, 18, 26, 32, 40, 50, 56, 64}, new String[]{"medal_id", "medal_name", "medal_url", "medal_type", "is_jump", "jump_url", "pic_width", "pic_height"}, new Object[]{Long.valueOf(0), "", "", Integer.valueOf(0), Integer.valueOf(0), "", Integer.valueOf(0), Integer.valueOf(0)}, MedalInfo.class);
        }

        public MedalInfo() {
            // Assignment order follows the field map, not the declaration order above; each
            // default here equals the one in the map.
            this.medal_id = PBField.initUInt64(0);
            this.medal_name = PBField.initString("");
            this.medal_url = PBField.initString("");
            this.medal_type = PBField.initUInt32(0);
            this.is_jump = PBField.initUInt32(0);
            this.jump_url = PBField.initString("");
            this.pic_width = PBField.initUInt32(0);
            this.pic_height = PBField.initUInt32(0);
        }
    }
}
