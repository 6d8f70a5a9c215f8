/*
 * Holds one static array of fifteen integer resource identifiers in a fixed order.
 */
package app.resourceids;

public final class ResourceIds {
   public static final int[] ids = new int[]{2130968629, 2130968650, 2130968671, 2130968973, 2130968974, 2130969024, 2130969025, 2130969116, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969474, 2130969662};
}
