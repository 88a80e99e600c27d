/*
 * Drives the app under Robolectric the way a user would: the launcher's splash, then MainActivity,
 * then its login item into LoginActivity, whose started intents are read from the shadows and
 * built by hand. The tests check the form's local refusals, sign-up, sign-in and sign-out against
 * FirebaseAuth, and redeeming a subscription key that the test writes into FirebaseDatabase.
 * FirebaseAuth's current user and the settings store live for the whole process, so tests sign out
 * before or after they run. Each test signs up with a random email, so accounts from earlier runs
 * never collide.
 */
package com.valtator.voicecaliper.ui.login

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.dialog.TextInputFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import app.injection.SingletonComponentImpl
import app.settings.SettingsRepository
import com.valtator.voicecaliper.MainActivity
import com.valtator.voicecaliper.VoiceApp
import com.valtator.voicecaliper.R
import com.valtator.voicecaliper.SplashRouterActivity
import com.valtator.voicecaliper.internal.access.UserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** Sign-up, sign-in, sign-out and the subscription key, through the screens from the launcher. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Runs every task that is already due on the main looper, without moving its clock on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The main looper's clock moves on a little each time, so that Snackbars show, animate and time
    // out (Material's SnackbarManager is one for the whole process).
    private fun <T : Any> await(value: () -> T?): T {
        // Each round moves the looper clock 20 ms and sleeps 10 ms of real time. So 500 rounds
        // give up to 10 s of looper time and about 5 s of wall time for background answers to
        // arrive.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // A null result means not yet, and the loop goes on; the first non-null value is
            // returned at once.
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("not reached in 5 s")
    }

    // A Snackbar still showing when a test ends would hold back the next test's messages.
    @After
    fun letTheMessagesTimeOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    /** The splash and its start button, then MainActivity. */
    private fun startApp(): MainActivity {
        // setup() runs create, start and resume. The app-type check may only be set after some
        // looper work, so it is polled rather than read once before start is pressed.
        val splash = Robolectric.buildActivity(SplashRouterActivity::class.java).setup().get()
        await { splash.requireViewById<RadioButton>(R.id.splash_standing).takeIf { it.isChecked }
            ?: splash.requireViewById<RadioButton>(R.id.splash_lying).takeIf { it.isChecked } }
        splash.requireViewById<Button>(R.id.splash_start).performClick()
        // nextStartedActivity stays null until the splash has started something, so it is awaited.
        return main(await { shadowOf(splash).nextStartedActivity })
    }

    private fun main(intent: android.content.Intent): MainActivity {
        // Fails at once if the intent names another screen, or has no explicit component at all.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Built from the very intent the previous screen started, so its extras reach
        // MainActivity.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** MainActivity's login item. */
    private fun openLogin(main: MainActivity): LoginActivity {
        // Robolectric records a started activity but does not launch it, so the login screen is
        // built here from the recorded intent.
        shadowOf(main).clickMenuItem(R.id.action_login)
        val intent = shadowOf(main).nextStartedActivity
        // Lets work posted during the login screen's creation settle before the test touches its
        // fields.
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * The confirm field is filled even in sign-in mode, where it is hidden. Its default equal to
     * the password lets sign-in and a matching sign-up share this one call.
     */
    private fun LoginActivity.fill(email: String, password: String, confirm: String = password) {
        requireViewById<EditText>(R.id.login_email).setText(email)
        requireViewById<EditText>(R.id.login_password).setText(password)
        requireViewById<EditText>(R.id.login_confirm).setText(confirm)
        requireViewById<Button>(R.id.login_submit).performClick()
    }

    /**
     * The toggle switches sign-in to sign-up. The field, the title and the button text are each
     * checked, so a half-switched screen fails here.
     */
    private fun LoginActivity.toSignUp() {
        requireViewById<Button>(R.id.login_mode_toggle).performClick()
        idle()
        assertEquals(View.VISIBLE, requireViewById<View>(R.id.login_repeat_pass_lay).visibility)
        assertEquals(getString(R.string.register_title), supportActionBar!!.title)
        assertEquals(getString(R.string.register), requireViewById<Button>(R.id.login_submit).text.toString())
    }

    // The texts on screen, Snackbars included.
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Sign-up through the login screen; returns MainActivity as the login screen reopens it. */
    private fun signUp(email: String, password: String): MainActivity {
        val login = openLogin(startApp())
        login.toSignUp()
        login.fill(email, password)
        // After a successful sign-up the login screen itself starts MainActivity, which arrives
        // only once the request has answered.
        return main(await { shadowOf(login).nextStartedActivity })
    }

    private fun MainActivity.more(): Fragment {
        // Selecting the item navigates inside the nav host. The fragment on show is then the child
        // manager's primary navigation fragment, and either !! fails if nothing is shown.
        requireViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        idle()
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun aBadEmailAShortPasswordAndNoNetworkAreRefused() {
        FirebaseAuth.getInstance().signOut()
        val login = openLogin(startApp())
        assertEquals(login.getString(R.string.login_title), login.supportActionBar!!.title)
        assertEquals(View.GONE, login.requireViewById<View>(R.id.login_repeat_pass_lay).visibility)
        val email = login.requireViewById<EditText>(R.id.login_email)
        val password = login.requireViewById<EditText>(R.id.login_password)

        // An email with no at sign is refused on the email field.
        login.fill("no-at-sign.example.com", "secret1")
        assertEquals(login.getString(R.string.invalid_email), email.error)
        login.fill("someone@example.com", "abcde")
        assertEquals(login.getString(R.string.empty_password), password.error)
        login.fill("someone@example.com", "      ")
        assertEquals(login.getString(R.string.empty_password), password.error)

        val network = login.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network: the form checks pass, and the network check is what refuses this
        // attempt.
        shadowOf(network).setActiveNetworkInfo(null)
        login.fill("someone@example.com", "abcdef")
        idle()
        assertEquals(login.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        // Nothing was sent: the progress view is hidden, no user exists and no screen was started.
        assertEquals(View.GONE, login.requireViewById<View>(R.id.login_progress).visibility)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun signUpWithUnequalPasswordsIsRefused() {
        FirebaseAuth.getInstance().signOut()
        val login = openLogin(startApp())
        login.toSignUp()
        // The mismatch is caught before any request, so the random email is never registered.
        login.fill("${UUID.randomUUID()}@example.com", "secret1", "secret2")
        idle()
        // The error sits on the TextInputLayout, not on its EditText.
        assertEquals(login.getString(R.string.different_passwords),
            login.requireViewById<TextInputLayout>(R.id.login_repeat_pass_lay).error.toString())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(shadowOf(login).nextStartedActivity)

        // Back to signing in: the repeat field goes away again.
        login.requireViewById<Button>(R.id.login_mode_toggle).performClick()
        idle()
        assertEquals(View.GONE, login.requireViewById<View>(R.id.login_repeat_pass_lay).visibility)
        assertEquals(login.getString(R.string.login_title), login.supportActionBar!!.title)
    }

    @Test
    fun signUpSignOutAWrongPasswordAndTheRightOne() {
        FirebaseAuth.getInstance().signOut()
        // A fresh random email, so this sign-up is always a new account.
        val email = "${UUID.randomUUID()}@example.com"
        var login = openLogin(startApp())
        login.toSignUp()
        login.fill(email, "secret1")
        // The request runs: the progress view shows until its answer arrives.
        assertEquals(View.VISIBLE, login.requireViewById<View>(R.id.login_progress).visibility)
        var main = main(await { shadowOf(login).nextStartedActivity })
        assertEquals(View.GONE, login.requireViewById<View>(R.id.login_progress).visibility)
        // Signed in, the subtitle shows the email and the menu loses its login item.
        assertEquals(email, main.supportActionBar!!.subtitle)
        assertNull(shadowOf(main).optionsMenu.findItem(R.id.action_login))

        // A measure started while signed in stands in the recent measures.
        val store = ((main.application as VoiceApp).generatedComponent() as SingletonComponentImpl).localStoreProvider.get() as SettingsRepository
        val measure = "plot-${UUID.randomUUID()}"
        main.requireViewById<EditText>(R.id.inputEdit).setText(measure)
        main.requireViewById<Button>(R.id.saveMeasure).performClick()
        // The measure id is written in the background. Each round reads the store's current list
        // until it holds the new id.
        await { runBlocking { store.measureIdsFlow().first() }.takeIf { measure in it } }
        shadowOf(main).nextStartedActivity

        // Sign-out from More: MainActivity again, signed out, and the recent measures are gone.
        var more = main.more().requireView()
        // The logout button only shows once More has learned the user's state.
        await { more.requireViewById<View>(R.id.more_logout).takeIf { it.visibility == View.VISIBLE } }
        more.requireViewById<Button>(R.id.more_logout).performClick()
        // Read without waiting, so sign-out starts MainActivity during the click itself.
        main = main(shadowOf(main).nextStartedActivity)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(main.supportActionBar!!.subtitle)
        // Sign-out clears the stored measure ids, which the background write only shows a little
        // later.
        await { runBlocking { store.measureIdsFlow().first() }.takeIf { it.isEmpty() } }
        more = main.more().requireView()
        await { more.requireViewById<TextView>(R.id.more_status).text.takeIf { it == main.getString(R.string.user_not_logged_in) } }

        // A wrong password: Firebase's message, still signed out.
        login = openLogin(main)
        login.fill(email, "secret2")
        await { login.window.decorView.texts().takeIf { "The password is invalid." in it } }
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals(View.GONE, login.requireViewById<View>(R.id.login_progress).visibility)

        // The right one.
        login.fill(email, "secret1")
        main = main(await { shadowOf(login).nextStartedActivity })
        assertEquals(email, main.supportActionBar!!.subtitle)
        more = main.more().requireView()
        // A freshly signed-up account has no subscription yet.
        await { more.requireViewById<TextView>(R.id.more_status).text.takeIf { it == main.getString(R.string.lack_of_subscription) } }
        // FirebaseAuth's user outlives the test, so it is cleared here.
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun aSecondSignUpWithTheSameEmailShowsTheSignUpError() {
        val email = "${UUID.randomUUID()}@example.com"
        // The first sign-up succeeds; only the second, with the same email, must fail.
        signUp(email, "secret1")
        FirebaseAuth.getInstance().signOut()
        val login = openLogin(startApp())
        login.toSignUp()
        login.fill(email, "secret2")
        // The screen shows its own sign-up error text here, not a message from Firebase.
        await { login.window.decorView.texts().takeIf { login.getString(R.string.error_sign_up) in it } }
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals(View.GONE, login.requireViewById<View>(R.id.login_progress).visibility)
    }

    private fun openKeyDialog(main: MainActivity): TextInputFragment {
        val more = main.more()
        val subscribe = more.requireView().requireViewById<Button>(R.id.more_subscribe)
        // The subscribe button shows only once More knows the user's state, so it is awaited
        // before the click.
        await { subscribe.takeIf { it.visibility == View.VISIBLE } }
        subscribe.performClick()
        idle()
        // The dialog is looked up by tag in the More fragment's parent manager. The cast fails if
        // something else holds that tag.
        return more.parentFragmentManager.findFragmentByTag("UpgradeDialog") as TextInputFragment
    }

    private fun TextInputFragment.enter(key: String) {
        requireView().requireViewById<EditText>(R.id.registration_input).setText(key)
        requireView().requireViewById<Button>(R.id.enter_button).performClick()
        idle()
    }

    @Test
    fun aKeyTheDatabaseDoesNotHoldIsRefused() {
        val main = signUp("${UUID.randomUUID()}@example.com", "secret1")
        val dialog = openKeyDialog(main)
        // A random key, so the database never holds it.
        dialog.enter("no-such-key-${UUID.randomUUID()}")
        await { main.window.decorView.texts().takeIf { main.getString(R.string.subscription_failed) in it } }
        // A refused key leaves the dialog open for another try.
        assertTrue(dialog.isAdded)
        // Nothing is written under users/<uid> for a refused key.
        assertNull(FirebaseDatabase.getInstance().getReference("users").child(FirebaseAuth.getInstance().currentUser!!.uid)
            .get().result.getValue(UserData::class.java))
        val status = main.more().requireView().requireViewById<TextView>(R.id.more_status)
        assertEquals(main.getString(R.string.lack_of_subscription), status.text.toString())
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun aKeyTheDatabaseHoldsActivatesTheSubscription() {
        val main = signUp("${UUID.randomUUID()}@example.com", "secret1")
        val key = "key-${UUID.randomUUID()}"
        // The test's own key: it grants 30 days.
        FirebaseDatabase.getInstance().getReference("keys").child(key).setValue(30)
        val dialog = openKeyDialog(main)
        dialog.enter(key)
        await { main.window.decorView.texts().takeIf { main.getString(R.string.subscription_activated) in it } }
        // A redeemed key dismisses the dialog, but a little later than the message shows.
        await { dialog.takeIf { !it.isAdded } }
        val more = main.more().requireView()
        // The status text is formatted with the same 30 days, and the subscribe button is hidden
        // once a subscription is active.
        await { more.requireViewById<TextView>(R.id.more_status).text.takeIf { it == main.getString(R.string.subscription_active, 30) } }
        assertEquals(View.GONE, more.requireViewById<View>(R.id.more_subscribe).visibility)
        // The user's record keeps both the granted days and the key that granted them.
        val record = FirebaseDatabase.getInstance().getReference("users").child(FirebaseAuth.getInstance().currentUser!!.uid)
            .get().result.getValue(UserData::class.java)!!
        assertEquals(30, record.subscriptionDays)
        assertEquals(key, record.currentKey)
        FirebaseAuth.getInstance().signOut()
    }
}
