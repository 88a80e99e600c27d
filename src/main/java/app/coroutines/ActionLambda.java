package app.coroutines;

import org.vosk.android.SpeechService;
import org.vosk.android.SpeechService.RecognizerThread;
import app.logging.Logger;
import app.login.LoginEvent;
import app.login.LoginViewModel;
import app.measure.NoopErrorHandler;
import app.tuning.ClearPhrase;
import app.tuning.ClearSection;
import app.tuning.ClearSectionTask;
import app.tuning.MenuAction;
import app.tuning.PhrasesMenuViewModel;
import app.tuning.SampleAction;
import app.tuning.Section;
import app.tuning.SelectedPhrase;
import app.tuning.StartSample;
import app.tuning.TuningState;
import app.tuning.TuningViewModel;
import app.ui.ViewUtils;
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

// One-argument function whose behaviour is chosen by variant; target is the captured object.
public final class ActionLambda extends Lambda implements Function1 {
   public final int variant;
   public final Object target;

   public ActionLambda(Object target, int variant) {
      super(1);
      this.variant = variant;
      this.target = target;
   }

   /**
    * Completion callback for the target. Variant 0 releases a file, variant 13 resumes the target
    * with Unit, and every other variant calls d() on the target.
    */
   public final void invoke(Throwable it) {
      switch(this.variant) {
      case 0: {
         // A null cause means normal completion, so only a failure is recorded as the FinalState.
         if (it != null) {
            ((FileDataStore)this.target).state.setValue(new FinalState(it));
         }

         // This runs whether or not the store failed. The path must always leave activeFiles so
         // the same file can be opened again, and the shared lock keeps the removal from racing
         // other users of that set.
         Object lock = FileDataStore.activeFilesLock;
         FileDataStore store = (FileDataStore)this.target;
         synchronized(lock) {
            FileDataStore.activeFiles.remove(store.getFile().getAbsolutePath());
         }

         return;
      }
      case 13:
         ((p2.g_2)this.target).resumeWith(Unit.INSTANCE);
         return;
      default:
         ((x2.h_2)this.target).d();
      }
   }

   @Override
   public final Object invoke(Object p1) {
      Object unit = Unit.INSTANCE;
      // Each variant casts p1 and target to different types, so the variant passed to the
      // constructor must match the captured object.
      switch(this.variant) {
      case 0:
         this.invoke((Throwable)p1);
         return unit;
      case 1: {
         Map.Entry entry = (Map.Entry)p1;
         Collection names = (Collection)this.target;
         View view = (View)entry.getValue();
         // Only the entry's view is checked, and the entry key is ignored.
         return CollectionsKt.contains(names, K.O_2.k(view));
      }
      case 2: {
         String key = (String)p1;
         j0.A_2 link = (j0.A_2)this.target;
         ArrayList pathArgs = link.d;
         Iterable queries = ((Map)link.h.getValue()).values();
         ArrayList arguments = new ArrayList<>();

         for (j0.x_2 query : (Iterable<j0.x_2>)queries) {
            W1.k_2.A2(query.b, arguments);
         }

         List names = CollectionsKt.plus(arguments, pathArgs);
         // True only when key is not in link.k, not among the arguments collected from the query
         // values, and not among the path arguments.
         return !CollectionsKt.plus((List)link.k.getValue(), names).contains(key);
      }
      case 3: {
         j0.k_2 entry = (j0.k_2)p1;
         l0.l_2 navigator = (l0.l_2)this.target;
         return new K.p_2(1, navigator, entry);
      }
      case 4:
         // On true, a message is shown and the dialog is closed. On false, a different message is
         // shown and the dialog stays open.
         if ((Boolean)p1) {
            TextInputFragment fragment = (TextInputFragment)this.target;
            FragmentActivity activity = fragment.requireActivity();
            ViewUtils.showMessage(activity, 2131886376);
            fragment.dismissAllowingStateLoss();
         } else {
            FragmentActivity activity = ((TextInputFragment)this.target).requireActivity();
            ViewUtils.showMessage(activity, 2131886378);
         }

         return unit;
      case 5: {
         String measureId = (String)p1;
         HistoryFragment fragment = (HistoryFragment)this.target;
         FragmentActivity activity = fragment.requireActivity();
         Intent intent = new Intent(activity, MeasurePreviewActivity.class);
         intent.putExtra("measure_id", measureId);
         fragment.startActivity(intent);
         return unit;
      }
      case 6:
         Logger.debug(new Object[0]);
         ((LoginViewModel)this.target).sendEvent(LoginEvent.NAVIGATE_TO_MAIN);
         return unit;
      case 7: {
         QualityClass quality = (QualityClass)p1;
         QualitiesActivity activity = (QualitiesActivity)this.target;
         QualityClassFragment fragment = new QualityClassFragment();
         Bundle bundle = new Bundle();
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
            // Each retry rebuilds the list from the latest state, so an update made by someone
            // else between the read and the compareAndSet is not lost. remove drops only the first
            // matching phrase, and a missing phrase leaves the list unchanged.
            do {
               state = viewModel.resultsState;
               current = state.getValue();
               tuningState = (TuningState)current;
               results = CollectionsKt.toMutableList(tuningState.results);
               results.remove(phrase);
            } while(!state.compareAndSet(current, TuningState.copy(tuningState, results, (String)null, false, 6)));
         } else if (action instanceof StartSample) {
            TuningActivity activity = (TuningActivity)this.target;
            TuningViewModel viewModel = activity.getViewModel();
            StartSample sample = (StartSample)action;

            MutableStateFlow state;
            Object current;
            do {
               state = viewModel.resultsState;
            } while(!state.compareAndSet(current = state.getValue(), TuningState.copy((TuningState)current, null, sample.sampleId, false, 5)));

            Logger.debug(new Object[0]);
            SpeechService recorder = activity.recorder;
            if (recorder != null) {
               TuningViewModel model = activity.getViewModel();
               // The worker thread is started only once. Later samples reuse the running thread
               // and only unpause the recorder.
               if (recorder.recognizerThread == null) {
                  Thread thread = new RecognizerThread(recorder, model);
                  recorder.recognizerThread = thread;
                  thread.start();
               }
            }

            // The field is read again here, so if the recorder is null nothing is unpaused.
            SpeechService activeRecorder = activity.recorder;
            if (activeRecorder != null) {
               activeRecorder.setPause(false);
            }
         }

         return unit;
      }
      case 10: {
         MenuAction menuAction = (MenuAction)p1;
         if (menuAction instanceof ClearSection) {
            TuningPhrasesMenuActivity activity = (TuningPhrasesMenuActivity)this.target;
            PhrasesMenuViewModel viewModel = activity.getViewModel();
            Section section = ((ClearSection)menuAction).section;
            p2.y_2 scope = A.l_2.G0(viewModel);
            v2.c_2 dispatcher = viewModel.contextProvider.dispatcher;
            NoopErrorHandler handler = new NoopErrorHandler(1);
            g2.a_2.A(scope, A.l_2.A1(dispatcher, handler), 0, new ClearSectionTask(viewModel, section, null), 2);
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
         // Printing a collection that contains itself would otherwise recurse without end.
         return p1 == (AbstractCollection)this.target ? "(this Collection)" : String.valueOf(p1);
      case 12: {
         IntProgression range = (IntRange)p1;
         CharSequence text = (CharSequence)this.target;
         // IntRange.last is inclusive but subSequence's end is exclusive. For example, range 2..4
         // becomes subSequence(2, 5), which yields characters 2, 3 and 4.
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
            Throwable copy = (Throwable)block.invoke(error);
            result = copy;
            // The copy is kept if its message equals the original message, or if its message
            // equals the original's toString(). Otherwise the copy is discarded.
            if (!g2.a_2.c(error.getMessage(), copy.getMessage()) && !g2.a_2.c(copy.getMessage(), error.toString())) {
               result = null;
            }
         } catch (Throwable failure) {
            // Any exception thrown by block is wrapped as a failure Result rather than being
            // propagated.
            result = A.l_2.R(failure);
         }

         // A failed or rejected copy gives null.
         return (Throwable)(!(result instanceof Result.Failure) ? result : null);
      }
      default:
         this.invoke((Throwable)p1);
         return unit;
      }
   }
}
