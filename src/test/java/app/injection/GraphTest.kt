/*
 * Checks that the Hilt-generated singleton graph reaches every screen. Each activity and home tab
 * must get its view model from Hilt's factory, and fragments and dialogs must receive the very
 * instances that the graph's providers hand out. Screens are built with Robolectric, and tabs are
 * switched through the bottom navigation. The main looper is idled after each switch so the
 * navigation host shows the new fragment before it is read. Identity is checked with assertSame,
 * so a provider that built a new object on each request would fail.
 */
package app.injection

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.dialog.AccountPromptFragment
import app.ui.dialog.AppTypeFragment
import app.ui.dialog.RemoveIdTipDialogFragment
import app.ui.dialog.TextInputFragment
import app.ui.dialog.WoodFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valtator.voicecaliper.MainActivity
import com.valtator.voicecaliper.R
import com.valtator.voicecaliper.VoiceApp
import com.valtator.voicecaliper.ui.home.HomeMeasureFragment
import com.valtator.voicecaliper.ui.home.MoreFragment
import com.valtator.voicecaliper.ui.login.LoginActivity
import com.valtator.voicecaliper.ui.measure.MeasureActivity
import com.valtator.voicecaliper.ui.measurepreview.MeasurePreviewActivity
import com.valtator.voicecaliper.ui.quality.QualitiesActivity
import com.valtator.voicecaliper.ui.species.SpeciesActivity
import com.valtator.voicecaliper.ui.tuning.TuningActivity
import com.valtator.voicecaliper.ui.tuning.TuningPhrasesMenuActivity
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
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
class GraphTest {
    /**
     * Both getters are read afresh on each use, so they follow the application that Robolectric
     * sets up for the running test.
     */
    private val voiceApp get() = RuntimeEnvironment.getApplication() as VoiceApp
    private val graph get() = voiceApp.generatedComponent() as SingletonComponentImpl

    // The screen's own default factory is Hilt's; a view model it does not know by class name would
    // fall through to the plain factory, which cannot build these constructors.
    private fun assertServed(owner: androidx.lifecycle.ViewModelStoreOwner, factory: ViewModelProvider.Factory, model: Class<out ViewModel>) {
        assertTrue(factory is HiltViewModelFactory)
        assertTrue(model.isInstance(ViewModelProvider(owner, factory)[model]))
    }

    private fun started(screen: Class<out ComponentActivity>, vararg extras: Pair<String, Any>): ComponentActivity {
        val intent = Intent(voiceApp, screen)
        // Long values go in as long extras and everything else as its string form, so measure_time
        // arrives as a long and the ids and keys arrive as strings.
        for ((key, value) in extras) if (value is Long) intent.putExtra(key, value) else intent.putExtra(key, value.toString())
        // Only create() is run, which is enough for the screen to be injected and to own its
        // default factory.
        return Robolectric.buildActivity(screen, intent).create().get()
    }

    @Test
    fun eachScreenGetsItsViewModelFromTheGraph() {
        // A fresh random measure id, which no stored measure is expected to share.
        val id = UUID.randomUUID().toString()
        val screens = listOf(
            started(LoginActivity::class.java) to app.login.LoginViewModel::class.java,
            started(MeasurePreviewActivity::class.java, "measure_id" to id) to app.measurepreview.MeasurePreviewViewModel::class.java,
            started(MeasureActivity::class.java, "measure_id" to id, "measure_time" to 0L, "language_key" to "PL") to app.measure.MeasureViewModel::class.java,
            started(QualitiesActivity::class.java) to app.quality.QualityViewModel::class.java,
            started(SpeciesActivity::class.java) to app.species.SpeciesViewModel::class.java,
            started(TuningPhrasesMenuActivity::class.java) to app.tuning.TuningPhrasesMenuViewModel::class.java,
            started(TuningActivity::class.java, "phrase_key" to "jeden") to app.tuning.TuningViewModel::class.java,
        )
        for ((screen, model) in screens) assertServed(screen, screen.defaultViewModelProviderFactory, model)

        // The two home tabs with view models: history and more, on MainActivity's navigation host.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.requireViewById<BottomNavigationView>(R.id.nav_view)
        for ((tab, model) in listOf(R.id.navigation_history to app.ui.more.HistoryViewModel::class.java, R.id.navigation_more to app.ui.more.MoreViewModel::class.java)) {
            // Selecting the item asks the navigation host to switch; idling the main looper lets
            // that fragment transaction finish before the tab is read.
            tabs.selectedItemId = tab
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = shownTab(main)
            assertServed(fragment, fragment.defaultViewModelProviderFactory, model)
        }
    }

    private fun shownTab(main: FragmentActivity): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun fragmentsAndDialogsGetTheirFieldsFromTheGraph() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The singleton store that the graph holds; every injected localStore below must be this
        // same object.
        val store = graph.localStoreProvider.get()
        assertSame(store, (shownTab(main) as HomeMeasureFragment).localStore)
        main.requireViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(store, (shownTab(main) as MoreFragment).localStore)

        // Each dialog is injected when it is attached; it is held in CREATED, before its views.
        fun <T : DialogFragment> attached(dialog: T): T {
            // commitNow runs the transaction before returning, so the injected fields are already
            // set when attached returns.
            main.supportFragmentManager.beginTransaction().add(dialog, null).setMaxLifecycle(dialog, Lifecycle.State.CREATED).commitNow()
            return dialog
        }
        val registration = graph.registrationManagerProvider.get()
        assertSame(registration, attached(AccountPromptFragment()).registrationManager)
        assertSame(registration, attached(TextInputFragment()).registrationManager)
        assertSame(store, attached(RemoveIdTipDialogFragment()).localStore)
        // The static provider methods are called with the graph to get the objects it gives out,
        // and each is compared by identity with what the dialog received.
        assertSame(SingletonComponentImpl.provideAppType(graph), attached(AppTypeFragment()).appType)
        val wood = attached(WoodFragment())
        assertSame(SingletonComponentImpl.provideQualityClassDao(graph), wood.woodRepository)
        assertSame(SingletonComponentImpl.provideSpeciesDao(graph), wood.unitPreferences)
        assertSame(SingletonComponentImpl.provideUnitType(graph), wood.unitType)
    }
}
