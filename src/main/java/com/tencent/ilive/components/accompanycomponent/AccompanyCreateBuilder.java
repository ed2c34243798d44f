/*
 * Builds the accompaniment component and connects it to the room's music manager service. build()
 * has to run first. It opens the "accompany" preference store, creates the component, fills an
 * AccompanyStatus from stored preferences and the system volume, and hands that same object to the
 * music manager. After that, music-manager listeners and the component's adapter callbacks change
 * that shared status, save toggles to preferences, and post UI refreshes through ThreadCenter,
 * with this builder as the handler key. Play requests arrive as JSON strings, which are parsed
 * into a deduplicated play list before being passed on.
 */
package com.tencent.ilive.components.accompanycomponent;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.music.AccompanyStatus;
import com.tencent.falco.base.libapi.music.MusicItem;
import com.tencent.falco.utils.SPUtil;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.accompanycomponent.AccompanyComponentImpl;
import com.tencent.ilive.accompanycomponent_interface.AccompanyComponent;
import com.tencent.ilive.accompanycomponent_interface.AccompanyComponentAdapter;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.musicmanagerservice_interface.MusicManagerServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HandlerKeyable so that this instance can be passed as the key for the UI tasks posted
 * by the update helpers.
 */
public class AccompanyCreateBuilder extends BaseComponentBuilder implements ThreadCenter.HandlerKeyable{
    private static final String TAG = "AccompanyCreateBuilder";

    /**
     * Mutable status object that this builder shares with the music manager through
     * setAccompanyStatus. It stays null until build() runs, so the helpers that read it must not
     * be called before then.
     */
    private AccompanyStatus currentStatus;
    private AccompanyComponent accompanyComponent;
    private SPUtil spUtil;

    /**
     * In a test server environment the built-in page address is kept; otherwise the
     * "accompany_url" config value can replace it. Room parameters are added only when both live
     * info and room info exist, and songid only while a known song is playing. For example, song
     * 42 playing in room 7 with program p gives
     * base?songid=42&roomid=7&program_id=p&room_mode=0&room_type=0.
     */
    private String buildMusicUrl() {
        boolean isTest = getLiveAccessor().getService(AppGeneralInfoService.class).isSvrTestEnv();
        String accompanyUrl = "https://live.example/base/h5/accompaniment.html";
        if (!isTest) {
            accompanyUrl = getLiveAccessor().getService(LiveConfigServiceInterface.class).getString("accompany_url", accompanyUrl);
        }
        String str = "";

        RoomServiceInterface roomService = getRoomAccessor().getService(RoomServiceInterface.class);
        if (roomService.getLiveInfo() != null && roomService.getLiveInfo().roomInfo != null) {
            str += "roomid=" + roomService.getLiveInfo().roomInfo.roomId;
            str += "&program_id=" + roomService.getLiveInfo().roomInfo.programId;
            str += "&room_mode=0";
            str += "&room_type=0";
        }

        if (currentStatus.isPlaying && currentStatus.playingMusic != null) {
            accompanyUrl += "?songid=" + currentStatus.playingMusic.songId + "&" + str;
        } else {
            accompanyUrl += "?" + str;
        }
        return accompanyUrl;
    }

    private MusicManagerServiceInterface getMusicManager() {
        return getRoomAccessor().getService(MusicManagerServiceInterface.class);
    }

    /**
     * Empty items are skipped. Duplicates, judged by MusicItem equality, are dropped so only the
     * first occurrence keeps its position. A JSONException ends parsing at the failing element,
     * and the items collected so far are returned, which may be an empty list.
     */
    private List<MusicItem> parsePlayList(String musicListJson) {
        List<MusicItem> playList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(musicListJson);
            for (int i = 0; i < jsonArray.length(); ++i) {
                MusicItem musicItem = MusicItem.parse(jsonArray.getJSONObject(i));
                if (!musicItem.isEmpty() && !playList.contains(musicItem)) {
                    playList.add(musicItem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return playList;
    }

    /**
     * Returns the position of the first item whose songId matches. With no selected id, playback
     * starts at 0 if the list has items. The result is -1 when a given id is absent, or when there
     * is no id and the list is empty. For example, id "b" in [a, b] gives 1.
     */
    private int findStartIndex(String selectedMusicId, List<MusicItem> playList) {
        if (!TextUtils.isEmpty(selectedMusicId)) {
            for (int index = 0; index < playList.size(); ++index) {
                if (selectedMusicId.equals(playList.get(index).songId)) {
                    return index;
                }
            }
        } else if(playList.size()>0){
           return 0;
        }
        return -1;
    }

    private void play(String musicItemJson, String musicListJson) {
        try {
            List<MusicItem> playList = parsePlayList(musicListJson);
            String selectedMusicId = null;

            JSONObject musicItemJsonObj = new JSONObject(musicItemJson);
            if (musicItemJsonObj.has("song_id")) {
                selectedMusicId = musicItemJsonObj.getString("song_id");
            }

            // A selected song missing from the list is parsed from its own JSON, appended, and
            // becomes the start. With no id and an empty list, -1 is passed on unchanged.
            int startIndex = findStartIndex(selectedMusicId, playList);
            if (startIndex == -1) {
                if (!TextUtils.isEmpty(selectedMusicId)) {
                    playList.add(MusicItem.parse(musicItemJson));
                    startIndex = playList.size() - 1;
                }
            }

            getMusicManager().playMusic(playList, startIndex);
        } catch (Exception e) {
            e.printStackTrace();
            accompanyComponent.showNotifyToast("播放失败");
        }
    }

    private int getSystemVolume() {
        Context context = BizEngineMgr.getInstance().getLiveEngine().getContext();
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Converts the current STREAM_MUSIC level to a 0–100 percentage using integer division.
        // For example, level 7 of max 15 gives 700 / 15 = 46.
        return am.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    private void updateAccompanyComponentStatus() {
        // Runs on the UI thread, keyed by this builder. The component receives the live shared
        // status object, so it sees every field changed before the task runs.
        ThreadCenter.postUITask(this, new Runnable() {
            @Override
            public void run() {
                accompanyComponent.onStatusChange(currentStatus);
            }
        });
    }

    /**
     * Applies the stored percentages to the music manager, scaled to 0..1 by getTrulyVolume, for
     * both the accompaniment track and the microphone.
     */
    private void updateAccompanyVolumeStatus() {
        ThreadCenter.postUITask(this, new Runnable() {
            @Override
            public void run() {
                getMusicManager().setMusicDubVolume(getTrulyVolume(currentStatus.accompanyVolume));
                getMusicManager().setMicrophoneVolume(getTrulyVolume(currentStatus.micVolume));
            }
        });
    }

    /**
     * Toggles between LOOP and SINGLE and saves "accompany_loop_single" so
     * getDefaultAccompanyStatus restores the choice. Any other mode leaves the status as it is,
     * and tipsText stays empty.
     */
    private void executeLoopModeClick() {
        String tipsText = "";
        if (currentStatus.loopMode == AccompanyStatus.LoopMode.LOOP) {
            currentStatus.loopMode = AccompanyStatus.LoopMode.SINGLE;
            tipsText = "单曲循环";
            spUtil.putBoolean("accompany_loop_single", true);
        } else if (currentStatus.loopMode == AccompanyStatus.LoopMode.SINGLE){
            currentStatus.loopMode = AccompanyStatus.LoopMode.LOOP;
            tipsText = "列表循环";
            spUtil.putBoolean("accompany_loop_single", false);
        }
        updateAccompanyComponentStatus();
        accompanyComponent.showNotifyToast(tipsText);
    }

    /**
     * Toggles between HAS_LYRIC and NO_LYRIC and saves "accompany_show_lyric", which defaults to
     * true when read back.
     */
    private void executeLyricClick() {
        String tipsText = "";
        if (currentStatus.lyricStatus == AccompanyStatus.LyricStatus.HAS_LYRIC) {
            currentStatus.lyricStatus = AccompanyStatus.LyricStatus.NO_LYRIC;
            tipsText = "无词模式";
            spUtil.putBoolean("accompany_show_lyric", false);
        } else if (currentStatus.lyricStatus == AccompanyStatus.LyricStatus.NO_LYRIC) {
            currentStatus.lyricStatus = AccompanyStatus.LyricStatus.HAS_LYRIC;
            tipsText = "有词模式";
            spUtil.putBoolean("accompany_show_lyric", true);
        }
        updateAccompanyComponentStatus();
        accompanyComponent.showNotifyToast(tipsText);
    }

    /**
     * The mode changes only when both the original and accompaniment resources exist. The music
     * manager is switched first, then the status and preference are updated. With a single
     * resource, only a toast is shown and the status is not refreshed.
     */
    private void executeSwitchMusic() {
        String tipsText = "";
        if (currentStatus.musicResStatus == AccompanyStatus.MusicResStatus.BOTH) {
            if (currentStatus.musicStatus == AccompanyStatus.MusicStatus.ACCOMPANY) {
                getMusicManager().originMode();
                currentStatus.musicStatus = AccompanyStatus.MusicStatus.ORIGIN;
                tipsText = "原唱模式";
                spUtil.putBoolean("accompany_origin_music", true);
            } else if (currentStatus.musicStatus == AccompanyStatus.MusicStatus.ORIGIN) {
                getMusicManager().accompanyMode();
                currentStatus.musicStatus = AccompanyStatus.MusicStatus.ACCOMPANY;
                tipsText = "伴奏模式";
                spUtil.putBoolean("accompany_origin_music", false);
            }
            updateAccompanyComponentStatus();
        } else if (currentStatus.musicResStatus == AccompanyStatus.MusicResStatus.ORIGIN_ONLY) {
            tipsText = "仅有原唱";
        } else if (currentStatus.musicResStatus == AccompanyStatus.MusicResStatus.ACCOMPANY_ONLY) {
            tipsText = "仅有伴奏";
        }
        accompanyComponent.showNotifyToast(tipsText);
    }

    /**
     * Starts in the not-playing state. The original-vocals and single-loop settings default to
     * off, and lyrics default to on. Both volumes fall back to the current system music percentage
     * when no value is stored.
     */
    private AccompanyStatus getDefaultAccompanyStatus() {
        AccompanyStatus status = new AccompanyStatus();
        status.isPlaying = false;
        status.playingMusic = null;

        status.musicStatus = spUtil.getBoolean("accompany_origin_music", false) ? AccompanyStatus.MusicStatus.ORIGIN: AccompanyStatus.MusicStatus.ACCOMPANY;
        status.loopMode = spUtil.getBoolean("accompany_loop_single", false) ? AccompanyStatus.LoopMode.SINGLE: AccompanyStatus.LoopMode.LOOP;
        status.lyricStatus = spUtil.getBoolean("accompany_show_lyric", true) ? AccompanyStatus.LyricStatus.HAS_LYRIC: AccompanyStatus.LyricStatus.NO_LYRIC;

        status.accompanyVolume = spUtil.getInt("accompany_music_volume", getSystemVolume());
        Context context = BizEngineMgr.getInstance().getLiveEngine().getContext();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Without wired headphones the accompaniment is turned down
        if (!audioManager.isWiredHeadsetOn()) {
            // The reduction is applied to the value read on each build and is not written back.
            // For example, a stored 80 with no wired headset gives 24.
            status.accompanyVolume = (int)(status.accompanyVolume * 0.3);
        }

        status.micVolume = spUtil.getInt("accompany_mic_volume", getSystemVolume());
        return status;
    }

    /**
     * Maps a 0–100 percentage to the 0..1 range passed to the music manager. For example, 50
     * becomes 0.5.
     */
    private float getTrulyVolume(float volume) {
        return volume / 100;
    }

    @Override
    public Object build() {
        // Order matters here. spUtil must exist before getDefaultAccompanyStatus reads it, and
        // accompanyComponent must exist before any listener or UI task uses it.
        spUtil = SPUtil.get(BizEngineMgr.getInstance().getLiveEngine().getContext(), "accompany");
        accompanyComponent = getAccompanyComponentImpl();
        currentStatus = getDefaultAccompanyStatus();

        getRoomAccessor().getService(MusicManagerServiceInterface.class).setAccompanyStatus(currentStatus);
        getMusicManager().setLyricDisplayListener(new MusicManagerServiceInterface.LyricDisplayListener(){
            @Override
            public void displayLyric(MusicItem item) {
                // Forwards each lyric display event from the music manager to the component,
                // identified by song id.
                accompanyComponent.playLyricStart(item.songId, item.songLyric);
            }
        });
        getMusicManager().setMusicStatusListener(new MusicManagerServiceInterface.MusicStatusListener() {
            @Override
            public void onMusicStatusChanged(MusicManagerServiceInterface.MusicStatusListener.ChangeAction action) {
                // On START the stored volumes are applied again before the UI refresh. Every
                // action, START or not, triggers a refresh.
                if (action == MusicManagerServiceInterface.MusicStatusListener.ChangeAction.START) {
                    updateAccompanyVolumeStatus();
                }
                updateAccompanyComponentStatus();
            }
        });

        // Pushes the status built from preferences to the UI before any music plays.
        updateAccompanyComponentStatus();

        accompanyComponent.init(new AccompanyComponentAdapter(){

            @Override
            public String getSelectedMusicUrl() {
                return buildMusicUrl();
            }

            @Override
            public String addMusic(String musicItemJson) {
                // Only parses the item and returns its song id. The play list and music manager
                // are left untouched.
                return MusicItem.parse(musicItemJson).songId;
            }

            @Override
            public void addPlayList(String musicListJson) {

            }

            @Override
            public String deleteMusic(String songId) {
                // Removal is delegated to the music manager. The caller always receives null.
                getMusicManager().deleteMusic(songId);
                return null;
            }

            @Override
            public void playMusic(String musicItemJson, String musicListJson) {
                play(musicItemJson, musicListJson);
            }

            @Override
            public void onClickLoopMode() {
                executeLoopModeClick();
            }

            @Override
            public void onClickLyric() {
                executeLyricClick();
            }

            @Override
            public void onClickSwitchMusic() {
                executeSwitchMusic();
            }

            @Override
            public void quitAccompany() {
                // Stops playback in the music manager, clears the shared playing fields that
                // buildMusicUrl relies on, and then tells the component to stop.
                getMusicManager().stopAccompany();
                currentStatus.isPlaying = false;
                currentStatus.playingMusic = null;
                accompanyComponent.stopAccompany();
            }

            @Override
            public void changeMusicVolume(float volume) {
                // Converts the 0–100 slider value to 0..1 and applies it to the accompaniment
                // track immediately while the slider moves.
                getMusicManager().setMusicDubVolume(getTrulyVolume(volume));
            }

            @Override
            public void stopChangeMusicVolume() {
                // Saves currentStatus.accompanyVolume under the key that getDefaultAccompanyStatus
                // reads on the next build.
                spUtil.putInt("accompany_music_volume", currentStatus.accompanyVolume);
            }

            @Override
            public void changeMicVolume(float volume) {
                getMusicManager().setMicrophoneVolume(getTrulyVolume(volume));
            }


            @Override
            public void stopChangeMicVolume() {
                // Saves currentStatus.micVolume under "accompany_mic_volume", which the next build
                // uses as the starting microphone volume.
                spUtil.putInt("accompany_mic_volume", currentStatus.micVolume);
            }

            @Override
            public String getCurrentSong() {
                return currentStatus.playingMusic.songId;
            }

            @Override
            public DataReportInterface getDataReporter() {
                return getLiveAccessor().getService(DataReportInterface.class);
            }

            @Override
            public LogInterface getLogger() {
                return getLiveAccessor().getService(LogInterface.class);
            }
        });

        return accompanyComponent;
    }

    /**
     * build() calls this factory once. Each call creates a new AccompanyComponentImpl.
     */
    public AccompanyComponent getAccompanyComponentImpl() {
        return new AccompanyComponentImpl();
    }
}
