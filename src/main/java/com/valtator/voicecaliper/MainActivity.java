/*
 * Runs the app's main screen: a layout with a bottom navigation bar driven by the NavController
 * found on the nav_host_fragment view, with home, history and more as top-level destinations.
 * onCreate first goes through injectOnCreate. It then inflates and binds the layout, shows the
 * signed-in Firebase user's email as the action bar subtitle, and asks the injected
 * registrationManager, cast to SubscriptionRepository, to load the user's subscription. Finally it
 * wires the action bar and the bottom bar to navigation. One lazily created
 * ActivityComponentManager backs generatedComponent and the saved-state holder. While no user is
 * signed in, the options menu offers a login item that opens LoginActivity.
 */
package com.valtator.voicecaliper;

import kotlin.collections.MapsKt;

import app.auth.RegistrationManager;
import app.auth.SubscriptionRepository;
import app.injection.ActivityInjector;
import app.injection.FlagHolder;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ui.NavigationUI;
import androidx.viewbinding.ViewBindings;

import com.valtator.voicecaliper.ui.login.LoginActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import viewbinding.HistoryBinding;
import androidx.appcompat.app.ActionBar;
import host.ContextReadyListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.navigation.NavController;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.LinkedHashSet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.Navigation;
import androidx.navigation.ui.ActionBarOnDestinationChangedListener;
import androidx.navigation.ui.AppBarConfiguration;

public final class MainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Set only in injectOnCreate, and only when the application is a GeneratedComponentManager;
     * otherwise it stays null.
     */
    public SavedStateHandleHolder stateHolder;
    /**
     * Volatile so that the unlocked first read in getComponentManager sees a fully constructed
     * manager that another thread published.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Filled in by injection. Every read in this class checks for null and throws
     * UninitializedPropertyAccessException naming the field, so injection must happen before
     * onCreate's body reads it.
     */
    public RegistrationManager registrationManager;
    public HistoryBinding binding;
    /**
     * Held only while getComponentManager creates the manager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MainActivity() {
        // Registered in the constructor because androidx runs context-available listeners from
        // ComponentActivity.onCreate, which is reached through the super.onCreate call in
        // injectOnCreate.
        addOnContextAvailableListener(new ContextReadyListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the component manager; later calls reuse the same one.
        return getComponentManager().generatedComponent();
    }

    /**
     * Injects registrationManager once, when the context becomes available.
     */
    public final void inject() {
        if (!this.injected) {
            // The flag is raised before the injection call, so any later call returns without
            // injecting again.
            this.injected = true;
            ((ActivityInjector) generatedComponent()).injectMainActivity(this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is built around the superclass factory, and the result is the
        // default factory for this activity's ViewModelProvider.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Calls super.onCreate first. The holder gets the default creation extras only when the
     * application is a GeneratedComponentManager and holder.isInvalid() is true.
     */
    public final void injectOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.stateHolder = holder;
            if (holder.isInvalid()) {
                this.stateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Runs super.onDestroy, then drops the stored extras; a null holder, which means the
     * application was not a GeneratedComponentManager, is skipped.
     */
    public final void releaseBinding() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.stateHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        injectOnCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached; setContentView attaches the root further down.
        View contentView = layoutInflater.inflate(R.layout.activity_main, null, false);
        ConstraintLayout root = (ConstraintLayout) contentView;
        BottomNavigationView navView = (BottomNavigationView) ViewBindings.findChildViewById(contentView, R.id.nav_view);
        // nav_view is required: if the layout lacks it, creation fails with a NullPointerException
        // that carries the ID's resource name.
        if (navView == null) {
            String resourceName = contentView.getResources().getResourceName(R.id.nav_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is passed twice, and the bottom bar is read back later from binding.secondView.
        this.binding = new HistoryBinding(root, root, navView, 9);
        setContentView(root);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            RegistrationManager registrationManager = this.registrationManager;
            if (registrationManager == null) {
                // throwUninitializedPropertyAccessException always throws; the throw null after it
                // only ends the branch for the compiler, and the same pattern repeats below.
                Intrinsics.throwUninitializedPropertyAccessException("registrationManager");
                throw null;
            }
            // With no signed-in user, or a user without an email, the subtitle is set to null.
            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            String email = null;
            if (currentUser != null) {
                email = currentUser.getEmail();
            }
            // The email is always stored, but it reaches the toolbar only when DISPLAY_SHOW_TITLE is
            // set.
            actionBar.setSubtitle(email);
        }
        RegistrationManager registrationManager2 = this.registrationManager;
        if (registrationManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registrationManager");
            throw null;
        }
        ((SubscriptionRepository) registrationManager2).loadUserSubscription();
        HistoryBinding historyBinding = this.binding;
        if (historyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BottomNavigationView bottomNavigationView = (BottomNavigationView) historyBinding.secondView;
        Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "binding.navView");
        View hostView;
        // From API 28, requireViewById throws when the ID is absent. Older versions use
        // findViewById and throw the same IllegalArgumentException by hand, so hostView is never
        // null after this branch.
        if (Build.VERSION.SDK_INT >= 28) {
            hostView = requireViewById(R.id.nav_host_fragment);
        } else {
            hostView = findViewById(R.id.nav_host_fragment);
            if (hostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        Intrinsics.checkNotNullExpressionValue(hostView, "requireViewById<View>(activity, viewId)");
        // A null controller falls through to the IllegalStateException at the end of the method,
        // which names this activity.
        NavController navController = Navigation.findNavController(hostView);
        if (navController != null) {
            // These three destinations are top level, so the action bar shows no Up arrow on them.
            int[] destinationIds = {R.id.navigation_home, R.id.navigation_history, R.id.navigation_more};
            // mapCapacity(3) sizes the ordered set for three IDs; its contents are then copied
            // into the plain HashSet that the builder takes.
            LinkedHashSet destinationIdSet = new LinkedHashSet(MapsKt.mapCapacity(3));
            for (int index = 0; index < 3; index++) {
                destinationIdSet.add(Integer.valueOf(destinationIds[index]));
            }
            HashSet topLevelDestinationIds = new HashSet();
            topLevelDestinationIds.addAll(destinationIdSet);
            FlagHolder onNavigateUpListener = new FlagHolder();
            AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinationIds).setFallbackOnNavigateUpListener(onNavigateUpListener).build();
            // On each destination change, this listener updates the support action bar's title and
            // Up indicator according to the configuration.
            navController.addOnDestinationChangedListener(new ActionBarOnDestinationChangedListener(this, appBarConfiguration));
            // Taps on the bottom bar navigate through the same controller, and the selected item
            // follows the current destination.
            NavigationUI.setupWithNavController(bottomNavigationView, navController);
            return;
        }
        throw new IllegalStateException("Activity " + this + " does not have a NavController set on R.id.nav_host_fragment");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        RegistrationManager registrationManager = this.registrationManager;
        if (registrationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registrationManager");
            throw null;
        }
        // The login item is added only if no user is signed in when the menu is built; signing in
        // afterwards leaves the item in place until the menu is recreated.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            getMenuInflater().inflate(R.menu.login_menu, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // releaseBinding runs super.onDestroy before it clears the holder.
        releaseBinding();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only action_login is consumed here, returning true; any other item goes to the
        // superclass.
        if (menuItem.getItemId() == R.id.action_login) {
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
