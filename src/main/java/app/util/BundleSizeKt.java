/*
 * Stores a Size or SizeF in a Bundle under a key. Both methods first pass the bundle and the key,
 * each with a name, to g2.a_2.m, and then put the value.
 */
package app.util;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public abstract class BundleSizeKt {
    public static final void putSize(Bundle receiver, String key, Size size) {
        g2.a_2.m(receiver, "bundle");
        g2.a_2.m(key, "key");
        receiver.putSize(key, size);
    }

    public static final void putSizeF(Bundle receiver, String key, SizeF size) {
        g2.a_2.m(receiver, "bundle");
        g2.a_2.m(key, "key");
        receiver.putSizeF(key, size);
    }
}
