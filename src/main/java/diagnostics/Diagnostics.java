package diagnostics;

import timber.log.Timber;

/** Records failures that the user is not told about. */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void recordError() {
        Timber.e("The speech recognizer could not be started");
    }
}
