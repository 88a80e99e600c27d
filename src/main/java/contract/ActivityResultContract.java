/*
 * Base contract that turns an input into a launch Intent and parses the returned code and Intent.
 */
package contract;

import android.content.Intent;

import androidx.activity.p_2;

public abstract class ActivityResultContract {
    public abstract Intent createIntent(p_2 context, Object input);

    /**
     * Returns null unless a subclass overrides it.
     */
    public F1.b_2 getSynchronousResult(p_2 context, Object input) {
        g2.a_2.m(context, "context");
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
