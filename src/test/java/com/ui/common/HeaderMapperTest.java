/*
 * Checks that HeaderMapper turns each header type into its own class with every field filled. It
 * also checks that malformed bytes and an unknown type fail with the two documented exceptions.
 */
package com.ui.common;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.ui.common.protocol.header.Header;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.*;

class HeaderMapperTest {

    private final HeaderMapper mapper = new HeaderMapper();

    /**
     * Wraps the header in an envelope with an extra body member, which the mapper must skip.
     */
    private Header read(String header) {
        return mapper.readHeader(("{\"header\":" + header + ",\"body\":[1]}").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Pipe is the delimiter so the commas inside the field lists stay in one column. Field names
     * are listed alphabetically to match the sorted output below, and one timestamp exceeds the
     * int range to prove it is read as a long.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', textBlock = """
            HTTP_REQUEST  | HttpRequest      | "id":"1","method":"POST","path":"/p","timestamp":5
            HTTP_RESPONSE | HttpResponse     | "id":"2","statusCode":404,"timestamp":1765000000000
            RPC_REQUEST   | ActionRequest    | "action":"go","id":"3","timestamp":5
            RPC_RESPONSE  | RpcErrorResponse | "errorCode":5,"errorText":"t","id":"4","timestamp":5
            CMD_REQUEST   | ProcessSignal    | "id":"5","timestamp":5
            CMD_RESPONSE  | ExitResponse     | "exitCode":9,"id":"6","timestamp":5
            ERROR         | ErrorHeader      | "errorCode":"UNSUPPORTED_TYPE","errorText":"x","id":"7","timestamp":5
            LOG           | LogMessage       | "id":"8","level":"INFO","meta":"m","timestamp":5
            NAMED         | NamedHeader      | "id":"9","name":"n","timestamp":5
            """)
    void readsEachTypeAsItsClassWithEveryField(String type, String headerClass, String fields) throws Exception {
        Header header = read("{\"type\":\"" + type + "\"," + fields + "}");
        assertEquals(type, header.type().name());
        assertEquals(headerClass, header.getClass().getSimpleName());
        // Writing the header back through its fields, in sorted order, must reproduce the row
        // exactly. type() is not a bean getter, so it never appears, and a field that was not read
        // would show as null or 0.
        assertEquals("{" + fields + "}", JsonMapper.builder().enable(MapperFeature.SORT_PROPERTIES_ALPHABETICALLY)
                .visibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY).build().writeValueAsString(header));
    }

    @Test
    void bytesThatAreNotAnEnvelopeFail() {
        // The text not json breaks the JSON itself, so parsing fails before any type lookup.
        assertThrows(UncheckedIOException.class, () -> read("not json"));
        // PING parses as JSON but is no HeaderType name, so the enum lookup throws.
        assertThrows(IllegalArgumentException.class, () -> read("{\"type\":\"PING\"}"));
    }
}
