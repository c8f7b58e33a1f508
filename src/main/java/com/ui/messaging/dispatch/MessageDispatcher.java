/*
 * Hands raw messages from a transport to registered listeners. The constructor hooks an inner
 * receiver onto the transport. Each incoming byte array is decoded into a header once, and every
 * subscription whose predicate accepts that header gets the same undecoded array. Listeners
 * therefore parse the body themselves.
 */
package com.ui.messaging.dispatch;

import com.ui.common.HeaderMapper;
import com.ui.common.protocol.header.Header;
import com.ui.messaging.transport.Transport;

import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class MessageDispatcher {

    private final HeaderMapper mapper;
    /**
     * A concurrent queue lets subscribe and unsubscribe run while a delivery is iterating.
     * Delivery visits subscriptions in the order they were added.
     */
    private final Queue<Subscription> subscriptions = new ConcurrentLinkedQueue<>();

    public MessageDispatcher(Transport transport, HeaderMapper mapper) {
        this.mapper = mapper;
        transport.onData(new ByteReceiver());
    }

    public void subscribe(Predicate<Header> headerMatcher, Consumer<byte[]> envelopeConsumer) {
        subscriptions.add(new Subscription(headerMatcher, envelopeConsumer));
    }

    public void unsubscribe(Predicate<Header> headerMatcher) {
        // Matching uses equals on the predicate, so a lambda is usually removed only when the same
        // instance is passed. Every subscription sharing that predicate is removed, not just the
        // first.
        subscriptions.removeIf(subscription -> Objects.equals(subscription.headerMatcher, headerMatcher));
    }

    private class ByteReceiver implements Consumer<byte[]> {

        @Override
        public void accept(byte[] bytes) {
            Header header = mapper.readHeader(bytes);
            // If several subscriptions match, each receives the same array instance in turn, so
            // one consumer changing it is seen by the later ones.
            subscriptions.stream()
                    .filter(subscription -> subscription.headerMatcher.test(header))
                    .forEach(subscription -> subscription.consumer.accept(bytes));
        }
    }

    private static class Subscription {

        private final Predicate<Header> headerMatcher;
        private final Consumer<byte[]> consumer;

        public Subscription(Predicate<Header> headerMatcher, Consumer<byte[]> consumer) {
            this.headerMatcher = headerMatcher;
            this.consumer = consumer;
        }
    }
}
