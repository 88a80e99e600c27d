package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.valtator.voicecaliper.internal.UnitType;

/**
 * The screens' view helpers: unit conversion of stored values (centimetres, metres, cubic metres)
 * for display, rounding, reading input fields, and showing messages and dialogs.
 */
public final class ViewUtils {
    private static final double CM_PER_INCH = 2.54;
    private static final double M_PER_FOOT = 0.3048;

    private ViewUtils() {
    }

    /** A diameter in centimetres, in inches for IMPERIAL. */
    public static double convertDiameter(double centimetres, UnitType unitType) {
        return unitType == UnitType.IMPERIAL ? centimetres / CM_PER_INCH : centimetres;
    }

    /** A length or height in metres, in feet for IMPERIAL. */
    public static double convertLength(double metres, UnitType unitType) {
        return unitType == UnitType.IMPERIAL ? metres / M_PER_FOOT : metres;
    }

    /** A volume in cubic metres, in cubic feet for IMPERIAL. */
    public static double convertVolume(double cubicMetres, UnitType unitType) {
        return unitType == UnitType.IMPERIAL ? cubicMetres / (M_PER_FOOT * M_PER_FOOT * M_PER_FOOT) : cubicMetres;
    }

    /** Rounded to two decimals for display. */
    public static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The field's text, or null when it holds nothing but blanks. */
    public static CharSequence textOrNull(EditText editText) {
        CharSequence text = editText.getText();
        return text == null || text.toString().trim().isEmpty() ? null : text;
    }

    /** The field's text as a number, or null when it is empty or not a number. */
    public static Double doubleOrNull(EditText editText) {
        CharSequence text = textOrNull(editText);
        if (text == null) {
            return null;
        }
        try {
            return Double.valueOf(text.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static void toast(Context context, int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    /** A short Snackbar on the given view. */
    public static void showMessage(View view, int messageId) {
        Snackbar.make(view, messageId, Snackbar.LENGTH_SHORT).show();
    }

    /** A short Snackbar on the activity's content. */
    public static void showMessage(Activity activity, int messageId) {
        showMessage(activity.findViewById(android.R.id.content), messageId);
    }

    public static void showDialog(FragmentActivity activity, DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), null);
    }
}
