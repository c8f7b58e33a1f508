/*
 * Codes an ErrorHeader carries; JSON holds the constant's name.
 */
package com.ui.common.protocol.header.error;

public enum ErrorCode {
    UNSUPPORTED_TYPE,
}
