/*
 * Common base for the app's Hilt-injected activities, with one integer id chosen by each subclass
 * constructor: id 0 injects SplashRouterActivity, 1 LoginActivity, 2 MeasureActivity, 3
 * MeasurePreviewActivity, 4 QualitiesActivity, 5 SpeciesActivity, 6 TuningActivity, and any other
 * id TuningPhrasesMenuActivity. The constructor registers a ContextReadyListener, onCreate ties
 * the saved-state holder to the view model creation extras, and onDestroy clears it. The
 * ActivityComponentManager is created lazily under a per-instance lock and then reused by
 * generatedComponent, the view model factory and injectActivity. Apart from injectActivity and the
 * listener code, every id takes the same path.
 */
package app.injection;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import context.ContextProvider;

import com.valtator.voicecaliper.SplashRouterActivity;
import com.valtator.voicecaliper.ui.login.LoginActivity;
import com.valtator.voicecaliper.ui.measure.MeasureActivity;
import com.valtator.voicecaliper.ui.measurepreview.MeasurePreviewActivity;
import com.valtator.voicecaliper.ui.quality.QualitiesActivity;
import com.valtator.voicecaliper.ui.species.SpeciesActivity;
import com.valtator.voicecaliper.ui.tuning.TuningActivity;
import com.valtator.voicecaliper.ui.tuning.TuningPhrasesMenuActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import host.ContextReadyListener;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.settings.MeasureRepositoryBase;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Базовая активити с внедрением зависимостей; номер в конструкторе выбирает конкретную активити.
 */
public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread skipping the synchronized block in the getters sees a fully
     * constructed manager once another thread has stored it; it stays null until first requested.
     */
    public volatile ActivityComponentManager component;
    /**
     * Per-activity monitor for the lazy creation of component; every constructor branch assigns it
     * because it is final.
     */
    public final Object lock;
    /**
     * Guard for injectActivity: set to true before injecting, so later calls on the same activity
     * do nothing.
     */
    public boolean injected;
    /**
     * Null until onCreate runs with a GeneratedComponentManager application, which is why onDestroy checks
     * for null.
     */
    public SavedStateHandleHolder creationExtrasHolder;
    /**
     * Fixed at construction; every switch below dispatches on it, and values outside 0 to 7 fall
     * to the default branches.
     */
    public final int switchId;

    /**
     * конструктор; {@code typeId} выбирает конкретную активити.
     */
    public HiltBaseActivity(int typeId) {
        this.switchId = typeId;
        // Each branch registers a ContextReadyListener built with this activity and a code equal
        // to switchId plus 2, for example 2 for id 0 and 9 for id 7; an id outside 0 to 7 also
        // gets 2. Doing it in the constructor puts the listener in place before any lifecycle
        // callback runs.
        switch (switchId) {
            case 0:
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener( new ContextReadyListener(this, 2));
                return;
            case 1:
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener( new ContextReadyListener(this, 3));
                return;
            case 2:
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener( new ContextReadyListener(this, 4));
                return;
            case 3:
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener( new ContextReadyListener(this, 5));
                return;
            case 4:
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener( new ContextReadyListener(this, 6));
                return;
            case 5:
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener( new ContextReadyListener(this, 7));
                return;
            case 6:
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener( new ContextReadyListener(this, 8));
                return;
            case 7:
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener( new ContextReadyListener(this, 9));
                return;
            default:
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener( new ContextReadyListener(this, 2));
        }
    }

    /**
     * вызывает onCreate базового класса и при необходимости передаёт extras держателю.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first in every branch, so the activity is already created when its
        // default view model creation extras are read.
        switch (switchId) {
            case 0: {
                super.onCreate(savedInstanceState);
                Application application = this.getApplication();
                // The holder is taken only when the application itself is a Hilt component
                // manager; otherwise creationExtrasHolder keeps its null value.
                if (application instanceof GeneratedComponentManager) {
                    // Calling getComponentManager here may create the ActivityComponentManager for
                    // the first time.
                    this.creationExtrasHolder = getComponentManager().getSavedStateHandleHolder();
                    // Extras are set only when isInvalid returns true; when it returns false the
                    // holder is left as it is.
                    if (this.creationExtrasHolder.isInvalid()) {
                        this.creationExtrasHolder.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            }
            case 1: {
                super.onCreate(savedInstanceState);
                Application application = this.getApplication();
                if (application instanceof GeneratedComponentManager) {
                    this.creationExtrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (this.creationExtrasHolder.isInvalid()) {
                        this.creationExtrasHolder.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            }
            case 2: {
                super.onCreate(savedInstanceState);
                Application application = this.getApplication();
                if (application instanceof GeneratedComponentManager) {
                    this.creationExtrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (this.creationExtrasHolder.isInvalid()) {
                        this.creationExtrasHolder.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            }
            case 3: {
                super.onCreate(savedInstanceState);
                Application application = this.getApplication();
                if (application instanceof GeneratedComponentManager) {
                    this.creationExtrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (this.creationExtrasHolder.isInvalid()) {
                        this.creationExtrasHolder.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            }
            case 4: {
                super.onCreate(savedInstanceState);
                Application application = this.getApplication();
                if (application instanceof GeneratedComponentManager) {
                    this.creationExtrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (this.creationExtrasHolder.isInvalid()) {
                        this.creationExtrasHolder.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            }
            case 5: {
                super.onCreate(savedInstanceState);
                Application application = this.getApplication();
                if (application instanceof GeneratedComponentManager) {
                    this.creationExtrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (this.creationExtrasHolder.isInvalid()) {
                        this.creationExtrasHolder.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            }
            case 6: {
                super.onCreate(savedInstanceState);
                Application application = this.getApplication();
                if (application instanceof GeneratedComponentManager) {
                    this.creationExtrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (this.creationExtrasHolder.isInvalid()) {
                        this.creationExtrasHolder.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            }
            case 7: {
                super.onCreate(savedInstanceState);
                Application application = this.getApplication();
                if (application instanceof GeneratedComponentManager) {
                    this.creationExtrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (this.creationExtrasHolder.isInvalid()) {
                        this.creationExtrasHolder.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
                return;
            }
            default: {
                super.onCreate(savedInstanceState);
                Application application = this.getApplication();
                if (application instanceof GeneratedComponentManager) {
                    this.creationExtrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (this.creationExtrasHolder.isInvalid()) {
                        this.creationExtrasHolder.setExtras(this.getDefaultViewModelCreationExtras());
                    }
                }
            }
        }
    }

    /**
     * Double-checked lazy creation: the first null test avoids locking once the manager exists,
     * and the second test inside the monitor stops two threads that both saw null from each
     * creating one. Example: threads T1 and T2 both pass the outer check; T1 locks first and
     * creates the manager, then T2 locks, finds it set and returns the same object.
     */
    private ActivityComponentManager getComponentA() {
        if (this.component == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * Same double-checked creation as getComponentA, used for id 1; all four helpers and the
     * default branch share one component field and one lock.
     */
    private ActivityComponentManager getComponentB() {
        if (this.component == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentManager getComponentC() {
        if (this.component == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    private ActivityComponentManager getComponentD() {
        if (this.component == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * Ids 0 to 3 go through the private helpers A to D and every other id creates inline; each
     * path returns the single manager stored in component, so the result does not depend on the
     * id.
     */
    public final ActivityComponentManager getComponentManager() {
        Object monitor;
        switch (switchId) {
            case 0:
                return this.getComponentA();
            case 1:
                return this.getComponentB();
            case 2:
                return this.getComponentC();
            case 3:
                return this.getComponentD();
            default:
                // Default branch repeats the helper logic for ids 4 and above and for negative
                // ids.
                if (this.component == null) {
                    monitor = this.lock;
                    synchronized (monitor) {
                        if (this.component == null) {
                            this.component = this.createComponent();
                        }
                    }
                }
                return this.component;
        }
    }

    /**
     * однократно внедряет зависимости в активити, выбранную номером.
     */
    public final void injectActivity() {
        // Each branch tests and sets injected first, so injection runs at most once per activity
        // instance.
        switch (switchId) {
            case 0:
                // Without this guard a second call would rerun the blocking app type read and
                // assign localStore again.
                if (!injected) {
                    injected = true;
                    // For id 0 the component must be a ActivityCImpl, because the
                    // singleton is reached through that cast.
                    SplashRouterActivityInjector injector = (SplashRouterActivityInjector) generatedComponent();
                    // The cast requires this object to be a SplashRouterActivity, the type whose
                    // localStore field is assigned below.
                    SplashRouterActivity activity = (SplashRouterActivity) this;
                    SingletonComponentImpl singleton = ((ActivityCImpl) injector).singleton;
                    // Runs the blocking app type read from the local store; the value it returns
                    // is not assigned.
                    SingletonComponentImpl.provideAppType(singleton);
                    // localStore receives the singleton's memoized store, the same instance
                    // SingletonComponentImpl uses for its app type and unit type reads.
                    activity.localStore = (MeasureRepositoryBase) singleton.localStoreProvider.get();
                    // Getting the context provider here creates its DoubleCheck-held instance on
                    // first use.
                    ContextProvider appCache = (ContextProvider) singleton.contextProviderProvider.get();
                }
                 return;
            case 1:
                if (!injected) {
                    injected = true;
                    // For ids 1 to 6 and the default, the branch only casts the component and the
                    // activity; a ClassCastException is thrown if either does not match the id,
                    // for example id 1 on an activity that is not a LoginActivity.
                    LoginActivityInjector injector = (LoginActivityInjector) generatedComponent();
                    LoginActivity activity = (LoginActivity) this;
                }
                return;
            case 2:
                if (!injected) {
                    injected = true;
                    MeasureActivityInjector injector = (MeasureActivityInjector) generatedComponent();
                    MeasureActivity activity = (MeasureActivity) this;
                }
                return;
            case 3:
                if (!injected) {
                    injected = true;
                    MeasurePreviewActivityInjector injector = (MeasurePreviewActivityInjector) generatedComponent();
                    MeasurePreviewActivity activity = (MeasurePreviewActivity) this;
                }
                return;
            case 4:
                if (!injected) {
                    injected = true;
                    QualitiesActivityInjector injector = (QualitiesActivityInjector) generatedComponent();
                    QualitiesActivity activity = (QualitiesActivity) this;
                }
                return;
            case 5:
                if (!injected) {
                    injected = true;
                    SpeciesActivityInjector injector = (SpeciesActivityInjector) generatedComponent();
                    SpeciesActivity activity = (SpeciesActivity) this;
                }
                return;
            case 6:
                if (!injected) {
                    injected = true;
                    TuningActivityInjector injector = (TuningActivityInjector) generatedComponent();
                    TuningActivity activity = (TuningActivity) this;
                }
                return;
            // Id 7 and any unlisted id land here and expect a TuningPhrasesMenuActivity.
            default:
                if (!injected) {
                    injected = true;
                    TuningPhrasesMenuActivityInjector injector = (TuningPhrasesMenuActivityInjector) generatedComponent();
                    TuningPhrasesMenuActivity activity = (TuningPhrasesMenuActivity) this;
                }
        }
    }

    @Override
    public final Object generatedComponent() {
        // Every id returns the generated component of the same lazily created manager;
        // injectActivity casts this object to the per-activity injector interfaces.
        switch ( switchId) {
            case 0:
                return  this.getComponentManager().generatedComponent();
            case 1:
                return  this.getComponentManager().generatedComponent();
            case 2:
                return  this.getComponentManager().generatedComponent();
            case 3:
                return  this.getComponentManager().generatedComponent();
            case 4:
                return  this.getComponentManager().generatedComponent();
            case 5:
                return  this.getComponentManager().generatedComponent();
            case 6:
                return  this.getComponentManager().generatedComponent();
            default:
                return  this.getComponentManager().generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass default factory, which it receives as the
        // delegate; every id makes the same call.
        switch (switchId) {
            case 0:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * создать и вернуть компонент (из задачи DI) для текущей активити.
     */
    public final ActivityComponentManager createComponent() {
        // Each call constructs a new manager; in this class it is called only from the locked
        // getters, which store the result so one manager is kept per activity.
        switch (switchId) {
            case 0:
                return new ActivityComponentManager(this);
            case 1:
                return new ActivityComponentManager(this);
            case 2:
                return new ActivityComponentManager(this);
            case 3:
                return new ActivityComponentManager(this);
            case 4:
                return new ActivityComponentManager(this);
            case 5:
                return new ActivityComponentManager(this);
            case 6:
                return new ActivityComponentManager(this);
            default:
                return new ActivityComponentManager(this);
        }
    }

    @Override
    public void onDestroy() {
        // Every branch calls super.onDestroy before clearing the holder obtained in onCreate.
        switch (switchId) {
            case 0: {
                super.onDestroy();
                SavedStateHandleHolder holder = this.creationExtrasHolder;
                if (holder != null) {
                    holder.clear();
                }
                return;
            }
            case 1: {
                super.onDestroy();
                SavedStateHandleHolder holder = this.creationExtrasHolder;
                if (holder != null) {
                    holder.clear();
                }
                return;
            }
            case 2: {
                super.onDestroy();
                SavedStateHandleHolder holder = this.creationExtrasHolder;
                if (holder != null) {
                    holder.clear();
                }
                return;
            }
            case 3: {
                super.onDestroy();
                SavedStateHandleHolder holder = this.creationExtrasHolder;
                if (holder != null) {
                    holder.clear();
                }
                return;
            }
            case 4: {
                super.onDestroy();
                SavedStateHandleHolder holder = this.creationExtrasHolder;
                if (holder != null) {
                    holder.clear();
                }
                return;
            }
            case 5: {
                super.onDestroy();
                SavedStateHandleHolder holder = this.creationExtrasHolder;
                if (holder != null) {
                    holder.clear();
                }
                return;
            }
            case 6: {
                super.onDestroy();
                SavedStateHandleHolder holder = this.creationExtrasHolder;
                if (holder != null) {
                    holder.clear();
                }
                return;
            }
            default: {
                super.onDestroy();
                SavedStateHandleHolder holder = this.creationExtrasHolder;
                if (holder != null) {
                    holder.clear();
                }
            }
        }
    }
}
