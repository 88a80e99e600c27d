package com.valtator.voicecaliper.ui.tuning

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.MAX_NUMBER
import app.db.TestAppDb
import app.db.dao.QualityClassDaoImpl
import app.db.dao.SpeciesDaoImpl
import app.db.dao.WoodDaoImpl
import app.injection.SingletonComponentImpl
import app.measurepreview.WoodListAdapter
import app.settings.DEFAULT_LANGUAGE
import app.settings.SettingsRepository
import app.tuning.HeaderItem
import app.tuning.Section
import app.ui.dialog.ActionDialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.valtator.voicecaliper.MainActivity
import com.valtator.voicecaliper.R
import com.valtator.voicecaliper.SplashRouterActivity
import com.valtator.voicecaliper.VoiceApp
import com.valtator.voicecaliper.internal.AppType
import com.valtator.voicecaliper.internal.VoiceCommand
import com.valtator.voicecaliper.internal.db.AppDb
import com.valtator.voicecaliper.internal.db.CustomSpecies
import com.valtator.voicecaliper.internal.db.QualityClass
import com.valtator.voicecaliper.ui.measure.MeasureActivity
import intents.MeasureIntents
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import phrases.Phrase
import tuning.PhraseItem
import java.time.Duration
import java.util.Locale
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Voice tuning from the app's start: the phrase menu behind the More tab's tuning button, the phrase
 * dialog, the sample screen that records through the microphone (ShadowAudioRecord), and the
 * corrections that they store and remove.
 */
@RunWith(RobolectricTestRunner::class)
class TuningTest {
    private val app get() = RuntimeEnvironment.getApplication() as VoiceApp
    private val graph get() = app.generatedComponent() as SingletonComponentImpl
    private val store get() = graph.localStoreProvider.get() as SettingsRepository
    private val started = mutableListOf<ActivityController<*>>()

    /** The microphone: each word said is one chunk of audio ending in silence; otherwise silence. */
    private class Microphone : ShadowAudioRecord.AudioRecordSource {
        private val words = LinkedBlockingQueue<String>()

        fun say(word: String) = words.add(word)

        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            audioData.fill(0, offsetInBytes, offsetInBytes + sizeInBytes)
            try {
                words.poll(10, TimeUnit.MILLISECONDS)?.toByteArray()?.copyInto(audioData, offsetInBytes)
            } catch (stopped: InterruptedException) {
                // The screen stops its recorder thread.
            }
            return sizeInBytes
        }
    }

    @Before
    fun setUp() {
        // The settings store is one per process: start with no corrections, logs (AppType.LYING) and no account.
        FirebaseAuth.getInstance().signOut()
        runBlocking {
            store.removeCorrections(corrections().keys)
            store.setAppType(AppType.LYING)
        }
    }

    @After
    fun stop() {
        // The sample screen's recorder thread ends with the screen.
        started.reversed().forEach { it.pause().stop().destroy() }
        ShadowAudioRecord.clearSource()
    }

    // Work on the main looper, DataStore's and Room's threads and the recorder: idle until it is done.
    private fun <T : Any> await(value: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("not reached in 20 s")
    }

    private fun <A : android.app.Activity> start(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    /** Closes a screen for good (its recorder thread ends). */
    private fun close(activity: android.app.Activity) {
        val controller = started.single { it.get() === activity }
        controller.pause().stop().destroy()
        started -= controller
    }

    /** The phrase menu as a user reaches it: the launcher, MainActivity, the More tab, its tuning button. */
    private fun openMenu(): TuningPhrasesMenuActivity {
        val splash = Robolectric.buildActivity(SplashRouterActivity::class.java).also { started += it }.setup().get()
        splash.requireViewById<Button>(R.id.splash_start).performClick()
        val main = start(MainActivity::class.java, await { shadowOf(splash).nextStartedActivity })
        main.requireViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_more
        // More's tuning button (MoreMenuClickListener action 5).
        await { main.findViewById<Button>(2131231300) }.performClick()
        val intent = await { shadowOf(main).nextStartedActivity }
        assertEquals(TuningPhrasesMenuActivity::class.java.name, intent.component!!.className)
        return start(TuningPhrasesMenuActivity::class.java, intent)
    }

    private fun grid(menu: TuningPhrasesMenuActivity) = menu.requireViewById<RecyclerView>(R.id.tuning_phrases)

    /** The row of a phrase, scrolled into view. */
    private fun phraseRow(menu: TuningPhrasesMenuActivity, text: String): TextView {
        val list = grid(menu)
        val position = await { (list.adapter as WoodListAdapter).items.indexOf(PhraseItem(Phrase(text))).takeIf { it >= 0 } }
        list.scrollToPosition(position)
        return await { list.findViewHolderForAdapterPosition(position)?.itemView as TextView? }
    }

    private fun ticked(menu: TuningPhrasesMenuActivity, text: String) =
        phraseRow(menu, text).compoundDrawablesRelative[2] != null

    private fun phraseDialog(menu: TuningPhrasesMenuActivity, text: String): ActionDialogFragment {
        phraseRow(menu, text).performClick()
        val dialog = await { menu.supportFragmentManager.fragments.filterIsInstance<ActionDialogFragment>().singleOrNull()?.takeIf { it.view != null } }
        // The dialog names the phrase by its key: the row's text lowercased.
        assertEquals(text.lowercase(Locale.ROOT), dialog.requireView().requireViewById<TextView>(R.id.title_text).text.toString())
        return dialog
    }

    private fun corrections() = runBlocking { store.observeCorrections().first() }

    @Test
    fun thePhraseMenuListsTheSectionsAndASampledPhraseIsStoredAndTicked() {
        val db = graph.dbProvider.get() as AppDb
        TestAppDb.inTransaction(db) {
            (db.speciesDao() as SpeciesDaoImpl).insertAdapter.insert(CustomSpecies("Larch", 0))
            (db.qualityClassDao() as QualityClassDaoImpl).insertAdapter.insert(QualityClass("I", 0))
        }
        val menu = openMenu()

        // Four sections in a three-column grid: the voice commands of the current language, the
        // custom species, the quality classes and the numbers; headers take a whole row.
        val list = grid(menu)
        val adapter = list.adapter as WoodListAdapter
        fun phrases(words: List<String>) = words.map { PhraseItem(Phrase(it)) }
        val expected = listOf(HeaderItem(R.string.tuning_header_commands, Section.COMMANDS)) +
            phrases(VoiceCommand.entries.map { it.of(DEFAULT_LANGUAGE) }) +
            HeaderItem(R.string.tuning_header_species, Section.SPECIES) + phrases(listOf("Larch")) +
            HeaderItem(R.string.tuning_header_assortments, Section.ASSORTMENTS) + phrases(listOf("I")) +
            HeaderItem(R.string.tuning_header_numbers, Section.NUMBERS) + phrases((1..MAX_NUMBER).map { it.toString() })
        assertEquals(expected, await { adapter.items.toList().takeIf { it.isNotEmpty() } })
        val spans = (list.layoutManager as GridLayoutManager)
        assertEquals(3, spans.spanCount)
        assertEquals(listOf(3, 1), listOf(0, 1).map { spans.spanSizeLookup.getSpanSize(it) })

        // "save" in the default language, not tuned yet; its dialog's submit opens the sample screen.
        val save = VoiceCommand.SAVE.of(DEFAULT_LANGUAGE)
        assertFalse(ticked(menu, save))
        phraseDialog(menu, save).requireView().requireViewById<Button>(R.id.submit_button).performClick()
        val intent = await { shadowOf(menu).nextStartedActivity }
        assertEquals(TuningActivity::class.java.name, intent.component!!.className)
        assertEquals(save, intent.getStringExtra("phrase_key"))

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val microphone = Microphone()
        ShadowAudioRecord.setSourceProvider { microphone }
        val screen = start(TuningActivity::class.java, intent)
        assertEquals(save, screen.requireViewById<TextView>(R.id.tuning_phrase).text.toString())
        val samples = screen.requireViewById<RecyclerView>(R.id.tuning_samples)
        fun row(i: Int): View {
            samples.scrollToPosition(i)
            return await { samples.findViewHolderForAdapterPosition(i)?.itemView }
        }
        fun heard(i: Int) = row(i).requireViewById<TextView>(R.id.tuning_result).text.toString()
        val saveButton = screen.requireViewById<Button>(R.id.tuning_save)
        assertEquals(5, samples.adapter!!.itemCount)
        assertFalse(saveButton.isEnabled)

        // Once the recognizer is ready, the next free row records one utterance and shows it.
        val words = listOf("zapis", "sapis", "kapisz")
        for ((i, word) in words.withIndex()) {
            await { row(i).takeIf { it.isEnabled } }
            assertFalse(row(i + 1).isEnabled)
            row(i).performClick()
            microphone.say(word)
            await { heard(i).takeIf { it == word } }
        }
        assertTrue(saveButton.isEnabled)

        // The third sample is dropped before storing; its row is free again.
        row(2).requireViewById<ImageView>(R.id.tuning_clear).performClick()
        await { heard(2).takeIf { it == screen.getString(R.string.tuning_no_result) } }
        assertTrue(row(2).isEnabled)

        saveButton.performClick()
        await { screen.isFinishing.takeIf { it } }
        assertEquals(mapOf(save to listOf("zapis", "sapis")), corrections())
        // The measure screen's grammar reads the heard words as the phrase.
        assertEquals(mapOf("zapis" to save, "sapis" to save), runBlocking { store.getPhrasesForCurrentLanguage().first() })

        // Back on the menu, the phrase is ticked.
        await { ticked(menu, save).takeIf { it } }
        close(screen)

        // The measure screen takes either heard word as save.
        val measure = "m-${UUID.randomUUID()}"
        val measuring = start(MeasureActivity::class.java, MeasureIntents.createMeasureIntent(app, measure, 1L, DEFAULT_LANGUAGE))
        val check = shadowOf(measuring).nextStartedActivityForResult
        shadowOf(measuring).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, Intent())
        shadowOf(measuring.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        await { measuring.recognitionSession?.recognizerThread }
        await { measuring.binding.speciesSpinner.adapter?.takeIf { it.count == 1 } }
        for ((saved, word) in listOf("zapis", "sapis").withIndex()) {
            measuring.binding.diameterEt.setText("33")
            microphone.say(word)
            await { runBlocking { (db.woodDao() as WoodDaoImpl).getWoodsByMeasure(measure, "guest").first() }.takeIf { it.size == saved + 1 } }
        }
    }

    @Test
    fun aPhraseDialogAndASectionClearTakeTheTicksAway() {
        val save = VoiceCommand.SAVE.of(DEFAULT_LANGUAGE)
        val add = VoiceCommand.ADD.of(DEFAULT_LANGUAGE)
        runBlocking {
            store.saveCorrection(save, listOf("zapis"))
            store.saveCorrection(add, listOf("do daj"))
            store.saveCorrection("5", listOf("pienc"))
        }
        val menu = openMenu()
        for (phrase in listOf(save, add, "5")) {
            await { ticked(menu, phrase).takeIf { it } }
        }

        // The dialog's cancel removes that phrase's corrections only.
        phraseDialog(menu, save).requireView().requireViewById<Button>(R.id.cancel_button).performClick()
        await { ticked(menu, save).takeIf { !it } }
        assertEquals(setOf(add, "5"), corrections().keys)

        // The commands header's clear removes the corrections of the voice commands, not the numbers.
        val list = grid(menu)
        list.scrollToPosition(0)
        await { list.findViewHolderForAdapterPosition(0)?.itemView }.requireViewById<TextView>(R.id.tuning_clear).performClick()
        await { ticked(menu, add).takeIf { !it } }
        assertTrue(ticked(menu, "5"))
        assertEquals(mapOf("5" to listOf("pienc")), corrections())
    }

    @Test
    fun aSpeciesWithACapitalTunedFromItsRowIsClearedWithItsSection() {
        val db = graph.dbProvider.get() as AppDb
        TestAppDb.inTransaction(db) {
            (db.speciesDao() as SpeciesDaoImpl).insertAdapter.insert(CustomSpecies("Larch", 0))
        }
        val menu = openMenu()

        // The row shows "Larch"; the phrase it tunes goes on as its lowercase key.
        phraseDialog(menu, "Larch").requireView().requireViewById<Button>(R.id.submit_button).performClick()
        val intent = await { shadowOf(menu).nextStartedActivity }
        assertEquals("larch", intent.getStringExtra("phrase_key"))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val microphone = Microphone()
        ShadowAudioRecord.setSourceProvider { microphone }
        val screen = start(TuningActivity::class.java, intent)
        val samples = screen.requireViewById<RecyclerView>(R.id.tuning_samples)
        val first = await { samples.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.isEnabled } }
        first.performClick()
        microphone.say("larsz")
        await { first.requireViewById<TextView>(R.id.tuning_result).text.toString().takeIf { it == "larsz" } }
        screen.requireViewById<Button>(R.id.tuning_save).performClick()
        await { screen.isFinishing.takeIf { it } }
        close(screen)
        assertEquals(mapOf("larch" to listOf("larsz")), corrections())
        await { ticked(menu, "Larch").takeIf { it } }

        // The species header's clear removes the correction, and the tick goes.
        val list = grid(menu)
        val header = (list.adapter as WoodListAdapter).items.indexOf(HeaderItem(R.string.tuning_header_species, Section.SPECIES))
        list.scrollToPosition(header)
        await { list.findViewHolderForAdapterPosition(header)?.itemView }.requireViewById<TextView>(R.id.tuning_clear).performClick()
        await { ticked(menu, "Larch").takeIf { !it } }
        assertEquals(emptyMap<String, List<String>>(), corrections())
    }

    @Test
    fun withoutTheMicrophoneTheStoredSamplesShowButNoneCanBeRecorded() {
        val save = VoiceCommand.SAVE.of(DEFAULT_LANGUAGE)
        runBlocking { store.saveCorrection(save, listOf("zapis")) }
        val menu = openMenu()
        phraseDialog(menu, save).requireView().requireViewById<Button>(R.id.submit_button).performClick()
        val screen = start(TuningActivity::class.java, await { shadowOf(menu).nextStartedActivity })

        // The microphone is asked for; the recognizer never gets ready, so no row records.
        assertTrue(Manifest.permission.RECORD_AUDIO in shadowOf(screen).lastRequestedPermission.requestedPermissions)
        val samples = screen.requireViewById<RecyclerView>(R.id.tuning_samples)
        val first = await { samples.findViewHolderForAdapterPosition(0)?.itemView }
        // The phrase's stored sample is shown in its row.
        await { first.requireViewById<TextView>(R.id.tuning_result).text.toString().takeIf { it == "zapis" } }
        assertFalse(await { samples.findViewHolderForAdapterPosition(1)?.itemView }.isEnabled)
        assertTrue(screen.requireViewById<Button>(R.id.tuning_save).isEnabled)
    }
}
