/*
 * Gives each beauty and body setting a fixed int code that travels with the constant.
 */
package com.tencent.ilivesdk.beautyfilterservice_interface.model;

/**
 * The beauty and body settings an effect item can change, by number (value).
 */
public class BeautyConfig {
    public enum TYPE {
        NONE(0),
        BEAUTY(1),
        BASIC3(2),
        COLOR_TONE(3),
        CONTRAST_RATIO(4),
        SHARPEN(5),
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
        TOOTH_WHITEN(21);

        /**
         * The codes run 0 to 21 in declaration order, so today they match ordinal(); read value
         * rather than ordinal so the codes stay right if constants are added or reordered.
         */
        public final int value;

        TYPE(int value) {
            this.value = value;
        }
    }
}
