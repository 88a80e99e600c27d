/*
 * Binds the more screen once its view exists. onViewCreated looks up twelve child views in order
 * and throws with the name of the first one missing. It then wraps them in a MoreBinding, gives
 * eight buttons MoreMenuClickListener actions numbered 0 to 7, writes a fixed version label and
 * starts three collectors that update the binding while the view lives. This class neither
 * inflates the view nor handles injection; it only binds the view it is given. The MoreViewModel
 * sits in a lazy and is created only when its value is first read.
 */
package com.valtator.voicecaliper.ui.home;

import com.valtator.voicecaliper.R;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;

import databinding.MoreBinding;

import app.settings.MeasureRepositoryBase;

import app.ui.more.DeferredValueSupplier;
import app.ui.more.DefaultViewModelFactorySupplier;
import app.ui.more.HiltMoreFragmentBase;
import screens.MoreAccountCollector;
import app.ui.more.MoreMenuClickListener;
import screens.MoreStateCollector;
import screens.MoreSyncCollector;
import app.ui.more.MoreViewModel;
import app.ui.more.ViewModelStoreLambda;

import providers.ViewModelOwnerProvider;

import kotlin.Lazy;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.viewbinding.ViewBindings;

/**
 * Since the view is not inflated here, the view passed to onViewCreated must contain all twelve
 * ids and have a ScrollView root.
 */
public final class MoreFragment extends HiltMoreFragmentBase {

    public static final int DEFAULT_VALUE = 0;
    public MeasureRepositoryBase localStore;
    /**
     * The MoreViewModel is created on the first read of this lazy's value, not when the fragment
     * is constructed.
     */
    public final ViewModelLazy viewModel;

    public MoreFragment() {
        // The producer yields this fragment itself; mode NONE below does no locking, so the owner
        // lazy must be read from one thread only.
        Function0 ownerProducer = () -> this;
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(ownerProducer, 2));
        // Going by createViewModelLazy's parameters, the three suppliers give the store, the
        // creation extras and the factory, all drawing on the same owner lazy.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MoreViewModel.class),
                new ViewModelStoreLambda(owner, 1), new DeferredValueSupplier(1, null, owner),
                new DefaultViewModelFactorySupplier(this, owner, 1));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base class's onViewCreated runs first, before any lookup or listener setup here.
        super.onViewCreated(view, savedInstanceState);
        // id tracks the lookup in progress so the error names the first missing view; if the
        // status text and both switches are found but more_logout is not, id is more_logout at the
        // throw.
        int id = R.id.more_status;
        TextView statusText = (TextView) ViewBindings.findChildViewById(view, R.id.more_status);
        if (statusText != null) {
            id = R.id.more_assistant_switch;
            SwitchCompat assistantSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.more_assistant_switch);
            if (assistantSwitch != null) {
                id = R.id.more_feedback_switch;
                SwitchCompat feedbackSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.more_feedback_switch);
                if (feedbackSwitch != null) {
                    id = R.id.more_logout;
                    Button logoutButton = (Button) ViewBindings.findChildViewById(view, R.id.more_logout);
                    if (logoutButton != null) {
                        id = R.id.more_privacy;
                        Button privacyButton = (Button) ViewBindings.findChildViewById(view, R.id.more_privacy);
                        if (privacyButton != null) {
                            id = R.id.more_quality;
                            Button qualityButton = (Button) ViewBindings.findChildViewById(view, R.id.more_quality);
                            if (qualityButton != null) {
                                id = R.id.more_contact;
                                Button contactButton = (Button) ViewBindings.findChildViewById(view, R.id.more_contact);
                                if (contactButton != null) {
                                    id = R.id.more_species;
                                    Button speciesButton = (Button) ViewBindings.findChildViewById(view, R.id.more_species);
                                    if (speciesButton != null) {
                                        id = R.id.more_subscribe;
                                        Button subscribeButton = (Button) ViewBindings.findChildViewById(view, R.id.more_subscribe);
                                        if (subscribeButton != null) {
                                            id = R.id.more_tuning;
                                            Button tuningButton = (Button) ViewBindings.findChildViewById(view, R.id.more_tuning);
                                            if (tuningButton != null) {
                                                id = R.id.more_version;
                                                TextView versionText = (TextView) ViewBindings.findChildViewById(view, R.id.more_version);
                                                if (versionText != null) {
                                                    id = R.id.more_tts_settings;
                                                    Button ttsSettingsButton = (Button) ViewBindings.findChildViewById(view, R.id.more_tts_settings);
                                                    if (ttsSettingsButton != null) {
                                                        // Assumes the view's root is a ScrollView; any other
                                                        // type throws ClassCastException before any listener
                                                        // is set.
                                                        ScrollView root = (ScrollView) view;
                                                        // The twelve views are passed in lookup order, and
                                                        // the root is not part of this binding.
                                                        MoreBinding moreBinding = new MoreBinding(statusText, assistantSwitch,
                                                                feedbackSwitch, logoutButton, privacyButton, qualityButton,
                                                                contactButton, speciesButton, subscribeButton, tuningButton,
                                                                versionText, ttsSettingsButton);
                                                        // The second argument selects the menu action.
                                                        logoutButton.setOnClickListener(new MoreMenuClickListener(this, 0));
                                                        // Action numbers do not follow the buttons' order in
                                                        // the binding.
                                                        subscribeButton.setOnClickListener(new MoreMenuClickListener(this, 1));
                                                        // The numbers 0 to 7 each go to exactly one button
                                                        // with none repeated, so to find what a button does,
                                                        // follow its number into MoreMenuClickListener.
                                                        contactButton.setOnClickListener(new MoreMenuClickListener(this, 2));
                                                        privacyButton.setOnClickListener(new MoreMenuClickListener(this, 3));
                                                        // A fixed literal, set again every time the view is
                                                        // created.
                                                        versionText.setText("v1.0-PL_17");
                                                        ttsSettingsButton.setOnClickListener(new MoreMenuClickListener(this, 4));
                                                        tuningButton.setOnClickListener(new MoreMenuClickListener(this, 5));
                                                        qualityButton.setOnClickListener(new MoreMenuClickListener(this, 6));
                                                        speciesButton.setOnClickListener(new MoreMenuClickListener(this, 7));
                                                        // Three collectors start on every onViewCreated; all
                                                        // of them update this view's binding and end with it.
                                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                new MoreStateCollector(getViewLifecycleOwner(), null, this, moreBinding));
                                                        // Each collector gets the view lifecycle owner, this
                                                        // fragment and the same MoreBinding, so a recreated
                                                        // view gets collectors bound to its own views.
                                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                new MoreSyncCollector(getViewLifecycleOwner(), null, this, moreBinding));
                                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                new MoreAccountCollector(getViewLifecycleOwner(), null, this, moreBinding));
                                                        // Reached only after all twelve lookups succeed;
                                                        // returning here skips the missing-view error.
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
                }
            }
        }
        // getResourceName turns the last tried id into a readable name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
