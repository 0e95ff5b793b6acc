/*
 * Single-method contract that turns a LegacyRequest into a Request.
 */
package unnamed;

public interface RequestConverter {
    Request convert(LegacyRequest legacyRequest);
}
