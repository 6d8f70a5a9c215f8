/*
 * Holds a one-element int array of an attribute resource id as a shared constant.
 */
package app.core;

public final class AttrIds {

    public static final int[] attrs = {2130969028};
}
