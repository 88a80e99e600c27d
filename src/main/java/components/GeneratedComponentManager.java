package components;

/**
 * What a Hilt fragment of the home tabs implements: Hilt's GeneratedComponentManager, which hands
 * out the fragment's component.
 */
public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
