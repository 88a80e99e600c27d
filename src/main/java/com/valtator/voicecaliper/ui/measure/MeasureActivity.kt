/*
 * Runs a voice-driven measuring screen: it binds the view model's flows to the layout, asks for
 * audio permission, and then starts speech recognition with a Vosk model. The model is either
 * reused from the application or unpacked once on a background thread and cached there. A
 * recognizer thread passes what it hears to the view model, and replies come back as snackbars and
 * speech. Speech goes through speak, which calls the engine only after onActivityResult has
 * created it and ttsReady is true. The recognition session is paused and resumed with the screen
 * and released in onDestroy, while submitMeasure saves the form on the view model's io dispatcher.
 */
package com.valtator.voicecaliper.ui.measure

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.injection.HiltBaseActivity
import base.RecognitionConfig
import com.valtator.voicecaliper.R
import com.valtator.voicecaliper.VoiceApp
import com.valtator.voicecaliper.internal.LanguageModel
import app.databinding.MeasureBinding
import timber.log.Timber
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.measure.MeasureViewModel
import app.measure.ErrorReportingHandler
import app.measure.MeasureEventCollector
import app.measure.BindingStateCollector
import com.valtator.voicecaliper.internal.UnitType
import kotlinx.coroutines.flow.collectLatest
import app.measure.TtsInitListener
import app.measure.MeasureIntentReader
import com.google.android.material.snackbar.Snackbar
import org.vosk.Model
import org.vosk.Recognizer
import speech.RecognizerThread
import speech.UnpackTask
import app.ui.dialog.AppTypeFragment
import util.number
import util.showToast
import util.text
import app.speech.RecognitionSession
import java.io.IOException
import java.util.concurrent.Executors

class MeasureActivity : HiltBaseActivity(2) {
    companion object {
        /** Read by the screens that open this one; its value is not used. */
        @JvmField
        val DEFAULT_VALUE = 0

        /**
         * Shows the text in a short snackbar and passes it to speak with forceLang false, so it is
         * only voiced if the engine is ready and the voice setting is on; otherwise it is dropped,
         * not queued.
         */
        @JvmStatic
        fun announceText(activity: MeasureActivity, text: String) {
            Snackbar.make(activity.binding.root, text, Snackbar.LENGTH_SHORT).show()
            activity.speak(text)
        }

        /**
         * Works like announceText, except that it first resolves a string resource; an unknown id
         * makes getString throw before anything is shown.
         */
        @JvmStatic
        fun announceMessage(activity: MeasureActivity, msgRes: Int) {
            val msg = activity.getString(msgRes)
            Snackbar.make(activity.binding.root, msg, Snackbar.LENGTH_SHORT).show()
            activity.speak(msg)
        }
    }

    val binding by binding<MeasureBinding>()
    val viewModel: MeasureViewModel by viewModels()

    /**
     * Each extra is read on first access, and these unchecked casts throw at that point if the
     * reader returns null or another type. measureId is first used by the title in onCreate, and
     * startTime only in submitMeasure.
     */
    private val startTime by lazy { MeasureIntentReader(this, 3).invoke() as Long }
    private val measureId by lazy { MeasureIntentReader(this, 2).invoke() as String }
    /**
     * Only read when the application has no cached model yet, to get the path to unpack.
     */
    private val languageModel by lazy { MeasureIntentReader(this, 1).invoke() as LanguageModel }


    @JvmField
    var tts: TextToSpeech? = null
    /**
     * speak checks this before every call to tts; while it is false, text is dropped unless
     * forceLang stores it in pendingSpeech.
     */
    @JvmField
    var ttsReady = false
    /**
     * Holds only the latest forced text that arrived before the engine was ready; each new one
     * overwrites the last.
     */
    @JvmField
    var pendingSpeech: String? = null
    /**
     * Null until startRecognition succeeds, so the safe calls in the lifecycle callbacks do
     * nothing before then.
     */
    @JvmField
    var recognitionSession: RecognitionSession? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding) {
            supportActionBar?.title = measureId
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // Standing mode asks for diameter at breast height and height; any other mode asks for
            // plain diameter and length.
            title.setText(if (viewModel.appType.isStanding()) R.string.diameter_dbh else R.string.diameter)
            back.setOnClickListener {
                finish()
            }
            subtitle.text = getString(
                if (viewModel.appType.isStanding()) R.string.height
                else R.string.length
            )

            // Each observer suspends in collect for as long as the flow runs, so each needs its
            // own coroutine; lifecycleScope cancels all of them when the activity is destroyed.
            lifecycleScope.launch { observeRecording() }
            lifecycleScope.launch { observeResults() }

            // Only SI and IMPERIAL change the labels; any other unit type leaves both labels as
            // the layout defines them.
            viewModel.unitType.apply {
                when (this) {
                    UnitType.SI -> {
                        firstUnitLabel.setText(R.string.unit_cm)
                        secondUnitLabel.setText(R.string.unit_m)
                    }

                    UnitType.IMPERIAL -> {
                        firstUnitLabel.setText(R.string.unit_in)
                        secondUnitLabel.setText(R.string.unit_ft)
                    }

                    else -> {}
                }
            }

        }
        lifecycleScope.launch { observeSpeech() }
        lifecycleScope.launch { observeErrors() }
        lifecycleScope.launch { observeStatus() }
        lifecycleScope.launch { observeInput() }
        // The view model's events and lists, applied by the Java collectors.
        lifecycleScope.launch { viewModel.events.collect(MeasureEventCollector(binding, this@MeasureActivity, 0)) }
        lifecycleScope.launch { viewModel.species.collect(MeasureEventCollector(binding, this@MeasureActivity, 1)) }
        lifecycleScope.launch { viewModel.qualityClasses.collect(MeasureEventCollector(binding, this@MeasureActivity, 2)) }
        lifecycleScope.launch { viewModel.measureResults.collect(BindingStateCollector(binding, 0)) }
        lifecycleScope.launch { viewModel.selectedColumn.collect(BindingStateCollector(binding, 1)) }
        lifecycleScope.launch { viewModel.settingFlow.collect(BindingStateCollector(binding, 2)) }

        // Request code 111 is matched in onRequestPermissionsResult, so the model is prepared
        // either here or there once the permission is granted, and never without it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
            ActivityCompat.requestPermissions(this, permissions, 111)
        } else {
            prepareModel()
        }

        // The result arrives in onActivityResult with request code 1200
        Intent().apply {
            action = TextToSpeech.Engine.ACTION_CHECK_TTS_DATA
            startActivityForResult(this, 1200)
        }

        // This runs in the activity's scope on the io dispatcher, so a recreated screen starts one
        // anew. Uncaught exceptions are printed instead of crashing the app.
        lifecycleScope.launch(
            viewModel.cxContextProvider.io + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        ) { viewModel.observeMeasure() }


    }

    /**
     * Turns each non-null speech event into localised text and both shows and speaks it. An
     * unknown id yields an empty string, which still produces an empty snackbar and a call to
     * speak.
     */
    private suspend fun MeasureActivity.observeSpeech() {
        viewModel.currentSpeech.collectLatest { speech ->
            speech?.let {
                var msg = when (speech.id) {
                    "no_rngs" -> {
                        getString(R.string.no_rngs)
                    }

                    "ask_wood_id" -> {
                        getString(R.string.ask_wood_id)
                    }

                    "wood_id_recorded" -> {
                        // The recorded wood id in speech.data is substituted into the string's
                        // format placeholder.
                        getString(R.string.wood_id_recorded).format(speech.data)
                    }

                    "ask_diameter" -> {
                        getString(R.string.ask_diameter)
                    }

                    "diameter_prompt" -> {
                        getString(R.string.diameter_prompt)
                    }

                    "wo_diam" -> {
                        getString(R.string.wo_diam)
                    }

                    "diameter_recorded" -> {
                        // A value below 0.1 counts as no diameter: 0.05 says zo_diam, while 32.0
                        // is formatted into diameter_recorded.
                        if (speech.data < 0.1) getString(R.string.zo_diam)
                        else getString(R.string.diameter_recorded).format(speech.data)
                    }

                    "require_diameter" -> {
                        getString(R.string.require_diameter)
                    }

                    else -> {
                        ""
                    }

                }
                Snackbar.make(binding.root, msg, Snackbar.LENGTH_SHORT).show()
                // Not forced, so if the engine is not ready yet the message is only shown, never
                // voiced later.
                speak(msg, false)
            }
        }
    }

    /**
     * Request code 1200 is the voice-data check started in onCreate. A pass builds the engine on
     * the application context with a listener that holds this activity. Otherwise the installer
     * opens and tts stays null, so speak does nothing on this screen.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1200) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                tts = TextToSpeech(applicationContext, TtsInitListener(this))
            } else {
                val installIntent = Intent()
                installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA)
                startActivity(installIntent)
            }
        }
    }

    /**
     * The session is stopped before its recorder is released, and shutdown frees the engine;
     * neither field is reset to null afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        recognitionSession?.let { session ->
            session.stop()
            recognitionSession!!.recorder.release()
        }
        tts?.shutdown()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array, as when the request is interrupted, is treated as a denial:
        // the toast shows and no model is prepared, so recognition does not start on this visit.
        if (requestCode == 111) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                prepareModel()
            } else {
                showToast(R.string.record_audio_denied)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes false on resume and true on pause; both calls do nothing while no session exists.
        recognitionSession?.pause(false)
    }

    override fun onPause() {
        super.onPause()
        recognitionSession?.pause(true)

    }

    /**
     * Switches the say button between its recording look and its idle look each time the recording
     * flag changes.
     */
    private suspend fun MeasureActivity.observeRecording() {
        viewModel.recording.collect { isRecording ->
            if (isRecording) {
                binding.sayButton.text = getString(R.string.recording)
                binding.sayButton.setBackgroundColor(
                    ContextCompat.getColor(
                        this@MeasureActivity,
                        R.color.say_the_measure_active
                    )
                )
                binding.sayButton.setTextColor(
                    ContextCompat.getColor(
                        this@MeasureActivity,
                        R.color.say_meas_color_active
                    )
                )
                binding.sayButton.setStrokeColorResource(R.color.say_meas_stroke_active)
            } else {
                binding.sayButton.text = getString(R.string.say_the_measure)
                binding.sayButton.setBackgroundColor(
                    ContextCompat.getColor(
                        this@MeasureActivity,
                        R.color.add_to_next_measure
                    )
                )
                binding.sayButton.setTextColor(
                    ContextCompat.getColor(
                        this@MeasureActivity,
                        R.color.black
                    )
                )
                binding.sayButton.setStrokeColorResource(R.color.say_meas_stroke_disabled)
            }
        }

    }

    private suspend fun MeasureActivity.observeResults() {
        // Shows one result per line; an empty list clears the text.
        viewModel.results.collect { results ->
            binding.listResults.text = results.joinToString("\n")
        }
    }

    private suspend fun MeasureActivity.observeErrors() {
        viewModel.error.collect { error ->
            error?.let {
                // The error value is the format argument of error_prefix; null errors are skipped.
                val errorText = getString(R.string.error_prefix, error)
                Snackbar.make(binding.root, errorText, Snackbar.LENGTH_SHORT).show()
                speak(errorText)
            }
        }
    }

    private suspend fun MeasureActivity.observeStatus() {
        viewModel.voiceStatus.collect { status ->
            status?.let {
                Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
                speak(status)
            }
        }
    }

    private suspend fun MeasureActivity.observeInput() {
        // Each value replaces the field's text, which submitMeasure later parses as the length.
        viewModel.currentInput.collect { input ->
            binding.input.setText(input.toString())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_measure, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_tips -> {
                // The dialog is shown only while the fragment manager is alive and has not saved
                // its state, since showing it after onSaveInstanceState would throw. The click
                // counts as handled either way.
                supportFragmentManager.takeIf { !it.isDestroyed && !it.isStateSaved }?.let {
                    AppTypeFragment().show(it, "TipsDialog")
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun prepareModel() {
        val app = application as VoiceApp
        val model = app.voskModel
        // A model cached on the application skips unpacking entirely, and only this path announces
        // model_ready.
        if (model != null) {
            val msg = getString(R.string.model_ready)
            Snackbar.make(binding.root, msg, Snackbar.LENGTH_SHORT).show()
            // forceLang is true, so if the engine is not ready yet the announcement waits in
            // pendingSpeech, provided the voice setting is on.
            speak(msg, true)
            startRecognition(model)
        } else {
            val modelPath = languageModel.path
            val executor = Executors.newSingleThreadExecutor()
            val mainHandler = Handler(Looper.getMainLooper())
            // Unpacks the language model off the main thread and reports back on it
            executor.execute(
                UnpackTask(
                    this,
                    modelPath,
                    mainHandler,
                    { unpacked ->
                        app.voskModel = unpacked
                        // Caching the unpacked model on the application lets later screens reuse
                        // it through the first branch.
                        startRecognition(unpacked)
                    },
                    { exception ->
                        announceText(this, exception.message.toString())
                    }
                )
            )
            // The thread ends once the model is unpacked.
            executor.shutdown()
        }
    }

    private fun startRecognition(model: Model) {
        try {
            // A non-blank string is handed to Vosk as a JSON phrase list that limits what can be
            // recognised; blank text gives an unrestricted recognizer. Only IOException is caught,
            // so a value that is not a String throws out of this method.
            val phrasesJson = (viewModel.derivedState.value as String).takeIf { it.isNotBlank() }
            val recognizer = if (phrasesJson != null) {
                Recognizer(model, RecognitionConfig.sampleRate, phrasesJson)
            } else {
                Recognizer(model, RecognitionConfig.sampleRate)
            }
            val session = RecognitionSession(recognizer, RecognitionConfig.sampleRate)
            recognitionSession = session
            // The view model receives the recognition results
            if (session.recognizerThread == null) {
                val thread = RecognizerThread(session, viewModel)
                session.recognizerThread = thread
                thread.start()
            }
        } catch (e: IOException) {
            // An IOException is recorded and told to the user, and no recognizer thread is started.
            Timber.e("The speech recognizer could not be started")
            announceText(this, e.message.toString())
        }
    }

    fun submitMeasure() {
        // Wood id and diameter are required: if either is missing, the method returns without
        // saving or telling the user. Length is optional, so "12.5" gives 12.5 while "" or "abc"
        // gives null.
        val id = binding.woodIdEt.text() ?: return
        val length = runCatching { binding.input.text.toString().toDouble() }.getOrNull()
        val diam = binding.diameterEt.number() ?: return
        // With no spinner selection, species and grade are saved as empty strings.
        val species = binding.speciesSpinner.selectedItem?.toString() ?: ""
        val grade = binding.qualityClassSpinner.selectedItem?.toString() ?: ""

        // Launched in the view model's scope on the io dispatcher rather than the activity's
        // scope; failures go to ErrorReportingHandler instead of crashing.
        viewModel.viewModelScope.launch(
            viewModel.cxContextProvider.io + ErrorReportingHandler(viewModel)
        ) {
            viewModel.saveMeasurement(
                measureId = measureId,
                woodId = id,
                length = length,
                diameter = diam,
                species = species,
                startTime = startTime,
                grade = grade
            )
        }
    }

    fun speak(text: String, forceLang: Boolean = false) {
        // Nothing happens while the voice setting is off. With forceLang and an engine that is not
        // ready, the text is kept in pendingSpeech; without forceLang it is dropped.
        if (viewModel.settingEnabled.value) {
            if (forceLang && !ttsReady) pendingSpeech = text
            // QUEUE_FLUSH cuts off whatever is still being spoken, so a newer message always
            // replaces an older one.
            if (ttsReady) tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED)
        }
    }
}
