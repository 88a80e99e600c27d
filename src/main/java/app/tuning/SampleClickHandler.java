package app.tuning;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * The clicks of a sample row (QualityListAdapter kind 2): kind 0 (the row) starts recording the
 * sample, kind 1 (its clear button) drops the sample's result.
 */
public final class SampleClickHandler implements View.OnClickListener {
    public final Function1 listener;
    public final Sample sample;
    public final int kind;

    public SampleClickHandler(Function1 listener, Sample sample, int kind) {
        this.listener = listener;
        this.sample = sample;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.listener.invoke(new StartSample(this.sample.id));
                return;
            default:
                this.listener.invoke(new ClearPhrase(this.sample.phrase));
        }
    }
}
