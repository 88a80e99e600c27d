package app.measure

import app.db.dao.QualityClassDao
import app.grammar.Grammar
import app.settings.SettingsRepository
import com.valtator.voicecaliper.internal.VoiceCommand
import com.valtator.voicecaliper.internal.Wood
import com.valtator.voicecaliper.internal.WoodQuality
import app.voice.CommandResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import timber.log.Timber
import kotlin.coroutines.Continuation

/*
 * The coroutine bodies that MeasureViewModel launches. Each is constructed as the view model's code
 * names it, with a last argument that is the unused slot of the lambda's continuation (always null).
 */

/**
 * Sends the next wood id of the measure once the screen listens to the events: one more than the
 * highest numeric wood id saved, or 1.
 */
class LoadTask(private val viewModel: MeasureViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.subscriptionCount.first { it > 0 }
        val woods = viewModel.measureFlow.first()
        val next = (woods.mapNotNull { it.woodId.trim().toLongOrNull() }.maxOrNull() ?: 0L) + 1
        viewModel.events.emit(NextIdValue(next))
    }
}

/** Keeps the grammar's corrections: the heard words stored by the tuning screens and their phrases. */
class LocalStoreTask(
    private val localStore: SettingsRepository,
    private val viewModel: MeasureViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        localStore.getPhrasesForCurrentLanguage().collect(QualityListCollector(viewModel, 0))
    }
}

/** Keeps the grammar's quality class names, in the order of the quality spinner. */
class QualityClassTask(
    private val qualityClassDao: QualityClassDao,
    private val viewModel: MeasureViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        qualityClassDao.getAllQualityClasses().collect(QualityListCollector(viewModel, 1))
    }
}

/** Keeps the grammar's species names, in the order of the species spinner. */
class WatchTask(private val viewModel: MeasureViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.species.collect(QualityListCollector(viewModel, 2))
    }
}

/** Sends one event to the screen, waiting for its collectors. */
class SendEventTask(
    private val viewModel: MeasureViewModel,
    private val event: MeasureEvent,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(event)
    }
}

/** The species names for the grammar's phrase list, as the species spinner shows them. */
class LoadQualitiesCoroutine(private val viewModel: MeasureViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> List<String> {
    override suspend fun invoke(scope: CoroutineScope): List<String> = viewModel.species.first()
}

/** The quality class names for the grammar's phrase list, as the quality spinner shows them. */
class LoadQualityClassNamesCoroutine(private val viewModel: MeasureViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> List<String> {
    override suspend fun invoke(scope: CoroutineScope): List<String> = viewModel.qualityClasses.first()
}

/**
 * Turns one recognized utterance into the screen's events. text is the recognizer's JSON between
 * its braces (`"text" : "..."`). The words are logged for the feedback view; then, in order, a
 * command saves, removes the last wood or selects its column, a number goes to the selected
 * column, a species or quality class name is selected, and any other word is not recognized.
 */
class SpeechResultTask(
    private val viewModel: MeasureViewModel,
    private val text: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val heard = JSONObject("{$text}").optString("text").trim()
        if (heard.isEmpty()) return
        send(LogEvent(heard))
        var unknown = false
        for (part in MeasureViewModel.getState(viewModel).parse(heard)) {
            when (part) {
                is VoiceCommand -> command(part)
                is Double -> number(part)
                is SpeciesPosition -> send(part)
                is WoodQuality -> send(WoodQualityKey(part))
                else -> unknown = part === Grammar.UNKNOWN || unknown
            }
        }
        if (unknown) send(SimpleMeasureEvent.notRecognized)
    }

    private suspend fun command(command: VoiceCommand) {
        when (command.result) {
            CommandResults.SAVE -> send(SimpleMeasureEvent.submitRequested)
            CommandResults.NONE -> removeLastWood()
            else -> {
                val column = command.result.column
                viewModel.selectedColumnSource.value = column
                send(SortColumnKey(column))
            }
        }
    }

    /** A number fills the selected column's field; species and quality take none. */
    private suspend fun number(value: Double) {
        when (viewModel.selectedColumn.value) {
            MeasureColumn.DIAMETER -> send(DiameterToSet(value))
            MeasureColumn.HEIGHT -> send(HeightToSet(value))
            else -> send(SimpleMeasureEvent.noValue)
        }
    }

    /**
     * Deletes the measure's last wood (MeasureViewModel.currentId, read from the table when not yet
     * known) and gives its id back to the form; the wood before it becomes the last.
     */
    private suspend fun removeLastWood() {
        if (viewModel.currentId == null) {
            keepLastWood()
        }
        val dbId = viewModel.currentId
        if (dbId == null) {
            send(SimpleMeasureEvent.cancellationFailed)
            return
        }
        val woodId = viewModel.currentWoodId
        try {
            // DELETE FROM tree or wood (by the app type) WHERE id = dbId, in a transaction.
            coroutineScope(DeleteMeasureCoroutine(viewModel, dbId, null) as suspend CoroutineScope.() -> Any)
        } catch (e: RuntimeException) {
            Timber.e(e)
            send(SimpleMeasureEvent.cancellationFailed)
            return
        }
        keepLastWood()
        send(CancellationSuccess(woodId))
    }

    private suspend fun keepLastWood() {
        val last = viewModel.measureFlow.first().maxByOrNull { it.dbId }
        viewModel.currentId = last?.dbId
        viewModel.currentWoodId = last?.woodId
    }

    private suspend fun send(event: MeasureEvent) = viewModel.events.emit(event)
}
