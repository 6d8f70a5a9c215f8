/*
 * Marks a sample entry as both a box and a container of child boxes.
 */
package mp4.sample;

import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;

public interface SampleEntryBox extends Box, Container {

}
