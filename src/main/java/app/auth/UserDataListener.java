/*
 * Turns one read of a user record into a RegistrationState. It computes the subscription end as
 * start timestamp plus days in seconds and compares that with the time captured when the read was
 * requested. It then stores the result in the repository's shared state flow. A missing record or
 * timestamp gives an inactive state. A cancelled read only logs and leaves the state as it was.
 */
package app.auth;

import app.log.Logger;
import logging.LogHolder;

import com.valtator.voicecaliper.internal.access.UserData;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UserDataListener implements ValueEventListener {
    /**
     * Epoch seconds recorded by the repository when the read was started, not when data arrives.
     */
    public final long currentTimeSeconds;
    public final SubscriptionRepository this$0;

    public UserDataListener(SubscriptionRepository subscriptionRepository, long j) {
        this.this$0 = subscriptionRepository;
        this.currentTimeSeconds = j;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        // Cancellation only logs; the state flow keeps its previous value.
        Intrinsics.checkNotNullParameter(databaseError, "error");
        Logger logger = LogHolder.logger;
        String message = databaseError.getMessage();
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.logCancelled(objArr);
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "snapshot");
        UserData userData = (UserData) dataSnapshot.getValue(UserData.class);
        // Stays 0 when the snapshot holds no record, so the end is never after a positive current
        // time and the state comes out inactive.
        long j = 0;
        if (userData != null) {
            Long l = null;
            Number subscriptionTimestamp = userData.getSubscriptionTimestamp();
            if (subscriptionTimestamp != null) {
                long longValue = subscriptionTimestamp.longValue();
                // A null day count counts as zero, so the end equals the start; for example, start
                // 1000 with 2 days gives 1000 + 172800 = 173800.
                Integer subscriptionDays = userData.getSubscriptionDays();
                // Subscription end in epoch seconds.
                l = Long.valueOf(((subscriptionDays != null ? subscriptionDays.intValue() : 0) * 24 * 60 * 60) + longValue);
            }
            if (l == null) {
                l = 0L;
            }
            j = l.longValue();
        }
        SubscriptionRepository subscriptionRepository = this.this$0;
        long j2 = this.currentTimeSeconds;
        MutableStateFlow asMutableStateFlow = subscriptionRepository.state;
        Object value;
        boolean z;
        Integer remainingSubscriptionDays;
        // Rereads and compare-and-sets until no concurrent write intervenes; the new state does
        // not depend on the old one, so a retry only redoes the same result.
        do {
            value = asMutableStateFlow.getValue();
            RegistrationState registrationState = (RegistrationState) value;
            z = j > j2;
            // Rounds up partial days: an end 100000 seconds ahead gives 100000 / 86400 ≈ 1.16,
            // which rounds up to 2. An end at or before now gives inactive with null days.
            remainingSubscriptionDays = z ? (Integer) (int) Math.ceil(((double) (j - j2)) / 86400.0d) : null;
        } while (!asMutableStateFlow.compareAndSet(value, new RegistrationState(z, remainingSubscriptionDays)));
    }
}
