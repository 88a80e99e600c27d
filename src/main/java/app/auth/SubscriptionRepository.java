/*
 * Tracks the signed-in user's subscription in the Firebase Realtime Database and publishes it as a
 * RegistrationState in a MutableStateFlow. The constructor seeds the flow with an inactive state,
 * then starts a one-time read of users/uid. The UserDataListener for that read writes the computed
 * state back into the same flow. onKeySnapshot turns a key's value into a new user record and,
 * once written, starts another read, so the flow follows the new day count. With nobody signed in,
 * no read happens and the state stays inactive.
 */
package app.auth;

import app.settings.MeasureRepositoryBase;
import context.ContextProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseUserMetadata;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import com.valtator.voicecaliper.internal.access.UserData;

import java.time.ZonedDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SubscriptionRepository implements RegistrationManager {
    public final MeasureRepositoryBase localCache;
    public final ContextProvider preferences;
    public final DatabaseReference usersRef;
    public final DatabaseReference keysRef;
    /**
     * Shared with UserDataListener, which replaces its value by compare-and-set; stateView is the
     * very same object, returned by getStateView.
     */
    public final MutableStateFlow state;
    public final MutableStateFlow stateView;

    public SubscriptionRepository(FirebaseDatabase firebaseDatabase, MeasureRepositoryBase measureRepositoryBase, ContextProvider userPreferences) {
        this.localCache = measureRepositoryBase;
        this.preferences = userPreferences;
        DatabaseReference reference = firebaseDatabase.getReference("users");
        Intrinsics.checkNotNullExpressionValue(reference, "db.getReference(\"users\")");
        this.usersRef = reference;
        DatabaseReference reference2 = firebaseDatabase.getReference("keys");
        Intrinsics.checkNotNullExpressionValue(reference2, "db.getReference(\"keys\")");
        this.keysRef = reference2;
        RegistrationState registrationState = new RegistrationState();
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(registrationState);
        this.state = MutableStateFlow;
        this.stateView = MutableStateFlow;
        // Runs last because the listener it registers writes into state, which must already exist.
        loadUserSubscription();
    }

    /**
     * Starts a single read of users/uid and returns at once. It does nothing when nobody is signed
     * in. The listener gets the epoch second captured here, so remaining days are measured from
     * when the read was requested.
     */
    public final void loadUserSubscription() {
        FirebaseUser instance = FirebaseAuth.getInstance().getCurrentUser();
        if (instance == null) {
            return;
        }
        String uid = instance.getUid();
        Intrinsics.checkNotNullExpressionValue(uid, "currentUser.uid");
        FirebaseUserMetadata metadata = instance.getMetadata();
        long creationSeconds = (metadata != null ? metadata.getCreationTimestamp() : 0L) / 1000;
        this.usersRef.child(uid).addListenerForSingleValueEvent(new UserDataListener(this, ZonedDateTime.now().toEpochSecond()));
    }

    public final String currentUserId() {
        String uid;
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Falls back to "guest" when there is no signed-in user or the uid is null, so callers
        // always get a non-null id.
        return ((currentUser == null || (uid = currentUser.getUid()) == null) ? "guest" : uid);
    }

    /**
     * A key under "keys" holds the number of days it grants; a key the database does not hold is
     * refused. An accepted key is recorded under users/uid as UserDataListener reads it, starting
     * now, and the state is loaded again.
     */
    @Override
    public final void onKeySnapshot(DataSnapshot dataSnapshot, String key, String uid, Function1<? super Exception, Unit> onResult) {
        // A key with no stored value gives null, which is reported to onResult as an
        // IllegalArgumentException rather than thrown.
        Integer days = dataSnapshot.getValue(Integer.class);
        if (days == null) {
            onResult.invoke(new IllegalArgumentException("Unknown subscription key"));
            return;
        }
        UserData userData = new UserData(ZonedDateTime.now().toEpochSecond(), days, key, null);
        // setValue replaces whatever users/uid held with the new record.
        this.usersRef.child(uid).setValue(userData)
                .addOnSuccessListener(unused -> {
                    // The reload only starts a read, so onResult(null) runs before the refreshed
                    // state reaches the flow.
                    loadUserSubscription();
                    onResult.invoke(null);
                })
                .addOnFailureListener(onResult::invoke);
    }

    @Override
    public final MutableStateFlow getStateView() {
        return this.stateView;
    }

    @Override
    public final DatabaseReference getKeysRef() {
        return this.keysRef;
    }

    @Override
    public final String getUserId() {
        return currentUserId();
    }

    @Override
    public final String getRegistration() {
        // Returns the same id as getUserId.
        return currentUserId();
    }
}
