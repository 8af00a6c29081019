// Stand-in for okio's Timeout under its obfuscated name: b(long, TimeUnit) = timeout, c() =
// timeoutNanos, d() = hasDeadline, e() = throwIfReached, f() = deadlineNanoTime, a() =
// clearTimeout, b() = clearDeadline, a(long) = deadlineNanoTime(long).
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class uu0 {
    private long timeoutNanos;
    private boolean hasDeadline;
    private long deadlineNanoTime;

    public uu0 b(long timeout, TimeUnit unit) {
        timeoutNanos = unit.toNanos(timeout);
        return this;
    }

    public long c() {
        return timeoutNanos;
    }

    public boolean d() {
        return hasDeadline;
    }

    public void e() throws IOException {
        if (hasDeadline && deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    public long f() {
        return deadlineNanoTime;
    }

    public uu0 a() {
        timeoutNanos = 0;
        return this;
    }

    public uu0 b() {
        hasDeadline = false;
        return this;
    }

    public uu0 a(long deadlineNanoTime) {
        hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }
}
