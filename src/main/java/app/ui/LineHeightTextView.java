/*
 * View that, after applying a text appearance, may also take a line height from that style. When
 * FragmentUtils.resolveBooleanAttribute returns true, it reads the style's attributes at indices 1
 * and 2 in order. It passes the first non-negative value to setLineHeight.
 */
package app.ui;

import util.FragmentUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import j.f0_2;

public final class LineHeightTextView extends f0_2 {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        if (FragmentUtils.resolveBooleanAttribute(context, 2130904174, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, e1.a_2.u);
            Context context2 = getContext();
            int[] iArr = {1, 2};
            int i3 = -1;
            int i4 = 0;
            // Use the first of the attributes that yields a line height.
            while (true) {
                if (i4 >= 2) {
                    break;
                }
                int i5 = iArr[i4];
                // -1 means no value found, so the loop stops once a non-negative value appears; if
                // neither index yields one, the line height is left unchanged.
                if (i3 >= 0) {
                    break;
                }
                i3 = FragmentUtils.readAttributeValue(context2, obtainStyledAttributes, i5, -1);
                i4++;
            }
            // Recycled once the value has been read, and before setLineHeight, so the typed array
            // is released on both paths.
            obtainStyledAttributes.recycle();
            if (i3 >= 0) {
                setLineHeight(i3);
            }
        }
    }
}
