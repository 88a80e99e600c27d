package app.ui.more

import com.valtator.voicecaliper.ui.home.HomeMeasureFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Сохраняет текущее название измерения в локальном хранилище.
 */
internal class MeasureInserter(
    private val fragment: HomeMeasureFragment,
    private val measureName: String
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java listeners launch (a coroutine body; the continuation is unused). */
    constructor(fragment: HomeMeasureFragment, measureName: String, completion: Continuation<*>?) : this(fragment, measureName)

    override suspend fun invoke(scope: CoroutineScope) = insert()

    /**
     * Suspends until the local store call returns; measureName is passed as given.
     */
    suspend fun insert() {
        fragment.getLocalStore().insertMeasure(measureName)
    }
}
