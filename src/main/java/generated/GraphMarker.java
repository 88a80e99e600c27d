package generated;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks the graph's component classes as Hilt components.
 */
public interface GraphMarker extends GeneratedComponent {
}
