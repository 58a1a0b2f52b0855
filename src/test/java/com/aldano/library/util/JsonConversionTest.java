/*
 * Checks GsonUtils' conversion of a JSON array into ArrayList, LinkedList and reversed LinkedList,
 * keeping or reversing element order. It also checks that JsonUtils.parseResponse yields an object
 * only when the text parses and holds a data key.
 */
package com.aldano.library.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.JsonSyntaxException;

import org.junit.Test;

public class JsonConversionTest {

    /**
     * Gson fills these package-private fields by matching JSON keys to field names.
     */
    static class Item {
        int id;
        String name;
    }

    static final String JSON = "[{\"id\":1,\"name\":\"a\"},{\"id\":2,\"name\":\"b\"}]";

    @Test
    public void arraysBecomeListsInOrderOrReversed() {
        assertEquals("b", GsonUtils.jsonToArrayList(JSON, Item.class).get(1).name);
        assertEquals(2, GsonUtils.jsonToLinkedList(JSON, Item.class).getLast().id);
        // Reversal puts the array's last element, id 2, first.
        assertEquals(2, GsonUtils.jsonToReversedLinkedList(JSON, Item.class).getFirst().id);
        assertEquals("a", GsonUtils.fromJson("{\"id\":1,\"name\":\"a\"}", Item.class).name);
        // Truncated JSON throws rather than giving an empty list.
        assertThrows(JsonSyntaxException.class, () -> GsonUtils.jsonToArrayList("[{", Item.class));
    }

    @Test
    public void responseIsParsedWholeOnlyWhenItHasData() {
        // With data present, the whole top-level object is mapped, which is why id 7 comes from
        // outside data.
        assertEquals(7, JsonUtils.parseResponse("{\"id\":7,\"data\":{\"x\":1}}", Item.class).id);
        // A missing data key, empty text and non-JSON text all give null instead of throwing.
        assertNull(JsonUtils.parseResponse("{\"id\":7}", Item.class));
        assertNull(JsonUtils.parseResponse("", Item.class));
        assertNull(JsonUtils.parseResponse("not json", Item.class));
        // data is returned as its compact JSON text.
        assertEquals("{\"x\":1}", JsonUtils.getDataString("{\"data\":{\"x\":1}}"));
    }
}
