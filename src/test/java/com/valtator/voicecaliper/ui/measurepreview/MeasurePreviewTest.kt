/*
 * Drives the measure preview through Robolectric the way a user reaches it, and checks it against
 * the Room database that the app's own component provides. Each test writes settings and woods
 * directly, opens MainActivity's history tab and clicks the measure's row. It then builds
 * MeasurePreviewActivity from the intent that the click recorded. The await helper polls the main
 * looper because the database and the screen load on other threads, and the row readers see only
 * the RecyclerView's laid-out children. Exports are found by comparing the export folder's files
 * before and after the menu click.
 */
package com.valtator.voicecaliper.ui.measurepreview

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import app.db.dao.TreeDao
import app.db.dao.WoodDaoImpl
import app.injection.SingletonComponentImpl
import app.measurepreview.ExportPaths
import app.settings.SettingsRepository
import app.ui.dialog.ConfirmDialogFragment
import app.ui.dialog.WoodFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.valtator.voicecaliper.MainActivity
import com.valtator.voicecaliper.R
import com.valtator.voicecaliper.VoiceApp
import com.valtator.voicecaliper.internal.AppType
import com.valtator.voicecaliper.internal.UnitType
import com.valtator.voicecaliper.internal.db.AppDb
import com.valtator.voicecaliper.internal.db.CustomSpecies
import com.valtator.voicecaliper.internal.db.QualityClass
import com.valtator.voicecaliper.internal.db.WoodLying
import com.valtator.voicecaliper.internal.db.WoodStanding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.time.Instant
import java.util.Date

/**
 * The measure preview as a user reaches it: the history tab's measure, its woods in both unit
 * settings, editing and deleting a wood, and the CSV export.
 */
@RunWith(RobolectricTestRunner::class)
class MeasurePreviewTest {
    /**
     * These are getters, so each access reads the component of the current test's application. The
     * casts to the generated implementations reach the DAOs' insert adapters, which write rows
     * without going through any screen.
     */
    private val graph get() = (RuntimeEnvironment.getApplication() as VoiceApp).generatedComponent() as SingletonComponentImpl
    private val db get() = graph.dbProvider.get() as AppDb
    private val store get() = graph.localStoreProvider.get() as SettingsRepository
    private val woods get() = db.woodDao() as WoodDaoImpl
    private val trees get() = db.treeDao()

    /**
     * Returns the first non-null value of the block, trying up to 500 times. Each round advances
     * the main looper by 10 ms so posted work runs, then sleeps 10 ms so background threads can
     * finish; that gives the 5 s in the message.
     */
    private fun <T : Any> await(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("not reached in 5 s")
    }

    /**
     * Written before any screen is built, so the activity reads these values when it starts. The
     * first test calls this twice, and the second call overwrites the units.
     */
    private fun settings(type: AppType, unit: UnitType) = runBlocking {
        store.setAppType(type)
        store.setUnitType(unit)
        store.setAppStarted()
    }

    // Room refuses the main thread, which is the test's.
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Inserts one felled log with the fixed timestamp. The user argument decides which id owns the
     * row, and the signed-out screens read the "guest" rows.
     */
    private fun log(woodId: String, diameter: Double, length: Double, species: String, quality: String, measure: String, user: String) =
        io { woods.insertAdapter.insert(WoodLying(woodId, diameter, length, species, SECONDS, measure, user, quality, 0L)) }

    /**
     * Takes the DAO flow's first emission, which shows what a save or delete actually stored.
     */
    private fun storedLogs(measure: String) = runBlocking { woods.getWoodsByMeasure(measure, "guest").first() }

    @Before
    fun signedOut() {
        FirebaseAuth.getInstance().signOut()
    }

    // The launcher's MainActivity, its history tab, and the row of that measure.
    private fun openFromHistory(measure: String): MeasurePreviewActivity {
        // Robolectric records started activities instead of launching them. The test takes the
        // intent from the shadow, checks that its measure_id extra carries the measure name, and
        // builds the preview from it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_history
        val history = await { main.findViewById<RecyclerView>(R.id.rv_history) }
        // Rows of other measures in the same database are skipped by matching the name text.
        val row = await {
            (0 until history.childCount).map { history.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.name_text)?.text == measure }
        }
        row.performClick()
        val intent = await { shadowOf(main).nextStartedActivity }
        assertEquals(MeasurePreviewActivity::class.java.name, intent.component!!.className)
        assertEquals(measure, intent.getStringExtra("measure_id"))
        return Robolectric.buildActivity(MeasurePreviewActivity::class.java, intent).setup().get()
    }

    private class Row(val id: String, val diameter: String, val lengthLabel: String, val length: String,
                      val volume: String, val species: String, val date: String)

    /**
     * Only laid-out rows are read, so a long list shows only its head until it is scrolled. A
     * hidden volume view, as for standing trees, reads as an empty string.
     */
    private fun rows(screen: MeasurePreviewActivity): List<Row> {
        val list = screen.requireViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) as LinearLayout }.map {
            fun text(id: Int) = it.requireViewById<TextView>(id).text.toString()
            val volume = it.requireViewById<TextView>(R.id.thicknessTv)
            Row(text(R.id.woodIdTv), text(R.id.diameterTv), text(R.id.lengthLabel), text(R.id.lengthTv),
                if (volume.visibility == View.VISIBLE) volume.text.toString() else "", text(R.id.speciesTv), text(R.id.dateTv))
        }
    }

    private fun ids(screen: MeasurePreviewActivity) = rows(screen).map { it.id }

    /**
     * The screen adds its WoodFragment under the tag "UpgradeDialog". The helper waits for that
     * fragment's view, because the form's fields are read next.
     */
    private fun woodDialog(screen: MeasurePreviewActivity, woodId: String): View {
        val list = screen.requireViewById<RecyclerView>(R.id.recyclerView)
        await { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.requireViewById<TextView>(R.id.woodIdTv).text == woodId } }
            .performClick()
        return await { (screen.supportFragmentManager.findFragmentByTag("UpgradeDialog") as? WoodFragment)?.view }
    }

    private fun closed(screen: MeasurePreviewActivity) =
        await { screen.supportFragmentManager.findFragmentByTag("UpgradeDialog")?.let { null } ?: true }

    // Exports from the menu; the saved dialog shows and the newest file of the export folder holds the rows.
    private fun export(screen: MeasurePreviewActivity): List<String> {
        // The file set from before the click tells the new export apart from files left by earlier
        // runs. A folder that does not exist yet counts as empty.
        val before = File(ExportPaths.CSV_DIRECTORY).listFiles()?.toSet() ?: emptySet()
        shadowOf(screen).clickMenuItem(R.id.csv)
        val saved = await { screen.supportFragmentManager.findFragmentByTag("CsvSavedDialog") as? ConfirmDialogFragment }
        val file = (File(ExportPaths.CSV_DIRECTORY).listFiles()!!.toSet() - before).single()
        assertTrue(file.name, file.name.matches(Regex("VoiceCaliper_(STANDING|LYING)_\\d+\\.csv")))
        saved.requireView().requireViewById<Button>(R.id.confirmButton).performClick()
        await { screen.supportFragmentManager.findFragmentByTag("CsvSavedDialog")?.let { null } ?: true }
        return file.readLines()
    }

    @Test
    fun theHistoryMeasureListsEditsDeletesAndExportsTheUsersLogs() {
        settings(AppType.LYING, UnitType.SI)
        // A fresh measure name keeps rows that other tests wrote to the same database out of this
        // list.
        val measure = "M-${System.nanoTime()}"
        // Logs 1 and 2 are the guest's in this measure, 9 belongs to another user, and 3 to
        // another measure, so exactly two rows may show.
        log("1", 30.0, 4.0, "Pine", "A", measure, "guest")
        log("2", 20.0, 2.5, "", "B", measure, "guest")
        log("9", 50.0, 6.0, "Oak", "C", measure, "someone-else")
        log("3", 40.0, 5.0, "Pine", "A", "other-$measure", "guest")
        // Two custom species give the edit form's spinner two entries, so index 1 later selects
        // Spruce.
        io {
            db.speciesDao().let { (it as app.db.dao.SpeciesDaoImpl).insertAdapter.insert(CustomSpecies("Pine", 0L)); it.insertAdapter.insert(CustomSpecies("Spruce", 0L)) }
        }

        val screen = openFromHistory(measure)
        assertEquals(measure, screen.supportActionBar!!.title)
        val date = Date.from(Instant.ofEpochSecond(SECONDS)).toLocaleString()
        val si = await { rows(screen).takeIf { it.size == 2 } }
        assertEquals(listOf("1", "2"), si.map { it.id })
        assertEquals(listOf("30.0", "20.0"), si.map { it.diameter })
        assertEquals(listOf("4.0", "2.5"), si.map { it.length })
        assertEquals(listOf("Length", "Length"), si.map { it.lengthLabel })
        // π·d²·L/40000, floored to two decimals: 0.28 m³ and 0.07 m³.
        assertEquals(listOf("0.28 m³", "0.07 m³"), si.map { it.volume })
        // Species and quality are joined with a slash, and log 2's empty species shows as two
        // dashes.
        assertEquals(listOf("Pine/A", "--/B"), si.map { it.species })
        assertEquals(listOf(date, date), si.map { it.date })
        // A short list needs no scroll button.
        assertEquals(View.GONE, screen.requireViewById<ImageButton>(R.id.scrollBtn).visibility)
        shadowOf(screen).clickMenuItem(android.R.id.home)
        assertTrue(screen.isFinishing)

        // The same measure in imperial units: inches, feet and cubic feet.
        settings(AppType.LYING, UnitType.IMPERIAL)
        val imperialScreen = openFromHistory(measure)
        val imperial = await { rows(imperialScreen).takeIf { it.size == 2 } }
        // Metric values are shown in inches and feet, rounded to two decimals without trailing
        // zeros: 30 / 2.54 ≈ 11.81, and 2.5 / 0.3048 ≈ 8.2.
        assertEquals(listOf("11.81", "7.87"), imperial.map { it.diameter })
        assertEquals(listOf("13.12", "8.2"), imperial.map { it.length })
        assertEquals(listOf("9.89 ft³", "2.47 ft³"), imperial.map { it.volume })

        // Edit wood 1: the form shows imperial values and saves them back in cm and m.
        var form = woodDialog(imperialScreen, "1")
        assertEquals("1", form.requireViewById<TextView>(R.id.woodIdText).text.toString())
        assertEquals(11.81, form.requireViewById<EditText>(R.id.diameterInput).text.toString().toDouble(), 0.01)
        assertEquals(13.12, form.requireViewById<EditText>(R.id.lengthInput).text.toString().toDouble(), 0.01)
        val species = form.requireViewById<AppCompatSpinner>(R.id.speciesSpinner)
        // The spinner's adapter fills asynchronously, so the test waits for both species before
        // reading the selection.
        await { species.adapter?.takeIf { it.count == 2 } }
        assertEquals("Pine", species.selectedItem)
        species.setSelection(1)
        form.requireViewById<EditText>(R.id.diameterInput).setText("14")
        form.requireViewById<EditText>(R.id.lengthInput).setText("55")
        form.requireViewById<Button>(R.id.saveButton).performClick()
        closed(imperialScreen)
        // Saving is asynchronous, so this waits until the row shows the new diameter. The typed 14
        // and 55 show back as 14.0 and 55.0.
        val edited = await { rows(imperialScreen).firstOrNull { it.id == "1" && it.diameter == "14.0" } }
        assertEquals("55.0", edited.length)
        assertEquals("Spruce/A", edited.species)
        val stored = storedLogs(measure).single { it.woodId == "1" }
        // The values are stored in metric: 14 in × 2.54 = 35.56 cm, and 55 ft × 0.3048 = 16.764 m.
        assertEquals(35.56, stored.diameter, 1e-9)
        assertEquals(16.764, stored.length!!, 1e-9)
        assertEquals("Spruce", stored.species)

        // An emptied diameter keeps the stored centimetres.
        form = woodDialog(imperialScreen, "2")
        form.requireViewById<EditText>(R.id.diameterInput).setText("")
        form.requireViewById<EditText>(R.id.lengthInput).setText("10")
        form.requireViewById<Button>(R.id.saveButton).performClick()
        closed(imperialScreen)
        // Waits until the save has changed the stored length to 10 ft × 0.3048 = 3.048 m. The
        // diameter stays at 20.0 cm.
        val kept = await { storedLogs(measure).single { it.woodId == "2" }.takeIf { it.length != 2.5 } }
        assertEquals(3.048, kept.length!!, 1e-9)
        assertEquals(20.0, kept.diameter, 1e-9)

        // Delete wood 2 from its dialog.
        form = woodDialog(imperialScreen, "2")
        // The button with id selectWoodButton deletes the wood that the dialog shows.
        form.requireViewById<Button>(R.id.selectWoodButton).performClick()
        closed(imperialScreen)
        await { ids(imperialScreen).takeIf { it == listOf("1") } }
        assertEquals(listOf("1"), storedLogs(measure).map { it.woodId })
        // The other user's wood stays.
        assertEquals(listOf("9"), runBlocking { woods.getWoodsByMeasure(measure, "someone-else").first() }.map { it.woodId })

        // Close only closes.
        form = woodDialog(imperialScreen, "1")
        form.requireViewById<ImageView>(R.id.woodCloseButton).performClick()
        closed(imperialScreen)

        // The export holds the header of felled logs and the listed wood.
        val lines = export(imperialScreen)
        assertEquals("\"No.\";\"Species\";\"Quality\";\"Log ID\";\"Length\";\"Diameter\";\"Volume\"", lines[0])
        assertEquals(2, lines.size)
        // Each data line is split on semicolons and unquoted into number, species, quality, wood
        // id, length, diameter and volume.
        val cells = lines[1].split(';').map { it.trim('"') }
        assertEquals(listOf("1", "Spruce", "A", "1"), cells.take(4))
        // A decimal comma is turned into a point before parsing. The stored metric values come out
        // in the current imperial units.
        assertEquals(55.0, cells[4].replace(',', '.').toDouble(), 0.001)
        assertEquals(14.0, cells[5].replace(',', '.').toDouble(), 0.001)
        // The exported volume must equal the number the screen shows for the same wood.
        assertEquals(edited.volume.substringBefore(' '), cells[6].replace(',', '.'))
    }

    @Test
    fun aLongListScrollsToItsEnd() {
        settings(AppType.LYING, UnitType.SI)
        val measure = "L-${System.nanoTime()}"
        // Twelve logs make the list long enough for the scroll button to show.
        for (i in 1..12) log("$i", 20.0 + i, 3.0, "Pine", "A", measure, "guest")
        val screen = openFromHistory(measure)
        await { screen.requireViewById<ImageButton>(R.id.scrollBtn).takeIf { it.visibility == View.VISIBLE } }.performClick()
        await { ids(screen).lastOrNull()?.takeIf { it == "12" } }
    }

    @Test
    fun aMeasureWithoutWoodsExportsTheHeaderAlone() {
        settings(AppType.STANDING, UnitType.SI)
        val measure = "S-${System.nanoTime()}"
        // A standing tree goes into the tree table, and its second value is shown as a height.
        io { trees.insertAdapter.insert(WoodStanding("7", 35.0, 21.0, "Pine", SECONDS, measure, "guest", "A", 0L)) }
        val screen = openFromHistory(measure)
        val tree = await { rows(screen).singleOrNull() }
        assertEquals("Height", tree.lengthLabel)
        assertEquals("", tree.volume)
        // Deleting the only tree empties the measure. The export then holds only the standing
        // header, which has a Plot ID column and no Volume column.
        woodDialog(screen, "7").requireViewById<Button>(R.id.selectWoodButton).performClick()
        closed(screen)
        await { ids(screen).takeIf { it.isEmpty() } }
        assertEquals(listOf("\"No.\";\"Species\";\"Quality\";\"Plot ID\";\"Length\";\"Diameter\""), export(screen))
    }

    @Test
    fun aFailedExportIsReportedAndShowsNoSavedDialog() {
        settings(AppType.LYING, UnitType.SI)
        val measure = "F-${System.nanoTime()}"
        log("1", 30.0, 4.0, "Pine", "A", measure, "guest")
        val screen = openFromHistory(measure)
        await { rows(screen).singleOrNull() }
        // A plain file where the export folder should be: the folder can't be made, the file can't be written.
        val folder = File(ExportPaths.CSV_DIRECTORY)
        folder.deleteRecursively()
        folder.parentFile!!.mkdirs()
        folder.writeText("not a folder")
        try {
            shadowOf(screen).clickMenuItem(R.id.csv)
            // The failure is reported with the csv_export_failed toast, and the saved dialog must
            // not be added.
            await { ShadowToast.getTextOfLatestToast()?.takeIf { it == screen.getString(R.string.csv_export_failed) } }
            assertNull(screen.supportFragmentManager.findFragmentByTag("CsvSavedDialog"))
        } finally {
            // The plain file is removed so that later tests can create the export folder again.
            folder.delete()
        }
    }

    private companion object {
        /**
         * Epoch seconds used as every wood's timestamp, so the expected date can be computed from
         * this value.
         */
        const val SECONDS = 1_700_000_000L
    }
}
