/*
 * Tracks one post through publishing. initMediaByDisplayItems turns the shown items into either an
 * image list or a video info, updateImageWH fills in missing image sizes, and the status enum
 * records which stage is running. getContent, getTotalFileSize and isInPublishProcess derive the
 * plain text, the media bytes and the busy state from these fields. The media fields stay null
 * until initMediaByDisplayItems sets them, so readers must check them for null.
 */
package com.tencent.tkd.topicsdk.bean;

import com.tencent.tkd.weibo.bean.EditObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A post as it goes through the publish task: its rich text, media, place and community, and the
 * state and result of publishing. Stored Java-serialized between app starts.
 */
public class PublishArticleInfo implements Serializable {

    /**
     * Stages of a publish. isInPublishProcess counts READY and the compress and upload stages as
     * running, and IDLE, PAUSE, FAILED and FINISH as not running.
     */
    public enum PublishStatus {
        STATUS_IDLE, STATUS_READY, STATUS_COMPRESS_PICS, STATUS_UPLOADING_PICS, STATUS_COMPRESS_VIDEO,
        STATUS_UPLOADING_VIDEO, STATUS_PAUSE, STATUS_FAILED, STATUS_FINISH
    }

    /**
     * Each new instance gets a random UUID as its id, which setPublishId can replace.
     */
    private String publishId = java.util.UUID.randomUUID().toString();
    private ArrayList<EditObject> contentList = new ArrayList<>();
    /**
     * Nothing in this class computes this length from contentList, so callers must set it
     * themselves.
     */
    private int contentLength;
    private PublishStatus publishStatus = PublishStatus.STATUS_IDLE;
    /**
     * Both media fields are null until initMediaByDisplayItems runs. A photo post then has
     * imageList set and videoInfo null, and a video post the reverse.
     */
    private VideoInfo videoInfo;
    private ArrayList<ImageInfo> imageList;
    private LocationInfo locationInfo;
    private String communityId = "";
    private String communityName = "";
    private long topicId;
    private String contentId = "";
    private int publishErrorCode;
    private String publishErrorMsg = "";
    private int publishType;
    private int operationFlag;
    private boolean allowReprint;
    private int privacySetting;
    private String scene = "";
    private String publishScene = "";
    private boolean isFromDraft;
    private String originContentInfo = "";

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public ArrayList<EditObject> getContentList() {
        return contentList;
    }

    public void setContentList(ArrayList<EditObject> contentList) {
        this.contentList = contentList;
    }

    public int getContentLength() {
        return contentLength;
    }

    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    public PublishStatus getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(PublishStatus publishStatus) {
        this.publishStatus = publishStatus;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public ArrayList<ImageInfo> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<ImageInfo> imageList) {
        this.imageList = imageList;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getPublishErrorCode() {
        return publishErrorCode;
    }

    public void setPublishErrorCode(int publishErrorCode) {
        this.publishErrorCode = publishErrorCode;
    }

    public String getPublishErrorMsg() {
        return publishErrorMsg;
    }

    public void setPublishErrorMsg(String publishErrorMsg) {
        this.publishErrorMsg = publishErrorMsg;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public int getOperationFlag() {
        return operationFlag;
    }

    public void setOperationFlag(int operationFlag) {
        this.operationFlag = operationFlag;
    }

    public boolean getAllowReprint() {
        return allowReprint;
    }

    public void setAllowReprint(boolean allowReprint) {
        this.allowReprint = allowReprint;
    }

    public int getPrivacySetting() {
        return privacySetting;
    }

    public void setPrivacySetting(int privacySetting) {
        this.privacySetting = privacySetting;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getPublishScene() {
        return publishScene;
    }

    public void setPublishScene(String publishScene) {
        this.publishScene = publishScene;
    }

    public boolean isFromDraft() {
        return isFromDraft;
    }

    public void setFromDraft(boolean isFromDraft) {
        this.isFromDraft = isFromDraft;
    }

    /** The plain text of the post: the wordings of its rich text, in order. */
    public String getContent() {
        StringBuilder builder = new StringBuilder();
        // Needs contentList to be non-null. Wordings "Hi " and "there" join to "Hi there".
        for (EditObject object : contentList) {
            builder.append(object.getWording());
        }
        return builder.toString();
    }

    /** Bytes of all media of the post. */
    public long getTotalFileSize() {
        // Starts from the video's size, or 0 without a video, then adds each image. A 2000000-byte
        // video alone gives 2000000; images of 300 and 500 bytes with no video give 800.
        long size = videoInfo != null ? videoInfo.getFileSizeByte() : 0;
        if (imageList != null) {
            for (ImageInfo image : imageList) {
                size += image.getSizeByte();
            }
        }
        return size;
    }

    /** True while compression, upload or publishing runs. */
    public boolean isInPublishProcess() {
        // Running is defined by exclusion, so any status added to the enum counts as running
        // unless it is also listed here.
        return publishStatus != PublishStatus.STATUS_IDLE && publishStatus != PublishStatus.STATUS_PAUSE
                && publishStatus != PublishStatus.STATUS_FAILED && publishStatus != PublishStatus.STATUS_FINISH;
    }

    public String getOriginContentInfo() {
        return originContentInfo;
    }

    public void setOriginContentInfo(String originContentInfo) {
        this.originContentInfo = originContentInfo;
    }

    /** Takes the post's media from the items shown: photos become the image list, a video the video info. */
    public void initMediaByDisplayItems(List<DisplayItem> items) {
        // Clears both fields first so media from an earlier call never mixes with the new items;
        // an empty list leaves both null.
        imageList = null;
        videoInfo = null;
        for (DisplayItem item : items) {
            Media media = item.getMedia();
            // Any type other than PHOTO goes down the video branch.
            if (media.getType() == MediaType.PHOTO) {
                if (imageList == null) imageList = new ArrayList<>();
                ImageInfo image = new ImageInfo();
                // The real path prefers the merged copy, so the edited file is the one that gets
                // uploaded.
                image.setFilePath(item.getRealPath());
                image.setWidth(media.getWidth());
                image.setHeight(media.getHeight());
                // Image bytes come from the media record. The video's bytes are instead read from
                // the file at the real path, which for a merged copy is a different file from the
                // gallery one.
                image.setSizeByte(media.getSizeByte());
                imageList.add(image);
            } else {
                VideoInfo video = new VideoInfo();
                video.setFilePath(item.getRealPath());
                video.setWidth(media.getWidth());
                video.setHeight(media.getHeight());
                video.setDurationMs(media.getDurationMs());
                // File.length() returns 0 when the file does not exist.
                video.setFileSizeByte(new java.io.File(item.getRealPath()).length());
                VideoCoverInfo cover = new VideoCoverInfo();
                cover.setCoverPath(item.getCoverPath());
                cover.setCoverFrom(item.getFromPage());
                cover.setCaptureMode(item.getCoverCaptureMode());
                video.setCoverInfo(cover);
                // Each video item replaces the one before it, so with several videos only the last
                // is kept.
                videoInfo = video;
            }
        }
    }

    /** Reads the size of each image that has none from the file's header, then calls back with this post. */
    public void updateImageWH(kotlin.jvm.functions.Function1<Object, kotlin.Unit> callback) {
        // Decodes headers synchronously on the caller's thread before calling back.
        if (imageList != null) {
            for (ImageInfo image : imageList) {
                // Images that already have both width and height above zero are skipped.
                if (image.getWidth() > 0 && image.getHeight() > 0) continue;
                android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                // With inJustDecodeBounds, only the header is read: no bitmap is built, decodeFile
                // returns null, and outWidth and outHeight carry the size.
                options.inJustDecodeBounds = true;
                android.graphics.BitmapFactory.decodeFile(image.getFilePath(), options);
                // A failed decode leaves outWidth and outHeight at -1. max clamps them to 0, so
                // the image stays unknown and is tried again on the next call.
                image.setWidth(Math.max(options.outWidth, 0));
                image.setHeight(Math.max(options.outHeight, 0));
            }
        }
        // Called even when imageList is null, always with this post as the argument.
        callback.invoke(this);
    }
}
