package multidex;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;
import java.util.HashSet;
import java.util.StringTokenizer;

/**
 * The app's install of secondary dex files: whether the VM loads them itself, and the install that
 * hands on to androidx.multidex.MultiDex.
 */
public final class DexInstaller {
    /**
     * The apks installed through install.
     */
    public static final HashSet<File> installedApks = new HashSet<>();

    /**
     * True on a VM that loads secondary dex files itself: VM version 2.1 or later (ART), the test
     * MultiDex makes.
     */
    public static final boolean vmHasMultidex = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private DexInstaller() {
    }

    private static boolean isVmMultidexCapable(String version) {
        if (version == null) {
            return false;
        }
        StringTokenizer tokens = new StringTokenizer(version, ".");
        String major = tokens.hasMoreTokens() ? tokens.nextToken() : null;
        String minor = tokens.hasMoreTokens() ? tokens.nextToken() : null;
        if (major == null || minor == null) {
            return false;
        }
        try {
            int majorNumber = Integer.parseInt(major);
            int minorNumber = Integer.parseInt(minor);
            return majorNumber > 2 || (majorNumber == 2 && minorNumber >= 1);
        } catch (NumberFormatException notANumber) {
            return false;
        }
    }

    /**
     * Installs the secondary dex files of the context's application: MultiDex reads the same apk and
     * data directory from the context's ApplicationInfo.
     */
    public static void install(Context context, File sourceApk, File dataDir) {
        installedApks.add(sourceApk);
        MultiDex.install(context);
    }
}
