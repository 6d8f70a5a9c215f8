package mp4.sample;

import app.util.f_2;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

import n2.e_2;

/**
 * avc1 sample entry: a fixed 78-byte body written and read in one order, followed by child boxes.
 */
public final class Avc1SampleEntry extends AbstractSampleEntry {

    public double horizResolution = 72;
    public double vertResolution = 72;
    public int frameCount = 1;
    public String compressorName = "";
    public int depth = 24;
    public long[] predefined = new long[3];
    public int width;
    public int height;

    public Avc1SampleEntry() {
        super("avc1");
    }

    @Override
    public void I(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(r0());
        // Fixed 78-byte body; the first 6 bytes stay zero as reserved, so writing starts at offset
        // 6.
        ByteBuffer byteBuffer = ByteBuffer.allocate(78);
        ((Buffer) byteBuffer).position(6);
        e_2.d(byteBuffer, this.dataReferenceIndex);
        e_2.d(byteBuffer, 0);
        e_2.d(byteBuffer, 0);
        byteBuffer.putInt((int) this.predefined[0]);
        byteBuffer.putInt((int) this.predefined[1]);
        byteBuffer.putInt((int) this.predefined[2]);
        e_2.d(byteBuffer, this.width);
        e_2.d(byteBuffer, this.height);
        e_2.b(byteBuffer, this.horizResolution);
        e_2.b(byteBuffer, this.vertResolution);
        byteBuffer.putInt((int) 0);
        e_2.d(byteBuffer, this.frameCount);
        // Name field is 32 bytes: one length byte, then the UTF-8 name padded with zeros up to 31
        // bytes.
        byteBuffer.put((byte) (f_2.q(this.compressorName) & 255));
        byteBuffer.put(f_2.b(this.compressorName));
        int utf8Length = f_2.q(this.compressorName);
        while (utf8Length < 31) {
            utf8Length += 1;
            byteBuffer.put((byte) 0);
        }
        e_2.d(byteBuffer, this.depth);
        e_2.d(byteBuffer, 65535);
        writableByteChannel.write((ByteBuffer) ((Buffer) byteBuffer).rewind());
        // Order matters: header from r0, then the fixed body, then what o0 writes.
        o0(writableByteChannel);
    }

    @Override
    public void O(final xf.d_2 dataSource, ByteBuffer header, final long size, n2.b_2 boxParser) throws IOException {
        // Absolute end offset of this box in the source: current position plus size.
        final long remaining = dataSource.e0() + size;
        ByteBuffer allocate = ByteBuffer.allocate(78);
        dataSource.read(allocate);
        ((Buffer) allocate).position(6);
        this.dataReferenceIndex = e.d_2.t(allocate);
        // Two reserved fields, read only to advance the position.
        e.d_2.t(allocate);
        e.d_2.t(allocate);
        this.predefined[0] = e.d_2.v(allocate);
        this.predefined[1] = e.d_2.v(allocate);
        this.predefined[2] = e.d_2.v(allocate);
        this.width = e.d_2.t(allocate);
        this.height = e.d_2.t(allocate);
        this.horizResolution = e.d_2.r(allocate);
        this.vertResolution = e.d_2.r(allocate);
        e.d_2.v(allocate);
        this.frameCount = e.d_2.t(allocate);
        // length byte is unsigned, capped at 31
        int nameLength = allocate.get();
        if (nameLength < 0) {
            nameLength += 256;
        }
        if (nameLength > 31) {
            nameLength = 31;
        }
        byte[] nameBytes = new byte[nameLength];
        allocate.get(nameBytes);
        this.compressorName = f_2.a(nameBytes);
        // Skips the padding so depth sits at its fixed offset; a 5-byte name skips 26 bytes.
        if (nameLength < 31) {
            allocate.get(new byte[(31 - nameLength)]);
        }
        this.depth = e.d_2.t(allocate);
        e.d_2.t(allocate);
        // Child boxes read through a view that returns -1 once the source reaches the box end, so
        // they cannot read past it. The fixed 78 bytes are taken off size.
        w0(new xf.d_2() {
            @Override
            public int read(ByteBuffer b) throws IOException {
                if (remaining == dataSource.e0()) {
                    return -1;
                }
                // Asked for more than is left, so only the rest is read into a smaller buffer.
                if (b.remaining() > remaining - dataSource.e0()) {
                    ByteBuffer allocate = ByteBuffer.allocate(mb.a_2.q(remaining - dataSource.e0()));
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
            public long e0() throws IOException {
                return dataSource.e0();
            }

            @Override
            public long size() {
                return remaining;
            }

            @Override
            public void t0(long position) throws IOException {
                dataSource.t0(position);
            }

            @Override
            public ByteBuffer w(long startPosition, long size) throws IOException {
                return dataSource.w(startPosition, size);
            }
        }, size - 78L, boxParser);
    }

    @Override
    public long e() {
        // Header is 16 bytes when B is set or 8 + content reaches 2^32, else 8. With no child
        // bytes the total is 78 + 8 = 86.
        long contentSize = i0() + 78L;
        return contentSize + (!B && 8L + contentSize < 4294967296L ? 8 : 16);
    }
}
