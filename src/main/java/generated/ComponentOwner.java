package generated;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An object that holds a Hilt component (the application and the Hilt activities); Hilt finds the
 * component through the library interface it extends.
 */
public interface ComponentOwner extends GeneratedComponentManager<Object> {
}
