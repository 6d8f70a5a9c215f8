/*
 * Declares a function that turns a payload of type P into a result of type R.
 */
package event.model;

public interface Transformer<P, R> {
  R apply(P payload);

}
