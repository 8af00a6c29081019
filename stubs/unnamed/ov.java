// Stand-in for RxJava's Observer under its obfuscated name; only the signals
// DisposableFuseableObserver sends.
package unnamed;

public interface ov<T> {

    void onNext(T value);

    void onError(Throwable e);

    void onComplete();
}
