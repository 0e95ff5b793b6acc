/*
 * Failure outcome whose output data is always WorkData.EMPTY. Equality requires exactly the same
 * class and equal output data.
 */
package unnamed;

public final class WorkFailure extends WorkOutcome {
    public final WorkData outputData;

    public WorkFailure() {
        this.outputData = WorkData.EMPTY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WorkFailure.class != obj.getClass()) {
            return false;
        }
        return this.outputData.equals(((WorkFailure) obj).outputData);
    }

    @Override
    public final int hashCode() {
        // The hash is the output data's hash plus 31 times the hash of the class name.
        return this.outputData.hashCode() + (WorkFailure.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Failure {mOutputData=" + this.outputData + '}';
    }
}
