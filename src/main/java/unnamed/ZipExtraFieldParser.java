/*
 * Two-mode callable: the kind byte, set by whichever constructor ran, decides what m does with the
 * ten fields. Kind 0 passes every field, p1 and ck8.i(1) to gs1.c. Kind 1 parses one ZIP
 * extra-field record, where p1 is the header id and p2 the data size. ZIP64 records (id 1) fill in
 * marked sizes and offset, and NTFS records (id 10) go to wd9.g. Any other id is ignored.
 */
package unnamed;

import java.io.Serializable;

public final class ZipExtraFieldParser implements fu2 {
    public final byte kind;
    public final Serializable primary;
    public final long limit;
    public final Object scope;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public ZipExtraFieldParser(Long primary, long limit, rt2 scope, rt2 first, sd0 second, kc3 third, xq1 fourth, h26 fifth, qq1 sixth, int defOption) {
        this.kind = 0;
        this.primary = primary;
        this.limit = limit;
        this.scope = scope;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * In kind 1, primary records that a ZIP64 record was seen, and limit is the smallest data size
     * such a record may have.
     */
    public ZipExtraFieldParser(yn5 primary, long limit, bo5 scope, bm5 first, bo5 second, bo5 third, co5 fourth, co5 fifth, co5 sixth) {
        this.kind = 1;
        this.primary = primary;
        this.limit = limit;
        this.scope = scope;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object m(Object p1, Object p2) {
        byte aByte = this.kind;
        b67 unit = b67.a;
        Object sixth = this.sixth;
        Object src2 = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object scope = this.scope;
        Serializable primary = this.primary;
        switch(aByte) {
            case 0:
                gs1.c((Long)primary, this.limit, (rt2)scope, (rt2)first, (sd0)second, (kc3)third, (xq1)fourth, (h26)src2, (qq1)sixth, (nv2)p1, ck8.i(1));
                return unit;
            default:
                yn5 resultFlag = (yn5)primary;
                bo5 compressedSize = (bo5)scope;
                bm5 src = (bm5)first;
                bo5 uncompressedSize = (bo5)second;
                bo5 offset = (bo5)third;
                co5 mtime = (co5)fourth;
                co5 atime = (co5) src2;
                co5 ctime = (co5)sixth;
                int headerId = ((Integer)p1).intValue();
                long dataSize = ((Long)p2).longValue();

                switch (headerId) {
                    case 1:
                        // A repeated ZIP64 record calls wj2.q with a message, and m returns null.
                        if (resultFlag.e) {
                            wj2.q("bad zip: zip64 extra repeated");
                            return null;
                        }

                        resultFlag.e = true;
                        long limit = this.limit;
                        // A record shorter than limit calls wj2.q and returns null without
                        // touching any value.
                        if (dataSize >= limit) {
                            long index = compressedSize.e;
                            // 4294967295 is 0xFFFFFFFF, the ZIP64 marker that the real value lies
                            // in this record. Only marked values take src.G(), in the order
                            // compressed size, uncompressed size, offset. Example: if only
                            // offset.e is marked, one G call replaces it.
                            compressedSize.e = (index == 4294967295L) ? src.G() : index;
                            index = uncompressedSize.e;
                            uncompressedSize.e = (index == 4294967295L) ? src.G() : index;
                            index = offset.e;
                            offset.e = (index == 4294967295L) ? src.G() : index;
                        } else {
                            wj2.q("bad zip: zip64 extra too short");
                            return null;
                        }
                        break;
                    case 10:
                        // Skips the first four bytes with src.U(4) and gives wd9.g the remaining
                        // dataSize - 4, so dataSize 36 passes 32.
                        if (dataSize >= 4L) {
                            src.U(4L);
                            wd9.g(src, (int)(dataSize - 4L), new mo7(mtime, src, atime, ctime));
                            break;
                        } else {
                            wj2.q("bad zip: NTFS extra too short");
                            return null;
                        }
                    // Unrecognised header ids leave all state unchanged and return unit.
                    default:
                }

                return unit;
        }
    }
}
