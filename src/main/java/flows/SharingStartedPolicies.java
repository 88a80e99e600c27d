package flows;

import kotlinx.coroutines.flow.SharingStarted;

/** The sharing policy of the view models' state flows. */
public final class SharingStartedPolicies {
    /** Sharing starts with the first subscriber and stops 5 s after the last one leaves. */
    public static final SharingStarted defaultPolicy = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);

    private SharingStartedPolicies() {
    }
}
