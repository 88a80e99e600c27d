/*
 * Persists the chosen AppType into settings from the splash activity.
 */
package app.injection

import app.settings.SetTypeSuspend
import app.settings.SettingsRepository

import com.valtator.voicecaliper.SplashRouterActivity
import com.valtator.voicecaliper.internal.AppType

import kotlinx.coroutines.withContext

suspend fun SplashRouterActivity.loadAppType(type: AppType) {
    // Throws ClassCastException unless localStore is a SettingsRepository.
    val settings = localStore as SettingsRepository
    settings.setAppType(type)
}
