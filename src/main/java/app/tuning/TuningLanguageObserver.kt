/*
 * Passes events from the view model's shared events flow to a UiStateCollector for the activity,
 * with 2.
 */
package app.tuning

import app.login.UiStateCollector
import com.valtator.voicecaliper.ui.tuning.TuningPhrasesMenuActivity

class TuningLanguageObserver(
    private val activity: TuningPhrasesMenuActivity,
) {
    suspend fun observe() {
        activity.tuningViewModel().eventsFlow.collect(UiStateCollector(activity, 2))
    }
}
