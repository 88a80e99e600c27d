/*
 * Produces one value for the preview activity on demand, either the screen's view binding or the
 * measure id string. Each call builds a new result from the activity's current inflater or intent.
 */
package app.measurepreview;

import com.valtator.voicecaliper.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valtator.voicecaliper.ui.measurepreview.MeasurePreviewActivity;

import databinding.MeasurePreviewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBindings;

/**
 * Kind 0 inflates the screen binding, any other kind reads the measure id from the launching intent.
 */
public final class MeasurePreviewLazyInit extends Lambda implements Function0 {
    /**
     * Only 0 selects the binding; every other value falls through to the measure id branch.
     */
    public final int kind;
    public final MeasurePreviewActivity activity;

    public MeasurePreviewLazyInit(MeasurePreviewActivity measurePreviewActivity, int kind) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.activity = measurePreviewActivity;
    }

    @Override
    public final Object invoke() {
        MeasurePreviewActivity measurePreviewActivity = this.activity;
        switch (this.kind) {
            case 0: {
                LayoutInflater layoutInflater = measurePreviewActivity.getLayoutInflater();
                // Inflated with no parent and not attached; the caller decides where the root view
                // goes.
                View rootView = layoutInflater.inflate(R.layout.activity_measure_preview, null, false);
                // missingId is moved forward before each lookup, so the error names the first
                // child the layout lacks.
                int missingId = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                if (recyclerView != null) {
                    missingId = R.id.scrollBtn;
                    ImageButton scrollButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.scrollBtn);
                    if (scrollButton != null) {
                        // Assumes the layout's root is a ConstraintLayout; any other root type
                        // throws ClassCastException.
                        ConstraintLayout root = (ConstraintLayout) rootView;
                        MeasurePreviewBinding measurePreviewBinding = new MeasurePreviewBinding(root, recyclerView, scrollButton);
                        return measurePreviewBinding;
                    }
                }
                // Reached only when a child is missing. For example, if recyclerView is found but
                // scrollBtn is not, missingId holds scrollBtn and the message names that resource.
                String resourceName = rootView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                Intent intent = measurePreviewActivity.getIntent();
                Bundle bundle = intent.getExtras();
                // Both checks throw NullPointerException if the activity was started without
                // extras or without a "measure_id" string, so whoever starts this screen must
                // supply it.
                Intrinsics.checkNotNull(bundle);
                String measureId = bundle.getString("measure_id");
                Intrinsics.checkNotNull(measureId);
                return measureId;
            }
        }
    }
}
