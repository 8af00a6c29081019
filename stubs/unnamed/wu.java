// Stand-in for RxJava's FlowableSubscriber under its obfuscated name; ConditionalConsumer extends it
// and calls none of its members.
package unnamed;

public interface wu<T> {
}
