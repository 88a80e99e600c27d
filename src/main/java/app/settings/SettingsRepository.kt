/*
 * Keeps the app's settings in one Preferences DataStore. Reads map every stored snapshot to a
 * value with a fallback when the key is missing, and the suspend getters take only the first
 * snapshot. Writes run inside DataStore's edit. The stored app type picks which of the two
 * measurement lists is read, and each list is kept as one joined string. Corrections are one JSON
 * blob holding phrases per language, and both reads and edits pick the language from the stored
 * language index.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.valtator.voicecaliper.internal.AppType
import com.valtator.voicecaliper.internal.CorrectionPhrases
import com.valtator.voicecaliper.internal.LanguageModel
import com.valtator.voicecaliper.internal.UnitType
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import timber.log.Timber

// Ölçüm listeleri tek bir string içinde bu ayraçla saklanır
private const val LIST_SEPARATOR = "/-*-/"

/** The one default language of the app, read wherever no language is stored or given. */
@JvmField
val DEFAULT_LANGUAGE: LanguageModel = LanguageModel.PL

// One DataStore per file in the process: the delegate sits at file level, so every
// SettingsRepository the graph creates shares it.
private val Context.settingsStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

class SettingsRepository(val context: Context) : MeasureRepositoryBase {

    // Stored values are found by these key strings, so renaming one leaves the values under the
    // old name unread.
    val measureIdLyingKey = stringPreferencesKey("measure_id_lying_key")
    val measureIdStandingKey = stringPreferencesKey("measure_id_standing_key")
    val languageKey = intPreferencesKey("language_key")
    val appStartedKey = booleanPreferencesKey("app_started_key")
    val useAssistantKey = booleanPreferencesKey("use_assistant_key")
    val hearFeedbackKey = booleanPreferencesKey("hear_feedback_key")
    val correctionsKey = stringPreferencesKey("corrections_key")
    // App and unit types are stored by enum name, so renaming a constant stops its stored name
    // from matching valueOf.
    val appTypeKey = stringPreferencesKey("app_type_key")
    val unitTypeKey = stringPreferencesKey("unit_type_key")

    // Only this class can use this member extension, and it sends every read and write to the one
    // shared file-level store.
    val Context.dataStore: DataStore<Preferences> get() = settingsStore

    // Phrases için lazy
    private val correctionsAdapter by lazy {
        // Built on first use, then shared by observeCorrections and editCorrections.
        Moshi.Builder().build().adapter(CorrectionPhrases::class.java)
    }

    // A missing key reads as true here, while getHearFeedback reads a missing key as false.
    override fun getUseAssistant(): Flow<Boolean> {
        return context.dataStore.data
            .map { prefs -> prefs[useAssistantKey] ?: true }
    }

    override fun getHearFeedback(): Flow<Boolean> {
        return context.dataStore.data
            .map { prefs -> prefs[hearFeedbackKey] ?: false }
    }

    fun getLanguageIndex(): Flow<Int> {
        return context.dataStore.data
            .map { prefs -> prefs[languageKey] ?: DEFAULT_LANGUAGE.ordinal }
    }

    // AppType okuma
    fun readAppType(prefs: Preferences): AppType {
        val name = prefs[appTypeKey]
        return if (name != null) AppType.valueOf(name) else AppType.LYING
    }

    override fun appTypeFlow(): Flow<AppType> {
        return context.dataStore.data
            .map { prefs -> readAppType(prefs) }
    }

    // firstOrNull waits for the current snapshot and then stops collecting; the LYING fallback
    // applies only if the flow ends with no value.
    override suspend fun getAppType(): AppType {
        return context.dataStore.data
            .map { prefs -> readAppType(prefs) }
            .firstOrNull() ?: AppType.LYING  // Flow'dan ilk değeri al
    }

    // Uygulama tipine göre ilgili ölçüm listesini okur
    override fun measureIdsFlow(): Flow<List<String>> {
        return context.dataStore.data
            .map { prefs ->
                val measurements = when (readAppType(prefs)) {
                    AppType.STANDING -> prefs[measureIdStandingKey]
                    AppType.LYING -> prefs[measureIdLyingKey]
                }
                // Blank pieces are dropped, so "a/-*-/b/-*-/" gives [a, b], and a missing key
                // gives an empty list.
                measurements?.split(LIST_SEPARATOR)?.filter { it.isNotBlank() } ?: emptyList()
            }
    }

    // MeasureRepositoryBase override'ları
    override fun observeCorrections(): Flow<Map<String, List<String>>> {
        return context.dataStore.data
            .map { prefs ->
                val currentLanguage = LanguageModel.fromIndex(
                    prefs[languageKey] ?: DEFAULT_LANGUAGE.ordinal
                )
                // A null JSON result or a parse failure gives empty phrases, and the catch keeps
                // the flow alive instead of ending it with an error.
                val corrections = try {
                    val correctionJson = prefs[correctionsKey]
                    correctionJson?.let { correctionsAdapter.fromJson(it) } ?: CorrectionPhrases()
                } catch (e: Throwable) {
                    Timber.e(e)
                    CorrectionPhrases()
                }
                // Maps each phrase to the words heard for it, as getPhrasesForCurrentLanguage
                // unpacks it.
                corrections.phrasesFor(currentLanguage)
            }
    }

    override suspend fun getMeasurementUnit(): UnitType {
        return context.dataStore.data
            .map { prefs ->
                val unitName = prefs[unitTypeKey]
                if (unitName != null) UnitType.valueOf(unitName) else UnitType.SI
            }
            .firstOrNull() ?: UnitType.SI  // Flow'dan ilk değeri al, suspend içinde bekleyecek
    }

    // The grammar's view of the corrections: each heard word points to the phrase it stands for.
    override fun getPhrasesForCurrentLanguage(): Flow<Map<String, String>> {
        return observeCorrections()
            .map { phrases -> phrases.flatMap { (phrase, heard) -> heard.map { it to phrase } }.toMap() }
    }

    // Unlike the other reads, this gives null when no language is stored, with no default.
    override fun observeLanguageModelId(): Flow<String?> {
        return context.dataStore.data
            .map { prefs -> prefs[languageKey]?.let { LanguageModel.fromIndex(it).name } }
    }

    // The Java edit blocks are the bodies of DataStore's edit, which hands them the preferences.
    @Suppress("UNCHECKED_CAST")
    private suspend fun edit(block: Function2<*, *, *>) {
        // DataStore runs each edit block on a mutable copy and stores it as one write.
        context.dataStore.edit(block as suspend (MutablePreferences) -> Unit)
    }

    // Each setter passes its argument in an edit-block object and runs it through edit above.
    override suspend fun setAppType(type: AppType) = edit(SetTypeSuspend(this, type, null))

    override suspend fun setUnitType(type: UnitType) = edit(SetUnitTypeSuspend(this, type, null))

    override suspend fun setAppStarted() = edit(SetFirstFlagSuspend(this, null))

    override suspend fun setUseAssistant(enabled: Boolean) = edit(SetFlagWithValueSuspend(this, enabled, null))

    override suspend fun setHearFeedback(enabled: Boolean) = edit(SetSecondFlagSuspend(this, enabled, null))

    override suspend fun insertMeasure(id: String) = edit(RemovePhraseAndJoinWorker(this, id, null))

    override suspend fun removeMeasure(id: String) = edit(RemovePhraseWorker(this, id, null))

    // Both lists are cleared whatever the current app type is.
    override suspend fun clearMeasureIds() {
        context.dataStore.edit {
            it.remove(measureIdStandingKey)
            it.remove(measureIdLyingKey)
        }
    }

    // Replaces any heard words already saved for the phrase.
    override suspend fun saveCorrection(phrase: String, heard: List<String>) =
        editCorrections { it[phrase] = heard }

    // Phrases that are absent are ignored.
    override suspend fun removeCorrections(phrases: Collection<String>) =
        editCorrections { it.keys.removeAll(phrases.toSet()) }

    // Changes the phrases of the current language; unreadable stored JSON counts as empty, as
    // observeCorrections reads it.
    private suspend fun editCorrections(change: (MutableMap<String, List<String>>) -> Unit) {
        // The read, change and write all happen in one edit, so the language and the JSON come
        // from the same snapshot.
        context.dataStore.edit { prefs ->
            val language = LanguageModel.fromIndex(prefs[languageKey] ?: DEFAULT_LANGUAGE.ordinal)
            val corrections = try {
                prefs[correctionsKey]?.let { correctionsAdapter.fromJson(it) } ?: CorrectionPhrases()
            } catch (e: Throwable) {
                Timber.e(e)
                CorrectionPhrases()
            }
            val phrases = corrections.phrasesFor(language).toMutableMap().also(change)
            // withPhrasesFor rebuilds the blob with this language's phrases replaced. If the
            // stored JSON could not be read, the whole blob is rewritten from empty, so any
            // phrases stored for other languages are lost.
            prefs[correctionsKey] = correctionsAdapter.toJson(corrections.withPhrasesFor(language, phrases))
        }
    }
}
