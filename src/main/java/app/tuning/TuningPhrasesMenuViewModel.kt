package app.tuning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.MAX_NUMBER
import context.ContextProvider
import phrases.Phrase
import app.coroutines.IndexedFlow
import app.db.dao.QualityClassDao
import app.db.dao.SpeciesDao
import app.settings.DEFAULT_LANGUAGE
import app.settings.MeasureRepositoryBase
import com.valtator.voicecaliper.internal.LanguageModel
import com.valtator.voicecaliper.internal.VoiceCommand
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tuning.PhraseItem
import java.util.Locale

class TuningPhrasesMenuViewModel(
    private val localStore: MeasureRepositoryBase,
    private val qualityClassDao: QualityClassDao,
    private val speciesDao: SpeciesDao,
    @JvmField val contextProvider: ContextProvider,
) : ViewModel() {
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit waits
     * for slow collectors.
     */
    val events = MutableSharedFlow<Any>()
    val eventsFlow: SharedFlow<Any> = events
    /**
     * Stays empty until the load started in init finishes.
     */
    val state = MutableStateFlow<List<Any>>(emptyList())
    val stateFlow: StateFlow<List<Any>> = state

    // Corrections flow of the local store, wrapped as variant 6.
    val modelSource = IndexedFlow(localStore.observeCorrections(), 6)

    /**
     * Runs once per ViewModel and is cancelled with viewModelScope. Later DAO changes are not
     * picked up.
     */
    init {
        viewModelScope.launch(contextProvider.dispatcher) {
            PhraseListLoader(this@TuningPhrasesMenuViewModel).load()
        }
    }

    fun wrapAsItems(list: List<String>): List<PhraseItem> = buildList<PhraseItem> {
        list.forEach {
            add(
                PhraseItem(
                    phrase = Phrase(it),
                )
            )
        }
    }

    suspend fun loadSection(section: Section): List<String> {
        val languageModel = loadLanguageModel()
        // first() takes one snapshot and suspends until the flow emits; a null snapshot counts as
        // empty.
        val species = speciesDao.getAllSpecies().first() ?: emptyList()
        val qualities = qualityClassDao.getAllQualityClasses().first() ?: emptyList()

        return when (section) {
            Section.COMMANDS -> VoiceCommand.entries.map { it.of(languageModel) }
            // Repeated species names collapse to one, keeping first-seen order; assortment names
            // stay as listed.
            Section.SPECIES -> species.map { it.name }.toSet().toList()
            // For example, MAX_NUMBER = 3 gives "1", "2", "3"; any value below 1 gives an empty
            // list.
            Section.NUMBERS -> (1..MAX_NUMBER).map { it.toString() }
            Section.ASSORTMENTS -> qualities.map { it.name }
        }
    }

    suspend fun loadLanguageModel(): LanguageModel {
        val languageId = localStore.observeLanguageModelId().first()
        // No stored id falls back to DEFAULT_LANGUAGE_MODEL.
        return if (languageId != null) {
            LanguageModel.fromId(languageId)
        } else {
            DEFAULT_LANGUAGE
        }
    }

    /** Removes the stored corrections of the phrase (the phrase dialog's cancel button). */
    suspend fun removePhraseFromActiveListening(phrase: String) {
        localStore.removeCorrections(listOf(phrase))
    }

    /** Asks for the sample screen of the phrase, in the current language (the dialog's submit). */
    suspend fun openSampleScreen(phrase: String) {
        LanguageModelEmitter(this, phrase).emit()
    }

    /**
     * Removes the stored corrections of every phrase of the section (ClearSectionTask). They are
     * keyed by the lowercased phrase, as the menu's rows hand it on (SelectedPhrase).
     */
    suspend fun clearSection(section: Section) {
        localStore.removeCorrections(loadSection(section).map { it.lowercase(Locale.ROOT) })
    }
}
