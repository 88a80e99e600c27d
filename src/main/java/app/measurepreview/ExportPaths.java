/*
 * Holds the export folder path: a VoiceCaliper subfolder of the shared public Documents directory,
 * computed once when the class loads.
 */
package app.measurepreview;

import android.os.Environment;

import java.io.File;

import common.StringUtils;

public final class ExportPaths {
    public static final String CSV_DIRECTORY = StringUtils.concat(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath(), File.separator, "VoiceCaliper");
}
