package decoder;

import i8.f_2;

import i9.h_2;
import i9.i_2;

import app.ui.callbacks.CallbackDispatcher;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import v9.a0_2;

public abstract class BaseDecoder implements i9.e_2 {

  public final ArrayDeque<InputBuffer> inputPool = new ArrayDeque<>();
  public final ArrayDeque<i_2> outputPool;
  public final PriorityQueue<InputBuffer> pendingQueue;

  public InputBuffer currentInput;
  public long nextSequence;
  public long positionUs;

  /**
   * Pools have a fixed size: 10 input buffers and 2 output buffers. When a pool runs empty, e() or
   * d() returns null.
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
  public void b(long l) {
    this.positionUs = l;
  }

  @Override
  public Object e() {
    // Only one input buffer may be out at a time. It must go back through c() before the next e().
    v9.a_2.d(currentInput == null);
    InputBuffer inputBuffer = inputPool.isEmpty() ? null : inputPool.pollFirst();
    if (inputBuffer != null) {
      currentInput = inputBuffer;
    }
    return inputBuffer;
  }

  @Override
  public void c(Object o) {
    h_2 buffer = (h_2) o;
    // The queued buffer must be the same one e() handed out.
    v9.a_2.a(buffer == currentInput);
    InputBuffer inputBuffer = (InputBuffer) buffer;
    if (inputBuffer.p()) {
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
  public i_2 d() {
    // With no output buffer free, nothing is taken from the queue; pending input waits.
    if (outputPool.isEmpty()) {
      return null;
    }

    // Only input whose time has been reached is decoded.
    while (!pendingQueue.isEmpty()) {
      f_2 next = pendingQueue.peek();
      int utilField = a0_2.a;
      // The head holds the earliest time among buffers for which r() is false. Once it is later
      // than positionUs, so is every other such buffer.
      if (next.v > positionUs) {
        break;
      }
      InputBuffer inputBuffer = pendingQueue.poll();

      i_2 outputBuffer;
      if (inputBuffer.r()) {
        outputBuffer = outputPool.pollFirst();
        outputBuffer.j(4);
      } else {
        decode(inputBuffer);

        if (isReadyToDecode()) {
          i9.d_2 subtitle = createSubtitle();
          outputBuffer = outputPool.pollFirst();
          outputBuffer.v(inputBuffer.v, subtitle, Long.MAX_VALUE);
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
      int utilField = a0_2.a;
      releaseInputBuffer(inputBuffer);
    }
    if (currentInput != null) {
      releaseInputBuffer(currentInput);
      currentInput = null;
    }
  }

  @Override
  public void a() {
  }

  public abstract void decode(h_2 inputBuffer);

  public abstract i9.d_2 createSubtitle();

  public abstract boolean isReadyToDecode();

  /**
   * t() is called before the buffer goes back into the pool.
   */
  public final void releaseInputBuffer(InputBuffer inputBuffer) {
    inputBuffer.t();
    inputPool.add(inputBuffer);
  }

  public static final class InputBuffer extends h_2 implements Comparable<InputBuffer> {

    public long sequenceNumber;

    // Buffers for which r() holds sort last; the rest by time, then by sequence number.
    @Override
    public int compareTo(InputBuffer o) {
      if (r() != o.r()) {
        return r() ? 1 : -1;
      }
      long delta = v - o.v;
      if (delta == 0) {
        delta = sequenceNumber - o.sequenceNumber;
        if (delta == 0) {
          return 0;
        }
      }
      return delta > 0 ? 1 : -1;
    }
  }

  public static final class OutputBuffer extends i_2 {
    public i8.h_2.a_2<OutputBuffer> releaseCallback;

    public OutputBuffer(i8.h_2.a_2<OutputBuffer> releaseCallback) {
      this.releaseCallback = releaseCallback;
    }

    @Override
    public final void t() {
      ((CallbackDispatcher) releaseCallback).releaseOutputBuffer(this);
    }
  }
}
