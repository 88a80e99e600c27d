package login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.login.LoginState
import app.login.UiStateCollector
import com.valtator.voicecaliper.ui.login.LoginActivity
import databinding.LoginBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The login screen's progress view while it is at least STARTED: shown while a sign-in or sign-up
 * request runs (UiStateCollector kind 0). The continuation is unused.
 */
class LoginEventCollector(
    private val lifecycleOwner: LifecycleOwner,
    completion: Continuation<*>?,
    private val activity: LoginActivity,
    private val binding: LoginBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.getViewModel().state.map { (it as LoginState).authInProgress }.distinctUntilChanged()
                .collect(UiStateCollector(binding, 0))
        }
    }
}
