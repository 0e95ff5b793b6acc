/*
 * Value object for a signature field: its id, the signature bytes if any, and a read-only flag.
 * hasNoSignature is fixed at construction from whether the bytes are null. equals, hashCode and
 * toString all treat the byte array by content.
 */
package unnamed;

import java.util.Arrays;

public final class SignatureViewState {
    public final String fieldId;
    public final byte[] readyMadeSignature;
    public final boolean readOnly;
    public final boolean hasNoSignature;

    public SignatureViewState(String str, byte[] bArr, boolean z) {
        this.fieldId = str;
        this.readyMadeSignature = bArr;
        this.readOnly = z;
        // Only a null array means no signature; an empty array still counts as present.
        this.hasNoSignature = bArr == null;
    }

    /**
     * Copies fieldId and readOnly from state and uses the new bytes instead. The constructor
     * recomputes hasNoSignature, so passing null yields a state with no signature.
     */
    public static SignatureViewState withReadyMadeSignature(SignatureViewState state, byte[] bArr) {
        String fieldId = state.fieldId;
        boolean readOnly = state.readOnly;
        state.getClass();
        return new SignatureViewState(fieldId, bArr, readOnly);
    }

    @Override
    public final boolean equals(Object obj) {
        Class cls;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            cls = obj.getClass();
        } else {
            cls = null;
        }
        if (!SignatureViewState.class.equals(cls)) {
            return false;
        }
        obj.getClass();
        SignatureViewState other = (SignatureViewState) obj;
        if (!Equality.areEqual(this.fieldId, other.fieldId)) {
            return false;
        }
        // Bytes are compared by content. hasNoSignature takes no part, as it follows from the bytes.
        if (!Arrays.equals(this.readyMadeSignature, other.readyMadeSignature)) {
            return false;
        }
        if (this.readOnly != other.readOnly) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2;
        String str = this.fieldId;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        // readOnly is left out of the hash, which still agrees with equals because equal states
        // share fieldId and bytes. Two states that differ only in readOnly hash alike but are
        // unequal.
        int i4 = i * 31;
        byte[] bArr = this.readyMadeSignature;
        if (bArr != null) {
            i2 = Arrays.hashCode(bArr);
        } else {
            i2 = 0;
        }
        return i4 + i2;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes, or "null" when there is no signature; hasNoSignature
        // is not printed.
        String arrays = Arrays.toString(this.readyMadeSignature);
        return RuntimeHelper.finishWith(RuntimeHelper.startBuilder("SignatureViewState(fieldId=", this.fieldId, ", readyMadeSignature=", arrays, ", readOnly="), this.readOnly, ")");
    }
}
