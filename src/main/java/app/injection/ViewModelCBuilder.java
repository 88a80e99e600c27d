/*
 * Takes the saved-state handle and view-model lifecycle from Hilt and builds a view-model
 * component from them together with the singleton and retained parents. ActivityCImpl assigns the
 * two parent fields directly, and build() passes the handle but not the lifecycle.
 */
package app.injection;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the view-model component ({@link ViewModelCImpl}) for each view model that
 * Hilt's factory creates. The activity component sets singleton and retained.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public SingletonComponentImpl singleton;
    public ActivityRetainedCImpl retained;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // A null handle throws NullPointerException here.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelCImpl(singleton, retained, savedStateHandle);
    }
}
