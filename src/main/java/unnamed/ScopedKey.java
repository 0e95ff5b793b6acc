/*
 * Value key built from two KeyChains and a UUID, equal only when all three are equal.
 */
package unnamed;

import android.text.TextUtils;

import java.util.UUID;

public final class ScopedKey {
    public final KeyChain firstKey;
    public final KeyChain secondKey;
    public final UUID id;

    public ScopedKey(KeyChain first, KeyChain second, UUID uuid) {
        this.firstKey = first;
        this.secondKey = second;
        this.id = uuid;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (other instanceof ScopedKey) {
            ScopedKey key = (ScopedKey) other;
            return this.firstKey.equals(key.firstKey)
                    && this.secondKey.equals(key.secondKey)
                    && this.id.equals(key.id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's hash is XORed in turn, in the order first, second and id, with
        // multiplications by 1000003 between them, so the same fields in another order usually
        // hash differently.
        return (((this.firstKey.hashCode() ^ 1000003)
                * 1000003 ^ this.secondKey.hashCode())
                * 1000003 ^ this.id.hashCode())
                * 1000003;
    }

    @Override
    public String toString() {
        // firstKey is treated as an Iterable and its elements are joined with " -> ". secondKey
        // and id do not appear in the text.
        return TextUtils.join(" -> ", this.firstKey);
    }
}
