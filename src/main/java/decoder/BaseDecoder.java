package decoder;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.util.Assertions;

import app.ui.callbacks.CallbackDispatcher;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class BaseDecoder implements SubtitleDecoder {

  public final ArrayDeque<InputBuffer> inputPool = new ArrayDeque<>();
  public final ArrayDeque<SubtitleOutputBuffer> outputPool;
  public final PriorityQueue<InputBuffer> pendingQueue;

  public InputBuffer currentInput;
  public long nextSequence;
  public long positionUs;

  /**
   * Pools have a fixed size: 10 input buffers and 2 output buffers. When a pool runs empty,
   * dequeueInputBuffer() or dequeueOutputBuffer() returns null.
   */
  public BaseDecoder() {
    for (int i = 0; i < 10; i++) {
      inputPool.add(new InputBuffer());
    }

    outputPool = new ArrayDeque<>();
    for (int i = 0; i < 2; i++) {
      outputPool.add(new OutputBuffer(new CallbackDispatcher(this)));
    }
    pendingQueue = new PriorityQueue<>();
  }

  @Override
  public void setPositionUs(long l) {
    this.positionUs = l;
  }

  @Override
  public SubtitleInputBuffer dequeueInputBuffer() {
    // Only one input buffer may be out at a time. It must go back through queueInputBuffer() before the next
    // dequeueInputBuffer().
    Assertions.checkState(currentInput == null);
    InputBuffer inputBuffer = inputPool.isEmpty() ? null : inputPool.pollFirst();
    if (inputBuffer != null) {
      currentInput = inputBuffer;
    }
    return inputBuffer;
  }

  @Override
  public void queueInputBuffer(SubtitleInputBuffer o) {
    SubtitleInputBuffer buffer = (SubtitleInputBuffer) o;
    // The queued buffer must be the same one dequeueInputBuffer() handed out.
    Assertions.checkArgument(buffer == currentInput);
    InputBuffer inputBuffer = (InputBuffer) buffer;
    if (inputBuffer.isDecodeOnly()) {
      releaseInputBuffer(inputBuffer);
    } else {
      // The sequence number breaks ties between equal times, so those buffers leave the queue in
      // the order they were queued.
      inputBuffer.sequenceNumber = nextSequence++;
      pendingQueue.add(inputBuffer);
    }
    currentInput = null;
  }

  @Override
  public SubtitleOutputBuffer dequeueOutputBuffer() {
    // With no output buffer free, nothing is taken from the queue; pending input waits.
    if (outputPool.isEmpty()) {
      return null;
    }

    // Only input whose time has been reached is decoded.
    while (!pendingQueue.isEmpty()) {
      DecoderInputBuffer next = pendingQueue.peek();
      // The head holds the earliest time among buffers for which isEndOfStream() is false. Once it is later
      // than positionUs, so is every other such buffer.
      if (next.timeUs > positionUs) {
        break;
      }
      InputBuffer inputBuffer = pendingQueue.poll();

      SubtitleOutputBuffer outputBuffer;
      if (inputBuffer.isEndOfStream()) {
        outputBuffer = outputPool.pollFirst();
        outputBuffer.addFlag(4);
      } else {
        decode(inputBuffer);

        if (isReadyToDecode()) {
          Subtitle subtitle = createSubtitle();
          outputBuffer = outputPool.pollFirst();
          outputBuffer.setContent(inputBuffer.timeUs, subtitle, Long.MAX_VALUE);
        } else {
          // Input is consumed without producing output; the loop goes on to the next buffer that
          // is due.
          releaseInputBuffer(inputBuffer);
          continue;
        }
      }

      releaseInputBuffer(inputBuffer);
      return outputBuffer;
    }

    return null;
  }

  @Override
  public void flush() {
    // Pending and current input return to the pool. Output buffers already handed out are not
    // reclaimed here.
    nextSequence = 0;
    positionUs = 0;
    while (!pendingQueue.isEmpty()) {
      InputBuffer inputBuffer = pendingQueue.poll();
      releaseInputBuffer(inputBuffer);
    }
    if (currentInput != null) {
      releaseInputBuffer(currentInput);
      currentInput = null;
    }
  }

  @Override
  public void release() {
  }

  public abstract void decode(SubtitleInputBuffer inputBuffer);

  public abstract Subtitle createSubtitle();

  public abstract boolean isReadyToDecode();

  /**
   * clear() is called before the buffer goes back into the pool.
   */
  public final void releaseInputBuffer(InputBuffer inputBuffer) {
    inputBuffer.clear();
    inputPool.add(inputBuffer);
  }

  public static final class InputBuffer extends SubtitleInputBuffer implements Comparable<InputBuffer> {

    public long sequenceNumber;

    // Buffers for which isEndOfStream() holds sort last; the rest by time, then by sequence number.
    @Override
    public int compareTo(InputBuffer o) {
      if (isEndOfStream() != o.isEndOfStream()) {
        return isEndOfStream() ? 1 : -1;
      }
      long delta = timeUs - o.timeUs;
      if (delta == 0) {
        delta = sequenceNumber - o.sequenceNumber;
        if (delta == 0) {
          return 0;
        }
      }
      return delta > 0 ? 1 : -1;
    }
  }

  public static final class OutputBuffer extends SubtitleOutputBuffer {
    public com.google.android.exoplayer2.decoder.OutputBuffer.Owner<OutputBuffer> releaseCallback;

    public OutputBuffer(com.google.android.exoplayer2.decoder.OutputBuffer.Owner<OutputBuffer> releaseCallback) {
      this.releaseCallback = releaseCallback;
    }

    @Override
    public final void release() {
      releaseCallback.releaseOutputBuffer(this);
    }
  }
}
