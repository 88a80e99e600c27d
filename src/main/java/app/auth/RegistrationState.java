/*
 * Value object for the published subscription state: whether a subscription is active and how many
 * days remain. Equality, hashing and the text form all use both fields, so two states built from
 * the same values count as equal.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationState {
    public final boolean hasActiveSubscription;
    /**
     * Null when no day count applies; the no-argument constructor starts with false and null.
     */
    public final Integer remainingSubscriptionDays;

    /**
     * Inactive state used to seed the repository's flow before any user record has been read.
     */
    public RegistrationState() {
        this(false, (Integer) null);
    }

    public RegistrationState(boolean z, Integer num) {
        this.hasActiveSubscription = z;
        this.remainingSubscriptionDays = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegistrationState)) {
            return false;
        }
        RegistrationState registrationState = (RegistrationState) obj;
        return this.hasActiveSubscription == registrationState.hasActiveSubscription && Intrinsics.areEqual(this.remainingSubscriptionDays, registrationState.remainingSubscriptionDays);
    }

    @Override
    public final int hashCode() {
        // Combines the flag as 0 or 1 times 31 with the days' hash, where null gives 0; for
        // example (true, 5) gives 31 + 5 = 36.
        return ((this.hasActiveSubscription ? 1 : 0) * 31) + (this.remainingSubscriptionDays == null ? 0 : this.remainingSubscriptionDays.hashCode());
    }

    @Override
    public final String toString() {
        return "RegistrationState(hasActiveSubscription=" + this.hasActiveSubscription + ", remainingSubscriptionDays=" + this.remainingSubscriptionDays + ")";
    }
}
