package app.flow;

import kotlinx.coroutines.flow.SharingStarted;

/** How the screens' state flows share their upstream. */
public final class Sharing {
    private Sharing() {
    }

    /** Started at once and kept while the scope lives, so value is current without collectors. */
    public static final SharingStarted DEFAULT = SharingStarted.Companion.getEagerly();
}
