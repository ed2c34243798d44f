/*
 * Wraps the lyric library's LyricViewDetail and LyricViewController together with a TextView used
 * for short messages. setContent parses lyric text, or a placeholder when the text is empty, and
 * in the empty case schedules the lyric view to be hidden after 3 seconds. setNotify shows a
 * message that hides itself after 3 seconds; setDownloadFailedNotify shows a clickable message
 * that stays up. Delayed tasks are posted to ThreadCenter keyed to this object, so clear cancels
 * them all. The playback methods delegate to the controller.
 */
package com.tencent.ilive.accompanycomponent.lyrics;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.accompanycomponent.R;
import com.tencent.ilivesdk.webcomponent.utils.LogUtil;
import com.tencent.lyric.data.Lyric;
import com.tencent.lyric.util.LyricParseHelper;
import com.tencent.lyric.widget.LyricViewController;
import com.tencent.lyric.widget.LyricViewDetail;

import java.io.IOException;
import java.io.InputStream;

public class MusicLyricsViewModel implements ThreadCenter.HandlerKeyable {
    public LyricViewDetail lyricsView;
    private LyricViewController lyricViewController;
    private Context context;
    private static final String TAG = "MusicLyricsViewModel";
    private Lyric lyric;
    /**
     * lyricsRunnable hides the message view and lyricsViewRunnable hides the lyric view. Both are
     * built in initLyric and posted or removed by key.
     */
    private Runnable lyricsRunnable;
    private Runnable lyricsViewRunnable;

    public TextView lyricsEmpty;
    /**
     * These record the last setContent arguments for isLyricEqual.
     */
    private String songId;
    private String songLyric;

    public MusicLyricsViewModel(View view) {
        context = view.getContext();
        lyricsView = (LyricViewDetail) view.findViewById(R.id.lyrics_view);
        lyricsEmpty = (TextView) view.findViewById(R.id.lyrics_empty);
        // Creates the controller and runnables, so every controller call below depends on the
        // constructor having run.
        initLyric();
    }

    public static String loadLyricText(Activity activity, String fileName ) {
        String result = null;
        InputStream is = null;
        try {
            is = activity.getAssets().open( fileName );
            // The buffer is sized from available() and filled by a single read, then decoded with
            // the platform default charset. Any IOException yields null.
            int size = is.available();
            byte[] buffer = new byte[ size ];
            is.read( buffer );
            result = new String( buffer );
        } catch ( IOException e ) {
            e.printStackTrace();
        } finally {
            if ( is != null ) {
                try {
                    is.close();
                } catch ( IOException e ) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public void retryDownload(){
        // Only hides the failure message.
        hideDownloadFailedNotify();
    }

    public void setDownloadFailedNotify() {
        SpannableString ss = new SpannableString("歌曲加载失败，点击重试");
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.download_failed));
        // Colours characters 7 to 10, the last four of the message.
        ss.setSpan(span, 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        lyricsEmpty.setClickable(true);
        lyricsEmpty.setVisibility(View.VISIBLE);
        lyricsEmpty.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(14));
        lyricsEmpty.setText(ss);
        // Cancels any pending auto-hide, so the failure message stays until
        // hideDownloadFailedNotify runs.
        ThreadCenter.removeUITask(this, lyricsRunnable);
    }

    public void hideDownloadFailedNotify(){
        lyricsEmpty.setVisibility(View.INVISIBLE);
    }

    public void setNotify(String str) {
        lyricsEmpty.setClickable(false);
        lyricsEmpty.setVisibility(View.VISIBLE);
        lyricsEmpty.setTextSize(TypedValue.COMPLEX_UNIT_PX, dip2px(12));
        lyricsEmpty.setText(str);
        // Removing before posting restarts the 3-second window on repeated notifications instead
        // of hiding early.
        ThreadCenter.removeUITask(this, lyricsRunnable);
        ThreadCenter.postDelayedUITask(this, lyricsRunnable, 3000L);
    }

    public void selectLyricsMode() {
        lyricsView.setVisibility(View.VISIBLE);
    }

    public void setNoLyricsMode() {
        lyricsView.setVisibility(View.GONE);
    }

    public void seekLyrics(int millisecond) {
        int cur = lyricViewController.getCurrentTime();
        int dif = millisecond - cur;
        LogUtil.i(TAG, "seekLyrics position:" + millisecond + " dif:" + dif);
        // 偏差在1秒以内时不跳转
        if (dif > 1000 || dif < -1000) {
            lyricViewController.seek(millisecond);
        }
    }

    public void setLyricColor(int color) {
        lyricsView.setLyricColor(color);

    }

    public int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 14dp at density 2.75 gives 38.5+0.5, which is 39px.
        return (int) ((double) dpValue * scale + 0.5);
    }

    public void setLyricsIsEmpty(boolean isEmpty) {
        lyricsView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    public boolean getLyricsIsEmpty() {
        // Only GONE counts as empty; the INVISIBLE state set by lyricsViewRunnable does not.
        return lyricsView.getVisibility() == View.GONE;
    }

    public int getLyricsCurrentPosition() {
        return lyricViewController.getCurrentTime();
    }

    public void playLyrics() {
        lyricViewController.start(0);
    }

    public void startLyricsPosition(int position) {
        lyricViewController.start(position);
    }

    public void resumeLyrics(int position) {
        // Identical to startLyricsPosition; both pass the position to start.
        lyricViewController.start(position);
    }

    public void stopLyrics() {
        lyricViewController.stop();
    }

    public void clear() {
        ThreadCenter.clear(this);
    }

    public void initLyric() {
        lyricsView.setIsDealTouchEvent(false);
        lyricViewController = new LyricViewController(lyricsView);
        lyricsRunnable = new Runnable() {
            @Override
            public void run() {
                lyricsEmpty.setVisibility(View.INVISIBLE);
            }
        };
        lyricsViewRunnable = new Runnable() {
            @Override
            public void run() {
                lyricsView.setVisibility(View.INVISIBLE);
            }
        };
    }

    /**
     * 判断参数列表是否和当前歌词匹配
     *
     * @param id 主键
     * @return 是否相等
     */
    public boolean isLyricEqual(String id) {
        // Requires a non-empty stored lyric, so content set with empty text never matches. Two
        // null ids compare equal.
        return TextUtils.equals(id, songId) && !TextUtils.isEmpty(songLyric);
    }

    /**
     * 设置歌词文案
     *
     * @param songId   数据主键
     * @param lyricStr 歌词文案
     */
    public void setContent(String songId, String lyricStr) {
        this.songId = songId;
        this.songLyric = lyricStr;
        if (TextUtils.isEmpty(songLyric)) {
            // A single placeholder line at time zero with highlighting disabled; the lyric view is
            // hidden 3 seconds later.
            lyric = LyricParseHelper.parseTextToLyric("[00:00:00]本歌曲暂无歌词", false);
            lyricViewController.setLyric(null, lyric, null);
            lyricViewController.setEffectEnable(false);
            ThreadCenter.postDelayedUITask(this, lyricsViewRunnable, 3000L);
        } else {
            lyric = LyricParseHelper.parseTextToLyric(songLyric, false);
            lyricViewController.setLyric(null, lyric, null);
            lyricViewController.setEffectEnable(true);
            // Cancels a hide still pending from an earlier empty content, so real lyrics are not
            // hidden by it.
            ThreadCenter.removeUITask(this, lyricsViewRunnable);
        }
    }
}
