/*
 * Persists the chosen UnitType into settings from the splash activity.
 */
package app.injection

import app.settings.SetUnitTypeSuspend
import app.settings.SettingsRepository

import com.valtator.voicecaliper.SplashRouterActivity
import com.valtator.voicecaliper.internal.UnitType

import kotlinx.coroutines.withContext

suspend fun SplashRouterActivity.loadUnitType(type: UnitType) {
    // Throws ClassCastException unless localStore is a SettingsRepository.
    val settings = localStore as SettingsRepository
    settings.setUnitType(type)
}
