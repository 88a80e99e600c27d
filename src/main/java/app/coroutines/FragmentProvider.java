package app.coroutines;

import kotlin.jvm.functions.Function0;

/**
 * Reads the value a screen was opened with, for the lazy fields that hold it; mode picks the owner
 * and the key.
 */
public final class FragmentProvider implements Function0<Object> {
    public final Object owner;
    public final int mode;

    public FragmentProvider(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default:
                throw new IllegalArgumentException("Unknown mode " + this.mode);
        }
    }
}
