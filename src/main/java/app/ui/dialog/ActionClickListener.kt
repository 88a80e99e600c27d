/*
 * Routes clicks from several dialogs, screens and list rows through one integer switch. Each
 * branch casts target and host to the types it expects, so a wrong pairing of code and objects
 * throws ClassCastException only when the click happens. Most dialog branches read text from a
 * binding, launch the save in the owning activity's view model scope on its IO dispatcher, and
 * then dismiss the dialog without waiting. The remaining branches call Firebase Auth or the
 * Realtime Database, scroll a list, open a dialog, or forward a row item to a callback.
 */
package app.ui.dialog

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.databinding.ActionDialogBinding
import app.databinding.InfoDialogBinding
import app.binding.RegistrationDialogBinding
import com.valtator.voicecaliper.R
import com.valtator.voicecaliper.internal.UnitType
import com.valtator.voicecaliper.internal.Wood
import com.valtator.voicecaliper.internal.db.CustomSpecies
import com.valtator.voicecaliper.internal.db.QualityClass
import com.valtator.voicecaliper.ui.login.LoginActivity
import com.valtator.voicecaliper.ui.measurepreview.MeasurePreviewActivity
import com.valtator.voicecaliper.ui.quality.QualitiesActivity
import com.valtator.voicecaliper.ui.species.SpeciesActivity
import app.util.ViewUtils
import com.google.firebase.auth.FirebaseAuth
import databinding.LoginBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.login.LoginState
import app.auth.SubscriptionRepository
import app.login.SimpleLoginEvent
import app.measurepreview.MeasurePreviewHolder
import app.measurepreview.WoodListAdapter
import app.quality.QualityListAdapter
import app.quality.insertQuality
import app.quality.updateQuality
import app.species.insertSpecies
import app.species.updateSpecies
import app.measurepreview.updateWood
import databinding.MeasurePreviewBinding
import dialog.MeasurePreviewDialogActions
import dialog.QualitiesDialogActions
import dialog.SpeciesDialogActions
import app.tuning.ClearSection
import tuning.TuningItem
import app.tuning.HeaderItem

/**
 * Click listener shared by several dialogs, screens and lists.
 *
 * [action] selects which handler runs; [target] and [host] are the objects that handler works on.
 */
class ActionClickListener(
    private val action: Int,
    private val target: Any,
    private val host: Any
) : View.OnClickListener {
    /**
     * The clicked view is never read; the branch depends only on action, and target and host
     * supply everything else.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val binding = target as InfoDialogBinding
                val dialog = host as InfoDialogFragment

                // A null from ViewUtils.textOrNull leaves the dialog open and saves nothing, so
                // the user can correct the field.
                val text = ViewUtils.textOrNull(binding.nameEt)?.trim()?.toString()
                if (text != null) {
                    val activity = dialog.activity as QualitiesDialogActions
                    // The activity is cast twice, first to QualitiesDialogActions and then to
                    // QualitiesActivity for its view model, and both casts must hold for the host
                    // activity.
                    with((activity as QualitiesActivity).viewModel.value) {
                        viewModelScope.launch(contextProvider.io) {
                            insertQuality(text)
                        }
                    }
                    // Dismissal follows the launch immediately, so it does not wait for the
                    // insert, and dismissAllowingStateLoss does not throw when the activity has
                    // already saved its state.
                    dialog.dismissAllowingStateLoss()
                }
            }

            // Same flow as code 0, but for a new species name entered in a TextDialogFragment and
            // saved through the SpeciesActivity view model.
            1 -> {
                val binding = target as InfoDialogBinding
                val dialog = host as TextDialogFragment

                val text = ViewUtils.textOrNull(binding.nameEt)?.trim()?.toString()
                if (text != null) {
                    val activity = dialog.activity as SpeciesDialogActions
                    with((activity as SpeciesActivity).viewModel.value) {
                        viewModelScope.launch(contextProvider.io) {
                            insertSpecies(text)
                        }
                    }
                    dialog.dismissAllowingStateLoss()
                }
            }

            2 -> {
                val binding = target as RegistrationDialogBinding
                val dialog = host as TextInputFragment

                val key = ViewUtils.textOrNull(binding.keyEt)?.trim()?.toString()
                if (key != null) {
                    val registrationManager = dialog.registrationManager as SubscriptionRepository
                    // Both a failed database read and the result worked out by onKeySnapshot end
                    // in dialog.onKeyResult, with null meaning no error.
                    val onResult: (Exception?) -> Unit = { error -> dialog.onKeyResult(error) }

                    // The key can only be registered by a signed-in user.
                    val uid = FirebaseAuth.getInstance().currentUser?.uid
                    // With no signed-in user nothing is requested and onKeyResult is never called,
                    // so the dialog gets no feedback.
                    if (uid != null) {
                        // The entered key is used directly as the child name under keysRef, and
                        // the fetched snapshot is passed to onKeySnapshot together with the key
                        // and uid.
                        registrationManager.keysRef.child(key).get()
                            .addOnSuccessListener { snapshot ->
                                registrationManager.onKeySnapshot(snapshot, key, uid, onResult)
                            }
                            .addOnFailureListener { error -> onResult(error) }
                    }
                }
            }

            // Renames an existing quality rather than adding one.
            3 -> {
                val binding = target as ActionDialogBinding
                val dialog = host as QualityClassFragment

                val text = ViewUtils.textOrNull(binding.inputText)?.trim()?.toString()
                if (text != null) {
                    val activity = dialog.activity as QualitiesDialogActions
                    // The new name is paired with the id of the quality the dialog was opened for,
                    // so updateQuality changes that row.
                    val qualityClass = QualityClass(text, dialog.quality.id)
                    with((activity as QualitiesActivity).viewModel.value) {
                        viewModelScope.launch(contextProvider.io) {
                            updateQuality(qualityClass)
                        }
                    }
                    dialog.dismissAllowingStateLoss()
                }
            }

            // Species counterpart of code 3: the edited name keeps dialog.species.id and is saved
            // with updateSpecies.
            4 -> {
                val binding = target as ActionDialogBinding
                val dialog: CustomSpeciesFragment = host as CustomSpeciesFragment

                val text = ViewUtils.textOrNull(binding.inputText)?.trim()?.toString()
                if (text != null) {
                    val activity = dialog.activity as SpeciesDialogActions
                    val species = CustomSpecies(text, dialog.species.id)
                    with((activity as SpeciesActivity).viewModel.value) {
                        viewModelScope.launch(contextProvider.io) {
                            updateSpecies(species)
                        }
                    }
                    dialog.dismissAllowingStateLoss()
                }
            }

            5 -> {
                // In this branch target is the fragment and host is the binding, the reverse of
                // the other dialog branches.
                val dialog = target as WoodFragment
                val binding = host as WoodFormBinding

                // Unlike diameter, species and quality, a length that fails to parse has no
                // fallback, so it reaches the copy as a null length.
                val height = runCatching { binding.lengthInput.text.toString().toDouble() }
                    .getOrNull()
                val diameterInput = ViewUtils.doubleOrNull(binding.diameterInput)
                // A blank or unparsable diameter keeps the stored diameter.
                val updatedDiameter = diameterInput ?: dialog.wood.diameter
                // When a spinner has no selection, the stored species or quality is kept.
                val updatedSpecies = binding.speciesSpinner.selectedItem?.toString()
                    ?: dialog.wood.species
                val updatedQuality = binding.qualitySpinner.selectedItem?.toString()
                    ?: dialog.wood.quality

                // Imperial input is converted: feet to metres, inches to centimetres.
                val updateMeasureIn =
                    if (dialog.unitType == UnitType.SI) height else height?.times(
                        0.3048
                    )
                // Example: a 10 in diameter is stored as 25.4, and a 10 ft height as 3.048.
                val updateDiameterIn =
                    if (dialog.unitType == UnitType.SI) updatedDiameter else diameterInput?.times(2.54) ?: updatedDiameter

                // requireActivity throws if the dialog is no longer attached; the activity must
                // implement MeasurePreviewDialogActions and be a MeasurePreviewActivity.
                val actions = dialog.requireActivity() as MeasurePreviewDialogActions
                // In imperial mode a missing diameter falls back to the stored value without the
                // 2.54 factor, because that value is already metric. copy builds a new Wood and
                // leaves dialog.wood unchanged.
                dialog.wood.copy(
                    diameter = updateDiameterIn,
                    length = updateMeasureIn,
                    species = updatedSpecies,
                    quality = updatedQuality
                    ).also {
                        val activity = actions as MeasurePreviewActivity
                        with(activity.viewModel) {
                            // Any exception from updateWood goes to this handler, which logs it
                            // with the wood being saved; without the handler it would reach the
                            // thread's default handler.
                            viewModelScope.launch(
                                contextProvider.io +
                                        CoroutineExceptionHandler { _, throwable ->
                                            Log.e(
                                                "MeasurePreviewActivity",
                                                "Failed to save wood ${it}: ${throwable.message}"
                                            )
                                        }
                            ) {
                                updateWood(it)
                            }
                        }
                    }

                // Dismissal runs whether or not the save succeeds, because the launched job is not
                // awaited.
                dialog.dismissAllowingStateLoss()
            }

            // Validates the login form in order (email, then password, then network, then
            // confirmation) and stops at the first failure.
            6 -> {
                val binding = target as LoginBinding
                val activity = host as LoginActivity

                val email = binding.emailEt
                val emailInput = email.text.toString()
                // matches needs the whole input to fit the email pattern, so trailing text after a
                // valid address fails.
                val isValidEmail = if (emailInput.matches(
                        Patterns.EMAIL_ADDRESS.pattern().toRegex()
                    )
                ) {
                    true
                } else {
                    email.error = email.context.getString(R.string.invalid_email)
                    false
                }

                // The password is only checked once the email is valid.
                if (isValidEmail) {
                    val password = binding.passwordEt

                    // A password needs at least six characters and must not be blank. For example,
                    // "abcde" is rejected at length 5, "abcdef" passes, and six spaces are
                    // rejected by isBlank.
                    val passwordValid = !(password.text.isBlank() || password.text.length <= 5)
                    if (!passwordValid) {
                        password.error = password.context.getString(R.string.empty_password)
                    }

                    if (passwordValid) {
                        val emailText = email.text.toString()
                        val passwordText = password.text.toString()
                        val confirmText = binding.confirmEt.text.toString()

                        val root: View = binding.root
                        val imm =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // The keyboard is hidden before any network check or request, so error
                        // toasts and results are not covered.
                        imm.hideSoftInputFromWindow(root.windowToken, 0)

                        // Without a network connection only a toast is shown.
                        val connectivityManager =
                            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                        // A missing ConnectivityManager or no active network both count as
                        // offline.
                        val isConnected =
                            connectivityManager?.activeNetworkInfo?.isConnected == true
                        if (!isConnected) {
                            ViewUtils.toast(activity, R.string.no_internet_connection)
                        } else {
                            val viewModel = activity.viewModel.value
                            // The current isLoginMode flag decides between creating an account and
                            // signing in, and whether the confirmation field is checked.
                            val isLoginMode = viewModel.mutableState.value.isLoginMode

                            // On registration the confirmation has to match the password.
                            if (!isLoginMode && passwordText != confirmText) {
                                // On a mismatch only FieldError is sent; the state is left as it
                                // was and Firebase is not called.
                                viewModel.sendEvent(
                                    SimpleLoginEvent.FieldError
                                )
                            } else {
                                // The state is changed through update before either Firebase
                                // request starts.
                                viewModel.mutableState.update {
                                    LoginState.copy(it, false, true, 1)
                                }

                                if (!isLoginMode) {
                                    // Registration reports only through onRegisterComplete, which
                                    // receives the finished task whether it succeeded or failed.
                                    FirebaseAuth.getInstance()
                                        .createUserWithEmailAndPassword(
                                            emailText,
                                            passwordText
                                        )
                                        .addOnCompleteListener { task ->
                                            viewModel.onRegisterComplete(task)
                                        }
                                } else {
                                    // Sign-in attaches three listeners, so onLoginComplete runs on
                                    // every outcome, together with onLoginFailure on failure or
                                    // onLoginSuccess on success.
                                    FirebaseAuth.getInstance()
                                        .signInWithEmailAndPassword(
                                            emailText,
                                            passwordText
                                        )
                                        .addOnCompleteListener { task ->
                                            viewModel.onLoginComplete(task)
                                        }
                                        .addOnFailureListener { e ->
                                            viewModel.onLoginFailure(e)
                                        }
                                        .addOnSuccessListener { authResult ->
                                            viewModel.onLoginSuccess(authResult)
                                        }
                                }
                            }
                        }
                    }
                }
            }

            // Scrolls the preview list to its last row.
            7 -> {
                val activity = target as MeasurePreviewActivity
                val adapter = host as WoodListAdapter

                (activity.binding.value as MeasurePreviewBinding).recyclerView.scrollToPosition(adapter.itemCount - 1)
            }

            8 -> {
                val listener = target as MeasurePreviewHolder
                val wood = host as Wood

                // takeIf yields null once the activity's fragment manager is destroyed or has
                // saved state, because showing a dialog then would throw IllegalStateException. In
                // that case the click is dropped.
                val safeFragmentManager: FragmentManager? =
                    listener.activity.supportFragmentManager.takeIf {
                        !it.isDestroyed && !it.isStateSaved
                    }

                safeFragmentManager?.let {
                    val bundle = Bundle()
                    // WoodFragment receives the clicked wood as a Parcelable under wood_key.
                    bundle.putParcelable("wood_key", wood)
                    val dialog = WoodFragment()
                    dialog.arguments = bundle
                    // The dialog is shown under the tag "UpgradeDialog".
                    dialog.show(it, "UpgradeDialog")
                }
            }

            // Forwards the clicked row's QualityClass to the adapter's own clickListener.
            9 -> {
                val adapter: QualityListAdapter = target as QualityListAdapter

                adapter.clickListener(host as QualityClass)
            }

            // The same adapter type is used here, but its clickListener receives a CustomSpecies.
            10 -> {
                val adapter: QualityListAdapter = target as QualityListAdapter

                adapter.clickListener(host as CustomSpecies)
            }

            else -> {
                // Every code above 10, and any negative code, lands here. At runtime the cast only
                // checks that target is a one-argument function.
                val listener = target as (ClearSection) -> Unit
                val item = host as HeaderItem

                // The callback receives a ClearSection built from the header item's phrase.
                listener(ClearSection(item.phrase))
            }
        }
    }
}
