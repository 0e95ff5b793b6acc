/*
 * Event value holding a required list of attachments and an optional Integer readErrorMessage;
 * equality, hashing and text output all use both fields.
 */
package unnamed;

import java.util.List;

public final class OnAttachmentsPicked extends l2 {
    public final List attachments;

    public final Integer readErrorMessage;

    public OnAttachmentsPicked(final List list, final Integer readErrorMessage) {
        // getClass() rejects a null list with a NullPointerException before it is stored.
        list.getClass();
        this.attachments = list;
        this.readErrorMessage = readErrorMessage;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnAttachmentsPicked)) {
            return false;
        }
        final OnAttachmentsPicked attachmentsPicked = (OnAttachmentsPicked)o;
        return Equality.b(this.attachments, attachmentsPicked.attachments) && Equality.b(this.readErrorMessage, attachmentsPicked.readErrorMessage);
    }

    @Override
    public final int hashCode() {
        // A null readErrorMessage adds 0, so in that case the hash is attachments.hashCode() * 31.
        final int hashCode = this.attachments.hashCode();
        final Integer readErrorMessage = this.readErrorMessage;
        int hashCode2;
        if (readErrorMessage == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = readErrorMessage.hashCode();
        }
        return hashCode * 31 + hashCode2;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("OnAttachmentsPicked(attachments=");
        sb.append(this.attachments);
        sb.append(", readErrorMessage=");
        sb.append(this.readErrorMessage);
        sb.append(")");
        return sb.toString();
    }
}
