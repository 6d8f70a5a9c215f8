package mp4.track;

import java.util.AbstractList;
import java.util.List;

import mp4.box.BoxContainer;
import mp4.box.NestedBox;
import mp4.box.TrackBox;

import mp4.data.MediaSample;

import mp4.file.FragmentFile;

import mp4.fragment.FragmentedMovieBox;

import mp4.samples.FragmentedSampleList;
import mp4.samples.StandardSampleList;

/**
 * List view over one track's samples. It picks a standard or a fragmented sample list depending on
 * whether the track's parent holds fragment boxes.
 */
public class TrackSampleList extends AbstractList {
    public List<MediaSample> samples;

    public TrackSampleList(TrackBox t, FragmentFile ... additionalFragments) {
        // The sample lists are built from the container one level above the track's parent, not
        // from the track box itself.
        BoxContainer trackBox = ((NestedBox) t.parent).getParent();
        // without fragment boxes the track belongs to a standard, unfragmented MP4 file
        if(t.parent.findBoxes(FragmentedMovieBox.class).isEmpty()){
            // Standalone fragments only apply to fragmented files, so passing any for a standard
            // file throws instead of being ignored.
            if(additionalFragments.length > 0){
                throw new RuntimeException("The TrackBox comes from a standard MP4 file. Only use the additionalFragments param if you are dealing with ( fragmented MP4 files AND additional fragments in standalone files )");
            }
            this.samples = new StandardSampleList(t.getHeader().getTrackId(), trackBox);
        }else{
            this.samples = new FragmentedSampleList(t.getHeader().getTrackId(), trackBox, additionalFragments);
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
