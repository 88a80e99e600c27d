package app.injection;

import J0.ListFragmentInjector;
import J0.MainFragmentInjector;
import J0.MoreFragmentInjector;

import app.ui.dialog.AccountEntryPoint;
import app.ui.dialog.AccountInjector;
import app.ui.dialog.DialogInjector;
import app.ui.dialog.QualityClassInjector;
import app.ui.dialog.RegistrationInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Компонент инъекции, создаваемый на основе {@link ViewModelComponentImpl}.
 */
public final class ActivityComponentImpl implements
        QualityClassInjector,
        RegistrationInjector,
        AccountInjector,
        AccountEntryPoint,
        DialogInjector,
        MainFragmentInjector,
        ListFragmentInjector,
        MoreFragmentInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
    public final SingletonComponentImpl singleton;
    public final ViewModelComponentImpl activityC;

    /**
     * конструктор.
     */
    public ActivityComponentImpl(SingletonComponentImpl singleton, ViewModelComponentImpl viewModelComponent) {
        this.singleton = singleton;
        this.activityC = viewModelComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityC.getHiltInternalFactoryFactory();
    }
}
