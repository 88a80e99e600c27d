/*
 * Static pass-throughs to TextView and DecimalFormatSymbols methods added in later Android
 * releases. Each call fails on a release lacking the method, so callers must check the SDK level
 * first.
 */
package app.widget;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

public abstract class TextViewCompatHelper {
  public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
    return symbols.getDigitStrings();
  }

  public static PrecomputedText.Params getTextMetricsParams(TextView textView) {
    return textView.getTextMetricsParams();
  }

  public static void setFirstBaselineToTopHeight(
      TextView textView, int firstBaselineToTopHeight) {
    textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
  }
}
