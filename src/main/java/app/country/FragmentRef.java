/*
 * Wraps one final reference to a BottomSheetPostNewJob fragment.
 */
package app.country;

public final class FragmentRef {

    public final BottomSheetPostNewJob fragment;

    public FragmentRef(BottomSheetPostNewJob fragment) {
        this.fragment = fragment;
    }
}
