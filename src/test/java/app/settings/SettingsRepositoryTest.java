/*
 * Exercises the settings store from Java one suspend call at a time. In each lambda, the
 * coroutine's continuation is handed straight to a suspend method, which is how Java calls those
 * methods, and await blocks until the result arrives. The repository is the one that the graph
 * gives out, and its DataStore is cleared before and after each case so defaults can be asserted.
 * The tests cover app type and unit, the two switches read through MeasureFlow, per-language
 * corrections stored as JSON, and the capped list of recent measure ids.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.datastore.preferences.core.PreferencesKt;

import app.injection.SingletonComponentImpl;
import com.valtator.voicecaliper.VoiceApp;
import com.valtator.voicecaliper.internal.AppType;
import com.valtator.voicecaliper.internal.UnitType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings store that the app's graph hands out, each key written
 * and read back the way its callers do.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRepositoryTest {
    private Context context;
    private SettingsRepository repo;

    /**
     * Blocks the test thread until the coroutine ends and returns its result, using an empty
     * coroutine context.
     */
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static <T> T first(Flow<T> flow) throws Exception {
        // Takes only the first value a flow emits, so each check sees the stored state at that
        // moment.
        return await((scope, c) -> FlowKt.first(flow, c));
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        repo = (SettingsRepository) ((SingletonComponentImpl) ((VoiceApp) context).generatedComponent()).localStoreProvider.get();
        emptyStore();
    }

    // The one DataStore lives as long as the process, so each test starts and ends with it empty.
    @After
    public void emptyStore() throws Exception {
        await((scope, c) -> PreferencesKt.edit(repo.getDataStore(context), (prefs, c2) -> {
            // Removing every key brings each getter back to its default: LYING, SI, assistant on
            // and feedback off, as the tests below assert.
            prefs.clear();
            return Unit.INSTANCE;
        }, c));
    }

    @Test
    public void appTypeAndUnitChosenOnSplashAreReadByAnotherRepositoryOnTheSameFile() throws Exception {
        assertEquals(AppType.LYING, await((s, c) -> repo.getAppType(c)));
        assertEquals(UnitType.SI, await((s, c) -> repo.getMeasurementUnit(c)));
        await((s, c) -> repo.setAppType(AppType.STANDING, c));
        await((s, c) -> repo.setUnitType(UnitType.IMPERIAL, c));

        // A second repository on the same context reads the same stored preferences, so the values
        // written through repo are visible here.
        SettingsRepository other = new SettingsRepository(context);
        assertEquals(AppType.STANDING, await((s, c) -> other.getAppType(c)));
        assertEquals(UnitType.IMPERIAL, await((s, c) -> other.getMeasurementUnit(c)));
        assertEquals(AppType.STANDING, first(new MeasureFlow(other.getDataStore(context).getData(), other, 0)));
    }

    @Test
    public void switchesAreReadByTheMeasureScreenFlows() throws Exception {
        // The integer picks which setting the flow emits; the assertions below tie 6 to
        // setUseAssistant and 7 to setHearFeedback, as the test above ties 0 to the app type.
        Flow<Object> useAssistant = new MeasureFlow(repo.getDataStore(context).getData(), repo, 6);
        Flow<Object> hearFeedback = new MeasureFlow(repo.getDataStore(context).getData(), repo, 7);
        assertEquals(Boolean.TRUE, first(useAssistant));
        assertEquals(Boolean.FALSE, first(hearFeedback));

        await((s, c) -> repo.setUseAssistant(false, c));
        await((s, c) -> repo.setHearFeedback(true, c));
        assertEquals(Boolean.FALSE, first(useAssistant));
        assertEquals(Boolean.TRUE, first(hearFeedback));
    }

    @Test
    public void correctionIsStoredForThePhraseInTheCurrentLanguageAndRemoved() throws Exception {
        await((s, c) -> repo.saveCorrection("height", Arrays.asList("hi", "hide"), c));

        // With the store cleared, the current language is the one kept under pl, and the other
        // languages hold empty objects.
        assertEquals("{\"eng\":{},\"pl\":{\"height\":[\"hi\",\"hide\"]},\"de\":{}}",
                first(repo.getDataStore(context).getData()).get(repo.getCorrectionsKey()));
        assertEquals(Collections.singletonMap("height", Arrays.asList("hi", "hide")), first(repo.observeCorrections()));
        // Here the stored phrase-to-heard-words map is inverted, so each heard word points back to
        // its phrase and both hi and hide map to height.
        Map<String, String> heard = first(repo.getPhrasesForCurrentLanguage());
        assertEquals("height", heard.get("hi"));
        assertEquals("height", heard.get("hide"));

        await((s, c) -> repo.removeCorrections(Collections.singletonList("height"), c));
        assertEquals(Collections.emptyMap(), first(repo.observeCorrections()));
    }

    @Test
    public void unreadableCorrectionsReadAsNone() throws Exception {
        await((scope, c) -> PreferencesKt.edit(repo.getDataStore(context), (prefs, c2) -> {
            // A value that is not JSON is written straight into the corrections key, bypassing
            // saveCorrection.
            prefs.set(repo.getCorrectionsKey(), "{not json");
            return Unit.INSTANCE;
        }, c));

        assertEquals(Collections.emptyMap(), first(repo.observeCorrections()));
    }

    @Test
    public void recentMeasuresKeepSixNewestFirstOncePerAppType() throws Exception {
        for (String id : Arrays.asList("a", "b", "c", "d", "e", "f", "g")) {
            await((s, c) -> repo.insertMeasure(id, c));
        }
        // Seven ids were inserted but only six are kept, newest first, so a, the oldest, is
        // dropped.
        assertEquals(Arrays.asList("g", "f", "e", "d", "c", "b"), first(repo.measureIdsFlow()));

        await((s, c) -> repo.insertMeasure("d", c));
        // Inserting an id that is already present moves it to the front instead of adding it a
        // second time.
        assertEquals(Arrays.asList("d", "g", "f", "e", "c", "b"), first(repo.measureIdsFlow()));

        await((s, c) -> repo.removeMeasure("f", c));
        assertEquals(Arrays.asList("d", "g", "e", "c", "b"), first(repo.measureIdsFlow()));

        await((s, c) -> repo.setAppType(AppType.STANDING, c));
        List<String> standing = first(repo.measureIdsFlow());
        // The list is kept per app type: after switching to STANDING, the lying list is no longer
        // returned and the standing one is empty.
        assertEquals(Collections.emptyList(), standing);
    }
}
