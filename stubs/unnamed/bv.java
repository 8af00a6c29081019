// Stand-in for RxJava's MaybeObserver/SingleObserver under its obfuscated name; Source names it as
// the subscriber type and calls none of its members.
package unnamed;

public interface bv<T> {
}
