/*
 * Static entry point with one factory for each of the nine header classes. Each call returns a
 * fresh builder that wraps its own new header, so two calls never share state.
 */
package com.ui.common.protocol.header;

import com.ui.common.protocol.header.error.ErrorHeader;
import com.ui.common.protocol.header.http.HttpRequest;
import com.ui.common.protocol.header.http.HttpResponse;
import com.ui.common.protocol.header.log.LogMessage;
import com.ui.common.protocol.header.named.NamedHeader;
import com.ui.common.protocol.header.process.ExitResponse;
import com.ui.common.protocol.header.process.ProcessSignal;
import com.ui.common.protocol.header.rpc.ActionRequest;
import com.ui.common.protocol.header.rpc.RpcErrorResponse;

/**
 * Hands out a new builder for each header class.
 */
public final class HeaderBuilders {

    /**
     * The constructor is private because the class only holds static factories.
     */
    private HeaderBuilders() {
    }

    /**
     * ActionRequest carries type RPC_REQUEST, and its pair RpcErrorResponse carries RPC_RESPONSE.
     */
    public static ActionRequest.Builder actionRequest() {
        return new ActionRequest.Builder();
    }

    public static RpcErrorResponse.Builder rpcErrorResponse() {
        return new RpcErrorResponse.Builder();
    }

    public static HttpRequest.Builder httpRequest() {
        return new HttpRequest.Builder();
    }

    public static HttpResponse.Builder httpResponse() {
        return new HttpResponse.Builder();
    }

    /**
     * ProcessSignal has no fields of its own, so its builder only sets id and timestamp.
     */
    public static ProcessSignal.Builder processSignal() {
        return new ProcessSignal.Builder();
    }

    public static ExitResponse.Builder exitResponse() {
        return new ExitResponse.Builder();
    }

    public static ErrorHeader.Builder errorHeader() {
        return new ErrorHeader.Builder();
    }

    public static NamedHeader.Builder namedHeader() {
        return new NamedHeader.Builder();
    }

    public static LogMessage.Builder logMessage() {
        return new LogMessage.Builder();
    }
}
