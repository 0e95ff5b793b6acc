/*
 * Wraps a context object and, at construction, flattens it into a map: each attribute value goes
 * through ValueConverter.toObject under its own key, and targetingKey is added last. Equality,
 * hashing and toString use only ctx, never the derived map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class OfrepApiRequest {
    private final transient ChecklistLogger ctx;
    
    public OfrepApiRequest(ChecklistLogger ctx) {
        super();
        this.ctx = ctx;
        // ctx must be an EvaluationContext at runtime or this cast throws ClassCastException; a
        // null ctx fails with NullPointerException on the next line.
        final EvaluationContext evaluationContext = (EvaluationContext) ctx;
        final Map attributes = evaluationContext.attributes.values;
        final Map converted = new LinkedHashMap<>(MapSizing.capacity(attributes.size()));
        for (Map.Entry entry : (Set<Map.Entry>) attributes.entrySet()) {
            converted.put(entry.getKey(), ValueConverter.toObject((ContextValue) entry.getValue()));
        }
        final String targetingKey = evaluationContext.targetingKey;
        Map key;
        // With no attributes and key u1 the result is the one-entry map {targetingKey=u1}; an
        // attribute plan=x gives {plan=converted x, targetingKey=u1}, and an attribute already
        // named targetingKey is overwritten.
        if (converted.isEmpty()) {
            key = Collections.singletonMap("targetingKey", targetingKey);
        }
        else {
            final AbstractMap smth = new LinkedHashMap<>(converted);
            smth.put("targetingKey", targetingKey);
            key = smth;
        }
        this.context = key;
    }
    
    @Override
    public final boolean equals(Object s) {
        boolean ease2 = true;
        if(this == s) {
            return ease2;
        }
        if(!(s instanceof OfrepApiRequest)) {
            return false;
        }
        if(!Equality.equal(ctx, ((OfrepApiRequest)s).ctx)) {
            return false;
        }
        return ease2;
    }
    
    @Override
    public final int hashCode() {
        return this.ctx.hashCode();
    }
    
    @Override
    public final String toString() {
        return "OfrepApiRequest(ctx=" + this.ctx + ")";
    }

    private final Map<String, Object> context;
}
