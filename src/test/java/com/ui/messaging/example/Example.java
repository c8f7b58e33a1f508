/*
 * Runs the messaging flow in memory: a dispatcher fed by a fake transport routes replies to two
 * subscribers. Each reply is then checked against its request and printed as valid, rejected or
 * remote error. Unsubscribing the HTTP consumer near the end shows that a later HTTP reply reaches
 * no consumer.
 */
package com.ui.messaging.example;

import com.ui.common.HeaderMapper;
import com.ui.common.protocol.header.Header;
import com.ui.common.protocol.header.HeaderType;
import com.ui.common.protocol.header.error.ErrorHeader;
import com.ui.common.protocol.header.http.HttpMethod;
import com.ui.messaging.RemoteErrorException;
import com.ui.messaging.builder.MessageFactory;
import com.ui.messaging.dispatch.MessageDispatcher;
import com.ui.messaging.error.ResponseException;
import com.ui.messaging.error.ResponseValidator;

import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Plays the library's caller, in memory: its transport keeps the receiver and hands it envelopes.
 */
public class Example {

    /**
     * One mapper serves both the dispatcher and the validation step.
     */
    private static final HeaderMapper MAPPER = new HeaderMapper();
    /**
     * The transport lambda sets this once, when the dispatcher is built, and answer relies on it
     * being set.
     */
    private static Consumer<byte[]> receiver;

    public static void main(String[] args) {
        MessageDispatcher dispatcher = new MessageDispatcher(r -> receiver = r, MAPPER);
        Predicate<Header> http = header -> header.type() == HeaderType.HTTP_RESPONSE;
        dispatcher.subscribe(http, bytes -> System.out.println("  HTTP consumer got it"));
        // The negated predicate makes every envelope reach exactly one of the two consumers.
        dispatcher.subscribe(http.negate(), bytes -> System.out.println("  other consumer got it"));

        Header get = MessageFactory.createHttpRequest(HttpMethod.GET, "/status");
        Header action = MessageFactory.createActionRequest("restart");
        answer(get, "HTTP_RESPONSE", "\"statusCode\":200");
        // An RPC request answered with CMD_RESPONSE is a wrong pair, so it lands in the rejected
        // branch.
        answer(action, "CMD_RESPONSE", "\"exitCode\":0");
        // An ERROR reply lands in the remote error branch.
        answer(action, "ERROR", "\"errorText\":\"busy\",\"errorCode\":\"UNSUPPORTED_TYPE\"");
        dispatcher.unsubscribe(http);
        System.out.println("HTTP consumer unsubscribed");
        // Only the negated predicate is left, and it rejects HTTP_RESPONSE, so no consumer line
        // prints before valid.
        answer(get, "HTTP_RESPONSE", "\"statusCode\":204");
    }

    private static void answer(Header request, String type, String fields) {
        // The envelope echoes the request id with timestamp 0; its body member is payload the
        // mapper ignores.
        byte[] envelope = ("{\"header\":{\"type\":\"" + type + "\",\"id\":\"" + request.id() + "\",\"timestamp\":0,"
                + fields + "},\"body\":\"...\"}").getBytes(StandardCharsets.UTF_8);
        System.out.println(request.type() + " answered with " + type);
        // Dispatch comes first, so a consumer line prints before the verdict.
        receiver.accept(envelope);
        try {
            // The envelope is parsed a second time here, separately from the dispatcher's reading.
            new ResponseValidator(request, MAPPER.readHeader(envelope)).validate();
            System.out.println("  valid");
        } catch (ResponseException e) {
            ErrorHeader error = e.toErrorHeader(request.id());
            System.out.println("  rejected: " + error.errorCode() + ", " + error.errorText());
        } catch (RemoteErrorException e) {
            System.out.println("  remote error: " + e.errorCode() + ", " + e.getMessage());
        }
    }
}
