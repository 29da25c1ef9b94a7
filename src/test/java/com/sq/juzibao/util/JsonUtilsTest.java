/*
 * Pins how JsonUtils turns a server reply into maps and lists. Integers must stay whole, and
 * nested objects and arrays must print back as JSON that can be parsed again. Key order and
 * explicit nulls must survive, and input that is not the expected JSON must give null rather than
 * an exception.
 */
package com.sq.juzibao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    /**
     * One reply carries an integer, a quoted number, an explicit null and a fraction in the first
     * row, and a second row with only an id.
     */
    private static final String REPLY = "{\"status\":200,\"msg\":\"成功\",\"data\":{\"count\":12,\"list\":"
            + "[{\"id\":3,\"worth\":\"10\",\"remark\":null,\"rate\":0.5},{\"id\":4}]}}";

    @Test
    public void numbersStayWholeAndNestedValuesPrintBackAsJson() throws Exception {
        Map<String, Object> reply = JsonUtils.jsonToMap(REPLY);
        // Status must print as 200, not 200.0, so numbers are not widened to double.
        assertEquals("200", reply.get("status").toString());
        Map<String, Object> data = JsonUtils.jsonToMap(reply.get("data").toString());
        assertEquals(12, Integer.parseInt(data.get("count").toString()));
        List<Object> list = JsonUtils.jsonToList(data.get("list").toString());
        assertEquals(2, list.size());
        // The first list element is turned back into JSON text through JSONArray so it can be
        // parsed as a map.
        Map<String, Object> first = JsonUtils.jsonToMap(new JSONArray(list).getJSONObject(0).toString());
        assertEquals("3", first.get("id").toString());
        // A quoted number stays the String "10".
        assertEquals("10", first.get("worth"));
        assertEquals("0.5", first.get("rate").toString());
        assertEquals(Arrays.asList("2024-01", "2024-02"), JsonUtils.jsonToList("[\"2024-01\",\"2024-02\"]"));
    }

    @Test
    public void keyOrderIsKeptNullIsNullAndUnparsableIsNull() {
        Map<String, Object> row = JsonUtils.jsonToMap("{\"z\":1,\"b\":null,\"a\":{\"y\":1,\"x\":2}}");
        assertEquals(Arrays.asList("z", "b", "a"), Arrays.asList(row.keySet().toArray()));
        // A nested object keeps both its content and its key order when printed.
        assertEquals("{\"y\":1,\"x\":2}", row.get("a").toString());
        assertTrue(row.containsKey("b"));
        assertNull(row.get("b"));
        // Non-JSON text, an empty string, and an object where a list is expected all give null.
        assertNull(JsonUtils.jsonToMap("<html>502</html>"));
        assertNull(JsonUtils.jsonToMap(""));
        assertNull(JsonUtils.jsonToList("{\"a\":1}"));
    }
}
