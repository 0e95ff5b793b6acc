/*
 * An edit command that ends text composition by setting both composition bounds of the buffer to
 * -1. It has no state, so all instances are equal and hash alike.
 */
package unnamed;

public final class FinishComposingTextCommand implements InputEditor {
    @Override
    public final void applyTo(TextEditBuffer editingBuffer) {
        editingBuffer.compositionStart = -1;
        editingBuffer.compositionEnd = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        return ClassKeys.classOf(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
