/*
 * Stores a binder in a Bundle under a key, after passing the bundle and the key, each with a name,
 * to g2.a_2.m.
 */
package app.util;

import android.os.Bundle;
import android.os.IBinder;

public abstract class BundleBinderKt {
    public static final void putBinder(Bundle receiver, String key, IBinder binder) {
        g2.a_2.m(receiver, "bundle");
        g2.a_2.m(key, "key");
        receiver.putBinder(key, binder);
    }
}
