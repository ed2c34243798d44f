/*
 * Loads the slide-left-out animation resource once, keeps it in a field, and wraps its child
 * animations in a fresh AnimationSet for each caller.
 */
package com.tencent.kandian.biz.feeds.dislike;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import com.tencent.kandian.R;

import java.util.List;

public class RIJDislikeAnimation {
    private AnimationSet animationSet;

    public AnimationSet getSlideLeftOutAnimation(Context context) {
        // Only the first call's context is used to load the resource.
        if (animationSet == null) {
           animationSet = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.kandian_feeds_slide_left_out);
        }
        // Returns a new set each time, built from the cached set's animations
        AnimationSet animationSet01 = new AnimationSet(true);
        List<Animation> animations = animationSet.getAnimations();
        int count = animations.size();
        for (int i = 0; i < count; i++) {
          // Child Animation objects are added by reference, so every returned set shares them.
          animationSet01.addAnimation(animations.get(i));
        }
        return animationSet01;
    }
}
