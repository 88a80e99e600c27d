package providers;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Wraps a binding's provider so that it builds its object once and hands out that one object
 * afterwards (Dagger's DoubleCheck).
 */
public final class CachingSource {
    private CachingSource() {
    }

    public static <T> Provider<T> wrap(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }
}
