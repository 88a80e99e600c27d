/*
 * Event for a successful cancellation: the collector writes a non-null woodId back into the wood
 * id field and announces the cancellation in either case.
 */
package app.measure;

import kotlin.jvm.internal.Intrinsics;
import app.util.StringBuilders;

public final class CancellationSuccess extends MeasureEvent {

    public final String woodId;

    public CancellationSuccess(String woodId) {
        this.woodId = woodId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CancellationSuccess)) {
            return false;
        }
        CancellationSuccess cancellationSuccess = (CancellationSuccess) other;
        if (!Intrinsics.areEqual(this.woodId, cancellationSuccess.woodId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null woodId hashes to 0, which stays consistent with equals, where Intrinsics.areEqual
        // treats two null ids as equal.
        String woodId = this.woodId;
        return woodId == null ? 0 : woodId.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.finish(new StringBuilder("CancellationSuccess(woodId="), this.woodId, ")");
    }
}
