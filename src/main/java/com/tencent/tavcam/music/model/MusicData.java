/*
 * Parcelable value object describing one chosen music track: file path, name, start offset,
 * segment length, full audio length, lyric text and format, and a close-lyric flag. The two static
 * convert methods copy all eight fields to and from the draft model DraftMusicData and return null
 * for null input. writeToParcel and the Parcel constructor must list the fields in the same order.
 */
package com.tencent.tavcam.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.tavcam.draft.protocol.model.attachment.DraftMusicData;

public class MusicData implements Parcelable {
    private String path;
    private String name;
    /**
     * AudioPlayer reads this as milliseconds: it is where trimmed playback begins within the file.
     */
    private long startTime;
    private long segDuration;

    /**
     * Full length of the audio in milliseconds. AudioPlayer subtracts startTime to get the
     * playable length, for example 30000 - 5000 = 25000.
     */
    private long audioDuration;
    private String lyric;
    private String lyricFormat;
    private boolean isCloseLyric;

    /**
     * Leaves the strings null, the numbers 0 and the flag false until the setters fill them.
     */
    public MusicData() {
    }

    /**
     * Copies field by field into a new draft object, so later changes to one object do not affect
     * the other's primitive fields.
     */
    public static DraftMusicData convert(MusicData musicData){
        if(musicData == null)
            return null;
        DraftMusicData draftMusicData = new DraftMusicData();
        draftMusicData.setPath(musicData.getPath());
        draftMusicData.setName(musicData.getName());
        draftMusicData.setStartTime(musicData.getStartTime());
        draftMusicData.setSegDuration(musicData.getSegDuration());

        draftMusicData.setAudioDuration(musicData.getAudioDuration());
        draftMusicData.setLyric(musicData.getLyric());
        draftMusicData.setLyricFormat(musicData.getLyricFormat());
        draftMusicData.setCloseLyric(musicData.isCloseLyric());
        return draftMusicData;
    }

    /**
     * Mirror of the other convert; adding a field means updating both methods as well as the
     * Parcel code.
     */
    public static MusicData convert(DraftMusicData draftMusicData){
        if (draftMusicData == null){
            return null;
        }
        MusicData musicData = new MusicData();
        musicData.setPath(draftMusicData.getPath());
        musicData.setName(draftMusicData.getName());
        musicData.setStartTime(draftMusicData.getStartTime());
        musicData.setSegDuration(draftMusicData.getSegDuration());

        musicData.setAudioDuration(draftMusicData.getAudioDuration());
        musicData.setLyric(draftMusicData.getLyric());
        musicData.setLyricFormat(draftMusicData.getLyricFormat());
        musicData.setCloseLyric(draftMusicData.isCloseLyric());
        return musicData;
    }


    public long getAudioDuration() {
        return audioDuration;
    }

    public String getLyric() {
        return lyric;
    }

    public String getLyricFormat() {
        return lyricFormat;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSegDuration() {
        return segDuration;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isCloseLyric() {
        return isCloseLyric;
    }

    public void setAudioDuration(long audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setCloseLyric(boolean closeLyric) {
        isCloseLyric = closeLyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public void setLyricFormat(String lyricFormat) {
        this.lyricFormat = lyricFormat;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSegDuration(long segDuration) {
        this.segDuration = segDuration;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is path, name, three longs, lyric, lyric format, flag; the Parcel
        // constructor must read in exactly this order.
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeLong(this.startTime);
        dest.writeLong(this.segDuration);
        dest.writeLong(this.audioDuration);
        dest.writeString(this.lyric);
        dest.writeString(this.lyricFormat);
        // Parcel has no boolean writer here, so the flag is stored as byte 1 or 0.
        dest.writeByte(this.isCloseLyric ? (byte) 1 : (byte) 0);
    }

    public MusicData(Parcel in) {
        this.path = in.readString();
        this.name = in.readString();
        this.startTime = in.readLong();
        this.segDuration = in.readLong();
        this.audioDuration = in.readLong();
        this.lyric = in.readString();
        this.lyricFormat = in.readString();
        // Any non-zero byte reads back as true.
        this.isCloseLyric = in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR to rebuild MusicData objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<MusicData> CREATOR = new Parcelable.Creator<MusicData>() {
        @Override
        public MusicData createFromParcel(Parcel source) {
            return new MusicData(source);
        }

        @Override
        public MusicData[] newArray(int size) {
            return new MusicData[size];
        }
    };
}
