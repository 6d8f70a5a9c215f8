/*
 * Declares a callback that receives the exception when an error is reported.
 */
package event.model;

public interface ErrorListener {
  void onError(Exception ex);
}
