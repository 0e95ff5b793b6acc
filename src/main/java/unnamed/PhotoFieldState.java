/*
 * Holds a single map of image ids, and bases equals, hashCode and toString on that map alone. The
 * Companion and a one-element childSerializers array, holding one lazily computed value, are both
 * created during class initialization.
 */
package unnamed;

import java.util.Map;

public final class PhotoFieldState extends LazyValues2 {
    public static final PhotoFieldStateCompanion Companion;
    public static final LazyValue[] childSerializers;
    public final Map imageIdsMap;

    static {
        Companion = new PhotoFieldStateCompanion();
        LazyValue tempSerializers = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerArgs((byte) 12));
        childSerializers = new LazyValue[]{tempSerializers};
    }

    /**
     * Bit 0 of i says whether imageMap was supplied. When it is clear, the field falls back to
     * EmptyMap.INSTANCE: i = 0 ignores imageMap, while i = 1 keeps it.
     */
    public PhotoFieldState(int i, Map imageMap) {
        if((i & 1) == 0) {
            this.imageIdsMap = EmptyMap.INSTANCE;
        }else {
            this.imageIdsMap = imageMap;
        }

    }

    public PhotoFieldState(Map imageIdsMap) {
        super();
        // Calling getClass on a null map throws NullPointerException, so this constructor never
        // stores null.
        imageIdsMap.getClass();
        this.imageIdsMap = imageIdsMap;
    }

    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof PhotoFieldState)) return false;
        var rhs = ((PhotoFieldState)other);
        if(!Equality.equal(this.imageIdsMap, rhs.imageIdsMap)) return false;
        return true;
        }

    public final int hashCode() {
        return this.imageIdsMap.hashCode();
    }

    public final String toString() {
        return ("PhotoFieldState(imageIdsMap=" + this.imageIdsMap + ")");
    }

}
