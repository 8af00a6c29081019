package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** A timeout which forwards calls to another. */
public class ForwardingTimeout extends uu0 {
  /**
   * Never null: both the constructor and setDelegate reject null, so forwarding calls need no
   * check.
   */
  private uu0 delegate;

  public ForwardingTimeout(uu0 delegate) {
    if (delegate == null) throw new IllegalArgumentException("delegate == null");
    this.delegate = delegate;
  }

  /** Returns the timeout to which this instance delegates. */
  public final uu0 delegate() {
    return delegate;
  }

  /** Sets the delegate to {@code delegate}. */
  public final ForwardingTimeout setDelegate(uu0 delegate) {
    if (delegate == null) throw new IllegalArgumentException("delegate == null");
    this.delegate = delegate;
    return this;
  }

  /**
   * Returns the delegate's own result, so calls chained off it continue on the delegate, not this
   * wrapper.
   */
  @Override public uu0 b(long timeout, TimeUnit unit) {
    return delegate.b(timeout, unit);
  }

  @Override public long c() {
    return delegate.c();
  }

  @Override public boolean d() {
    return delegate.d();
  }

  @Override public void e() throws IOException {
    delegate.e();
  }

  @Override public long f() {
    return delegate.f();
  }

  @Override public uu0 a() {
    return delegate.a();
  }

  @Override public uu0 b() {
    return delegate.b();
  }

  @Override public uu0 a(long deadlineNanoTime) {
    return delegate.a(deadlineNanoTime);
  }
}
