/*
 * Request methods an HttpRequest carries, read from JSON by name.
 */
package com.ui.common.protocol.header.http;

public enum HttpMethod {
    GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS,
}
