/*
 * Drives the home tabs end to end under Robolectric. startApp goes through the splash with a
 * chosen app type and builds MainActivity from the intent that the splash started, and tab
 * switches the bottom navigation and returns the fragment shown. The tests type names and click
 * rows and buttons. They then check the intents started, the rows the lists show, and what the
 * settings store and database hold. Most of that work finishes on other threads, so checks go
 * through await, which idles the main looper and polls until a value is ready.
 */
package com.valtator.voicecaliper.ui.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.db.dao.WoodDaoImpl
import app.injection.SingletonComponentImpl
import app.settings.SettingsRepository
import app.ui.dialog.RemoveIdTipDialogFragment
import app.ui.more.MeasureListAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.valtator.voicecaliper.MainActivity
import com.valtator.voicecaliper.R
import com.valtator.voicecaliper.SplashRouterActivity
import com.valtator.voicecaliper.VoiceApp
import com.valtator.voicecaliper.internal.AppType
import com.valtator.voicecaliper.internal.LanguageModel
import com.valtator.voicecaliper.internal.db.AppDb
import com.valtator.voicecaliper.internal.db.WoodLying
import com.valtator.voicecaliper.internal.db.WoodStanding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.ZonedDateTime
import java.util.UUID

/** The three tabs of MainActivity, reached from the launcher as a new user reaches them. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    /**
     * Runs every task queued on the main looper, such as fragment transactions and posted view
     * updates.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Work on the main looper and on DataStore's and Room's own threads: idle until it is done.
    private fun <T : Any> await(value: () -> T?): T {
        // Runs up to 500 rounds of idle, check and a 10 ms sleep, roughly five seconds in all; a
        // null from value means not yet.
        repeat(500) {
            idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("not reached in 5 s")
    }

    /**
     * Set by startApp from the splash's injected store and read by recent, so startApp must run
     * first in each test.
     */
    private lateinit var store: SettingsRepository

    /** The splash with its choice of app type and its start button, then MainActivity on the measure tab. */
    private fun startApp(type: AppType): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashRouterActivity::class.java).setup().get()
        store = splash.localStore as SettingsRepository
        val standing = splash.requireViewById<RadioButton>(R.id.splash_standing)
        val lying = splash.requireViewById<RadioButton>(R.id.splash_lying)
        val stored = runBlocking { store.getAppType() }
        // Waits until the splash shows the stored type, so that its loading of that value is over
        // before the click below changes it.
        await { (if (stored == AppType.STANDING) standing else lying).isChecked.takeIf { it } }
        (if (type == AppType.STANDING) standing else lying).performClick()
        // getAppType is called afresh on each round, so this waits for the write that the click
        // started.
        await { runBlocking { store.getAppType() }.takeIf { it == type } }
        splash.requireViewById<Button>(R.id.splash_start).performClick()
        val next = await { shadowOf(splash).nextStartedActivity }
        // MainActivity is built from the splash's own intent, and setup takes it to resumed; the
        // controller is returned so a test can pause or recreate it.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    private fun MainActivity.tab(id: Int): Fragment {
        requireViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        idle()
        // Idling after the selection lets navigation commit the new fragment, which the host's
        // child manager then reports as primary.
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * The first value of the recent-ids flow, newest first, read straight from the store instead
     * of from the screen.
     */
    private fun recent(): List<String> = runBlocking { store.measureIdsFlow().first() }

    // The rows as the list shows them, laid out at a fixed size.
    private fun RecyclerView.rows(): List<View> {
        // A RecyclerView binds no rows until it is measured and laid out; only rows that fit in
        // 1080 by 4000 pixels become children, so a longer list yields only its first rows here.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun RecyclerView.row(id: String): View =
        rows().single { it.requireViewById<TextView>(R.id.name_text).text.toString() == id }

    /**
     * The adapter's items, including rows that are not laid out; each item is cast to String, so a
     * non-string item throws.
     */
    private fun RecyclerView.ids(): List<String> = (adapter as MeasureListAdapter).items.map { it as String }

    private fun assertOpensMeasure(main: MainActivity, id: String) {
        // nextStartedActivity pops the intent, so each call checks one start and a later call
        // waits for the next one.
        val intent = await { shadowOf(main).nextStartedActivity }
        assertEquals("com.valtator.voicecaliper.ui.measure.MeasureActivity", intent.component!!.className)
        assertEquals(id, intent.getStringExtra("measure_id"))
        assertEquals(LanguageModel.PL.name, intent.getStringExtra("language_key"))
        // The time extra is epoch seconds taken at the click, and now minus it must lie within a
        // minute: 1000 now and 990 sent passes, while a missing extra read as 0 fails.
        assertTrue(ZonedDateTime.now().toEpochSecond() - intent.getLongExtra("measure_time", 0) in 0..60)
    }

    @Test
    fun aBlankMeasureNameIsRefused() {
        FirebaseAuth.getInstance().signOut()
        val main = startApp(AppType.STANDING).get()
        val view = main.tab(R.id.navigation_home).requireView()
        // The title names the app type; the last recent measure, if any, is filled in.
        await { view.requireViewById<TextView>(R.id.selectorDropdown).text.takeIf { it == main.getString(R.string.start_measure_standing) } }
        // firstOrNull is used because the recent list may be empty; when there is a last measure,
        // the name field must show it before the blank text replaces it.
        val last = recent().firstOrNull()
        val name = view.requireViewById<EditText>(R.id.inputEdit)
        if (last != null) await { name.text.toString().takeIf { it == last } }

        // The field holds only spaces, so it counts as blank once trimmed.
        name.setText("   ")
        view.requireViewById<Button>(R.id.saveMeasure).performClick()
        idle()
        assertEquals(main.getString(R.string.can_not_be_empty), name.error)
        // Refusal means that no measure screen was started and the recent list's first id is
        // unchanged.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(last, recent().firstOrNull())
    }

    @Test
    fun twoMeasuresStartedByNameOpenTheMeasureScreenAndStandInTheRecentList() {
        FirebaseAuth.getInstance().signOut()
        val controller = startApp(AppType.LYING)
        val main = controller.get()
        val view = main.tab(R.id.navigation_home).requireView()
        await { view.requireViewById<TextView>(R.id.selectorDropdown).text.takeIf { it == main.getString(R.string.start_measure_lying) } }
        // Random names keep these rows apart from measures left by other tests.
        val first = "plot-${UUID.randomUUID()}"
        val second = "plot-${UUID.randomUUID()}"
        val list = view.requireViewById<RecyclerView>(R.id.rv_local)
        for (id in listOf(first, second)) {
            // The second name is typed with spaces around it: the list and the screen get it trimmed.
            view.requireViewById<EditText>(R.id.inputEdit).setText(if (id == second) "  $id " else id)
            view.requireViewById<Button>(R.id.saveMeasure).performClick()
            assertOpensMeasure(main, id)
            // The list updates from the store after the screen opens, so the update is awaited
            // before the next name is typed.
            await { list.ids().takeIf { it.firstOrNull() == id } }
        }
        // The newest measure comes first in the store, the adapter and the laid-out rows alike.
        assertEquals(listOf(second, first), recent().take(2))
        assertEquals(listOf(second, first), list.ids().take(2))
        assertEquals(listOf(second, first), list.rows().take(2).map { it.requireViewById<TextView>(R.id.name_text).text.toString() })
        assertEquals(View.VISIBLE, view.requireViewById<TextView>(R.id.id_text).visibility)

        // Back from the measure screen, the last measure is filled in.
        view.requireViewById<EditText>(R.id.inputEdit).setText("")
        // Pausing, stopping and starting again is what returning from the measure screen does to
        // this activity; the cleared field must refill with the newest name.
        controller.pause().stop().start().resume()
        await { view.requireViewById<EditText>(R.id.inputEdit).text.toString().takeIf { it == second } }

        // Back from another tab the tab has a new view; the old view's list follows no more measures.
        main.tab(R.id.navigation_history)
        val again = main.tab(R.id.navigation_home).requireView()
        // A different view means the fragment's view was rebuilt; the old view's list must keep
        // showing second after third is saved.
        assertNotSame(view, again)
        val third = "plot-${UUID.randomUUID()}"
        again.requireViewById<EditText>(R.id.inputEdit).setText(third)
        again.requireViewById<Button>(R.id.saveMeasure).performClick()
        assertOpensMeasure(main, third)
        await { again.requireViewById<RecyclerView>(R.id.rv_local).ids().takeIf { it.firstOrNull() == third } }
        assertEquals(second, list.ids().first())
    }

    @Test
    fun aRecentMeasureIsContinuedAndAnotherRemoved() {
        FirebaseAuth.getInstance().signOut()
        val main = startApp(AppType.STANDING).get()
        val tab = main.tab(R.id.navigation_home)
        val view = tab.requireView()
        val kept = "row-${UUID.randomUUID()}"
        val removed = "row-${UUID.randomUUID()}"
        val list = view.requireViewById<RecyclerView>(R.id.rv_local)
        for (id in listOf(kept, removed)) {
            view.requireViewById<EditText>(R.id.inputEdit).setText(id)
            view.requireViewById<Button>(R.id.saveMeasure).performClick()
            assertOpensMeasure(main, id)
            await { list.ids().takeIf { it.firstOrNull() == id } }
        }

        // Continue: the measure opens again and moves to the top.
        list.row(kept).requireViewById<View>(R.id.measure_icon).performClick()
        assertOpensMeasure(main, kept)
        // Continuing moves kept ahead of removed, which had been on top.
        await { list.ids().takeIf { it.take(2) == listOf(kept, removed) } }

        // Remove: the dialog names the measure; its remove button takes it out of the list.
        list.row(removed).requireViewById<View>(R.id.delete_icon).performClick()
        idle()
        // The dialog is added under this tag to the manager that holds the tab.
        val dialog = tab.parentFragmentManager.findFragmentByTag("RemoveIdTipDialog") as RemoveIdTipDialogFragment
        assertEquals(removed, dialog.requireView().requireViewById<TextView>(R.id.title_text).text.toString())
        dialog.requireView().requireViewById<Button>(R.id.cancel_button).performClick()
        // The removal reaches the store and the list asynchronously, so it is awaited.
        await { list.ids().takeIf { removed !in it } }
        assertEquals(kept, list.ids().first())
        assertFalse(removed in recent())
        // await stops only on a non-null value: while the dialog is still found, takeIf yields
        // null and polling goes on, and once it is gone the null becomes Unit and the wait ends.
        await { tab.parentFragmentManager.findFragmentByTag("RemoveIdTipDialog").takeIf { it == null } ?: Unit }
        // Nothing after the continue click started an activity, so removing opens no screen.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun theHistoryListsTheMeasuresOfTheSignedInUserAndATapOpensThePreview() {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1")
        // currentUser is read right after the account is created and gives the owner id for the
        // rows below.
        val owner = auth.currentUser!!.uid
        val standingMeasure = "stand-${UUID.randomUUID()}"
        val lyingMeasure = "log-${UUID.randomUUID()}"
        val app = org.robolectric.RuntimeEnvironment.getApplication() as VoiceApp
        val db = (app.generatedComponent() as SingletonComponentImpl).dbProvider.get() as AppDb
        runBlocking {
            // The rows are written on Dispatchers.IO, off the main thread that the test runs on,
            // through the DAOs' generated insert adapters.
            withContext(Dispatchers.IO) {
                val now = ZonedDateTime.now().toEpochSecond()
                db.treeDao().insertAdapter.insert(WoodStanding("1", 31.0, 24.0, "Sosna", now, standingMeasure, owner, "A", 0))
                (db.woodDao() as WoodDaoImpl).insertAdapter.insert(WoodLying("1", 28.0, 12.0, "Sosna", now, lyingMeasure, owner, "A", 0))
            }
        }
        try {
            // The owner sees the standing-tree measure under standing trees, not the log measure.
            var main = startApp(AppType.STANDING).get()
            var list = main.tab(R.id.navigation_history).requireView().requireViewById<RecyclerView>(R.id.rv_history)
            // The history loads from the database asynchronously, so the standing measure is
            // awaited before checking that the log measure is absent.
            await { list.ids().takeIf { standingMeasure in it } }
            assertFalse(lyingMeasure in list.ids())
            list.row(standingMeasure).performClick()
            // A row tap is expected to start the preview at once, so the intent is read without
            // await.
            val preview = shadowOf(main).nextStartedActivity
            assertEquals("com.valtator.voicecaliper.ui.measurepreview.MeasurePreviewActivity", preview.component!!.className)
            assertEquals(standingMeasure, preview.getStringExtra("measure_id"))

            // A second pass through the splash stores LYING, and the new MainActivity's history
            // lists the log measure.
            main = startApp(AppType.LYING).get()
            list = main.tab(R.id.navigation_history).requireView().requireViewById<RecyclerView>(R.id.rv_history)
            await { list.ids().takeIf { lyingMeasure in it } }

            // Another user does not see them; with none stored, the empty text shows.
            auth.createUserWithEmailAndPassword("${UUID.randomUUID()}@example.com", "secret1")
            main = startApp(AppType.LYING).get()
            val view = main.tab(R.id.navigation_history).requireView()
            await { view.requireViewById<TextView>(R.id.btn_clear).takeIf { it.visibility == View.VISIBLE } }
            assertTrue(view.requireViewById<RecyclerView>(R.id.rv_history).ids().isEmpty())
        } finally {
            // Signing out in finally keeps the created users from staying signed in after a
            // failure.
            auth.signOut()
        }
    }

    @Test
    fun moreButtonsDoTheirJobsAndTheSwitchesSurviveARestart() {
        FirebaseAuth.getInstance().signOut()
        val controller = startApp(AppType.STANDING)
        val main = controller.get()
        var view = main.tab(R.id.navigation_more).requireView()
        // While signed out, the status says so and the logout and subscribe items are hidden.
        await { view.requireViewById<TextView>(R.id.more_status).text.takeIf { it == main.getString(R.string.user_not_logged_in) } }
        assertEquals(View.GONE, view.requireViewById<View>(R.id.more_logout).visibility)
        assertEquals(View.GONE, view.requireViewById<View>(R.id.more_subscribe).visibility)
        assertEquals("v1.0-PL_17", view.requireViewById<TextView>(R.id.more_version).text.toString())

        // Clicks a button and pops the intent it started; it reads view as it stands at call time.
        fun press(id: Int): Intent {
            view.requireViewById<Button>(id).performClick()
            return shadowOf(main).nextStartedActivity
        }
        val mail = press(R.id.more_contact)
        // The contact button wraps a send intent in a chooser; the inner intent carries the mail
        // type, recipient and subject.
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        val send = mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("message/rfc822", send.type)
        assertEquals(listOf("info@vendor.example"), send.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("VoiceCaliper - " + main.getString(R.string.question), send.getStringExtra(Intent.EXTRA_SUBJECT))
        val privacy = press(R.id.more_privacy)
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://vendor.example/polityka-prywatnosci/", privacy.dataString)
        val tts = press(R.id.more_tts_settings)
        assertEquals("com.android.settings.TTS_SETTINGS", tts.action)
        // Masking with the flag checks only that NEW_TASK is set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, tts.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertEquals("com.valtator.voicecaliper.ui.tuning.TuningPhrasesMenuActivity", press(R.id.more_tuning).component!!.className)
        assertEquals("com.valtator.voicecaliper.ui.quality.QualitiesActivity", press(R.id.more_quality).component!!.className)
        assertEquals("com.valtator.voicecaliper.ui.species.SpeciesActivity", press(R.id.more_species).component!!.className)

        // Each switch shows its setting; a change is stored and shown again after a restart.
        val assistant = runBlocking { store.getUseAssistant().first() }
        val feedback = runBlocking { store.getHearFeedback().first() }
        await { view.requireViewById<SwitchCompat>(R.id.more_assistant_switch).takeIf { it.isChecked == assistant } }
        await { view.requireViewById<SwitchCompat>(R.id.more_feedback_switch).takeIf { it.isChecked == feedback } }
        // A click flips each switch, and the screen is expected to store the flipped value.
        view.requireViewById<SwitchCompat>(R.id.more_assistant_switch).performClick()
        view.requireViewById<SwitchCompat>(R.id.more_feedback_switch).performClick()
        await { runBlocking { store.getUseAssistant().first() }.takeIf { it == !assistant } }
        await { runBlocking { store.getHearFeedback().first() }.takeIf { it == !feedback } }
        // recreate destroys and rebuilds the activity and its fragments, so the switches below are
        // read from a new view fed by the stored settings.
        controller.recreate()
        view = controller.get().tab(R.id.navigation_more).requireView()
        await { view.requireViewById<SwitchCompat>(R.id.more_assistant_switch).takeIf { it.isChecked == !assistant } }
        await { view.requireViewById<SwitchCompat>(R.id.more_feedback_switch).takeIf { it.isChecked == !feedback } }
    }
}
