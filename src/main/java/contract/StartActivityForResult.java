/*
 * Uses the caller's Intent unchanged as the launch intent and wraps any returned code and Intent
 * in an ActivityResult.
 */
package contract;

import android.content.Intent;

import androidx.activity.p_2;
import androidx.activity.result.ActivityResult;

public final class StartActivityForResult extends ActivityResultContract {
    @Override
    public final Intent createIntent(p_2 context, Object obj) {
        Intent intent = (Intent) obj;
        g2.a_2.m(context, "context");
        g2.a_2.m(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        // No result code is filtered, so a cancelled launch also produces an ActivityResult.
        return new ActivityResult(i, intent);
    }
}
