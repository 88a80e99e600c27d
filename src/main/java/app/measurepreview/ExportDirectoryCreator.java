/*
 * Shared no-argument function that makes sure the CSV export folder exists and then returns a new
 * ExportPaths.
 */
package app.measurepreview;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExportDirectoryCreator extends Lambda implements Function0 {
    public static final ExportDirectoryCreator INSTANCE = new ExportDirectoryCreator(0);

    public ExportDirectoryCreator(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        ExportPaths exportPaths = new ExportPaths();
        File file = new File(ExportPaths.CSV_DIRECTORY);
        // mkdirs also creates any missing parent folders; an existing folder is left alone.
        if (!file.exists()) {
            file.mkdirs();
        }
        return exportPaths;
    }
}
