package mp4.sample;

import o2.e_2;

/**
 * Marker type joining two box interfaces; it declares no members of its own.
 */
public interface SampleEntryBox extends o2.b_2, e_2 {

}
