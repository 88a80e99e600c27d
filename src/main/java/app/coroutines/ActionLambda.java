/*
 * A single Function1 serves many unrelated callbacks. In invoke(Object), some variants return a
 * value: a Boolean predicate result, a String, or a Throwable or null. The rest do UI or state
 * work and return Unit. Variants 0 and 13, and every variant above 14, go through
 * invoke(Throwable) as completion callbacks. Private members and non-public classes are reached
 * through the reflective helpers member and create, which turn reflective failures into
 * IllegalStateException.
 */
package app.coroutines;

import com.valtator.voicecaliper.R;

import app.speech.RecognitionSession;
import speech.RecognizerThread;
import app.log.Logger;
import app.login.LoginEvent;
import app.login.LoginViewModel;
import app.login.SimpleLoginEvent;
import app.measure.NoopErrorHandler;
import app.tuning.ClearPhrase;
import app.tuning.ClearSection;
import app.tuning.ClearSectionTask;
import app.tuning.MenuAction;
import app.tuning.TuningViewModel;
import app.tuning.SampleAction;
import app.tuning.Section;
import app.tuning.SelectedPhrase;
import app.tuning.StartSample;
import app.tuning.TuningState;
import app.tuning.TuningPhrasesMenuViewModel;
import app.util.ViewUtils;
import app.ui.dialog.ActionDialogFragment;
import app.ui.dialog.CustomSpeciesFragment;
import app.ui.dialog.QualityClassFragment;
import app.ui.dialog.TextInputFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valtator.voicecaliper.internal.db.CustomSpecies;
import com.valtator.voicecaliper.internal.db.QualityClass;
import com.valtator.voicecaliper.ui.home.HistoryFragment;
import com.valtator.voicecaliper.ui.measurepreview.MeasurePreviewActivity;
import com.valtator.voicecaliper.ui.quality.QualitiesActivity;
import com.valtator.voicecaliper.ui.species.SpeciesActivity;
import com.valtator.voicecaliper.ui.tuning.TuningActivity;
import com.valtator.voicecaliper.ui.tuning.TuningPhrasesMenuActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

import androidx.core.view.ViewCompat;
import androidx.datastore.core.SingleProcessDataStore;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDeepLink;
import androidx.navigation.fragment.FragmentNavigator;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.sync.SemaphoreImpl;

// One-argument function whose behaviour is chosen by variant; target is the captured object.
public final class ActionLambda extends Lambda implements Function1 {
   /**
    * Every branch casts target to its own type without checking, so a variant paired with the
    * wrong kind of target throws ClassCastException.
    */
   public final int variant;
   public final Object target;

   public ActionLambda(Object target, int variant) {
      // Arity 1 tells the Kotlin Lambda base class that this function takes one parameter.
      super(1);
      this.variant = variant;
      this.target = target;
   }

   /**
    * Completion callback for the target. Variant 0 releases a file, variant 13 resumes the target
    * with Unit, and every other variant releases the target semaphore.
    */
   public final void invoke(Throwable it) {
      switch(this.variant) {
      case 0: {
         // A null cause means normal completion, so the downstream flow is left as it is; only a
         // failure publishes a Final state carrying the error.
         if (it != null) {
            ((MutableStateFlow)member(this.target, "downstreamFlow")).setValue(create("androidx.datastore.core.Final", it));
         }

         Object lock = SingleProcessDataStore.Companion.getActiveFilesLock$datastore_core();
         SingleProcessDataStore store = (SingleProcessDataStore)this.target;
         // The active-files set is shared by every store in the process, so the path is removed
         // while holding the companion's lock.
         synchronized(lock) {
            SingleProcessDataStore.Companion.getActiveFiles$datastore_core().remove(((File)member(store, "getFile")).getAbsolutePath());
         }

         return;
      }
      case 13:
         ((CancellableContinuationImpl)this.target).resumeWith(Unit.INSTANCE);
         return;
      // Every variant other than 0 and 13 lands here, which from invoke(Object) means variants 15
      // and above.
      default:
         ((SemaphoreImpl)this.target).release();
      }
   }

   @Override
   public final Object invoke(Object p1) {
      Object unit = Unit.INSTANCE;
      switch(this.variant) {
      case 0:
         // Variants 0 and 13, and the default branch, all treat the argument as a nullable
         // Throwable and return Unit.
         this.invoke((Throwable)p1);
         return unit;
      case 1: {
         Map.Entry entry = (Map.Entry)p1;
         Collection names = (Collection)this.target;
         View view = (View)entry.getValue();
         // This is a predicate over view entries: it keeps an entry when its view's transition
         // name, possibly null, is an element of the target collection.
         return CollectionsKt.contains(names, ViewCompat.getTransitionName(view));
      }
      case 2: {
         String key = (String)p1;
         NavDeepLink link = (NavDeepLink)this.target;
         List pathArgs = (List)member(link, "pathArgs");
         Iterable queries = ((Map)member(link, "getQueryArgsMap")).values();
         ArrayList arguments = new ArrayList<>();

         // The argument names of every query value are flattened into one list, and the path
         // arguments are then appended to it.
         for (Object query : (Iterable<Object>)queries) {
            CollectionsKt.addAll(arguments, (Iterable)member(query, "getArguments"));
         }

         List names = CollectionsKt.plus(arguments, pathArgs);
         // True only when key is not in the link's fragment arguments, not among the arguments collected from the query
         // values, and not among the path arguments.
         return !CollectionsKt.plus((List)member(link, "getFragArgs"), names).contains(key);
      }
      case 3: {
         NavBackStackEntry entry = (NavBackStackEntry)p1;
         FragmentNavigator navigator = (FragmentNavigator)this.target;
         // The back-stack entry is forwarded to the navigator's stored observer function, and
         // whatever that function returns is returned.
         return ((Function1)member(navigator, "fragmentViewObserver")).invoke(entry);
      }
      case 4:
         // On success the message is shown and the dialog is dismissed with state loss allowed, so
         // dismissal does not throw after state is saved; on failure only the failure message
         // appears and the dialog stays open.
         if ((Boolean)p1) {
            TextInputFragment fragment = (TextInputFragment)this.target;
            FragmentActivity activity = fragment.requireActivity();
            ViewUtils.showMessage(activity, R.string.subscription_activated);
            fragment.dismissAllowingStateLoss();
         } else {
            FragmentActivity activity = ((TextInputFragment)this.target).requireActivity();
            ViewUtils.showMessage(activity, R.string.subscription_failed);
         }

         return unit;
      case 5: {
         String measureId = (String)p1;
         HistoryFragment fragment = (HistoryFragment)this.target;
         FragmentActivity activity = fragment.requireActivity();
         Intent intent = new Intent(activity, MeasurePreviewActivity.class);
         // The measure id passed in travels to the preview activity as the measure_id extra.
         intent.putExtra("measure_id", measureId);
         fragment.startActivity(intent);
         return unit;
      }
      case 6:
         // The argument is ignored; this branch only logs and sends the NavigateToMain event to
         // the login view model.
         Logger.debug(new Object[0]);
         ((LoginViewModel)this.target).sendEvent(SimpleLoginEvent.NavigateToMain);
         return unit;
      case 7: {
         QualityClass quality = (QualityClass)p1;
         QualitiesActivity activity = (QualitiesActivity)this.target;
         QualityClassFragment fragment = new QualityClassFragment();
         Bundle bundle = new Bundle();
         // The selected quality reaches the dialog as a parcelable under quality_key; case 8 does
         // the same for a species under species_key.
         bundle.putParcelable("quality_key", quality);
         fragment.setArguments(bundle);
         ViewUtils.showDialog(activity, fragment);
         return unit;
      }
      case 8: {
         CustomSpecies species = (CustomSpecies)p1;
         SpeciesActivity activity = (SpeciesActivity)this.target;
         CustomSpeciesFragment fragment = new CustomSpeciesFragment();
         Bundle bundle = new Bundle();
         bundle.putParcelable("species_key", species);
         fragment.setArguments(bundle);
         ViewUtils.showDialog(activity, fragment);
         return unit;
      }
      case 9: {
         SampleAction action = (SampleAction)p1;
         if (action instanceof ClearPhrase) {
            TuningActivity activity = (TuningActivity)this.target;
            TuningViewModel viewModel = activity.getViewModel();
            String phrase = ((ClearPhrase)action).phrase;

            // Removes the phrase from the results, retrying until the state update wins.
            MutableStateFlow state;
            Object current;
            TuningState tuningState;
            List results;
            // Each pass rereads the current state and rebuilds the list from it, so an update made
            // between the read and compareAndSet is not lost. List.remove drops only the first
            // equal entry, and a phrase that is absent still writes an unchanged copy.
            do {
               state = viewModel.resultsState;
               current = state.getValue();
               tuningState = (TuningState)current;
               results = CollectionsKt.toMutableList(tuningState.results);
               results.remove(phrase);
            } while(!state.compareAndSet(current, TuningState.copy(tuningState, results, (Integer)null, false, 6)));
         } else if (action instanceof StartSample) {
            TuningActivity activity = (TuningActivity)this.target;
            TuningViewModel viewModel = activity.getViewModel();
            StartSample sample = (StartSample)action;

            MutableStateFlow state;
            Object current;
            // This is the same retry loop, here storing the chosen sample id in a copy of the
            // current state.
            do {
               state = viewModel.resultsState;
            } while(!state.compareAndSet(current = state.getValue(), TuningState.copy((TuningState)current, null, sample.sampleId, false, 5)));

            Logger.debug(new Object[0]);
            RecognitionSession recorder = activity.recorder;
            if (recorder != null) {
               TuningViewModel model = activity.getViewModel();
               // A recognizer thread is created and started only when the session has none, so
               // later samples reuse the existing thread.
               if (recorder.recognizerThread == null) {
                  Thread thread = new RecognizerThread(recorder, model);
                  recorder.recognizerThread = thread;
                  thread.start();
               }
            }

            // activity.recorder is read again and null-checked separately before pause(false) is
            // called on it.
            RecognitionSession activeRecorder = activity.recorder;
            if (activeRecorder != null) {
               activeRecorder.pause(false);
            }
         }

         return unit;
      }
      case 10: {
         MenuAction menuAction = (MenuAction)p1;
         if (menuAction instanceof ClearSection) {
            TuningPhrasesMenuActivity activity = (TuningPhrasesMenuActivity)this.target;
            TuningPhrasesMenuViewModel viewModel = activity.getViewModel();
            Section section = ((ClearSection)menuAction).section;
            // The work runs in the view model's scope, so it is cancelled when that view model is
            // cleared; it uses the context provider's dispatcher combined with the handler.
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            CoroutineDispatcher dispatcher = viewModel.contextProvider.dispatcher;
            NoopErrorHandler handler = new NoopErrorHandler(1);
            BuildersKt.launch(scope, dispatcher.plus(handler), CoroutineStart.DEFAULT, new ClearSectionTask(viewModel, section, null));
         } else if (menuAction instanceof SelectedPhrase) {
            TuningPhrasesMenuActivity activity = (TuningPhrasesMenuActivity)this.target;
            String phrase = ((SelectedPhrase)menuAction).phrase;
            Bundle request = new Bundle();
            request.putString("phrase_key", phrase);
            ActionDialogFragment dialog = new ActionDialogFragment();
            dialog.setArguments(request);
            ViewUtils.showDialog(activity, dialog);
         }

         return unit;
      }
      case 11:
         // This formats elements for a collection's toString; printing a placeholder for the
         // collection itself avoids endless recursion when it contains itself.
         return p1 == (AbstractCollection)this.target ? "(this Collection)" : String.valueOf(p1);
      case 12: {
         IntProgression range = (IntRange)p1;
         CharSequence text = (CharSequence)this.target;
         // IntRange is inclusive but subSequence excludes its end, hence the +1: for text abcdef
         // and range 2..4, end is 5 and the result is cde.
         int end = range.getLast() + 1;
         return text.subSequence(range.getFirst(), end).toString();
      }
      case 13:
         this.invoke((Throwable)p1);
         return unit;
      case 14: {
         Throwable error = (Throwable)p1;
         Function1 block = (Function1)this.target;
         Object result;
         // Keeps the recreated exception only if its message still matches the original one.
         try {
            // A copy is also accepted when its message equals error.toString(), for example
            // java.lang.IllegalStateException: boom for an original whose message is boom. If
            // block itself throws, that failure is wrapped so the method returns null instead of
            // propagating.
            Throwable copy = (Throwable)block.invoke(error);
            result = copy;
            if (!Intrinsics.areEqual(error.getMessage(), copy.getMessage()) && !Intrinsics.areEqual(copy.getMessage(), error.toString())) {
               result = null;
            }
         } catch (Throwable failure) {
            result = ResultKt.createFailure(failure);
         }

         // Only a Result.Failure maps to null here, because a copy rejected by the message check
         // is already null.
         return (Throwable)(!(result instanceof Result.Failure) ? result : null);
      }
      default:
         this.invoke((Throwable)p1);
         return unit;
      }
   }

   /**
    * A member of a library object that Java cannot reach by name (a private field, or a private
    * method without parameters), read by reflection; the library variants 0 to 3 need it.
    */
   private static Object member(Object owner, String name) {
      try {
         // The search walks from the runtime class up through its superclasses. Within each class
         // a field is checked before a parameterless method of the same name, and the first match
         // in the most derived class wins.
         for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
               if (field.getName().equals(name)) {
                  // setAccessible is needed because the members sought are private.
                  field.setAccessible(true);
                  return field.get(owner);
               }
            }
            for (Method method : type.getDeclaredMethods()) {
               if (method.getName().equals(name) && method.getParameterCount() == 0) {
                  method.setAccessible(true);
                  return method.invoke(owner);
               }
            }
         }
      } catch (ReflectiveOperationException failure) {
         // Reflective failures, including an exception thrown by the invoked method, are rethrown
         // unchecked with the original as the cause.
         throw new IllegalStateException(failure);
      }
      // This is reached when no class in the hierarchy declares a matching field or parameterless
      // method.
      throw new IllegalStateException("No member " + name + " in " + owner.getClass().getName());
   }

   /** An instance of a library class that is not public, built from its one-argument constructor. */
   private static Object create(String className, Object argument) {
      try {
         // Only the first declared constructor is tried; newInstance throws
         // IllegalArgumentException, which is not caught here, if that constructor does not accept
         // exactly this one argument.
         Constructor<?> constructor = Class.forName(className).getDeclaredConstructors()[0];
         constructor.setAccessible(true);
         return constructor.newInstance(argument);
      } catch (ReflectiveOperationException failure) {
         throw new IllegalStateException(failure);
      }
   }
}
