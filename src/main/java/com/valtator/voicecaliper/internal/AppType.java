/*
 * Two measurement modes, standing or lying; each constant's own name doubles as its file-name
 * suffix.
 */
package com.valtator.voicecaliper.internal;

import androidx.annotation.Keep;

@Keep
public enum AppType {
    STANDING,
    LYING;

    public final String fileNameSuffix() {
        return name();
    }

    public final boolean isStanding() {
        return this == AppType.STANDING;
    }
}
