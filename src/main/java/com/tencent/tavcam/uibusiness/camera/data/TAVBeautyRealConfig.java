package com.tencent.tavcam.uibusiness.camera.data;

/**
 * The real-time beauty items of the camera: each type has the number under which its strength is
 * stored and sent to the effects engine.
 */
public class TAVBeautyRealConfig {

    /**
     * Types whose items are left out of the beauty panel's icon list.
     */
    public static final TYPE[] HIDE_ICON_TYPE = {};

    public enum TYPE {
        EMPTY(-2),
        NONE(-1),
        ORIGIN(0),
        BEAUTY(1),
        BASIC3(2),
        COLOR_TONE(3),
        CONTRAST_RATIO(4),
        REMOVE_WRINKLES(5),
        REMOVE_POUNCH(6),
        REMOVE_WRINKLES2(7),
        FACE_V(8),
        FACE_THIN(9),
        FOREHEAD(10),
        CHIN(11),
        EYE(12),
        EYE_LIGHTEN(13),
        EYE_DISTANCE(14),
        EYE_ANGLE(15),
        NOSE(16),
        NOSE_WING(17),
        NOSE_POSITION(18),
        MOUTH_SHAPE(19),
        LIPS_THICKNESS(20),
        LIPS_WIDTH(21),
        TOOTH_WHITEN(22),
        CURVE_ADJUST_ALPHA(23),
        LONG_LEG(24),
        SLIM_WAIST(25),
        THIN_BODY(26),
        THIN_SHOULDER(27);

        public final int value;

        TYPE(int value) {
            this.value = value;
        }

    }
}
