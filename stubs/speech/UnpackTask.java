/*
 * Stand-in for the unpack job of org.vosk.android.StorageService (com.alphacephei:vosk-android,
 * which Maven does not serve), under the name that MeasureActivity gives it, as the app runs the
 * job on its own executor and handler: copies a model folder out of the assets into the app's
 * files (again only when the asset's uuid file differs from the copy's), loads it as a Model and
 * posts the Model, or the IOException, to the callbacks through the handler.
 */
package speech;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;

import org.vosk.Model;
import org.vosk.android.StorageService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class UnpackTask implements Runnable {
    private final Context context;
    private final String sourcePath;
    private final Handler handler;
    private final StorageService.Callback<Model> completeCallback;
    private final StorageService.Callback<IOException> errorCallback;

    public UnpackTask(Context context, String sourcePath, Handler handler,
            StorageService.Callback<Model> completeCallback, StorageService.Callback<IOException> errorCallback) {
        this.context = context;
        this.sourcePath = sourcePath;
        this.handler = handler;
        this.completeCallback = completeCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void run() {
        try {
            AssetManager assets = context.getAssets();
            File target = new File(context.getFilesDir(), sourcePath);
            File targetUuid = new File(target, "uuid");
            String uuid = read(assets.open(sourcePath + "/uuid"));
            if (!targetUuid.isFile() || !uuid.equals(read(new FileInputStream(targetUuid)))) {
                delete(target);
                copy(assets, sourcePath, target);
            }
            Model model = new Model(target.getAbsolutePath());
            handler.post(() -> completeCallback.onComplete(model));
        } catch (IOException e) {
            handler.post(() -> errorCallback.onComplete(e));
        }
    }

    private static void copy(AssetManager assets, String path, File target) throws IOException {
        String[] children = assets.list(path);
        if (children != null && children.length > 0) {
            for (String child : children) {
                copy(assets, path + "/" + child, new File(target, child));
            }
            return;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    private static String read(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
