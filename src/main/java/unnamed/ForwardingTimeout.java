/*
 * Wraps an okio Timeout and passes each overridden query and setter to a replaceable delegate, so
 * those methods never read the wrapper's own inherited timeout state. The delegate is never null,
 * because both the constructor and setDelegate reject null with IllegalArgumentException.
 */
package unnamed;

import okio.Timeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** A timeout which forwards calls to another. */
public class ForwardingTimeout extends Timeout {
  private Timeout delegate;

  public ForwardingTimeout(Timeout delegate) {
    if (delegate == null) throw new IllegalArgumentException("delegate == null");
    this.delegate = delegate;
  }

  /** Returns the timeout to which this instance delegates. */
  public final Timeout delegate() {
    return delegate;
  }

  /** Sets the delegate to {@code delegate}. */
  public final ForwardingTimeout setDelegate(Timeout delegate) {
    if (delegate == null) throw new IllegalArgumentException("delegate == null");
    // The swap takes effect for every later call, and returning this allows chaining.
    this.delegate = delegate;
    return this;
  }

  @Override public Timeout timeout(long timeout, TimeUnit unit) {
    // Returns the delegate's result rather than this wrapper, so calls chained on the result act
    // on the delegate directly.
    return delegate.timeout(timeout, unit);
  }

  @Override public long timeoutNanos() {
    return delegate.timeoutNanos();
  }

  @Override public boolean hasDeadline() {
    return delegate.hasDeadline();
  }

  @Override public void throwIfReached() throws IOException {
    delegate.throwIfReached();
  }

  @Override public long deadlineNanoTime() {
    return delegate.deadlineNanoTime();
  }

  @Override public Timeout clearTimeout() {
    return delegate.clearTimeout();
  }

  @Override public Timeout clearDeadline() {
    return delegate.clearDeadline();
  }

  @Override public Timeout deadlineNanoTime(long deadlineNanoTime) {
    return delegate.deadlineNanoTime(deadlineNanoTime);
  }
}
