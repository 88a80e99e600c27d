/*
 * Stand-in for org.vosk.Model of com.alphacephei:vosk-android, which Maven does not serve (the
 * served desktop jar has no Arm code and no model). It holds no acoustic model: it stands for the
 * unpacked model folder, which must exist, as the real one fails without its files.
 */
package org.vosk;

import java.io.File;
import java.io.IOException;

public class Model {
    public Model(String path) throws IOException {
        if (!new File(path).isDirectory()) {
            throw new IOException("Failed to create a model from " + path);
        }
    }
}
