/*
 * Immutable value holding a process's name, pid, importance and default-process flag; equality,
 * hashing and the string form all use these four fields.
 */
package unnamed;

public final class ProcessDetails
{
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;
    
    public ProcessDetails(final int pid, final int importance, final String processName, final boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ProcessDetails) {
                final ProcessDetails processDetails = (ProcessDetails)o;
                // processName is dereferenced, so equals called on an instance with a null name
                // throws NullPointerException.
                if (this.processName.equals(processDetails.processName) && this.pid == processDetails.pid && this.importance == processDetails.importance && this.isDefaultProcess == processDetails.isDefaultProcess) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // The name's hash times 31 is combined with pid and then importance through HashCodes.mix,
        // and the boolean's hash is added last; objects equal on all four fields therefore hash
        // alike.
        int result = this.processName.hashCode() * 31;
        int withPid = HashCodes.mix(this.pid, result, 31);
        int withImportance = HashCodes.mix(this.importance, withPid, 31);
        return Boolean.hashCode(this.isDefaultProcess) + withImportance;
    }
    
    @Override
    public String toString() {
        return "ProcessDetails(processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", isDefaultProcess=" + this.isDefaultProcess + ')';
    }
}
