/*
 * Shows a login form. onCreate inflates the login layout, checks each required child view by ID
 * and wraps them in a LoginBinding, then wires the up arrow, the mode toggle and the submit
 * button. Three collector coroutines start in the lifecycle scope, and each gets the activity and
 * the same binding, so they all work on one set of views. The LoginViewModel is built on the first
 * getViewModel call through ViewModelLazy. If any required view is absent, creation stops with a
 * NullPointerException that names it.
 */
package com.valtator.voicecaliper.ui.login;

import com.valtator.voicecaliper.R;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.injection.CloseClickListener;
import app.injection.HiltBaseActivity;
import databinding.LoginBinding;
import app.ui.dialog.ActionClickListener;
import app.login.ActivityCreationExtrasProvider;
import app.login.ActivityViewModelDelegate;
import login.LoginEventCollector;
import login.LoginFlowCollector;
import login.LoginStateCollector;
import app.login.LoginViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginActivity extends HiltBaseActivity {

	/**
	 * ViewModelLazy takes the class, then a store producer, a factory producer and an extras
	 * producer; nothing is built until getValue, and later reads return the cached instance.
	 */
	@NonNull
	public final ViewModelLazy<LoginViewModel> viewModel = new ViewModelLazy<>(
			Reflection.getOrCreateKotlinClass(LoginViewModel.class),
			new ActivityViewModelDelegate(this, DEFAULT_VALUE + 1),
			new ActivityViewModelDelegate(this, DEFAULT_VALUE),
			new ActivityCreationExtrasProvider(this, DEFAULT_VALUE));

	public LoginActivity() {
		super(1);
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Binds the login layout; fails on the first required view that is missing.
		View view = this.getLayoutInflater().inflate(R.layout.activity_login, null, false);
		// missingId is set just before each lookup, so a null result falls through the nesting to
		// the throw carrying that view's ID; for example, if login_password is absent the message
		// ends with its resource name.
		int missingId = R.id.login_email;
		TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.login_email);
		if (emailInput != null) {
			missingId = R.id.login_submit;
			Button loginButton = (Button) ViewBindings.findChildViewById(view, R.id.login_submit);
			if (loginButton != null) {
				missingId = R.id.login_form;
				// login_form is only checked for presence; it is not passed into the binding.
				if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.login_form) != null) {
					missingId = R.id.login_mode_prompt;
					TextView modePromptText = (TextView) ViewBindings.findChildViewById(view, R.id.login_mode_prompt);
					if (modePromptText != null) {
						missingId = R.id.login_password;
						TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.login_password);
						if (passwordInput != null) {
							missingId = R.id.login_confirm;
							TextInputEditText confirmInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.login_confirm);
							if (confirmInput != null) {
								missingId = R.id.login_progress;
								ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.login_progress);
								if (progressBar != null) {
									missingId = R.id.login_repeat_pass_lay;
									TextInputLayout repeatPassLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.login_repeat_pass_lay);
									if (repeatPassLayout != null) {
										missingId = R.id.login_mode_toggle;
										Button modeToggleButton = (Button) ViewBindings.findChildViewById(view, R.id.login_mode_toggle);
										if (modeToggleButton != null) {
											// The inflated root is cast to FrameLayout, so the
											// layout's top element must be one or this throws
											// ClassCastException.
											FrameLayout root = (FrameLayout) view;
											LoginBinding binding = new LoginBinding(root, emailInput, loginButton, modePromptText,
													passwordInput, confirmInput, progressBar, repeatPassLayout, modeToggleButton);
											setContentView(root);

											// The up arrow is shown only when an action bar
											// exists; its press is handled in
											// onOptionsItemSelected.
											@Nullable ActionBar actionBar = this.getSupportActionBar();
											if (actionBar != null) {
												actionBar.setDisplayHomeAsUpEnabled(true);
											}

											modeToggleButton.setOnClickListener(new CloseClickListener(this, DEFAULT_VALUE + 6));

											// Each launch uses the lifecycle scope, so the
											// collectors are cancelled when the activity is
											// destroyed.
											LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(this.getLifecycle());
											LoginStateCollector stateCollector = new LoginStateCollector(this, null, this, binding);
											BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
													stateCollector);

											scope = LifecycleKt.getCoroutineScope(this.getLifecycle());
											LoginFlowCollector eventsCollector = new LoginFlowCollector(this, null, this, binding);
											BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, eventsCollector);

											scope = LifecycleKt.getCoroutineScope(this.getLifecycle());
											LoginEventCollector formDataCollector = new LoginEventCollector(
													this, null, this, binding);
											BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, formDataCollector);

											loginButton.setOnClickListener(
													new ActionClickListener(DEFAULT_VALUE + 6, binding, this));
											// Returning here skips the throw below, which is
											// reached only when some lookup found nothing.
											return;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName turns the numeric ID into its full resource name for the message.
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}

	@Override
	public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
		Intrinsics.checkNotNullParameter(item, "item");
        // The up button finishes the activity and returns true to mark the item handled; any other
        // item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
			return true;
        }

        return super.onOptionsItemSelected(item);
	}

	/** Returns the ViewModel associated with this activity. */
	@NonNull
	public final LoginViewModel getViewModel() {
		// The first call builds the view model from the producers given to ViewModelLazy; later
		// calls return the same one.
		return this.viewModel.getValue();
	}

	/** Default value for various constants. */
	public static final int DEFAULT_VALUE = 0;
}
