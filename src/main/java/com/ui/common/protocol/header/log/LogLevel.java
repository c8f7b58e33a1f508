/*
 * Severities a LogMessage carries, read from JSON by constant name.
 */
package com.ui.common.protocol.header.log;

public enum LogLevel {
    TRACE, DEBUG, INFO, WARN, ERROR,
}
