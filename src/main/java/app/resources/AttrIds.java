/*
 * Static table of seven attribute resource ids, read by index, so their order must be kept.
 */
package app.resources;

public final class AttrIds {
    public static final int[] ids = {
            2130968689, 2130968788, 2130968959, 2130969238, 2130969449, 2130969501, 2130969686
    };
}
