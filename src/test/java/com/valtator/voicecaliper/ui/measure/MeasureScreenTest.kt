/*
 * Opens MeasureActivity under Robolectric, either from the splash through MainActivity's measure
 * tab or straight from MeasureIntents. Words are fed to its recognizer through ShadowAudioRecord,
 * and the tests check what the screen shows, what its TextToSpeech speaks and what Room stores.
 * The microphone queue is shared between the test thread, which puts words, and the recognizer
 * thread, which polls them. setUp resets the process-wide settings and installs the audio source.
 * open() passes the speech engine's checks and waits for the recognizer thread, and tearDown
 * destroys every screen opened. The say helpers and unheard() then wait for an answer, a change on
 * screen or a drained queue.
 */
package com.valtator.voicecaliper.ui.measure

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.db.dao.QualityClassDaoImpl
import app.db.dao.SpeciesDaoImpl
import app.db.dao.WoodDaoImpl
import app.injection.SingletonComponentImpl
import app.settings.SettingsRepository
import app.ui.dialog.AppTypeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.valtator.voicecaliper.MainActivity
import com.valtator.voicecaliper.R
import com.valtator.voicecaliper.SplashRouterActivity
import com.valtator.voicecaliper.VoiceApp
import com.valtator.voicecaliper.internal.AppType
import com.valtator.voicecaliper.internal.LanguageModel
import com.valtator.voicecaliper.internal.UnitType
import com.valtator.voicecaliper.internal.db.AppDb
import com.valtator.voicecaliper.internal.db.CustomSpecies
import com.valtator.voicecaliper.internal.db.QualityClass
import com.valtator.voicecaliper.internal.db.WoodLying
import com.valtator.voicecaliper.internal.db.WoodStanding
import intents.MeasureIntents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The measure screen, opened as a user opens it, hearing the words a test says into the microphone
 * (ShadowAudioRecord feeds the speech stand-in; each utterance is its words, then silence).
 */
@RunWith(RobolectricTestRunner::class)
class MeasureScreenTest {
    /**
     * Each getter reads the application afresh; the casts reach the generated component's
     * providers.
     */
    private val app get() = RuntimeEnvironment.getApplication() as VoiceApp
    private val graph get() = app.generatedComponent() as SingletonComponentImpl
    private val db get() = graph.dbProvider.get() as AppDb
    private val store get() = graph.localStoreProvider.get() as SettingsRepository
    /**
     * Written by the test thread and read by the recognizer thread through the audio source below.
     */
    private val microphone = LinkedBlockingQueue<String>()
    /**
     * Every screen a test opens, kept so tearDown can destroy even paused ones.
     */
    private val screens = mutableListOf<ActivityController<MeasureActivity>>()

    @Before
    fun setUp() {
        // Signed out, rows are stored under the user "guest", which logs() and trees() query.
        FirebaseAuth.getInstance().signOut()
        // The settings store is one per process: each test starts from the defaults it relies on.
        io {
            // Lying woods, spoken answers on, heard words hidden, SI units. The correction one
            // test stores for "zapisz" is removed so it cannot leak into the others.
            store.setAppType(AppType.LYING)
            store.setUseAssistant(true)
            store.setHearFeedback(false)
            store.setUnitType(UnitType.SI)
            store.removeCorrections(listOf("zapisz"))
        }
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(data: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                    // The whole requested range is zeroed first, so a read with nothing in the
                    // queue gives silence.
                    data.fill(0, offset, offset + size)
                    try {
                        // Waits up to 10 ms for an utterance. Its bytes overwrite the start of the
                        // zeroed buffer, so silence follows it in the same read.
                        microphone.poll(10, TimeUnit.MILLISECONDS)?.toByteArray()?.copyInto(data, offset)
                    } catch (stopped: InterruptedException) {
                        // The screen stops its recognizer thread.
                        Thread.currentThread().interrupt()
                    }
                    // Always reports the full size as read, so the recorder never sees a short
                    // read.
                    return size
                }
            }
        }
    }

    // Destroying the screens stops their recognizer threads.
    @After
    fun tearDown() {
        // Lifecycle order: paused, stopped, then destroyed.
        screens.forEach { it.pause().stop().destroy() }
        ShadowAudioRecord.clearSource()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Work on the main looper and on the recognizer's, Room's and DataStore's threads: idle until done.
    private fun <T : Any> await(value: () -> T?): T {
        // 1000 rounds with a 10 ms sleep give about 10 s. Idling each round runs main-looper
        // callbacks posted from the background threads.
        repeat(1000) {
            idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("not reached in 10 s")
    }

    /**
     * Runs the block on Dispatchers.IO, off the test thread, and blocks until it finishes.
     */
    private fun io(block: suspend () -> Unit) = runBlocking { withContext(Dispatchers.IO) { block() } }

    /** Species and quality classes, as their screens store them. */
    private fun addSpeciesAndQualities() = io {
        // Inserted through the DAOs' insert adapters: three species and two quality classes. The
        // spinner counts of 3 and 2 in later tests are these rows.
        val species = (db.speciesDao() as SpeciesDaoImpl).insertAdapter
        listOf("Dąb", "Sosna", "Oak").forEach { species.insert(CustomSpecies(it, 0)) }
        val qualities = (db.qualityClassDao() as QualityClassDaoImpl).insertAdapter
        listOf("A", "B").forEach { qualities.insert(QualityClass(it, 0)) }
    }

    /**
     * first() takes the flow's current list of lying woods for this measure and the user "guest".
     */
    private fun logs(measure: String): List<WoodLying> =
        runBlocking { (db.woodDao() as WoodDaoImpl).getWoodsByMeasure(measure, "guest").first() }

    private fun trees(measure: String): List<WoodStanding> =
        runBlocking { db.treeDao().getWoodsByMeasure(measure, "guest").first() }

    /** The launcher's splash with the app type, MainActivity's measure tab, a new measure by name. */
    private fun intentFromTheMeasureTab(type: AppType, name: String): Intent {
        val splash = Robolectric.buildActivity(SplashRouterActivity::class.java).setup().get()
        val standing = splash.requireViewById<RadioButton>(R.id.splash_standing)
        val lying = splash.requireViewById<RadioButton>(R.id.splash_lying)
        // Waits until the splash shows the stored type before clicking the wanted one, so the
        // click comes after that state is loaded.
        val stored = runBlocking { store.getAppType() }
        await { (if (stored == AppType.STANDING) standing else lying).isChecked.takeIf { it } }
        (if (type == AppType.STANDING) standing else lying).performClick()
        // Then waits until the store holds the clicked type.
        await { runBlocking { store.getAppType() }.takeIf { it == type } }
        splash.requireViewById<Button>(R.id.splash_start).performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, await { shadowOf(splash).nextStartedActivity }).setup().get()
        main.requireViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_home
        idle()
        val tab = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        val label = main.getString(if (type == AppType.STANDING) R.string.start_measure_standing else R.string.start_measure_lying)
        // The tab's label confirms it shows the chosen app type before the measure is named.
        await { tab.requireViewById<TextView>(R.id.selectorDropdown).text.takeIf { it == label } }
        tab.requireViewById<EditText>(R.id.inputEdit).setText(name)
        tab.requireViewById<Button>(R.id.saveMeasure).performClick()
        // Only the intent is returned, so open() can grant the microphone before the screen is
        // built.
        return await { shadowOf(main).nextStartedActivity }
    }

    /** The screen with the microphone allowed, the speech engine's data check passed and the engine ready. */
    private fun open(intent: Intent): MeasureActivity {
        // Granted before the screen is built, so its permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(MeasureActivity::class.java, intent).setup().also { screens += it }.get()
        // The first activity the screen starts for a result is the speech engine's data check.
        val check = shadowOf(activity).nextStartedActivityForResult
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.action)
        // The check passes first, and only then does the engine report a successful init.
        shadowOf(activity).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, Intent())
        shadowOf(activity.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        // Waits until the session exists and has started its recognizer thread; a null session
        // counts as not yet.
        await { activity.recognitionSession?.recognizerThread }
        // The wood id field fills once the screen has loaded its data.
        await { activity.binding.woodIdEt.text.toString().takeIf { it.isNotEmpty() } }
        return activity
    }

    /**
     * Every text the screen's TextToSpeech has spoken so far.
     */
    private fun MeasureActivity.spoken(): List<String> = shadowOf(tts).spokenTextList

    /** Says the words and waits for the screen's spoken answer. */
    private fun MeasureActivity.say(words: String, answer: String): String {
        // Only answers spoken after this put count. The wait ends when the latest new answer
        // equals the expected one.
        val before = spoken().size
        microphone.put(words)
        await { spoken().drop(before).lastOrNull()?.takeIf { it == answer } }
        return answer
    }

    /**
     * Says the words where the screen must not hear them, and waits until they are handled: the
     * recognizer reads the silence after them only once it has handled them.
     */
    private fun unheard(words: String) {
        // The empty string is a read of pure silence. The queue is empty only once the recognizer
        // thread has polled both entries.
        microphone.put(words)
        microphone.put("")
        await { microphone.isEmpty().takeIf { it } }
    }

    /** Says the words and waits until the screen shows what they did. */
    private fun MeasureActivity.say(words: String, done: () -> Boolean) {
        // For words whose effect is checked on screen rather than by a spoken answer.
        microphone.put(words)
        await { done().takeIf { it } }
    }

    @Test
    fun aMeasureOpenedFromTheMeasureTabShowsItsWoodsAndListens() {
        addSpeciesAndQualities()
        val name = "m-${UUID.randomUUID()}"
        // One wood numbered 7 (diameter 30, length 4, Sosna, quality A) is stored before the
        // screen opens.
        io { (db.woodDao() as WoodDaoImpl).insertAdapter.insert(WoodLying("7", 30.0, 4.0, "Sosna", 1L, name, "guest", "A", 0)) }
        val intent = intentFromTheMeasureTab(AppType.LYING, name)
        val screen = open(intent)
        with(screen.binding) {
            assertEquals(screen.getString(R.string.diameter), title.text.toString())
            assertEquals(screen.getString(R.string.length), subtitle.text.toString())
            assertEquals("cm", firstUnitLabel.text.toString())
            assertEquals("m", secondUnitLabel.text.toString())
            // The count and list show the stored row, with 30.0 and 4.0 shown as whole numbers.
            await { countText.text.toString().takeIf { it == "1" } }
            assertTrue(listResults.text.toString().startsWith("7   Sosna   30   4"))
            // The next id is one above the highest stored, 7, so 8.
            assertEquals("8", woodIdEt.text.toString())
            await { speciesSpinner.adapter?.takeIf { it.count == 3 } }
            await { qualityClassSpinner.adapter?.takeIf { it.count == 2 } }
            // The diameter field is the active one when the screen opens.
            assertTrue(diameterLabel.isActivated)
        }
        assertEquals(name, screen.supportActionBar!!.title)
        // The loaded speech model is kept on the application.
        assertNotNull(app.voskModel)
    }

    @Test
    fun withoutTheMicrophoneTheScreenSaysItCannotHear() {
        // Built directly, with timestamp 1 and the Polish model, without the splash.
        val intent = MeasureIntents.createMeasureIntent(app, "m-${UUID.randomUUID()}", 1L, LanguageModel.PL)
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = Robolectric.buildActivity(MeasureActivity::class.java, intent).setup().also { screens += it }.get()
        // The permission callback is called by hand with a denial.
        screen.onRequestPermissionsResult(111, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(screen.getString(R.string.record_audio_denied), ShadowToast.getTextOfLatestToast())
        assertNull(screen.recognitionSession)
        // With no microphone, no session starts and no model is loaded.
        assertNull(app.voskModel)
    }

    @Test
    fun theModelIsUnpackedOnceAndThenReused() {
        // The first screen loads the model and speaks nothing.
        val first = open(MeasureIntents.createMeasureIntent(app, "m-${UUID.randomUUID()}", 1L, LanguageModel.PL))
        val model = app.voskModel!!
        assertTrue(first.spoken().isEmpty())
        val second = open(MeasureIntents.createMeasureIntent(app, "m-${UUID.randomUUID()}", 1L, LanguageModel.PL))
        // The second screen gets the very same model object and speaks only model_ready.
        assertSame(model, app.voskModel)
        assertEquals(listOf(second.getString(R.string.model_ready)), second.spoken())
    }

    @Test
    fun diameterANumberASpeciesAndSaveStoreAWood() {
        addSpeciesAndQualities()
        val name = "m-${UUID.randomUUID()}"
        val screen = open(intentFromTheMeasureTab(AppType.LYING, name))
        // A new measure starts at wood 1.
        assertEquals("1", screen.binding.woodIdEt.text.toString())
        // The keyword and a number together set the diameter to 34.0.
        screen.say("średnica trzydzieści cztery") { screen.binding.diameterEt.text.toString() == "34.0" }
        // The spoken species is answered and selected with the stored spelling.
        screen.say("dąb", "Dąb")
        assertEquals("Dąb", screen.binding.speciesSpinner.selectedItem)
        // The answer is the species, the diameter without its .0, then the saved text.
        screen.say("zapisz", "Dąb 34 ${screen.getString(R.string.saved)}")
        val wood = logs(name).single()
        // Quality A, the first stored class, is selected by default.
        assertEquals(listOf("1", "Dąb", name, "guest", "A"), listOf(wood.woodId, wood.species, wood.measureId, wood.userId, wood.quality))
        assertEquals(34.0, wood.diameter, 0.0)
        // The length stays null since it was never said.
        assertNull(wood.length)
        // After the save the id moves on to 2.
        assertEquals("2", screen.binding.woodIdEt.text.toString())
        await { screen.binding.countText.text.toString().takeIf { it == "1" } }
    }

    @Test
    fun heightAndANumberFillTheHeight() {
        val screen = open(intentFromTheMeasureTab(AppType.STANDING, "m-${UUID.randomUUID()}"))
        assertEquals(screen.getString(R.string.height), screen.binding.subtitle.text.toString())
        // The keyword alone makes height the active field and diameter inactive.
        screen.say("wysokość", screen.getString(R.string.height))
        assertTrue(screen.binding.heightLabel.isActivated)
        assertFalse(screen.binding.diameterLabel.isActivated)
        // A spoken decimal is answered as 21.5 and written as 21.5.
        screen.say("dwadzieścia jeden przecinek pięć", "21.5")
        assertEquals("21.5", screen.binding.input.text.toString())
        // A whole number is answered as 12 but written as 12.0.
        screen.say("dwanaście", "12")
        assertEquals("12.0", screen.binding.input.text.toString())
    }

    @Test
    fun aNumberAboveTheLimitIsRefused() {
        val screen = open(intentFromTheMeasureTab(AppType.LYING, "m-${UUID.randomUUID()}"))
        // 150 is accepted as a diameter.
        screen.say("sto pięćdziesiąt") { screen.binding.diameterEt.text.toString() == "150.0" }
        // 151 is refused, and the field keeps 150.0.
        screen.say("sto pięćdziesiąt jeden", screen.getString(R.string.measure_too_large))
        assertEquals("150.0", screen.binding.diameterEt.text.toString())
        // A length of 101 is refused as well, and the length field stays empty.
        screen.say("długość sto jeden", screen.getString(R.string.measure_too_large))
        assertEquals("", screen.binding.input.text.toString())
    }

    @Test
    fun cancelRemovesTheLastWood() {
        val name = "m-${UUID.randomUUID()}"
        val screen = open(intentFromTheMeasureTab(AppType.LYING, name))
        // No species are stored, so each answer starts with an empty species and then a space.
        for ((words, saved) in listOf("trzydzieści" to "30", "czterdzieści" to "40")) {
            screen.say("średnica $words") { screen.binding.diameterEt.text.toString() == "$saved.0" }
            screen.say("zapisz", " $saved ${screen.getString(R.string.saved)}")
        }
        assertEquals(listOf("1", "2"), logs(name).map { it.woodId })
        // Cancel removes wood 2, and the id field drops back from 3 to 2.
        screen.say("anuluj", screen.getString(R.string.cancel_done))
        assertEquals(listOf("1"), logs(name).map { it.woodId })
        assertEquals("2", screen.binding.woodIdEt.text.toString())
        await { screen.binding.countText.text.toString().takeIf { it == "1" } }
        // "usuń" removes as cancel does, leaving no woods; then "popraw" has nothing left and
        // answers cancel_failed.
        screen.say("usuń", screen.getString(R.string.cancel_done))
        assertTrue(logs(name).isEmpty())
        screen.say("popraw", screen.getString(R.string.cancel_failed))
    }

    @Test
    fun anUnknownWordIsNotRecognized() {
        val screen = open(intentFromTheMeasureTab(AppType.LYING, "m-${UUID.randomUUID()}"))
        // An unknown word is answered with not_recognized.
        screen.say("banan", screen.getString(R.string.not_recognized))
        // A keyword with a number it cannot take answers measure_no_value and changes no field.
        screen.say("gatunek dwanaście", screen.getString(R.string.measure_no_value))
        assertEquals("", screen.binding.diameterEt.text.toString())
    }

    @Test
    fun aWoodSavedThroughTheFormsFields() {
        addSpeciesAndQualities()
        val name = "m-${UUID.randomUUID()}"
        val screen = open(intentFromTheMeasureTab(AppType.STANDING, name))
        with(screen.binding) {
            await { speciesSpinner.adapter?.takeIf { it.count == 3 } }
            await { qualityClassSpinner.adapter?.takeIf { it.count == 2 } }
            woodIdEt.setText("15")
            diameterEt.setText("41.5")
            input.setText("23")
            // Index 1 is the second in insertion order: Sosna among the species, B among the
            // classes.
            speciesSpinner.setSelection(1)
            qualityClassSpinner.setSelection(1)
        }
        // The form is saved as typed. 41.5 keeps its decimal in the answer, as it is not whole.
        screen.say("dodaj", "Sosna 41.5 ${screen.getString(R.string.saved)}")
        val tree = trees(name).single()
        assertEquals(listOf("15", "Sosna", "B", name), listOf(tree.woodId, tree.species, tree.quality, tree.measureId))
        assertEquals(listOf(41.5, 23.0), listOf(tree.diameter, tree.height))
        // Typed id 15 plus one.
        assertEquals("16", screen.binding.woodIdEt.text.toString())
    }

    @Test
    fun theSameInEnglish() {
        addSpeciesAndQualities()
        val name = "m-${UUID.randomUUID()}"
        // The English model; the timestamp is stored as measureTimestampSec.
        val screen = open(MeasureIntents.createMeasureIntent(app, name, 1_700_000_000L, LanguageModel.ENG))
        screen.say("diameter twenty eight") { screen.binding.diameterEt.text.toString() == "28.0" }
        screen.say("oak", "Oak")
        // The quality is answered in its stored case, B.
        screen.say("quality b", "B")
        screen.say("length four point five", "4.5")
        screen.say("save", "Oak 28 ${screen.getString(R.string.saved)}")
        val wood = logs(name).single()
        assertEquals(listOf("Oak", "B", 1_700_000_000L), listOf(wood.species, wood.quality, wood.measureTimestampSec))
        assertEquals(4.5, wood.length!!, 0.0)
        // Cancel works in English as well, removing the only wood.
        screen.say("cancel", screen.getString(R.string.cancel_done))
        assertTrue(logs(name).isEmpty())
        screen.say("banana", screen.getString(R.string.not_recognized))
    }

    @Test
    fun theHeardWordsAreLoggedWhenHearFeedbackIsOn() {
        io { store.setHearFeedback(true) }
        val screen = open(intentFromTheMeasureTab(AppType.LYING, "m-${UUID.randomUUID()}"))
        // Hear feedback shows the heard-words view.
        await { screen.binding.feedbackScroll.visibility.takeIf { it == View.VISIBLE } }
        screen.say("banan", screen.getString(R.string.not_recognized))
        // The unknown word is logged as "[unk]" followed by a comma and a space.
        assertEquals("[unk], ", screen.binding.feedbackText.text.toString())
        io { store.setHearFeedback(false) }
        // Turning the setting off hides the view while the screen stays open.
        await { screen.binding.feedbackScroll.visibility.takeIf { it == View.INVISIBLE } }
    }

    @Test
    fun withTheVoiceAssistantOffNothingIsSpoken() {
        addSpeciesAndQualities()
        io { store.setUseAssistant(false) }
        val screen = open(intentFromTheMeasureTab(AppType.LYING, "m-${UUID.randomUUID()}"))
        await { screen.binding.speciesSpinner.adapter?.takeIf { it.count == 3 } }
        // With nothing spoken, the logged words show that "banan" was handled.
        screen.say("banan") { screen.binding.feedbackText.text.isNotEmpty() }
        // Answered after "banan"'s message, which would have been spoken before it.
        screen.say("sosna") { screen.binding.speciesSpinner.selectedItem == "Sosna" }
        // Words are still logged with hear feedback off, since only the view's visibility follows
        // that setting.
        assertTrue(screen.spoken().isEmpty())
    }

    @Test
    fun wordsSaidWhileAnAnswerIsSpokenAreNotHeard() {
        val screen = open(intentFromTheMeasureTab(AppType.LYING, "m-${UUID.randomUUID()}"))
        // onStart marks an answer as being spoken, and onDone ends it.
        val speaking = shadowOf(screen.tts).utteranceProgressListener
        speaking.onStart("answer")
        unheard("wysokość")
        speaking.onDone("answer")
        val answer = screen.say("banan", screen.getString(R.string.not_recognized))
        assertEquals(listOf(answer), screen.spoken())
        // Only "banan" was logged, so "wysokość" never reached the recognizer.
        assertEquals("[unk], ", screen.binding.feedbackText.text.toString())
    }

    @Test
    fun inTheBackgroundOrWhileAnAnswerIsSpokenTheScreenDoesNotHear() {
        val screen = open(intentFromTheMeasureTab(AppType.LYING, "m-${UUID.randomUUID()}"))
        val controller = screens.last()
        val speaking = shadowOf(screen.tts).utteranceProgressListener
        speaking.onStart("answer")
        // Paused while an answer is spoken; the answer ends while the screen is still paused.
        controller.pause()
        speaking.onDone("answer")
        unheard("wysokość")
        speaking.onStart("answer")
        // Resumed while another answer is spoken, so the screen only hears once it is both resumed
        // and silent.
        controller.resume()
        unheard("wysokość")
        speaking.onDone("answer")
        val answer = screen.say("banan", screen.getString(R.string.not_recognized))
        assertEquals(listOf(answer), screen.spoken())
        assertEquals("[unk], ", screen.binding.feedbackText.text.toString())
    }

    @Test
    fun aWoodSavedInInchesAndFeetIsStoredInCentimetresAndMetres() {
        // Imperial units show in and ft.
        io { store.setUnitType(UnitType.IMPERIAL) }
        val name = "m-${UUID.randomUUID()}"
        val screen = open(intentFromTheMeasureTab(AppType.LYING, name))
        assertEquals(listOf("in", "ft"), listOf(screen.binding.firstUnitLabel.text.toString(), screen.binding.secondUnitLabel.text.toString()))
        screen.binding.diameterEt.setText("10")
        screen.binding.input.setText("20")
        screen.say("zapisz", " 10 ${screen.getString(R.string.saved)}")
        val wood = logs(name).single()
        // 10 in is 25.4 cm and 20 ft is 6.096 m, rounded to three decimals for the comparison.
        assertEquals(listOf(25.4, 6.096), listOf(wood.diameter, wood.length!!).map { Math.round(it * 1000) / 1000.0 })
        // The list shows the values in the units they were entered in.
        await { screen.binding.listResults.text.toString().takeIf { it == "1      10   20" } }
    }

    @Test
    fun aHeardWordStoredAsACorrectionCountsAsItsPhrase() {
        addSpeciesAndQualities()
        // Both heard forms are mapped to "zapisz"; setUp removes this again for the other tests.
        io { store.saveCorrection("zapisz", listOf("zapis", "za pis")) }
        val name = "m-${UUID.randomUUID()}"
        val screen = open(intentFromTheMeasureTab(AppType.LYING, name))
        await { screen.binding.speciesSpinner.adapter?.takeIf { it.count == 3 } }
        screen.binding.diameterEt.setText("33")
        // "za pis" saves just as "zapisz" would, with Dąb selected by default.
        screen.say("za pis", "Dąb 33 ${screen.getString(R.string.saved)}")
        assertEquals(listOf("1"), logs(name).map { it.woodId })
    }

    @Test
    fun tipsShowTheTextForTheAppTypeAndBackFinishes() {
        val screen = open(intentFromTheMeasureTab(AppType.STANDING, "m-${UUID.randomUUID()}"))
        // The tips item opens the dialog tagged TipsDialog, whose text for standing woods is
        // qs_app_type.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_tips))
        idle()
        val tips = screen.supportFragmentManager.findFragmentByTag("TipsDialog") as AppTypeFragment
        assertEquals(screen.getString(R.string.qs_app_type), tips.requireView().requireViewById<TextView>(R.id.content_text).text.toString())
        // The exit icon removes the dialog, and the back button then finishes the screen.
        tips.requireView().requireViewById<View>(R.id.exit_icon).performClick()
        idle()
        assertNull(screen.supportFragmentManager.findFragmentByTag("TipsDialog"))
        screen.binding.back.performClick()
        assertTrue(screen.isFinishing)
    }
}
