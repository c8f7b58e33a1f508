package com.ui.messaging.transport;

import java.util.function.Consumer;

/**
 * The caller's connection. The library holds no implementation: the caller hands one in and
 * delivers each incoming envelope's bytes to the registered receiver.
 */
public interface Transport {

    void onData(Consumer<byte[]> receiver);
}
