package app.util;

import android.os.Bundle;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

public abstract class BundleBinderKt {
    /**
     * Only receiver and key go through the check; binder is passed on unchecked.
     */
    public static final void putBinder(Bundle receiver, String key, IBinder binder) {
        Intrinsics.checkNotNullParameter(receiver, "bundle");
        Intrinsics.checkNotNullParameter(key, "key");
        receiver.putBinder(key, binder);
    }
}
