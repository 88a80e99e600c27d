/*
 * Marks the app as started, then leaves the splash screen for the configured next destination.
 */
package app.injection

import android.content.Intent

import app.settings.Destinations
import app.settings.SetFirstFlagSuspend
import app.settings.SettingsRepository

import com.valtator.voicecaliper.SplashRouterActivity

import kotlinx.coroutines.withContext

suspend fun SplashRouterActivity.finishSplash() {
    val settings = localStore as SettingsRepository
    settings.setAppStarted()
    startActivity(Intent(this, Destinations.afterSplash))
    // finish() takes the splash off the back stack.
    finish()
}
