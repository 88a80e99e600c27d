/*
 * Collects the local store's measure-ID flow into a kind-1 MeasureListCollector, which refills the
 * adapter and shows lastMeasuresTv only for a non-empty list.
 */
package app.ui.more

import app.ui.dialog.LayoutMeasureBinding
import com.valtator.voicecaliper.ui.home.HomeMeasureFragment

/**
 * Подписка конкретно на поток списка измерений.
 */
internal class MeasureListUpdater(
    private val fragment: HomeMeasureFragment,
    private val adapter: MeasureListAdapter,
    private val binding: LayoutMeasureBinding
) {
    suspend fun update() {
        fragment.getLocalStore().measureIdsFlow().collect(
            MeasureListCollector(1, adapter,binding))
    }
}
