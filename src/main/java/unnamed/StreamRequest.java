/*
 * Request description holding streams, headers, query parameters, parts, a template and options,
 * with a mask constructor that swaps chosen arguments for shared empty defaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StreamRequest {
    public final List streams;
    public final Map headers;
    public final Map queryParams;
    public final List parts;
    public final RequestTemplate template;
    public final RequestOptions options;

    // Each set bit of mask replaces the matching argument with its default.
    public StreamRequest(List streams, LinkedHashMap headers, LinkedHashMap queryParams, ArrayList parts, RequestTemplate template, int mask) {
        // Bits 2 and 4 swap headers and queryParams for EmptyMaps.INSTANCE, 8 swaps parts for
        // EmptyLists.INSTANCE and 16 drops the template; streams is never replaced and options is
        // always null, so mask 6 keeps parts and template.
        this(streams,
                (mask & 2) != 0 ? EmptyMaps.INSTANCE : headers,
                (mask & 4) != 0 ? EmptyMaps.INSTANCE : queryParams,
                (mask & 8) != 0 ? EmptyLists.INSTANCE : parts,
                (mask & 16) != 0 ? null : template,
                null);
    }

    public StreamRequest(List streams, Map headers, Map queryParams, List parts, RequestTemplate template, RequestOptions options) {

        this.streams = streams;
        this.headers = headers;
        this.queryParams = queryParams;
        this.parts = parts;
        this.template = template;
        this.options = options;
    }

    @Override
    public final String toString() {
        String templateStr;
        // Only streams and a non-null template are printed; the suffix is the identity-based
        // Object hashCode in hex, since this class does not override hashCode.
        if (this.template == null) {
            templateStr = "";
        } else {
            RequestTemplate rt = this.template;
            templateStr = ", template=" + RequestTemplate.describe(rt.value);
        }
        String inner = "Request(streams=" + this.streams + templateStr + ")";
        return inner + "@" + Integer.toHexString(hashCode());
    }
}
