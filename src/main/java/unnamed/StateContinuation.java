/*
 * A continuation that stores the value it resumes with, sets the top bit of flags, and re-enters
 * owner.fetchChecklist passing itself.
 */
package unnamed;

public final class StateContinuation extends ContinuationBase {
    public Object result;
    public int flags;

    @Override
    public Object resumeWith(Object value) {
        this.result = value;
        this.flags |= Integer.MIN_VALUE;
        return owner.fetchChecklist(null, null, this);
    }

    public final TemplateRepositoryImpl owner;

    public StateContinuation(TemplateRepositoryImpl owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }
}
