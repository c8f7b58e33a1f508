/*
 * Header of type NAMED carrying only a name, set by its builder or read from the JSON name member.
 */
package com.ui.common.protocol.header.named;

import com.ui.common.protocol.header.Header;
import com.ui.common.protocol.header.HeaderType;

public class NamedHeader extends Header {

    /**
     * The name stays null until it is set, and nothing checks it.
     */
    private String name;

    @Override
    public HeaderType type() {
        return HeaderType.NAMED;
    }

    public String name() {
        return name;
    }

    public static class Builder extends Header.Builder<Builder, NamedHeader> {

        public Builder() {
            super(new NamedHeader());
        }

        public Builder name(String name) {
            header.name = name;
            return this;
        }
    }
}
