/*
 * Reads and writes an avc1 video sample entry, which is a fixed 78-byte body followed by child
 * boxes. getBox and parse walk the same byte layout field by field, so a change to one needs the
 * same change in the other. parse hands the child bytes to initContainer through a view of the
 * source that stops at this box's end. getSize adds the fixed body and the header to the
 * children's size.
 */
package mp4.sample;

import com.coremedia.iso.BoxParser;
import com.coremedia.iso.IsoTypeReader;
import com.coremedia.iso.IsoTypeWriter;
import com.coremedia.iso.Utf8;
import com.googlecode.mp4parser.DataSource;
import com.googlecode.mp4parser.util.CastUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public final class Avc1SampleEntry extends AbstractSampleEntry {

    public double horizResolution = 72;
    public double vertResolution = 72;
    public int frameCount = 1;
    public String compressorName = "";
    public int depth = 24;
    /**
     * parse reads these as unsigned 32-bit values widened to long, and getBox narrows each back
     * with an int cast, which keeps the same 32 bits.
     */
    public long[] predefined = new long[3];
    public int width;
    public int height;

    public Avc1SampleEntry() {
        super("avc1");
    }

    @Override
    public void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(getHeader());
        // The 78 bytes are laid out as 6 reserved, index 2, two zero shorts 4, predefined 12,
        // width and height 4, resolutions 8, a zero int 4, frame count 2, name length 1, name
        // field 31, depth 2, and a final 65535 in 2.
        ByteBuffer byteBuffer = ByteBuffer.allocate(78);
        ((Buffer) byteBuffer).position(6);
        // A new buffer is zero-filled, so jumping to position 6 leaves the six reserved bytes as
        // zeros.
        IsoTypeWriter.writeUInt16(byteBuffer, this.dataReferenceIndex);
        IsoTypeWriter.writeUInt16(byteBuffer, 0);
        IsoTypeWriter.writeUInt16(byteBuffer, 0);
        byteBuffer.putInt((int) this.predefined[0]);
        byteBuffer.putInt((int) this.predefined[1]);
        byteBuffer.putInt((int) this.predefined[2]);
        IsoTypeWriter.writeUInt16(byteBuffer, this.width);
        IsoTypeWriter.writeUInt16(byteBuffer, this.height);
        IsoTypeWriter.writeFixedPoint1616(byteBuffer, this.horizResolution);
        IsoTypeWriter.writeFixedPoint1616(byteBuffer, this.vertResolution);
        byteBuffer.putInt((int) 0);
        IsoTypeWriter.writeUInt16(byteBuffer, this.frameCount);
        byteBuffer.put((byte) (Utf8.utf8StringLengthInBytes(this.compressorName) & 255));
        byteBuffer.put(Utf8.convert(this.compressorName));
        // Zero-pads the name field to 31 bytes so that later fields keep fixed offsets; a 5-byte
        // name gets 26 zeros.
        int utf8Length = Utf8.utf8StringLengthInBytes(this.compressorName);
        while (utf8Length < 31) {
            utf8Length += 1;
            byteBuffer.put((byte) 0);
        }
        IsoTypeWriter.writeUInt16(byteBuffer, this.depth);
        IsoTypeWriter.writeUInt16(byteBuffer, 65535);
        // rewind puts the position back at 0 so that all 78 bytes are written.
        writableByteChannel.write((ByteBuffer) ((Buffer) byteBuffer).rewind());
        // Order matters: header from getHeader, then the fixed body, then what writeContainer writes.
        writeContainer(writableByteChannel);
    }

    @Override
    public void parse(final DataSource dataSource, ByteBuffer header, final long size, BoxParser boxParser) throws IOException {
        // This is the absolute end position of this box's content, which the wrapper below uses to
        // stop child reads there.
        final long remaining = dataSource.position() + size;
        ByteBuffer allocate = ByteBuffer.allocate(78);
        dataSource.read(allocate);
        ((Buffer) allocate).position(6);
        this.dataReferenceIndex = IsoTypeReader.readUInt16(allocate);
        IsoTypeReader.readUInt16(allocate);
        IsoTypeReader.readUInt16(allocate);
        this.predefined[0] = IsoTypeReader.readUInt32(allocate);
        this.predefined[1] = IsoTypeReader.readUInt32(allocate);
        this.predefined[2] = IsoTypeReader.readUInt32(allocate);
        this.width = IsoTypeReader.readUInt16(allocate);
        this.height = IsoTypeReader.readUInt16(allocate);
        this.horizResolution = IsoTypeReader.readFixedPoint1616(allocate);
        this.vertResolution = IsoTypeReader.readFixedPoint1616(allocate);
        IsoTypeReader.readUInt32(allocate);
        this.frameCount = IsoTypeReader.readUInt16(allocate);
        // length byte is unsigned, capped at 31
        int nameLength = allocate.get();
        // For example, a stored 0xC8 reads as -56, becomes 200 here and is then lowered to 31.
        if (nameLength < 0) {
            nameLength += 256;
        }
        if (nameLength > 31) {
            nameLength = 31;
        }
        byte[] nameBytes = new byte[nameLength];
        allocate.get(nameBytes);
        this.compressorName = Utf8.convert(nameBytes);
        // The name bytes plus this skip always total 31, so depth is read at the same offset for
        // any name length.
        if (nameLength < 31) {
            allocate.get(new byte[(31 - nameLength)]);
        }
        this.depth = IsoTypeReader.readUInt16(allocate);
        IsoTypeReader.readUInt16(allocate);
        // Children read from a source that reports end of data at the box end, so they cannot read
        // into the next box; their size is size less the 78 fixed bytes.
        initContainer(new DataSource() {
            @Override
            public int read(ByteBuffer b) throws IOException {
                if (remaining == dataSource.position()) {
                    return -1;
                }
                // When less is left than the caller's buffer can hold, only the rest is read: end
                // 1000, position 990 and 64 bytes of room give a 10-byte read, which is copied in
                // and returns 10.
                if (b.remaining() > remaining - dataSource.position()) {
                    ByteBuffer allocate = ByteBuffer.allocate(CastUtils.l2i(remaining - dataSource.position()));
                    dataSource.read(allocate);
                    b.put((ByteBuffer) ((Buffer) allocate).rewind());
                    return allocate.capacity();
                }
                return dataSource.read(b);
            }

            @Override
            public void close() throws IOException {
                dataSource.close();
            }

            @Override
            public long position() throws IOException {
                return dataSource.position();
            }

            @Override
            public long size() {
                return remaining;
            }

            @Override
            public void position(long position) throws IOException {
                dataSource.position(position);
            }

            @Override
            public long transferTo(long position, long count, WritableByteChannel target) throws IOException {
                return dataSource.transferTo(position, count, target);
            }

            @Override
            public ByteBuffer map(long startPosition, long size) throws IOException {
                return dataSource.map(startPosition, size);
            }
        }, size - 78L, boxParser);
    }

    @Override
    public long getSize() {
        // Header is 16 bytes when largeBox is set or 8 + content reaches 2^32, else 8. With no child
        // bytes the total is 78 + 8 = 86.
        long contentSize = getContainerSize() + 78L;
        return contentSize + (!largeBox && 8L + contentSize < 4294967296L ? 8 : 16);
    }
}
