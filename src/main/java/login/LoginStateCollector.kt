package login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.login.LoginState
import com.valtator.voicecaliper.ui.login.LoginActivity
import databinding.LoginBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The login screen's mode while it is at least STARTED: each change between signing in and signing
 * up relabels the form and the title (app.login.LoginEventCollector kind 0). The continuation is
 * unused.
 */
class LoginStateCollector(
    private val lifecycleOwner: LifecycleOwner,
    completion: Continuation<*>?,
    private val activity: LoginActivity,
    private val binding: LoginBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.getViewModel().state.map { (it as LoginState).isLoginMode }.distinctUntilChanged()
                .collect(app.login.LoginEventCollector(binding, activity, 0))
        }
    }
}
