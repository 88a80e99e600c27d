/*
 * Wraps the preview activity so the wood list adapter can hold it as its kind 0 click listener.
 */
package app.measurepreview;

import com.valtator.voicecaliper.ui.measurepreview.MeasurePreviewActivity;

public final class MeasurePreviewHolder {
    public final MeasurePreviewActivity activity;

    public MeasurePreviewHolder(MeasurePreviewActivity activity) {
        this.activity = activity;
    }
}
