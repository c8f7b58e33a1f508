package com.ui.common;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ui.common.protocol.header.Header;
import com.ui.common.protocol.header.HeaderType;
import com.ui.common.protocol.header.error.ErrorHeader;
import com.ui.common.protocol.header.http.HttpRequest;
import com.ui.common.protocol.header.http.HttpResponse;
import com.ui.common.protocol.header.log.LogMessage;
import com.ui.common.protocol.header.named.NamedHeader;
import com.ui.common.protocol.header.process.ExitResponse;
import com.ui.common.protocol.header.process.ProcessSignal;
import com.ui.common.protocol.header.rpc.ActionRequest;
import com.ui.common.protocol.header.rpc.RpcErrorResponse;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Reads the header of an envelope: a UTF-8 JSON object whose member {@code header} holds
 * {@code type}, {@code id}, {@code timestamp} and the fields of that header type. Any other member
 * is payload, left to the subscribers. Bytes that are not JSON end in an {@link UncheckedIOException},
 * a missing or unknown type in an {@link IllegalArgumentException}.
 */
public class HeaderMapper {

    private final ObjectMapper objectMapper = new ObjectMapper()
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public Header readHeader(byte[] envelope) {
        try {
            JsonNode header = objectMapper.readTree(envelope).path("header");
            HeaderType type = HeaderType.valueOf(header.path("type").asText());
            return objectMapper.treeToValue(header, headerClass(type));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Class<? extends Header> headerClass(HeaderType type) {
        return switch (type) {
            case HTTP_REQUEST -> HttpRequest.class;
            case HTTP_RESPONSE -> HttpResponse.class;
            case RPC_REQUEST -> ActionRequest.class;
            case RPC_RESPONSE -> RpcErrorResponse.class;
            case CMD_REQUEST -> ProcessSignal.class;
            case CMD_RESPONSE -> ExitResponse.class;
            case ERROR -> ErrorHeader.class;
            case LOG -> LogMessage.class;
            case NAMED -> NamedHeader.class;
        };
    }
}
