package app.settings

import com.valtator.voicecaliper.MainActivity

/**
 * Screens that the start-up route opens: the splash leads to MainActivity.
 */
object Destinations {
    val afterSplash: Class<*> = MainActivity::class.java
}
