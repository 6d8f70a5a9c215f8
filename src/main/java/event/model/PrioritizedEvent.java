/*
 * Carries a non-null payload and priority as a data-transport Event whose code is always null.
 * Both values are checked at construction and never change afterwards. equals and hashCode use
 * only the payload and priority.
 */
package event.model;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;

import java.util.Objects;

public final class PrioritizedEvent<T> extends Event<T> {
  public final T payload;
  public final Priority priority;

  public PrioritizedEvent(Integer code, T payload, Priority priority) {
    Objects.requireNonNull(payload, "Null payload");
    this.payload = payload;
    Objects.requireNonNull(priority, "Null priority");
    this.priority = priority;
  }

  // The code passed to the constructor is not kept
  @Override
  public Integer getCode() {
    return null;
  }

  @Override
  public T getPayload() {
    return payload;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Event) {
      Event<?> event = (Event<?>) o;
      // Accepts any Event implementation, not only this class, so it matches another Event whose
      // code is null and whose payload and priority are equal.
      return event.getCode() == null && payload.equals(event.getPayload()) && priority.equals(event.getPriority());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The payload hash is XORed with a fixed constant and multiplied by 1000003 before the
    // priority hash is XORed in; the code adds nothing because it is always null.
    int h = (0xd5009d89 ^ payload.hashCode()) * 1000003;
    return priority.hashCode() ^ h;
  }

  @Override
  public String toString() {
    return "Event{code=" + null + ", payload=" + payload + ", priority=" + priority + "}";
  }
}
