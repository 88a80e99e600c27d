/*
 * Applies each value from one of several flows to the UI, with the integer kind choosing how the
 * value is cast and what it updates. The target and source fields are untyped and swap roles
 * between kinds: for kind 0 target is the HistoryFragment and source the adapter, while for kind 1
 * target is the adapter and source the dialog binding. Every cast happens inside emit, so a kind
 * paired with the wrong objects fails with ClassCastException on the first emission, not at
 * construction.
 */
package app.ui.more

import com.valtator.voicecaliper.R

import androidx.core.view.isVisible
import app.auth.RegistrationState
import databinding.HomeBinding
import databinding.MoreBinding
import com.valtator.voicecaliper.internal.Wood
import app.measurepreview.WoodListAdapter
import com.valtator.voicecaliper.internal.db.CustomSpecies
import app.quality.QualityListAdapter
import app.ui.dialog.LayoutMeasureBinding
import com.valtator.voicecaliper.internal.AppType
import com.valtator.voicecaliper.ui.home.HistoryFragment
import com.valtator.voicecaliper.ui.home.HomeMeasureFragment
import com.valtator.voicecaliper.ui.home.MoreFragment
import com.valtator.voicecaliper.ui.measurepreview.MeasurePreviewActivity
import com.google.firebase.auth.FirebaseAuth
import databinding.MeasurePreviewBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * Коллектор для нескольких потоков; поведение определяется [kind]:
 * • kind = 0: список ID – обновляет [MeasureListAdapter] и noItemsTv в [HistoryFragment].
 * • kind = 1: список ID – обновляет [MeasureListAdapter] и lastMeasuresTv.
 * • kind = 2: AppType – выставляет текст заголовка вида измерения.
 * • kind = 3: [MoreUiState] – управляет видимостью кнопок выхода/подписки и текстом статуса.
 * • kind = 4: [RegistrationState] – собирает [MoreUiState] и передаёт его дальше.
 * • kind = 5: обновляет [WoodListAdapter] и кнопку прокрутки в [MeasurePreviewActivity].
 * • kind = 6: обновляет [QualityListAdapter] и emptyStateTv.
 * • kind = 7: как 6, но список предварительно сортируется.
 * • иначе: число подписчиков – при первом положительном значении отправляет SharingCommand.START.
 */
internal class MeasureListCollector(
    private val kind: Int,
    private val target: Any,
    private val source: Any
) : FlowCollector<Any?> {
    /**
     * List kinds share applyMeasureList, which switches on kind again to pick the adapter and
     * view; kinds 2 and 3 go to their own appliers.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0, 1, 5, 6, 7 -> applyMeasureList(value as List<*>)
            2 -> applyMeasureType(value as AppType)
            3 -> applyMoreUiState(value as MoreUiState)
            4 -> {
                // Registration is judged by whether FirebaseAuth has a signed-in user at the
                // moment each RegistrationState arrives, so a sign-in alone produces no new state
                // until the next emission.
                val user = FirebaseAuth.getInstance().currentUser
                val regState = value as RegistrationState
                val state = MoreUiState(
                    (user != null),
                    regState
                )
                (target as FlowCollector<MoreUiState>).emit(state)
            }

            else -> {
                // The flag in target makes START one-shot: counts 0, 2, 0, 3 send START only at 2,
                // and falling back to zero never clears the flag.
                val count = (value as Number).toInt()
                if (count > 0) {
                    val started = target as Ref.BooleanRef
                    if (!started.element) {
                        started.element = true
                        (source as FlowCollector<SharingCommand>).emit(SharingCommand.START)
                    }
                }
            }
        }
    }

    private fun applyMoreUiState(state: MoreUiState) {
        val bind = target as MoreBinding
        val fragment = source as MoreFragment

        // Logout shows for any signed-in user, subscribe only for a signed-in user without an
        // active subscription; the status checks sign-in first, so a signed-out user sees
        // user_not_logged_in whatever the subscription says.
        bind.logoutBtn.isVisible   = state.isRegistered
        bind.subscribeBtn.isVisible  = state.isRegistered && !state.registrationState.hasActiveSubscription
        bind.statusTv.text  =  when {
            !state.isRegistered ->
                fragment.getString(R.string.user_not_logged_in)

            state.registrationState.hasActiveSubscription ->
                fragment.getString(R.string.subscription_active,
                    state.registrationState.remainingSubscriptionDays)

            else ->
                fragment.getString(R.string.lack_of_subscription)
        }
    }

    private fun applyMeasureList(list: List<*>) {
        when (kind) {
            0 -> { // History
                // The binding!! throws if the fragment's view binding is null when a list arrives.
                val binding = (target as HistoryFragment).binding!!
                binding.noItemsTv.isVisible = list.isEmpty()
                (source as MeasureListAdapter).apply {
                    items = list as MutableList<String>
                    notifyDataSetChanged()
                }
            }
            1 -> { // Last IDs
                (target as MeasureListAdapter).apply {
                    // Kind 1 clears and refills the adapter's existing items list instead of
                    // replacing it.
                    items.clear()
                    items.addAll(list as List<String>)
                    notifyDataSetChanged()
                }
                (source as LayoutMeasureBinding).lastMeasuresTv.isVisible = list.isNotEmpty()
            }
            5 -> { // Wood
                (target as WoodListAdapter).apply {
                    items = list as List<Wood>
                    notifyDataSetChanged()
                }
                // The scroll button appears only for more than 10 woods: 10 items hide it, 11 show
                // it.
                val activity = source as MeasurePreviewActivity
                (activity.binding.value as MeasurePreviewBinding).button.isVisible = list.size > 10
            }
            6 -> { // Quality
                (target as QualityListAdapter).setItems(list as List<CustomSpecies>)
                (source as HomeBinding).emptyStateTv.isVisible = list.isEmpty()
            }
            7 -> { // Quality, sorted
                val qualityAdapter = (target as QualityListAdapter)
                // sortedBy returns a new list ordered by name; the empty check still reads the
                // unsorted list, which has the same size.
                val sorted = (list as List<CustomSpecies>).sortedBy { it.name }
                qualityAdapter.setItems(sorted)
                (source as HomeBinding).emptyStateTv.isVisible = list.isEmpty()
            }
        }
    }

    private fun applyMeasureType(type: AppType) {
        val title = when (type) {
            // STANDING and LYING each map to their own start-measure string from the fragment's
            // resources.
            AppType.STANDING -> (target as HomeMeasureFragment).getString(R.string.start_measure_standing)
            AppType.LYING -> (target as HomeMeasureFragment).getString(R.string.start_measure_lying)
        }
        (source as LayoutMeasureBinding).measureTypeTv.text = title
    }

}
