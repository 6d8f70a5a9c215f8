/*
 * Two static resource-id tables, one with a single attribute and one with six, read by index.
 */
package app.theme;

public final class ThemeAttrIds {
    public static final int[] chipAttrs = {2130969307};
    public static final int[] styleableAttrs = {2130968886, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519};
}
