/*
 * Single-method contract that turns a string into a value of type T.
 */
package app.json;

public interface Converter<T> {
    T convert(String str);
}
