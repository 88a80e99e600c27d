package speech;

import android.content.Context;
import android.os.Handler;

import org.vosk.Model;
import org.vosk.android.StorageService;

import java.io.IOException;

/**
 * Unpacks a language model for the screen that runs this task: Vosk's StorageService.unpack
 * copies the model folder sourcePath out of the assets (into a folder of the same name in the
 * app's files) and loads it; the Model, or the IOException, is then handed to the callbacks
 * through the given handler.
 */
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
        StorageService.unpack(context, sourcePath, sourcePath,
                model -> handler.post(() -> completeCallback.onComplete(model)),
                error -> handler.post(() -> errorCallback.onComplete(error)));
    }
}
