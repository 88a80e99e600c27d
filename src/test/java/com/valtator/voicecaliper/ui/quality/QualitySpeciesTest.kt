/*
 * Drives the quality-class and custom-species screens through Robolectric. Each screen is opened
 * from MainActivity's More tab and built from the intent that the click recorded. Changes are made
 * only through the screens' dialogs, then checked twice: in the RecyclerView's text rows and in
 * the Room tables read through the app's component. The await helper polls the main looper while
 * the database and view models work on other threads. The dialog helper waits for a dialog's view
 * so its fields can be filled. A final check follows a new species into the measure screen's
 * spinner.
 */
package com.valtator.voicecaliper.ui.quality

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.injection.SingletonComponentImpl
import app.settings.SettingsRepository
import app.ui.dialog.CustomSpeciesFragment
import app.ui.dialog.InfoDialogFragment
import app.ui.dialog.QualityClassFragment
import app.ui.dialog.TextDialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.valtator.voicecaliper.MainActivity
import com.valtator.voicecaliper.R
import com.valtator.voicecaliper.VoiceApp
import com.valtator.voicecaliper.internal.AppType
import com.valtator.voicecaliper.internal.UnitType
import com.valtator.voicecaliper.internal.db.AppDb
import com.valtator.voicecaliper.ui.measure.MeasureActivity
import com.valtator.voicecaliper.ui.species.SpeciesActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The quality-class and custom-species screens as a user reaches them: the More tab's buttons, then
 * add, rename and delete through the screens' dialogs.
 */
@RunWith(RobolectricTestRunner::class)
class QualitySpeciesTest {
    /**
     * This is a getter, so each test reads its own application's component.
     */
    private val graph get() = (RuntimeEnvironment.getApplication() as VoiceApp).generatedComponent() as SingletonComponentImpl
    private val db get() = graph.dbProvider.get() as AppDb

    // Room and the view models work on their own threads: let the main looper run (frames included)
    // until the value is there.
    private fun <T : Any> await(value: () -> T?): T {
        // Each round gives the looper 10 ms and then sleeps 10 ms; 500 rounds make up the 5 s in
        // the message.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("not reached in 5 s")
    }

    @Before
    fun started() {
        // Every test starts signed out, with felled logs in SI units and the started flag set.
        // These are written before MainActivity is built, so it reads them.
        FirebaseAuth.getInstance().signOut()
        val store = graph.localStoreProvider.get() as SettingsRepository
        runBlocking {
            store.setAppType(AppType.LYING)
            store.setUnitType(UnitType.SI)
            store.setAppStarted()
        }
    }

    // From the launcher's MainActivity: the More tab, then the button with that id.
    private fun openFromMore(button: Int): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        // The button exists only once the tab's view is inflated, so the test waits for it before
        // clicking. The intent is returned because Robolectric records it rather than launching
        // the activity.
        await { main.findViewById<Button>(button) }.performClick()
        return await { shadowOf(main).nextStartedActivity }
    }

    private inline fun <reified D : DialogFragment> dialog(activity: AppCompatActivity): D =
        await { activity.supportFragmentManager.fragments.filterIsInstance<D>().firstOrNull()?.takeIf { it.view != null } }

    private fun rows(activity: AppCompatActivity): List<String> {
        val list = activity.requireViewById<RecyclerView>(R.id.recyclerView)
        // Each laid-out child is a single TextView that holds a name.
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    private fun row(activity: AppCompatActivity, name: String): View {
        val list = activity.requireViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the row with exactly that text, because the list refreshes only after the
        // database changes.
        return await { (0 until list.childCount).map { list.getChildAt(it) as TextView }.firstOrNull { it.text == name } }
    }

    /**
     * The DAO flows' first emissions give the names as stored, apart from what the screen shows.
     */
    private fun qualityNames() = runBlocking { db.qualityClassDao().getAllQualityClasses().first().map { it.name } }
    private fun speciesNames() = runBlocking { db.speciesDao().getAllSpecies().first().map { it.name } }

    // The add button's dialog: type the name and press OK.
    private inline fun <reified D : DialogFragment> add(activity: AppCompatActivity, name: String) {
        // The button with id button opens the add dialog of type D.
        activity.requireViewById<Button>(R.id.button).performClick()
        val view = dialog<D>(activity).requireView()
        view.requireViewById<EditText>(R.id.nameEt).setText(name)
        view.requireViewById<Button>(R.id.okButton).performClick()
    }

    @Test
    fun qualityClassesAreAddedRenamedAndDeleted() {
        val intent = openFromMore(R.id.more_quality)
        assertEquals(QualitiesActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(QualitiesActivity::class.java, intent).setup().get()
        assertEquals(screen.getString(R.string.quality), screen.supportActionBar!!.title)
        val empty = screen.requireViewById<TextView>(R.id.emptyStateTv)
        await { empty.takeIf { it.visibility == View.VISIBLE } }

        add<InfoDialogFragment>(screen, "Class A")
        // Quality classes are listed in the order they were added.
        await { rows(screen).takeIf { it == listOf("Class A") } }
        add<InfoDialogFragment>(screen, "Class B")
        await { rows(screen).takeIf { it == listOf("Class A", "Class B") } }
        assertEquals(View.GONE, empty.visibility)
        assertEquals(listOf("Class A", "Class B"), qualityNames())

        // A row opens the edit dialog with its name; save renames it.
        row(screen, "Class A").performClick()
        var edit = dialog<QualityClassFragment>(screen).requireView()
        assertEquals("Class A", edit.requireViewById<EditText>(R.id.inputText).text.toString())
        edit.requireViewById<EditText>(R.id.inputText).setText("Class A1")
        edit.requireViewById<Button>(R.id.saveButton).performClick()
        await { rows(screen).takeIf { it == listOf("Class A1", "Class B") } }
        assertEquals(listOf("Class A1", "Class B"), qualityNames())

        // Its delete button removes it.
        await { screen.supportFragmentManager.fragments.none { it is QualityClassFragment }.takeIf { it } }
        row(screen, "Class B").performClick()
        edit = dialog<QualityClassFragment>(screen).requireView()
        // On this dialog, the button with id cancelButton deletes the class.
        edit.requireViewById<Button>(R.id.cancelButton).performClick()
        await { rows(screen).takeIf { it == listOf("Class A1") } }
        assertEquals(listOf("Class A1"), qualityNames())

        // The up arrow finishes the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun customSpeciesAreAddedRenamedAndDeletedAndListedByName() {
        val intent = openFromMore(R.id.more_species)
        assertEquals(SpeciesActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(SpeciesActivity::class.java, intent).setup().get()
        assertEquals(screen.getString(R.string.species), screen.supportActionBar!!.title)

        add<TextDialogFragment>(screen, "Spruce")
        await { rows(screen).takeIf { it == listOf("Spruce") } }
        add<TextDialogFragment>(screen, "Oak")
        // Oak comes before Spruce even though it was added later, because species are listed by
        // name.
        await { rows(screen).takeIf { it == listOf("Oak", "Spruce") } }
        // Compared as sets, so the DAO's own order does not matter here.
        assertEquals(setOf("Oak", "Spruce"), speciesNames().toSet())

        row(screen, "Spruce").performClick()
        var edit = dialog<CustomSpeciesFragment>(screen).requireView()
        // The edit dialog shows the add title string.
        assertEquals(screen.getString(R.string.add_custom_species), edit.requireViewById<TextView>(R.id.titleText).text.toString())
        edit.requireViewById<EditText>(R.id.inputText).setText("Ash")
        edit.requireViewById<Button>(R.id.saveButton).performClick()
        // Renaming Spruce to Ash moves it ahead of Oak.
        await { rows(screen).takeIf { it == listOf("Ash", "Oak") } }
        assertEquals(setOf("Ash", "Oak"), speciesNames().toSet())

        await { screen.supportFragmentManager.fragments.none { it is CustomSpeciesFragment }.takeIf { it } }
        row(screen, "Oak").performClick()
        edit = dialog<CustomSpeciesFragment>(screen).requireView()
        edit.requireViewById<Button>(R.id.cancelButton).performClick()
        await { rows(screen).takeIf { it == listOf("Ash") } }
        assertEquals(listOf("Ash"), speciesNames())

        // The measure screen, opened from the home tab, offers the new species in its species spinner.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A measure name typed on the home tab and saved with saveMeasure starts MeasureActivity.
        await { main.findViewById<EditText>(R.id.inputEdit) }.setText("Species check")
        main.requireViewById<View>(R.id.saveMeasure).performClick()
        val measureIntent = await { shadowOf(main).nextStartedActivity }
        assertEquals(MeasureActivity::class.java.name, measureIntent.component!!.className)
        val measure = Robolectric.buildActivity(MeasureActivity::class.java, measureIntent).setup().get()
        val spinner = measure.requireViewById<Spinner>(R.id.measure_species)
        // The spinner's adapter fills asynchronously; the test waits until it lists Ash.
        await { spinner.adapter?.takeIf { a -> (0 until a.count).any { a.getItem(it).toString() == "Ash" } } }
    }

    @Test
    fun anEmptyNameAddsNothingAndKeepsTheDialogOpen() {
        val intent = openFromMore(R.id.more_quality)
        val screen = Robolectric.buildActivity(QualitiesActivity::class.java, intent).setup().get()
        // A name made only of spaces.
        add<InfoDialogFragment>(screen, "   ")
        // 200 ms of looper time lets any save reach the database before the table is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(emptyList<String>(), qualityNames())
        // The dialog is still attached after OK.
        val open = dialog<InfoDialogFragment>(screen)
        // Its close icon only closes it.
        open.requireView().requireViewById<ImageView>(R.id.closeButton).performClick()
        await { screen.supportFragmentManager.fragments.none { it is InfoDialogFragment }.takeIf { it } }
        assertEquals(emptyList<String>(), qualityNames())
        // Closing the dialog leaves the screen open.
        assertFalse(screen.isFinishing)
    }
}
