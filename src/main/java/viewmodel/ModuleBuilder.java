package viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.injection.ActivityRetainedCImpl;
import app.injection.ActivityRetainedScopeImpl;
import app.injection.SingletonComponentImpl;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the view-model component ({@link ActivityRetainedScopeImpl}) for each view model that
 * Hilt's factory creates. The activity component sets singleton and retained.
 */
public final class ModuleBuilder implements ViewModelComponentBuilder {
    public SingletonComponentImpl singleton;
    public ActivityRetainedCImpl retained;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    @Override
    public ModuleBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ModuleBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ActivityRetainedScopeImpl(singleton, retained, savedStateHandle);
    }
}
