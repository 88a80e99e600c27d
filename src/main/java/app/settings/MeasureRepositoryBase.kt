package app.settings

import com.valtator.voicecaliper.internal.AppType
import com.valtator.voicecaliper.internal.UnitType
import kotlinx.coroutines.flow.Flow

/**
 * The app's settings store, as its callers use it. SettingsRepository (DataStore "settings") is the
 * one implementation.
 */
interface MeasureRepositoryBase {
    fun appTypeFlow(): Flow<AppType>

    suspend fun getAppType(): AppType

    suspend fun setAppType(type: AppType)

    suspend fun getMeasurementUnit(): UnitType

    suspend fun setUnitType(type: UnitType)

    /** Marks the splash as done (app_started_key). */
    suspend fun setAppStarted()

    fun getUseAssistant(): Flow<Boolean>

    suspend fun setUseAssistant(enabled: Boolean)

    fun getHearFeedback(): Flow<Boolean>

    suspend fun setHearFeedback(enabled: Boolean)

    /** The stored language as a LanguageModel name (LanguageModel.fromId), null when none is stored. */
    fun observeLanguageModelId(): Flow<String?>

    /** Phrase to the words heard for it, for the current language. */
    fun observeCorrections(): Flow<Map<String, List<String>>>

    /** Heard word to its phrase, for the current language. */
    fun getPhrasesForCurrentLanguage(): Flow<Map<String, String>>

    suspend fun saveCorrection(phrase: String, heard: List<String>)

    suspend fun removeCorrections(phrases: Collection<String>)

    /** The recent measure ids of the current app type, newest first. */
    fun measureIdsFlow(): Flow<List<String>>

    /** Puts the id first among the recent ids of the current app type, once, keeping six. */
    suspend fun insertMeasure(id: String)

    /** Removes the id from the recent ids of the current app type. */
    suspend fun removeMeasure(id: String)

    /** Removes the recent ids of both app types (after a sign-out, SignOutCleanup). */
    suspend fun clearMeasureIds()
}
