/*
 * Exposes the samples of one MP4 track as a read-only list. The constructor picks the sample
 * source once, based on whether the track's parent box holds a MovieExtendsBox. After that, get
 * and size delegate to the chosen list, and the AbstractList defaults reject add, set and remove.
 */
package mp4.track;

import java.util.AbstractList;
import java.util.List;

import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.TrackBox;

import com.googlecode.mp4parser.authoring.Sample;

import com.coremedia.iso.IsoFile;

import com.coremedia.iso.boxes.fragment.MovieExtendsBox;

import com.googlecode.mp4parser.authoring.samples.DefaultMp4SampleList;
import com.googlecode.mp4parser.authoring.samples.FragmentedMp4SampleList;

public class TrackSampleList extends AbstractList {
    public List<Sample> samples;

    public TrackSampleList(TrackBox t, IsoFile ... additionalFragments) {
        // Walks two levels up from the track: t's parent is the box searched for MovieExtendsBox,
        // and that box's parent is the container handed to either sample list.
        Container trackBox = ((Box) t.getParent()).getParent();
        // without fragment boxes the track belongs to a standard, unfragmented MP4 file
        if(t.getParent().getBoxes(MovieExtendsBox.class).isEmpty()){
            // Extra fragment files only apply to fragmented input, so passing any with an
            // unfragmented track throws instead of ignoring them.
            if(additionalFragments.length > 0){
                throw new RuntimeException("The TrackBox comes from a standard MP4 file. Only use the additionalFragments param if you are dealing with ( fragmented MP4 files AND additional fragments in standalone files )");
            }
            this.samples = new DefaultMp4SampleList(t.getTrackHeaderBox().getTrackId(), trackBox);
        }else{
            // The fragments array may be empty here when all fragments live in the same container.
            this.samples = new FragmentedMp4SampleList(t.getTrackHeaderBox().getTrackId(), trackBox, additionalFragments);
        }

    }

    @Override
    public Object get(int index) {
        return samples.get(index);
    }

    @Override
    public int size() {
        return samples.size();
    }
}
