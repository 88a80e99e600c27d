package util;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import app.settings.TuningPhrasesEvent;
import com.valtator.voicecaliper.ui.tuning.TuningActivity;
import com.valtator.voicecaliper.ui.tuning.TuningPhrasesMenuActivity;
import com.valtator.voicecaliper.ui.quality.QualitiesActivity;
import com.valtator.voicecaliper.ui.species.SpeciesActivity;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import app.settings.MoreMenuTarget;
import lazyvalue.OwnerLazy;

/**
 * The small helpers that the screens, view models and coroutine bodies call, each handing on to the
 * library function that does the work.
 */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    /** Rethrows the failure that a coroutine body was resumed with. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** Hilt's view-model factory for a fragment, over the fragment's default one. */
    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    /** Hilt's view-model factory for an activity, over the activity's default one. */
    public static ViewModelProvider.Factory viewModelFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegate);
    }

    /** Fails when a binding's provider handed out null. */
    public static <T> T checkNotNull(T value) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(value);
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        return context.plus(other);
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    /** The lazy view-model store owner of a fragment's view-model lazy. */
    public static OwnerLazy lazy(Function0<?> initializer) {
        return new OwnerLazy(initializer);
    }

    /** A fragment's view-model lazy (fragment-ktx's createViewModelLazy, which builds a ViewModelLazy). */
    public static ViewModelLazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 extrasProducer, Function0 factoryProducer) {
        return (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer,
                extrasProducer, factoryProducer);
    }

    /** Opens the screen of a More menu button: the voice-tuning phrase menu, the quality classes or the custom species. */
    public static void openMenuTarget(FragmentActivity activity, MoreMenuTarget target) {
        Class<?> screen;
        switch (target) {
            case ITEM_5:
                screen = TuningPhrasesMenuActivity.class;
                break;
            case ITEM_6:
                screen = QualitiesActivity.class;
                break;
            default:
                screen = SpeciesActivity.class;
        }
        activity.startActivity(new Intent(activity, screen));
    }

    /**
     * Opens the sample screen for the phrase that the phrase menu asks to tune (UiStateCollector
     * kind 2): "phrase_key" names the phrase, "language_model" the language whose model it records with.
     */
    public static void setPhrases(TuningPhrasesMenuActivity activity, TuningPhrasesEvent event) {
        Intent intent = new Intent(activity, TuningActivity.class);
        intent.putExtra("phrase_key", event.getPhrase());
        intent.putExtra("language_model", event.getLanguageModel());
        activity.startActivity(intent);
    }
}
