package app.injection

import androidx.lifecycle.lifecycleScope

import com.valtator.voicecaliper.SplashRouterActivity
import com.valtator.voicecaliper.internal.AppType
import com.valtator.voicecaliper.internal.UnitType

import databinding.SplashBinding

import kotlinx.coroutines.launch

/**
 * Runs when the splash has checked the stored app type: from then on, each choice in the app-type
 * and unit groups is stored (loadAppType, loadUnitType), so the loaded value is not written back.
 */
class RouteCompletionHandler(
    private val binding: SplashBinding,
    private val activity: SplashRouterActivity,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val type = if (checkedId == binding.firstButton.id) AppType.STANDING else AppType.LYING
            activity.lifecycleScope.launch { activity.loadAppType(type) }
        }
        binding.unitGroup.setOnCheckedChangeListener { _, checkedId ->
            val unit = if (checkedId == binding.siButton.id) UnitType.SI else UnitType.IMPERIAL
            activity.lifecycleScope.launch { activity.loadUnitType(unit) }
        }
    }
}
