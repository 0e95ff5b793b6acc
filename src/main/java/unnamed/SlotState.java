/*
 * Mutable slot holder. Its setters store an active flag, a content block, a content-key block and
 * a transformer scope, and isActive returns the last flag set, false until then.
 */
package unnamed;

public final class SlotState implements SlotController {
    public boolean active;
    /**
     * These public TimeoutAction fields are read or written by no method here.
     */
    public TimeoutAction slotD;
    public TimeoutAction slotE;
    public Transform contentKey;
    public TimeoutAction slotI;
    public Scope transformer;
    public TimeoutAction slotH;
    public TimeoutAction slotG;
    public TimeoutAction slotC;
    public TimeoutAction slotF;
    public TimeoutAction slotB;
    public Transform content;

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final void setContent(ContentBlock block) {
        this.content = block;
    }

    @Override
    public final void setActive(boolean z) {
        this.active = z;
    }

    @Override
    public final void setTransformer(Scope Scope) {
        this.transformer = Scope;
    }

    @Override
    public final void setContentKey(ContentBlock block) {
        this.contentKey = block;
    }
}
