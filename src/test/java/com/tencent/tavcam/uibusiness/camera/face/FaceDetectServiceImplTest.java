/*
 * Checks the static isFacesSatisfyConfig against one config built for front faces, feeding it
 * single synthetic faces in a 1000 by 1000 frame. One face passes. Variants that each change one
 * thing (turn, size or position) fail, and so does an empty list.
 */
package com.tencent.tavcam.uibusiness.camera.face;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gyailib.library.FaceDetectorFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FaceDetectServiceImplTest {

    /**
     * Builds a square face at (x, y) with the given side. Pitch gets the same value as yaw, so a
     * turned face from this helper is turned on both axes.
     */
    private static FaceDetectorFeature face(int x, int y, int size, float yaw) {
        FaceDetectorFeature feature = new FaceDetectorFeature();
        feature.boundsX = x;
        feature.boundsY = y;
        feature.boundsW = size;
        feature.boundsH = size;
        feature.yaw = yaw;
        feature.pitch = yaw;
        return feature;
    }

    @Test
    public void onlyAFrontFaceInsideTheAreaAndLargeEnoughFitsTheMagicMaterial() {
        // The config accepts only KEY_FACE_FRONT, passes 0.2 by 0.2 to LightLimitFaceSize, and
        // uses the fractions 0.1, 0.1, 0.8, 0.8 as the area.
        LightAIFaceConfig frontOnly = new LightAIFaceConfig("ai.face",
                new ArrayList<>(Collections.singletonList(LightAIFaceConfig.KEY_FACE_FRONT)),
                true, new LightLimitFaceSize(0.2f, 0.2f), true, Arrays.asList(0.1f, 0.1f, 0.8f, 0.8f), 1, 1);

        // Baseline: a side of 300 in a 1000-pixel frame is 0.3 of each dimension, above the 0.2
        // limit. The face spans 300 to 600 on both axes, well within 100 to 800 pixels.
        assertTrue(FaceDetectServiceImpl.isFacesSatisfyConfig(frontOnly,
                Collections.singletonList(face(300, 300, 300, 0f)), 1000, 1000));
        // Turned aside, too small, or reaching out of the area: refused.
        assertFalse(FaceDetectServiceImpl.isFacesSatisfyConfig(frontOnly,
                Collections.singletonList(face(300, 300, 300, (float) Math.PI / 2)), 1000, 1000));
        // Resetting pitch to 0 leaves only the yaw of π/2, so this refusal comes from the sideways
        // turn alone and not from the pitch the helper copies.
        FaceDetectorFeature profile = face(300, 300, 300, (float) Math.PI / 2);
        profile.pitch = 0f;
        assertFalse(FaceDetectServiceImpl.isFacesSatisfyConfig(frontOnly,
                Collections.singletonList(profile), 1000, 1000));
        // A side of 100 is 0.1 of the frame, under the 0.2 size limit.
        assertFalse(FaceDetectServiceImpl.isFacesSatisfyConfig(frontOnly,
                Collections.singletonList(face(300, 300, 100, 0f)), 1000, 1000));
        // Starting at x 800 with side 300, the face reaches x 1100, past the area's right edge and
        // past the frame itself.
        assertFalse(FaceDetectServiceImpl.isFacesSatisfyConfig(frontOnly,
                Collections.singletonList(face(800, 300, 300, 0f)), 1000, 1000));
        // With no faces at all the check also fails, so it does not pass vacuously.
        assertFalse(FaceDetectServiceImpl.isFacesSatisfyConfig(frontOnly, Collections.emptyList(), 1000, 1000));
    }
}
