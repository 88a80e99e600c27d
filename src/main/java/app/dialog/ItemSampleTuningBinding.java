/*
 * Holds the six views of one tuning sample row, so an adapter can fill them without looking them
 * up again.
 */
package app.dialog;

import com.valtator.voicecaliper.R;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * The views of a sample row of the tuning screen (layout item_sample_tuning), as QualityListAdapter kind 2
 * finds them.
 */
public final class ItemSampleTuningBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final ImageView clearBtn;
    public final LinearProgressIndicator progress;
    public final ImageView resultImg;
    public final TextView result;

    /**
     * Only stores the views it is given, with no lookup or null check here, so the caller must
     * pass views already found in item_sample_tuning.
     */
    public ItemSampleTuningBinding(ConstraintLayout root, TextView title, ImageView clearBtn,
            LinearProgressIndicator progress, ImageView resultImg, TextView result) {
        this.root = root;
        this.title = title;
        this.clearBtn = clearBtn;
        this.progress = progress;
        this.resultImg = resultImg;
        this.result = result;
    }
}
