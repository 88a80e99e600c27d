package providers;

import javax.inject.Provider;

/**
 * A binding's provider in the graph (javax.inject.Provider, as Hilt reads the view-model map).
 */
public interface Source<T> extends Provider<T> {
}
