/*
 * Header of type RPC_REQUEST naming an action. Its builder sets the action beside id and
 * timestamp, and the JSON action member fills it on reading.
 */
package com.ui.common.protocol.header.rpc;

import com.ui.common.protocol.header.Header;
import com.ui.common.protocol.header.HeaderType;

public class ActionRequest extends Header {

    private String action;

    @Override
    public HeaderType type() {
        return HeaderType.RPC_REQUEST;
    }

    public String action() {
        return action;
    }

    public static class Builder extends Header.Builder<Builder, ActionRequest> {

        public Builder() {
            super(new ActionRequest());
        }

        public Builder action(String action) {
            header.action = action;
            return this;
        }
    }
}
