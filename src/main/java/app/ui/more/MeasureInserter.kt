package app.ui.more

import com.valtator.voicecaliper.ui.home.HomeMeasureFragment

/**
 * Сохраняет текущее название измерения в локальном хранилище.
 */
internal class MeasureInserter(
    private val fragment: HomeMeasureFragment,
    private val measureName: String
) {
    /**
     * Suspends until the local store call returns; measureName is passed as given.
     */
    suspend fun insert() {
        fragment.getLocalStore().insertMeasure(measureName)
    }
}
