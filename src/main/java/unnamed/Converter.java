/*
 * Contract with one method that turns a uk6 source into a wk6 result.
 */
package unnamed;

public interface Converter {
    wk6 convert(uk6 source);
}
