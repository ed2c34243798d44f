/*
 * An immutable value for a top-bar function: a type code from FunctionType, a name, icon and
 * selected-icon strings, a show status, a version and a default icon int. equals and hashCode both
 * come from toString. Two Functions are therefore equal when type, name, icon, selectedIcon,
 * showStatus and version print the same. defaultIcon is left out of toString, so it plays no part
 * in equality.
 */
package com.tencent.tavcam.ui.camera.view.top.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Function {
    /**
     * 默认状态
     */
    public static final int STATUS_DEFAULT = 1;
    /**
     * 折叠状态
     */
    public static final int STATUS_FOLD = 0;
    private final String name;
    private final int type;
    private final String icon;
    private final String selectedIcon;
    private final int showStatus;
    private final int version;
    private final int defaultIcon;

    public Function(int type, String name, String icon, String selectedIcon, int showStatus, int version,
            int defaultIcon) {
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.showStatus = showStatus;
        this.version = version;
        this.defaultIcon = defaultIcon;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The instanceof check also returns false for a null obj.
        if (obj instanceof Function) {
            return this.toString().equals(obj.toString());
        }
        return false;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals because both use the same toString text.
        return toString().hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        // defaultIcon is omitted here, so Functions that differ only in defaultIcon are equal and
        // hash alike.
        return "Function{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", selectedIcon='" + selectedIcon + '\'' +
                ", showStatus=" + showStatus +
                ", version=" + version +
                '}';
    }
}
