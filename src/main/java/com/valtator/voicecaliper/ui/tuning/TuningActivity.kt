package com.valtator.voicecaliper.ui.tuning

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.ActionLambda
import app.injection.HiltBaseActivity
import app.login.UiStateCollector
import app.quality.QualityListAdapter
import app.settings.DEFAULT_LANGUAGE
import app.tuning.TuningState
import app.tuning.TuningViewModel
import base.RecognitionConfig
import com.valtator.voicecaliper.R
import com.valtator.voicecaliper.VoiceApp
import com.valtator.voicecaliper.internal.LanguageModel
import kotlinx.coroutines.launch
import org.vosk.Model
import org.vosk.Recognizer
import app.speech.RecognitionSession
import speech.UnpackTask
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.Executors

/**
 * The sample screen of one phrase ("phrase_key"): five sample rows. Once the recognizer is ready a
 * tap on the next free row records one utterance (ActionLambda variant 9 starts the recorder,
 * the view model's phraseFlow pauses it again); save stores the heard words as the phrase's
 * corrections for the current language.
 */
class TuningActivity : HiltBaseActivity(6) {
    val viewModel: TuningViewModel by viewModels()

    /** The microphone and recognizer of the samples; null until the language model is loaded. */
    @JvmField
    var recorder: RecognitionSession? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sample_tuning)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        ActivityCompat.requireViewById<TextView>(this, R.id.tuning_phrase).text = viewModel.phrase

        val adapter = QualityListAdapter(2, ActionLambda(this, 9))
        val samples = ActivityCompat.requireViewById<RecyclerView>(this, R.id.tuning_samples)
        samples.layoutManager = LinearLayoutManager(this)
        samples.adapter = adapter
        val save = ActivityCompat.requireViewById<Button>(this, R.id.tuning_save)
        save.isEnabled = false
        save.setOnClickListener { saveResults() }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.samplesFlow.collect(UiStateCollector(adapter, 1)) }
                launch { viewModel.hasResultsFlow.collect { save.isEnabled = it as Boolean } }
            }
        }
        // One utterance per sample: the recorder rests once a sample is heard.
        lifecycleScope.launch { viewModel.phraseFlow.collect { recorder?.pause(true) } }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 111)
        } else {
            prepareModel()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 111 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            prepareModel()
        }
    }

    override fun onPause() {
        super.onPause()
        recorder?.pause(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        recorder?.let {
            it.stop()
            it.recorder.release()
        }
        recorder = null
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /** The model the app already holds, or the current language's, unpacked once for the app. */
    private fun prepareModel() {
        val app = application as VoiceApp
        val model = app.voskModel
        if (model != null) {
            startRecognition(model)
            return
        }
        val language = intent.getSerializableExtra("language_model") as? LanguageModel ?: DEFAULT_LANGUAGE
        Executors.newSingleThreadExecutor().execute(
            UnpackTask(this, language.path, Handler(Looper.getMainLooper()),
                { unpacked ->
                    app.voskModel = unpacked
                    startRecognition(unpacked)
                },
                { exception -> Timber.e(exception) })
        )
    }

    /** Any words may be heard (no phrase list); the recorder waits, paused, for the first sample. */
    private fun startRecognition(model: Model) {
        if (isDestroyed || recorder != null) {
            return
        }
        try {
            val session = RecognitionSession(Recognizer(model, RecognitionConfig.sampleRate), RecognitionConfig.sampleRate)
            session.pause(true)
            recorder = session
            viewModel.onRecognizerReady()
        } catch (e: IOException) {
            Timber.e(e)
        }
    }

    /** Stores the heard words as the phrase's corrections, then closes the screen. */
    private fun saveResults() {
        val phrase = viewModel.phrase ?: return
        val results = (viewModel.resultsState.value as TuningState).results.map { it.toString() }
        lifecycleScope.launch {
            viewModel.localStore.saveCorrection(phrase, results)
            finish()
        }
    }
}
