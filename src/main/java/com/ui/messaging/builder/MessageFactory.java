package com.ui.messaging.builder;

import com.ui.common.protocol.header.Header;
import com.ui.common.protocol.header.HeaderBuilders;
import com.ui.common.protocol.header.error.ErrorCode;
import com.ui.common.protocol.header.error.ErrorHeader;
import com.ui.common.protocol.header.http.HttpMethod;
import com.ui.common.protocol.header.http.HttpRequest;
import com.ui.common.protocol.header.http.HttpResponse;
import com.ui.common.protocol.header.log.LogLevel;
import com.ui.common.protocol.header.log.LogMessage;
import com.ui.common.protocol.header.named.NamedHeader;
import com.ui.common.protocol.header.process.ExitResponse;
import com.ui.common.protocol.header.process.ProcessSignal;
import com.ui.common.protocol.header.rpc.ActionRequest;
import com.ui.common.protocol.header.rpc.RpcErrorResponse;

import java.time.Instant;
import java.util.UUID;

/**
 * Utility class for creating messages with consistent headers.
 * <p>
 * All messages include:
 * - a message ID (a new random UUID for requests, the request's ID for responses)
 * - timestamp of creation in epoch milliseconds
 */
public class MessageFactory {

    // Prevent instantiation
    private MessageFactory() {
        // Constructor is private to prevent instantiation
    }


    /**
     * Initializes a request header with a unique ID and the current timestamp.
     *
     * @param builder the request header builder to initialize
     * @param <T>     the type of the header builder
     * @return the initialized header builder
     */
    public static <T extends Header.Builder> T initRequestHeader(T builder) {
        // Each call draws a fresh random UUID, so every request gets its own ID. The builder is
        // filled in place and the same instance is returned, so callers keep its concrete type for
        // further chaining.
        builder.id(UUID.randomUUID().toString())
                .timestamp(Instant.now().toEpochMilli());
        return builder;
    }

    /**
     * Initializes a response header with the given ID and the current timestamp.
     *
     * @param builder   the response header builder to initialize
     * @param requestId the ID of the corresponding request
     * @param <T>       the type of the header builder
     * @return the initialized header builder
     */
    public static <T extends Header.Builder> T initResponseHeader(T builder, String requestId) {
        // Reusing the request's ID instead of a new one is what ties the response to its request.
        // The timestamp is still the response's own creation time, not the request's.
        builder.id(requestId)
                .timestamp(Instant.now().toEpochMilli());
        return builder;
    }

    /**
     * Creates an action request message with a unique ID and current timestamp.
     *
     * @param action the action string to include in the message
     * @return an {@link ActionRequest} representing the action request
     */
    public static ActionRequest createActionRequest(String action) {
        return initRequestHeader(HeaderBuilders.actionRequest())
                .action(action)
                .build();
    }

    /**
     * Creates an error response message corresponding to a request.
     *
     * @param requestId the ID of the request that caused the error
     * @param text      a description of the error
     * @param code      the error code
     * @return a {@link RpcErrorResponse} representing the error response
     */
    public static RpcErrorResponse createErrorResponse(String requestId, String text, int code) {
        // Echoes the request's ID. The code is a raw int here, unlike the ErrorCode enum taken by
        // createErrorHeader.
        return initResponseHeader(HeaderBuilders.rpcErrorResponse(), requestId)
                .errorText(text)
                .errorCode(code)
                .build();
    }

    /**
     * Creates an outgoing HTTP request message with a unique ID and timestamp.
     *
     * @param httpMethod the HTTP method to use
     * @param path       the request path
     * @return a {@link HttpRequest} representing the HTTP request
     */
    public static HttpRequest createHttpRequest(HttpMethod httpMethod, String path) {
        return initRequestHeader(HeaderBuilders.httpRequest())
                .method(httpMethod)
                .path(path)
                .build();
    }

    /**
     * Creates an incoming HTTP response message corresponding to a request.
     *
     * @param requestId  the ID of the corresponding request
     * @param statusCode the HTTP status code
     * @return an {@link HttpResponse} representing the HTTP response
     */
    public static HttpResponse createHttpResponse(String requestId, int statusCode) {
        // Echoes the request's ID so the response can be matched to its request.
        return initResponseHeader(HeaderBuilders.httpResponse(), requestId)
                .statusCode(statusCode)
                .build();
    }

    /**
     * Creates a process signal message with a unique ID and current timestamp.
     *
     * @return a {@link ProcessSignal} representing the signal
     */
    public static ProcessSignal createBaseMessage() {
        // Carries nothing beyond the generated ID and timestamp.
        return initRequestHeader(HeaderBuilders.processSignal())
                .build();
    }

    /**
     * Creates an exit response message corresponding to a request.
     *
     * @param requestId the ID of the corresponding request
     * @param exitCode  the exit code
     * @return an {@link ExitResponse} representing the exit response
     */
    public static ExitResponse createExitResponse(String requestId, long exitCode) {
        // Echoes the request's ID so the exit code can be matched to the request that caused it.
        return initResponseHeader(HeaderBuilders.exitResponse(), requestId)
                .exitCode(exitCode)
                .build();
    }

    /**
     * Creates an error message header with a unique ID and current timestamp.
     *
     * @param text      a description of the error
     * @param errorCode the error code
     * @return an {@link ErrorHeader} representing the error message
     */
    public static ErrorHeader createErrorHeader(String text, ErrorCode errorCode) {
        // Gets a new ID of its own, unlike ResponseException.toErrorHeader, which reuses a given
        // response ID.
        return initRequestHeader(HeaderBuilders.errorHeader())
                .errorText(text)
                .errorCode(errorCode)
                .build();
    }

    /**
     * Creates a named message header with a unique ID and current timestamp.
     *
     * @param name the name to attach to the message header
     * @return a {@link NamedHeader} representing the named header
     */
    public static NamedHeader createNamedHeader(String name) {
        return initRequestHeader(HeaderBuilders.namedHeader())
                .name(name)
                .build();
    }

    /**
     * Creates a log message with a specified log level and metadata.
     *
     * @param level the log level
     * @param meta  metadata associated with the log
     * @return a {@link LogMessage} representing the log message
     */
    public static LogMessage createLogMessage(LogLevel level, String meta) {
        // Treated like a request, so each log message gets its own new ID.
        return initRequestHeader(HeaderBuilders.logMessage())
                .level(level)
                .meta(meta)
                .build();
    }
}
