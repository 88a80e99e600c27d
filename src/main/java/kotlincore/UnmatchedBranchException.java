package kotlincore;

import kotlin.NoWhenBranchMatchedException;

/** Thrown by a switch over an enum that met a constant it has no branch for (Kotlin's exhaustive when). */
public final class UnmatchedBranchException extends NoWhenBranchMatchedException {
    public UnmatchedBranchException(int branch) {
        super("No branch for value " + branch);
    }
}
