/*
 * Produces deferred values for lazy delegates through one no-argument function whose meaning is
 * chosen by kind. Kinds 0 and 1 call resolveExtras to yield ViewModel CreationExtras. An optional
 * producer in source wins when it returns non-null; otherwise the default extras of the owner held
 * in holder are used, and CreationExtras.Empty when that owner has none. Any other kind treats
 * source as a Context and holder as a PreferencesDelegate, and builds the path of the file that
 * stores a preferences DataStore with that name. The casts of source and holder depend on kind, so
 * a mismatched pair fails with ClassCastException when invoked.
 */
package app.ui.more;

import android.content.Context;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import datastore.PreferencesDelegate;

import java.io.File;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredValueSupplier extends Lambda implements Function0 {
    /**
     * Chooses what invoke returns: 0 or 1 give CreationExtras, any other value a File; it also
     * decides how source and holder are cast.
     */
    public final int kind;
    /**
     * For extras, a nullable Function0 producing CreationExtras; for the file, a Context.
     */
    public final Object source;
    /**
     * For extras, a Lazy of the ViewModelStoreOwner; for the file, a PreferencesDelegate supplying
     * the name.
     */
    public final Object holder;

    public DeferredValueSupplier(int kind, Object source, Object holder) {
        super(0);
        this.kind = kind;
        this.source = source;
        this.holder = holder;
    }

    public final CreationExtras resolveExtras() {
        int kind = this.kind;
        HasDefaultViewModelProviderFactory owner = null;
        Object holder = this.holder;
        Object source = this.source;
        switch (kind) {
            case 0:
                {
                    Function0 producer = (Function0) source;
                    CreationExtras extras;
                    // A null producer, or one returning null, falls through to the owner's
                    // defaults rather than failing.
                    if (producer != null) {
                        extras = (CreationExtras) producer.invoke();
                        if (extras != null) {
                            return extras;
                        }
                    }
                    // Forcing the Lazy here means the owner is resolved only when no producer
                    // supplied extras.
                    ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) holder).getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        owner = (HasDefaultViewModelProviderFactory) value;
                    }
                    if (owner != null) {
                        extras = owner.getDefaultViewModelCreationExtras();
                    } else {
                        extras = CreationExtras.Empty.INSTANCE;
                    }
                    return extras;
                }
            default:
                {
                    Function0 producer = (Function0) source;
                    CreationExtras extras;
                    if (producer != null) {
                        extras = (CreationExtras) producer.invoke();
                        if (extras != null) {
                            return extras;
                        }
                    }
                    ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) holder).getValue();
                    if (value instanceof HasDefaultViewModelProviderFactory) {
                        owner = (HasDefaultViewModelProviderFactory) value;
                    }
                    if (owner != null) {
                        extras = owner.getDefaultViewModelCreationExtras();
                    } else {
                        extras = CreationExtras.Empty.INSTANCE;
                    }
                    return extras;
                }
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return resolveExtras();
            case 1:
                return resolveExtras();
            default:
                {
                    // Resolves the file backing the preferences DataStore
                    Context context = (Context) this.source;
                    Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                    String name = ((PreferencesDelegate) this.holder).name;
                    Intrinsics.checkNotNullParameter(name, "name");
                    // The name gets the ".preferences_pb" suffix, e.g. a name of "settings" gives
                    // "settings.preferences_pb".
                    String fileName = name + ".preferences_pb";
                    Intrinsics.checkNotNullParameter(fileName, "fileName");
                    // Uses the application context's files directory, so the result is
                    // <filesDir>/datastore/settings.preferences_pb for that example, whichever
                    // Context was passed in.
                    return new File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
                }
        }
    }
}
