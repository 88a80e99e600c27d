/*
 * Menu action that names one Section to clear. The constructor rejects null, and two actions are
 * equal when they hold the same enum constant.
 */
package app.tuning;

import kotlin.jvm.internal.Intrinsics;

public final class ClearSection implements MenuAction {
    public final Section section;

    public ClearSection(Section section) {
        Intrinsics.checkNotNullParameter(section, "section");
        this.section = section;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearSection)) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is enough, and the hash code is
        // the constant's own.
        return this.section == ((ClearSection) obj).section;
    }

    public final int hashCode() {
        return this.section.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ClearSection(section=");
        sb.append(this.section);
        sb.append(')');
        return sb.toString();
    }
}
