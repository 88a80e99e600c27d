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

    public static <T> Source<T> wrap(Provider<T> provider) {
        Provider<T> cached = DoubleCheck.provider(provider);
        return cached::get;
    }
}
