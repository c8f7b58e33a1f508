/*
 * Checks that MessageDispatcher passes each received envelope's raw bytes to every subscriber
 * whose matcher accepts its header, in subscription order. It also checks that unsubscribe removes
 * subscriptions by matcher.
 */
package com.ui.messaging.dispatch;

import com.ui.common.HeaderMapper;
import com.ui.common.protocol.header.Header;
import com.ui.common.protocol.header.HeaderType;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import static org.junit.jupiter.api.Assertions.*;

class MessageDispatcherTest {

    /**
     * This field has no initializer, so the value stored while the dispatcher field below is built
     * is not overwritten.
     */
    private Consumer<byte[]> receiver;
    /**
     * The transport lambda just keeps the receiver that the dispatcher registers when it is
     * constructed.
     */
    private final MessageDispatcher dispatcher = new MessageDispatcher(r -> receiver = r, new HeaderMapper());
    private final List<String> received = new ArrayList<>();
    private final byte[] envelope = "{\"header\":{\"type\":\"HTTP_RESPONSE\",\"id\":\"1\",\"timestamp\":2,\"statusCode\":200}}"
            .getBytes(StandardCharsets.UTF_8);

    private void subscribe(Predicate<Header> matcher, String name) {
        dispatcher.subscribe(matcher, bytes -> {
            assertSame(envelope, bytes);
            received.add(name);
        });
    }

    @Test
    void routesEachEnvelopeToMatchingSubscribersInOrder() {
        // This envelope is sent before any subscription, so nothing is recorded.
        receiver.accept(envelope);
        subscribe(header -> header.type() == HeaderType.HTTP_RESPONSE, "http");
        subscribe(header -> header.type() == HeaderType.LOG, "log");
        subscribe(header -> true, "all");
        receiver.accept(envelope);
        // The log matcher never accepts an HTTP_RESPONSE, and the rest arrive in the order they
        // subscribed.
        assertEquals(List.of("http", "all"), received);
    }

    @Test
    void unsubscribeStopsEverySubscriptionWithThatMatcher() {
        Predicate<Header> matcher = header -> true;
        subscribe(matcher, "first");
        subscribe(header -> true, "other");
        subscribe(matcher, "second");
        // Removal goes by matcher instance: both subscriptions using it go, while a lambda that
        // behaves the same but is another object stays.
        dispatcher.unsubscribe(matcher);
        receiver.accept(envelope);
        assertEquals(List.of("other"), received);
    }
}
