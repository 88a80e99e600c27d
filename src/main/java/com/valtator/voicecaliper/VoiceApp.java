/*
 * Application class holding a Vosk Model field; startup is left to VoiceAppBase.
 */
package com.valtator.voicecaliper;

import app.injection.VoiceAppBase;

import org.vosk.Model;

public final class VoiceApp extends VoiceAppBase {

    public Model voskModel;

    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
