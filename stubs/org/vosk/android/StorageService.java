/*
 * Stand-in for org.vosk.android.StorageService of com.alphacephei:vosk-android, which Maven does
 * not serve: its unpack job. On a thread of its own it copies a model folder out of the assets
 * into the app's external files (again only when the asset's uuid file differs from the copy's),
 * loads it as a Model and posts the Model, or the IOException, to the callbacks on the main thread.
 */
package org.vosk.android;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import org.vosk.Model;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

/**
 * unpack runs sync, then Model, on a new single-thread executor and posts the outcome to the main
 * thread. sync returns the target folder's path and copies again only when the asset uuid file's
 * text differs from the copy's. Both texts are trimmed before they are compared. copy recurses
 * through assets.list and treats an asset with no children as a file.
 */
public class StorageService {
    public interface Callback<R> {
        void onComplete(R result);
    }

    public static void unpack(Context context, String sourcePath, String targetPath,
            Callback<Model> completeCallback, Callback<IOException> errorCallback) {
        Handler handler = new Handler(Looper.getMainLooper());
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                Model model = new Model(sync(context, sourcePath, targetPath));
                handler.post(() -> completeCallback.onComplete(model));
            } catch (IOException e) {
                handler.post(() -> errorCallback.onComplete(e));
            }
        });
    }

    private static String sync(Context context, String sourcePath, String targetPath) throws IOException {
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir == null) {
            throw new IOException("cannot get external files dir, external storage state is "
                    + Environment.getExternalStorageState());
        }
        AssetManager assets = context.getAssets();
        File target = new File(externalFilesDir, targetPath);
        File targetUuid = new File(target, "uuid");
        String uuid = read(assets.open(sourcePath + "/uuid"));
        if (!targetUuid.isFile() || !uuid.equals(read(new FileInputStream(targetUuid)))) {
            delete(target);
            copy(assets, sourcePath, target);
        }
        return target.getAbsolutePath();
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
