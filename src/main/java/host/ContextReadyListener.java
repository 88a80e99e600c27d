package host;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.injection.HiltBaseActivity;

import com.valtator.voicecaliper.MainActivity;

/**
 * Injects an activity as soon as its context is available. Kind 1 injects MainActivity; kinds 2
 * to 9 inject a HiltBaseActivity (switch ids 0 to 7).
 */
public final class ContextReadyListener implements OnContextAvailableListener {
    public final Object target;
    public final int kind;

    public ContextReadyListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 1:
                ((MainActivity) this.target).inject();
                return;
            default:
                ((HiltBaseActivity) this.target).injectActivity();
        }
    }
}
