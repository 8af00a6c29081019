// Stand-in for RxJava's RxJavaPlugins under its obfuscated name: b(Throwable) = onError, the
// global handler of errors that can no longer be delivered.
package unnamed;

public final class rm0 {

    public static void b(Throwable error) {
        error.printStackTrace();
    }
}
