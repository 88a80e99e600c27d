package app.ui.more

import app.ui.dialog.LayoutMeasureBinding
import app.ui.more.MeasureListAdapter as MeasureIdAdapter
import com.valtator.voicecaliper.ui.home.HomeMeasureFragment

/**
 * Подписка конкретно на поток списка измерений.
 */
internal class MeasureListUpdater(
    private val fragment: HomeMeasureFragment,
    private val adapter: MeasureIdAdapter,
    private val binding: LayoutMeasureBinding
) {
    /**
     * Kind 1 clears and refills the adapter's items and shows lastMeasuresTv only for a non-empty
     * list.
     */
    suspend fun update() {
        fragment.getLocalStore().measureIdsFlow().collect(
            MeasureListCollector(1, adapter,binding))
    }
}
