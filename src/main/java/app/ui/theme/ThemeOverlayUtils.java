/*
 * Wraps a context in a themed context when its attributes name an overlay style, so views created
 * with it pick up that overlay. The resource id comes from styleAttrs, read through the given
 * default style attribute and resource. Any theme found through themeAttrs is then applied on top.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import h.e_2;

public abstract class ThemeOverlayUtils {

    public static final int[] themeAttrs = {android.R.attr.theme, 2130904215};
    public static final int[] styleAttrs = {2130903825};

    public static Context resolveThemeContext(Context context, AttributeSet attr, int defStyleAttr, int defStyleRes) {
        TypedArray postAppTheme = context.obtainStyledAttributes(attr, styleAttrs, defStyleAttr, defStyleRes);
        int resId = postAppTheme.getResourceId(0, 0);
        // Recycled before any return, as each TypedArray must be once read.
        postAppTheme.recycle();

        // Skip wrapping when the context already carries the same overlay
        boolean shouldOverlay = (!(context instanceof e_2) ||
                ((e_2) context).a != resId);

        // A resource id of 0 means no overlay is set, and the original context is returned
        // unchanged.
        if (resId != 0 && shouldOverlay) {
            e_2 themedContext = new e_2(context, resId);
            TypedArray themeId = context.obtainStyledAttributes(attr, themeAttrs);
            int value = themeId.getResourceId(0, 0);
            int fallbackValue = themeId.getResourceId(1, 0);
            themeId.recycle();

            // The first themeAttrs entry wins, and the second is used only when the first is
            // unset.
            if (value == 0) {
                value = fallbackValue;
            }

            if (value != 0) {
                // applyStyle with force set to true lets this theme override values the overlay
                // already set.
                themedContext.getTheme().applyStyle(value, true);
            }

            return themedContext;
        } else {
            return context;
        }
    }
}
