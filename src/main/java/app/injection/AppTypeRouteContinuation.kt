/*
 * Restores the stored AppType as the splash screen's radio selection.
 */
package app.injection

import databinding.SplashBinding
import app.settings.SettingsRepository

import com.valtator.voicecaliper.SplashRouterActivity
import com.valtator.voicecaliper.internal.AppType

suspend fun SplashRouterActivity.routeAppType(binding: SplashBinding) {
    val type: AppType = (localStore as SettingsRepository).getAppType()
    // Chosen by ordinal: 0 checks firstButton and 1 checks secondButton; any other constant leaves
    // the group untouched.
    when (type.ordinal) {
        0 -> binding.radioGroup.check(binding.firstButton.id)
        1 -> binding.radioGroup.check(binding.secondButton.id)
        else -> {}
    }
}
