/*
 * A scan failure outcome carrying its reason text. Two instances are equal, and hash alike, when
 * their reasons are equal, and toString prints the reason.
 */
package agent.access.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Failed implements ScanOutcome {
    public final String why;

    public Failed(String why) {
        this.why = why;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Failed)) {
            return false;
        }
        return Intrinsics.areEqual(this.why, ((Failed) other).why);
    }

    @Override
    public final int hashCode() {
        return this.why.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(why=" + this.why + ")";
    }
}
