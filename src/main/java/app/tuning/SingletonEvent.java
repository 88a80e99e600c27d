/*
 * Two distinct load-state markers, idle and loading, compared by identity.
 */
package app.tuning;

public final class SingletonEvent implements LoadState {
    public static final SingletonEvent idle = new SingletonEvent();
    public static final SingletonEvent loading = new SingletonEvent();
}
