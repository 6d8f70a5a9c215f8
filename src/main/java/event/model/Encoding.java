/*
 * Wraps a non-null encoding name as a value object that compares and hashes by that name alone.
 */
package event.model;

import java.util.Objects;

public final class Encoding {
  public final String name;

  public Encoding(String name) {
    // A null name fails at once with a NullPointerException carrying the message name is null.
    Objects.requireNonNull(name, "name is null");
    this.name = name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Encoding)) {
      return false;
    }
    return name.equals(((Encoding) o).name);
  }

  @Override
  public int hashCode() {
    // The name's hash is XORed with a fixed constant, so equal names still give equal hashes.
    return name.hashCode() ^ 0xf4243;
  }

  @Override
  public String toString() {
    return "Encoding{name=\"" + name + "\"}";
  }
}
