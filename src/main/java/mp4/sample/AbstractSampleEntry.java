/*
 * Container box base for sample entries, holding a data reference index that starts at 1.
 */
package mp4.sample;

import com.googlecode.mp4parser.AbstractContainerBox;

public abstract class AbstractSampleEntry extends AbstractContainerBox implements SampleEntryBox {
    public int dataReferenceIndex = 1;

    public AbstractSampleEntry(String type) {
        super(type);
    }

}
