/*
 * Header kinds; the JSON type member must spell one of these names exactly.
 */
package com.ui.common.protocol.header;

public enum HeaderType {
    HTTP_REQUEST,
    HTTP_RESPONSE,
    RPC_REQUEST,
    RPC_RESPONSE,
    CMD_REQUEST,
    CMD_RESPONSE,
    ERROR,
    LOG,
    NAMED,
}
