/*
 * Sample action that starts the sample with the given id. Two actions are equal when their ids
 * match, and id 3 prints as Start(id=3).
 */
package app.tuning;

public final class StartSample implements SampleAction {
    public final int sampleId;

    public StartSample(int sampleId) {
        this.sampleId = sampleId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartSample)) {
            return false;
        }
        return this.sampleId == ((StartSample) obj).sampleId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.sampleId);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Start(id=");
        sb.append(this.sampleId);
        sb.append(')');
        return sb.toString();
    }
}
