package contract;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityResultContract {
    public abstract Intent createIntent(ComponentActivity context, Object input);

    /**
     * By default this returns null, so no result is available without launching the intent.
     */
    public SynchronousResult getSynchronousResult(ComponentActivity context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
