package ru.prilatia.quality.mobile.core.data.network.data.logbook.edit.response;

import java.util.List;

import unnamed.Equality;
import unnamed.JsonName;
import unnamed.StringBuilderExt;

/**
 * List entry value: the chosen items, each carrying an id and a display name.
 */
public final class ValueListResponse {
    public static final int $stable = 8;
    @JsonName("value")
    private List<Value> value;

    
    /**
     * One list item. Equality covers both id and name, so items with the same id but different
     * names are unequal.
     */
    public static final class Value {
        public static final int $stable = 0;
        @JsonName("id")
        private String id;
        @JsonName("name")
        private String name;

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Value)) {
                return false;
            }
            Value value = (Value) other;
            return Equality.areEqual(this.id, value.id) && Equality.areEqual(this.name, value.name);
        }

        @Override
        public int hashCode() {
            return (this.id.hashCode() * 31) + (this.name == null ? 0 : this.name.hashCode());
        }

        @Override
        public String toString() {
            return StringBuilderExt.wrapTwoValues("Value(id=", this.id, ", name=", this.name, ")");
        }
    }

    /**
     * Returns the raw List type, so callers treat the elements as Value without a compile-time
     * check.
     */
    public final List getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueListResponse)) {
            return false;
        }
        return Equality.areEqual(this.value, ((ValueListResponse) other).value);
    }

    @Override
    public int hashCode() {
        // List.hashCode depends on element order and on each Value's own hash.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderExt.wrapList("ValueListResponse(value=", ")", this.value);
    }
}
