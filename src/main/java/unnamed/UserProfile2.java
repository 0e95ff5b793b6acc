/*
 * Message type holding a user profile: nine string fields, a positions list and an integer time
 * zone, each with a fixed field number. parseFrom reads a stream into a message through aw2.k,
 * starting from the shared default instance, and rejects the result when aw2.g returns false. d is
 * the dispatch hook the aw2 base calls. By ordinal it returns field metadata, a fresh instance, a
 * builder, the default instance or the lazily built parser. Getters and setters access the backing
 * fields directly, and addAllPositions appends to the positions list.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class UserProfile2 extends aw2 {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int LANGUAGE_FIELD_NUMBER = 11;
    public static final int MIDDLE_NAME_FIELD_NUMBER = 4;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int ORGANIZATION_ID_FIELD_NUMBER = 8;
    public static final int ORGANIZATION_TIME_ZONE_FIELD_NUMBER = 7;
    public static final int POSITIONS_FIELD_NUMBER = 6;
    public static final int ROLE_FIELD_NUMBER = 5;
    public static final int SIGNATURE_FILE_ID_FIELD_NUMBER = 10;
    public static final int SURNAME_FIELD_NUMBER = 3;
    public static final int TIME_ZONE_TITLE_FIELD_NUMBER = 9;
    /**
     * Registered with aw2 in the static block; getDefaultInstance returns it, and so does d for
     * ordinal 5.
     */
    private static final UserProfile2 DEFAULT_INSTANCE = new UserProfile2();
    private int organizationTimeZone_;
    private String id_ = "";
    private String name_ = "";
    private String surname_ = "";
    private String middleName_ = "";
    private String role_ = "";
    /**
     * Starts as the shared rg5.j0 instance. addAllPositions swaps in a new list before writing
     * when its e flag is false, and clearPositions puts the shared instance back.
     */
    private dd3 positions_ = rg5.j0;
    private String organizationId_ = "";
    private String timeZoneTitle_ = "";
    private String signatureFileId_ = "";
    private String language_ = "";

    /**
     * Created on first request in d using double-checked locking; volatile makes the stored parser
     * visible to other threads.
     */
    private static volatile x35 PARSER = null;

    static {
        aw2.l(UserProfile2.class, DEFAULT_INSTANCE);
    }

    public static UserProfile2 parseFrom(InputStream inputStream) throws ke3 {
        r11 input;
        UserProfile2 defaultInstance = DEFAULT_INSTANCE;
        // A null stream is read as a zero-length byte array rather than failing.
        if (inputStream == null) {
            byte[] emptyBytes = fd3.a;
            input = r11.d(emptyBytes, 0, 0, false);
        } else {
            input = new p11(inputStream);
        }
        aw2 message = aw2.k(defaultInstance, input, ue2.a());
        // When aw2.g returns false, CoroutineErrors.fail is called with a v57 message, and the
        // null return follows that call.
        if (aw2.g(message, true)) {
            return (UserProfile2) message;
        }
        CoroutineErrors.fail(new v57().getMessage());
        return null;
    }

    public static UserProfile2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getTimeZoneTitle() {
        return this.timeZoneTitle_;
    }

    public final void setId(String value) {
        // getClass() makes a null value throw NullPointerException before the field changes.
        value.getClass();
        this.id_ = value;
    }

    public final void setLanguage(String value) {
        this.language_ = value;
    }

    public final void setMiddleName(String value) {
        value.getClass();
        this.middleName_ = value;
    }

    public final void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    public final void setOrganizationId(String value) {
        value.getClass();
        this.organizationId_ = value;
    }

    public final void setOrganizationTimeZone(int value) {
        this.organizationTimeZone_ = value;
    }

    public final void setRole(String value) {
        value.getClass();
        this.role_ = value;
    }

    public final void setSignatureFileId(String value) {
        value.getClass();
        this.signatureFileId_ = value;
    }

    public final void setSurname(String value) {
        value.getClass();
        this.surname_ = value;
    }

    public final void setTimeZoneTitle(String value) {
        this.timeZoneTitle_ = value;
    }

    @Override
    public final Object d(int i) {
        // Ordinal 0 gives byte 1, 2 gives field metadata, 3 a new empty message, 4 a builder on
        // the default instance, 5 the default instance and 6 the parser. Ordinal 1 and every other
        // value reach throw null, which raises a NullPointerException.
        int method = RuntimeHelper.ordinal(i);
        if (method == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (method != 2) {
            if (method == 3) {
                return new UserProfile2();
            }
            if (method == 4) {
                return new UserProfile2Builder(DEFAULT_INSTANCE);
            }
            if (method != 5) {
                if (method != 6) {
                    // Unsupported method.
                    throw null;
                }
                // The volatile field is read once, then read again under the class lock, so only
                // one parser is ever stored.
                x35 parser = PARSER;
                if (parser == null) {
                    synchronized (UserProfile2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new yv2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            return DEFAULT_INSTANCE;
        }
        return new ql5(DEFAULT_INSTANCE, "", new Object[]{"", "name_", "surname_", "middleName_", "role_", "positions_", UserPosition.class, "organizationTimeZone_", "organizationId_", "timeZoneTitle_", "signatureFileId_", "language_"});
    }

    public final void addAllPositions(ArrayList list) {
        dd3 positions = this.positions_;
        // When e is false, the list is replaced by rg5.d with twice Y before anything is appended;
        // for example, Y of 3 gives d(6).
        if (!((rg5) positions).e) {
            int capacity = ((rg5) positions).Y;
            this.positions_ = ((rg5) positions).d(capacity << 1);
        }
        byte[] emptyBytes = fd3.a;
        int size = list.size();
        dd3 current = this.positions_;
        // Room for the whole batch is reserved before any element is added.
        if (current instanceof ArrayList) {
            ((ArrayList) current).ensureCapacity(((rg5) current).Y + size);
        } else if (current instanceof rg5) {
            rg5 growing = (rg5) current;
            int required = growing.Y + size;
            Object[] elements = growing.X;
            // An empty array jumps to max(required, 10). Otherwise the length becomes
            // max(length*3/2+1, 10) until it fits: length 10 with required 20 goes 10, 16, 25.
            if (required > elements.length) {
                if (elements.length == 0) {
                    growing.X = new Object[Math.max(required, 10)];
                } else {
                    int length = elements.length;
                    while (length < required) {
                        length = Math.max((length * 3) / 2 + 1, 10);
                    }
                    growing.X = Arrays.copyOf(growing.X, length);
                }
            }
        }
        rg5 target = (rg5) current;
        // start marks the first new index, so a failure removes only the elements added by this
        // call.
        int start = target.Y;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (next == null) {
                // Roll back the elements added so far before failing.
                String message = "Element at index " + (target.Y - start) + " is null.";
                // Removes from the end back to start, so lower indices stay valid and the list
                // returns to its size before the call. The reported index counts from start: two
                // elements added and then a null gives index 2.
                for (int index = target.Y - 1; index >= start; index--) {
                    target.remove(index);
                }
                throw new NullPointerException(message);
            }
            target.add(next);
        }
    }

    public final void clearPositions() {
        // Resets to the shared rg5.j0 instead of emptying the current list in place.
        this.positions_ = rg5.j0;
    }

    public final String getId() {
        return this.id_;
    }

    public final String getLanguage() {
        return this.language_;
    }

    public final String getMiddleName() {
        return this.middleName_;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getOrganizationId() {
        return this.organizationId_;
    }

    public final int getOrganizationTimeZone() {
        return this.organizationTimeZone_;
    }

    public final dd3 getPositions() {
        return this.positions_;
    }

    public final String getRole() {
        return this.role_;
    }

    public final String getSignatureFileId() {
        return this.signatureFileId_;
    }

    public final String getSurname() {
        return this.surname_;
    }
}
