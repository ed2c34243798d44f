package org.libpag;

/**
 * Stand-in for libpag's PAGText (the maker's animation library, not used from a registry): the text of a text
 * layer, its fill colour and font family.
 */
public class PAGText {
    public String text;
    public int fillColor;
    public String fontFamily;
}
