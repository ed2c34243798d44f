package org.libpag;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.opengl.EGLContext;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for libpag's PAGView (the maker's animation renderer): it loads the file it is given
 * (setPath fails when the file can't be read; "assets://" paths are read from the app's assets),
 * and play/stop tell the listeners, but it draws no animation frames.
 */
public class PAGView extends View {
    private static final String ASSETS = "assets://";
    private final List<Animator.AnimatorListener> listeners = new ArrayList<>();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private PAGFile composition;
    private int repeatCount = 1;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, EGLContext sharedContext) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean setPath(String path) {
        if (path == null) return false;
        PAGFile file = path.startsWith(ASSETS)
                ? PAGFile.Load(getContext().getAssets(), path.substring(ASSETS.length()))
                : PAGFile.Load(path);
        setComposition(file);
        return file != null;
    }

    public void setComposition(PAGFile file) {
        composition = file;
    }

    public PAGFile getComposition() {
        return composition;
    }

    /**
     * 0 repeats without end.
     */
    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void addListener(Animator.AnimatorListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Animator.AnimatorListener listener) {
        listeners.remove(listener);
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * No frames run here, so the listeners never get onAnimationEnd or onAnimationRepeat and
     * isPlaying stays true until stop(), whatever the repeat count; a real PAGView ends after its
     * repeats.
     */
    public void play() {
        if (playing || composition == null) return;
        playing = true;
        for (Animator.AnimatorListener l : new ArrayList<>(listeners)) l.onAnimationStart(animator);
    }

    public void stop() {
        if (!playing) return;
        playing = false;
        for (Animator.AnimatorListener l : new ArrayList<>(listeners)) l.onAnimationCancel(animator);
    }
}
