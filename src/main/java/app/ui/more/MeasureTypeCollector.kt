/*
 * Collects the local store's AppType flow into a kind-2 MeasureListCollector, passing the fragment
 * for string lookup and the binding whose measureTypeTv shows the title.
 */
package app.ui.more

import app.ui.dialog.LayoutMeasureBinding
import com.valtator.voicecaliper.ui.home.HomeMeasureFragment

/**
 * Подписка конкретно на вид текущего измерения.
 */
internal class MeasureTypeCollector(
    private val fragment: HomeMeasureFragment,
    private val binding: LayoutMeasureBinding
) {
    suspend fun collect() {
        fragment.getLocalStore().appTypeFlow().collect(
            MeasureListCollector(2, fragment,binding))
    }
}
