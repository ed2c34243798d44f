package com.tencent.viola.ui.dom;

/** Stand-in for the Viola page engine's DOM node: its reference and type. */
public class DomObject {
    private final String ref;
    private final String type;

    public DomObject(String ref, String type) {
        this.ref = ref;
        this.type = type;
    }

    public String getRef() {
        return ref;
    }

    public String getType() {
        return type;
    }
}
