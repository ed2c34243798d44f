package com.tencent.falco.base.libapi.music;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One song of the accompaniment list, as the song page and the music info server write it (snake_case JSON keys).
 * Two items are the same song when their song ids are equal.
 */
public class MusicItem {
    public String songId;
    public String mId;
    public String songName;
    public String singerName;
    public String originalUrl;
    public String accompanyUrl;
    public String songLyric;

    public static MusicItem parse(JSONObject json) {
        MusicItem item = new MusicItem();
        if (json == null) {
            return item;
        }
        item.songId = json.optString("song_id", null);
        item.mId = json.optString("song_mid", null);
        item.songName = json.optString("song_name", null);
        item.singerName = json.optString("singer_name", null);
        item.originalUrl = json.optString("original_url", null);
        item.accompanyUrl = json.optString("accompany_url", null);
        item.songLyric = json.optString("lyric", null);
        return item;
    }

    /** Malformed JSON gives an empty item. */
    public static MusicItem parse(String json) {
        try {
            return parse(new JSONObject(json));
        } catch (JSONException | NullPointerException e) {
            return new MusicItem();
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("song_id", songId);
            json.put("song_mid", mId);
            json.put("song_name", songName);
            json.put("singer_name", singerName);
            json.put("original_url", originalUrl);
            json.put("accompany_url", accompanyUrl);
            json.put("lyric", songLyric);
        } catch (JSONException e) {
            // keys are plain strings: put does not throw here
        }
        return json;
    }

    /** An item without a song id names no song. */
    public boolean isEmpty() {
        return TextUtils.isEmpty(songId);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MusicItem && TextUtils.equals(songId, ((MusicItem) o).songId);
    }

    @Override
    public int hashCode() {
        return songId == null ? 0 : songId.hashCode();
    }
}
