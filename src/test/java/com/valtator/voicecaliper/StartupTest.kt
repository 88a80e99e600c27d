/*
 * Starts the app as a new user would and checks its first steps. The splash writes the app type
 * and unit to the settings store and opens MainActivity, the graph's database hands out its own
 * DAOs, and MainActivity shows the sign-in state and three tabs. Work that finishes on DataStore's
 * threads is waited for with await, which idles the main looper and polls until a value appears.
 * stored reads the raw Preferences so the exact key values the splash writes can be checked.
 */
package com.valtator.voicecaliper

import android.os.Looper
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.injection.SingletonComponentImpl
import app.settings.SettingsRepository
import com.valtator.voicecaliper.internal.AppType
import com.valtator.voicecaliper.ui.home.HistoryFragment
import com.valtator.voicecaliper.ui.home.HomeMeasureFragment
import com.valtator.voicecaliper.ui.home.MoreFragment
import com.valtator.voicecaliper.internal.UnitType
import com.valtator.voicecaliper.internal.db.AppDb
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    // Work on the main looper and on DataStore's own threads: idle the looper until it is done.
    private fun <T : Any> await(value: () -> T?): T {
        // Runs up to 500 rounds with a 10 ms sleep each, so there are about five seconds of
        // waiting before it gives up; a null from value means not yet.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("not reached in 5 s")
    }

    private fun stored(store: SettingsRepository): Preferences =
        runBlocking { with(store) { store.context.dataStore.data.first() } }

    @Test
    fun theSplashStoresTheChoicesAndOpensMainActivity() {
        val app = RuntimeEnvironment.getApplication() as VoiceApp
        val splash = Robolectric.buildActivity(SplashRouterActivity::class.java).setup().get()
        val store = splash.localStore as SettingsRepository
        val graph = app.generatedComponent() as SingletonComponentImpl
        // The splash's store is the graph's singleton, so what the splash writes is what the rest
        // of the app reads.
        assertSame(graph.localStoreProvider.get(), store)

        // The stored app type is checked first; then each choice is stored.
        val standing = splash.requireViewById<RadioButton>(R.id.splash_standing)
        val lying = splash.requireViewById<RadioButton>(R.id.splash_lying)
        val storedType = runBlocking { store.getAppType() }
        // takeIf turns an unchecked button into null, which keeps await polling until the splash
        // has shown the stored type.
        await { (if (storedType == AppType.STANDING) standing else lying).isChecked.takeIf { it } }
        // Clicking standing, lying and then standing checks each write and leaves STANDING stored
        // for the assertion below.
        for (button in listOf(standing, lying, standing)) {
            button.performClick()
            val type = if (button === standing) "STANDING" else "LYING"
            // The key holds the enum's name as a string, which is matched against the button just
            // clicked.
            await { stored(store)[store.appTypeKey]?.takeIf { it == type } }
        }
        // The unit group is hidden by the splash; its choices are stored all the same.
        val units = splash.requireViewById<RadioGroup>(R.id.splash_unit_group)
        units.check(R.id.splash_imperial)
        await { stored(store)[store.unitTypeKey]?.takeIf { it == "IMPERIAL" } }
        units.check(R.id.splash_si)
        await { stored(store)[store.unitTypeKey]?.takeIf { it == "SI" } }
        assertEquals(AppType.STANDING, runBlocking { store.getAppType() })
        assertEquals(UnitType.SI, runBlocking { store.getMeasurementUnit() })

        splash.requireViewById<Button>(R.id.splash_start).performClick()
        // nextStartedActivity stays null until the click's work has started MainActivity, so await
        // waits on it.
        val next = await { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Starting also records, under its own key, that the app has been started.
        assertEquals(true, stored(store)[store.appStartedKey])
        assertTrue(splash.isFinishing)
    }

    @Test
    fun theGraphHandsOutTheDaosOfItsDatabase() {
        val graph = (RuntimeEnvironment.getApplication() as VoiceApp).generatedComponent() as SingletonComponentImpl
        val db = graph.dbProvider.get() as AppDb
        // The graph's database is opened under the app's database name.
        assertEquals("VoiceCaliperAppDb", db.openHelper.databaseName)
        // Each provider must return the database's own DAO instance; assertSame fails if a new one
        // is built per call.
        assertSame(db.woodDao(), SingletonComponentImpl.provideWoodDao(graph))
        assertSame(db.treeDao(), SingletonComponentImpl.provideTreeDao(graph))
        assertSame(db.qualityClassDao(), SingletonComponentImpl.provideQualityClassDao(graph))
        assertSame(db.speciesDao(), SingletonComponentImpl.provideSpeciesDao(graph))
    }

    // MainActivity as the manifest declares it: its nav host builds the real tab fragments.
    private fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.currentTab(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun mainActivityShowsTheUserTheLoginItemAndTheThreeTabs() {
        val graph = (RuntimeEnvironment.getApplication() as VoiceApp).generatedComponent() as SingletonComponentImpl
        // Signing out first makes the starting state known: there is no subtitle and the login
        // item is present.
        FirebaseAuth.getInstance().signOut()
        val main = startMain()
        assertSame(graph.registrationManagerProvider.get(), main.registrationManager)
        assertNull(main.supportActionBar!!.subtitle)
        shadowOf(main).clickMenuItem(R.id.action_login)
        assertEquals("com.valtator.voicecaliper.ui.login.LoginActivity", shadowOf(main).nextStartedActivity.component!!.className)

        val tabs = main.requireViewById<BottomNavigationView>(R.id.nav_view)
        val navController = Navigation.findNavController(main, R.id.nav_host_fragment)
        assertTrue(main.currentTab() is HomeMeasureFragment)
        for ((tab, fragment) in listOf(R.id.navigation_history to HistoryFragment::class, R.id.navigation_more to MoreFragment::class)) {
            tabs.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
            // The nav controller's destination confirms that the switch reached navigation and not
            // just the bottom bar.
            assertEquals(tab, navController.currentDestination!!.id)
            assertTrue(fragment.isInstance(main.currentTab()))
        }

        // Signed in: the email is the subtitle and the login item is gone.
        val email = "${UUID.randomUUID()}@example.com"
        // The new user is expected to be current as soon as startMain runs, with no wait in
        // between.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")
        try {
            val signedIn = startMain()
            assertEquals(email, signedIn.supportActionBar!!.subtitle)
            assertNull(shadowOf(signedIn).optionsMenu.findItem(R.id.action_login))
        } finally {
            // Signing out in finally keeps the new user from staying signed in if an assertion
            // fails.
            FirebaseAuth.getInstance().signOut()
        }
    }
}
