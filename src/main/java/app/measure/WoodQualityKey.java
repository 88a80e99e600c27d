/*
 * Measure event carrying one WoodQuality; a null quality throws at construction before the field
 * is set.
 */
package app.measure;

import com.valtator.voicecaliper.internal.WoodQuality;

import kotlin.jvm.internal.Intrinsics;

public final class WoodQualityKey extends MeasureEvent {
    public final WoodQuality quality;

    public WoodQualityKey(WoodQuality quality) {
        super();
        Intrinsics.checkNotNullParameter(quality, "quality");
        this.quality = quality;
    }
}
