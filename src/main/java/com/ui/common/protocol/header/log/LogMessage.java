/*
 * Header of type LOG with a level and a meta string. Its builder sets both beside id and
 * timestamp, and HeaderMapper reads them from the JSON level and meta members.
 */
package com.ui.common.protocol.header.log;

import com.ui.common.protocol.header.Header;
import com.ui.common.protocol.header.HeaderType;

public class LogMessage extends Header {

    private LogLevel level;
    /**
     * The meta is held as one string, and no structure is imposed on it here.
     */
    private String meta;

    @Override
    public HeaderType type() {
        return HeaderType.LOG;
    }

    public LogLevel level() {
        return level;
    }

    public String meta() {
        return meta;
    }

    public static class Builder extends Header.Builder<Builder, LogMessage> {

        public Builder() {
            super(new LogMessage());
        }

        public Builder level(LogLevel level) {
            header.level = level;
            return this;
        }

        public Builder meta(String meta) {
            header.meta = meta;
            return this;
        }
    }
}
