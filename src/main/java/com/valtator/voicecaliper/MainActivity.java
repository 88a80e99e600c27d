package com.valtator.voicecaliper;

import A.l_2;

import app.auth.RegistrationManager;
import app.auth.SubscriptionRepository;
import app.injection.FlagHolder;

import Q1.i_2;

import S1.b_2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.l0_2;

import com.valtator.voicecaliper.ui.login.LoginActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import e.HistoryBinding;
import e.V_2;
import e.m_2;
import e.n_2;

import j.z1_2;

import j0.v_2;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.LinkedHashSet;

import m2.c_2;
import m2.f_2;

import z.g_2;
import z.h_2;

/**
 * Main screen: shows the signed-in email as the toolbar subtitle, wires bottom navigation to the
 * controller, and offers login while signed out.
 */
public final class MainActivity extends n_2 implements b_2 {
    public i_2 stateHolder;
    public volatile Q1.b_2 componentManager;
    public RegistrationManager registrationManager;
    public HistoryBinding binding;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before the context becomes
     * available.
     */
    public MainActivity() {
        addOnContextAvailableListener(new m_2(this, 1));
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public final l0_2 getDefaultViewModelProviderFactory() {
        return l_2.j0(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the field is volatile and is checked again under componentLock, so
     * only one instance is ever created.
     */
    public final Q1.b_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Q1.b_2(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Calls super.onCreate first. The holder gets the default creation extras only when the
     * application is a b_2 and holder.a() is true.
     */
    public final void injectOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof b_2) {
            i_2 holder = getComponentManager().c();
            this.stateHolder = holder;
            if (holder.a()) {
                this.stateHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    /**
     * Runs super.onDestroy, then drops the stored extras; a null holder, which means the
     * application was not a b_2, is skipped.
     */
    public final void releaseBinding() {
        super.onDestroy();
        i_2 holder = this.stateHolder;
        if (holder != null) {
            holder.a = null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        injectOnCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; setContentView attaches the root below.
        View inflate = layoutInflater.inflate(2131427357, null, false);
        ConstraintLayout root = (ConstraintLayout) inflate;
        BottomNavigationView navView = (BottomNavigationView) z0.a_2.b(inflate, 2131231082);
        // The bottom navigation view is required; if it is missing, the error names its resource.
        if (navView == null) {
            String resourceName = inflate.getResources().getResourceName(2131231082);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new HistoryBinding(root, root, navView, 9);
        setContentView(root);
        V_2 actionBar = h();
        if (actionBar != null) {
            RegistrationManager registrationManager = this.registrationManager;
            // An unset registrationManager aborts onCreate here.
            if (registrationManager == null) {
                g2.a_2.K("registrationManager");
                throw null;
            }
            // The subtitle is the signed-in user's email, or null when nobody is signed in.
            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            String email = null;
            if (currentUser != null) {
                email = currentUser.getEmail();
            }
            z1_2 toolbarWrapper = (z1_2) actionBar.p;
            toolbarWrapper.i = email;
            // The email is always stored in i, but it reaches the toolbar only when bit 8 of b is
            // set.
            if ((toolbarWrapper.b & 8) != 0) {
                toolbarWrapper.a.setSubtitle(email);
            }
        }
        // registrationManager must be a SubscriptionRepository, or the cast below fails;
        // subscription loading starts on every create.
        RegistrationManager registrationManager2 = this.registrationManager;
        if (registrationManager2 == null) {
            g2.a_2.K("registrationManager");
            throw null;
        }
        ((SubscriptionRepository) registrationManager2).loadUserSubscription();
        HistoryBinding historyBinding = this.binding;
        if (historyBinding == null) {
            g2.a_2.K("binding");
            throw null;
        }
        BottomNavigationView bottomNavigationView = (BottomNavigationView) historyBinding.navView;
        g2.a_2.l(bottomNavigationView, "binding.navView");
        int i = h_2.a;
        View hostView;
        // API 28 and later take the first branch; below that, a missing host view throws
        // IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= 28) {
            hostView = (View) z.d_2.a(this, 2131231080);
        } else {
            hostView = findViewById(2131231080);
            if (hostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        g2.a_2.l(hostView, "requireViewById<View>(activity, viewId)");
        // The first non-null controller from this sequence is used; if there is none, onCreate
        // throws IllegalStateException.
        f_2 views = m2.i_2.R(hostView, j0.b_2.m);
        m2.l_2 controllers = new m2.l_2(views, j0.b_2.n, 1);
        m2.d_2 nonNullControllers = new m2.d_2(controllers);
        c_2 iterator = new c_2(nonNullControllers);
        v_2 navController = (v_2) (!iterator.hasNext() ? null : iterator.next());
        if (navController != null) {
            // Three destination IDs go into a HashSet together with the listener, so their order
            // does not matter.
            int[] iArr = {2131231091, 2131231089, 2131231092};
            LinkedHashSet linkedHashSet = new LinkedHashSet(l_2.a1(3));
            for (int i2 = 0; i2 < 3; i2++) {
                linkedHashSet.add(Integer.valueOf(iArr[i2]));
            }
            HashSet hashSet = new HashSet();
            hashSet.addAll(linkedHashSet);
            FlagHolder onNavigateUpListener = new FlagHolder();
            m0.b_2 appBarConfiguration = new m0.b_2(hashSet, onNavigateUpListener);
            // Both listeners are added to the same controller; the bottom view is held through a
            // WeakReference, so the controller does not keep it alive.
            navController.b(new m0.a_2(this, appBarConfiguration));
            bottomNavigationView.setOnItemSelectedListener(new g_2(navController, 3));
            navController.b(new m0.c_2(new WeakReference(bottomNavigationView), navController));
            return;
        }
        throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131231080");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        RegistrationManager registrationManager = this.registrationManager;
        if (registrationManager == null) {
            g2.a_2.K("registrationManager");
            throw null;
        }
        // The login menu is inflated only while no user is signed in.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            getMenuInflater().inflate(2131558401, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        releaseBinding();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        g2.a_2.m(menuItem, "item");
        // The login item opens LoginActivity; every other item goes to the default handler.
        if (menuItem.getItemId() == 2131231039) {
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
