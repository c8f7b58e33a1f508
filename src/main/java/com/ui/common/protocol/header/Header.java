/*
 * Base of every header: an id, a timestamp, and a type fixed by each subclass. Subclass builders
 * fill one instance through the shared Builder, which sets the two common fields.
 */
package com.ui.common.protocol.header;

public abstract class Header {

    private String id;
    private long timestamp;

    public abstract HeaderType type();

    public String id() {
        return id;
    }

    public long timestamp() {
        return timestamp;
    }

    /**
     * Fills one new header in place and hands it out on {@link #build()}.
     */
    public abstract static class Builder<B extends Builder<B, H>, H extends Header> {

        protected final H header;

        protected Builder(H header) {
            this.header = header;
        }

        /**
         * The cast is needed because the private fields of Header cannot be reached through the
         * type variable H.
         */
        public B id(String id) {
            ((Header) header).id = id;
            return self();
        }

        public B timestamp(long timestamp) {
            ((Header) header).timestamp = timestamp;
            return self();
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        /**
         * Returns the builder's own instance, so setter calls made after build still change that
         * header.
         */
        public H build() {
            return header;
        }
    }
}
