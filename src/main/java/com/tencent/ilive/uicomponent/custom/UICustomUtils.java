/*
 * Goes through a list of customisations and, for each one, looks under the root for the view whose
 * tag equals its resource name. It then applies the customisation by its kind: visibility, text on
 * a TextView, or margins. A customisation with no matching view, or whose kind does not fit the
 * view, is skipped.
 */
package com.tencent.ilive.uicomponent.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.ilive.uicomponent.custom.ability.BaseUICustom;
import com.tencent.ilive.uicomponent.custom.ability.MarginCustom;
import com.tencent.ilive.uicomponent.custom.ability.StringCustom;
import com.tencent.ilive.uicomponent.custom.ability.VisibilityCustom;

import java.util.List;

/** Applies a component's registered UI customisations to the views of its layout, found by their android:tag. */
public class UICustomUtils {

    public static void customAllViews(View rootView, List<BaseUICustom> customs) {
        // A null root or list skips all customisations.
        if (rootView == null || customs == null) {
            return;
        }
        for (BaseUICustom custom : customs) {
            // findViewWithTag returns the first match, so a tag used twice changes only one view.
            View view = rootView.findViewWithTag(custom.getResName());
            if (view != null) {
                customView(view, custom);
            }
        }
    }

    private static void customView(View view, BaseUICustom custom) {
        // Only the first matching kind is applied; a StringCustom on a view that is not a TextView
        // does nothing.
        if (custom instanceof VisibilityCustom) {
            view.setVisibility(((VisibilityCustom) custom).getVisibility());
        } else if (custom instanceof StringCustom && view instanceof TextView) {
            ((TextView) view).setText(((StringCustom) custom).getCustomString());
        } else if (custom instanceof MarginCustom
                && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            MarginCustom margin = (MarginCustom) custom;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Each side left at KEEP takes the layout's current margin. For example, KEEP, 20,
            // KEEP, KEEP over margins 8,8,8,8 gives 8,20,8,8.
            params.setMargins(pick(margin.getLeft(), params.leftMargin), pick(margin.getTop(), params.topMargin),
                    pick(margin.getRight(), params.rightMargin), pick(margin.getBottom(), params.bottomMargin));
            // Setting the params back makes the view lay out again with the new margins.
            view.setLayoutParams(params);
        }
    }

    private static int pick(int custom, int current) {
        return custom == MarginCustom.KEEP ? current : custom;
    }
}
