package datastore;

/**
 * A preferences DataStore delegate as DeferredValueSupplier reads it: the store's name, from which
 * its file datastore/name.preferences_pb is named.
 */
public final class PreferencesDelegate {
    public final String name;

    public PreferencesDelegate(String name) {
        this.name = name;
    }
}
