/*
 * Robolectric tests of SubscriptionRepository against FirebaseAuth and FirebaseDatabase. Each test
 * signs up a user with a random address, writes a users record or a keys entry, builds the
 * repository, idles the main looper and checks its RegistrationState. A record holds a start time
 * in epoch seconds and a day count, and the state reports the days left until that period ends.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import context.ContextProvider;
import app.settings.SettingsRepository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.valtator.voicecaliper.internal.access.UserData;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionRepositoryTest {
    /**
     * One day in seconds, 24 × 60 × 60, the unit of the start times written into UserData.
     */
    private static final long DAY = 86400;

    private static String signUp() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(UUID.randomUUID() + "@example.com", "secret1");
        // The new user's uid is the child key of its record under users.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    private static DatabaseReference users() {
        return FirebaseDatabase.getInstance().getReference("users");
    }

    /** Built as the graph's ServiceProvider builds it. */
    private static SubscriptionRepository repository() {
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        firebaseDatabase.setPersistenceEnabled(true);
        SubscriptionRepository repository = new SubscriptionRepository(firebaseDatabase,
                new SettingsRepository(RuntimeEnvironment.getApplication()), new ContextProvider());
        // Runs the main-looper callbacks queued while the repository was built, so its state is
        // loaded before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return repository;
    }

    @Test
    public void loadsTheUsersRecordIntoTheStateWithTheDaysLeftUntilItEnds() {
        String uid = signUp();
        long now = ZonedDateTime.now().toEpochSecond();
        // Worked case: a 30-day period that began one day ago leaves 29 days, hence
        // RegistrationState(true, 29).
        users().child(uid).setValue(new UserData(now - DAY, 30, "k", null));
        SubscriptionRepository repository = repository();
        assertEquals(new RegistrationState(true, 29), repository.getStateView().getValue());
        assertEquals(uid, repository.getUserId());

        // Starting 31 days back puts the end of a 30-day period one day in the past. After the
        // reload and an idle, the state is inactive with no day count.
        users().child(uid).setValue(new UserData(now - 31 * DAY, 30, "k", null));
        repository.loadUserSubscription();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new RegistrationState(false, null), repository.state.getValue());
    }

    @Test
    public void signedOutIsTheGuestWithNoSubscription() {
        String uid = signUp();
        users().child(uid).setValue(new UserData(ZonedDateTime.now().toEpochSecond(), 30, "k", null));
        // Signed out, the repository uses the "guest" id and the default state, even though the
        // signed-up uid has a record.
        FirebaseAuth.getInstance().signOut();
        SubscriptionRepository repository = repository();
        assertEquals("guest", repository.currentUserId());
        assertEquals(new RegistrationState(), repository.state.getValue());
    }

    /** The key goes the way the subscribe dialog sends it: keys/key is read, then onKeySnapshot. */
    private static List<Exception> enterKey(SubscriptionRepository repository, String key, String uid) {
        // Gathers what onKeySnapshot passes to its callback: null when the key is accepted, an
        // exception when it is refused.
        List<Exception> results = new ArrayList<>();
        repository.getKeysRef().child(key).get()
                .addOnSuccessListener(snapshot -> repository.onKeySnapshot(snapshot, key, uid, error -> {
                    results.add(error);
                    return kotlin.Unit.INSTANCE;
                }));
        // The get and the snapshot callback both complete on the main looper, so results is filled
        // once it is idle.
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    @Test
    public void aKeyTheDatabaseDoesNotHoldIsRefused() {
        String uid = signUp();
        SubscriptionRepository repository = repository();
        List<Exception> results = enterKey(repository, "NOT-A-KEY", uid);
        assertEquals(1, results.size());
        assertNotNull(results.get(0));
        // A refused key writes no users record and leaves the state at its default.
        assertNull(users().child(uid).get().getResult().getValue(UserData.class));
        assertEquals(new RegistrationState(), repository.state.getValue());
    }

    @Test
    public void aKeyTheDatabaseHoldsActivatesTheSubscription() {
        String uid = signUp();
        String key = UUID.randomUUID().toString();
        // The entry's value, 30, is the day count that appears below as 30 days left.
        FirebaseDatabase.getInstance().getReference("keys").child(key).setValue(30);
        SubscriptionRepository repository = repository();
        List<Exception> results = enterKey(repository, key, uid);
        assertEquals(1, results.size());
        assertNull(results.get(0));
        // Activation stores the entered key as the user's current key.
        assertEquals(key, users().child(uid).get().getResult().getValue(UserData.class).getCurrentKey());
        assertEquals(new RegistrationState(true, 30), repository.state.getValue());
    }
}
