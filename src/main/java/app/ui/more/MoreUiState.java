/*
 * Value pairing a registered flag with a non-null registration state for the More screen. equals,
 * hashCode and toString follow both fields, so two states built from equal values compare equal.
 */
package app.ui.more;

import app.auth.RegistrationState;

import kotlin.jvm.internal.Intrinsics;

public final class MoreUiState {
    public final boolean isRegistered;
    public final RegistrationState registrationState;

    public MoreUiState(boolean isRegistered, RegistrationState registrationState) {
        // Throws at construction if the state is null, so later code can read it without a check.
        Intrinsics.checkNotNullParameter(registrationState, "registrationState");

        this.isRegistered = isRegistered;
        this.registrationState = registrationState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MoreUiState)) {
            return false;
        }

        MoreUiState moreUiState = (MoreUiState) obj;
        if (isRegistered != moreUiState.isRegistered) {
            return false;
        }
        // areEqual tolerates null on either side, although the constructor already keeps this
        // field non-null.
        return Intrinsics.areEqual(registrationState, moreUiState.registrationState);
    }

    @Override
    public final int hashCode() {
        int i = isRegistered ? 1 : 0;
        // The hash is the state's hash, plus 31 when registered. For example, a state hashing to 7
        // gives 38 when registered and 7 when not.
        return registrationState.hashCode() + (i * 31);
    }

    @Override
    public final String toString() {
        return "MoreUiState(isRegistered=" + isRegistered + ", registrationState=" + registrationState + ")";
    }
}
