package app.auth;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The account and subscription service that screens and view models are given (implemented by
 * SubscriptionRepository).
 */
public interface RegistrationManager {
    /** The RegistrationState flow. */
    MutableStateFlow getStateView();

    /** The "keys" node that holds the subscription keys. */
    DatabaseReference getKeysRef();

    /** Decides on a key from its snapshot under "keys"; onResult gets null, or why it was refused. */
    void onKeySnapshot(DataSnapshot dataSnapshot, String key, String uid, Function1<? super Exception, Unit> onResult);

    /** The signed-in user's uid, or "guest". */
    String getUserId();

    /** The same user id as getUserId. */
    String getRegistration();
}
