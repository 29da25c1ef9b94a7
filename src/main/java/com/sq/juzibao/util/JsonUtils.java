/*
 * jsonToMap and jsonToList build an org.json tree and hand it to toMap or toList. Those call
 * toValue on every entry, which recurses into nested objects and arrays. The result is a tree of
 * JsonMap and JsonList with plain values at the leaves. Any exception, including a top-level type
 * mismatch, is caught at the entry point.
 */
package com.sq.juzibao.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON text to Map/List. Key order is kept, JSON null becomes null, and nested objects and arrays
 * print back as JSON text. Unparsable input gives null.
 */
public class JsonUtils {

    public static Map<String, Object> jsonToMap(String json) {
        try {
            return toMap(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> jsonToList(String json) {
        try {
            // The cast is unchecked: elements are whatever the JSON held (strings, numbers,
            // booleans, maps or lists), so a wrong T shows up only when an element is used.
            return (List<T>) toList(new JSONArray(json));
        } catch (Exception e) {
            return null;
        }
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new JsonMap();
        // Each value is converted as it is read, so a nested object is fully converted before the
        // next key.
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new JsonList();
        for (int i = 0; i < array.length(); i++) {
            list.add(toValue(array.get(i)));
        }
        return list;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        }
        // JSONObject.NULL is a single shared instance, so an identity check is enough to recognise
        // it.
        return value == JSONObject.NULL ? null : value;
    }

    private static class JsonMap extends LinkedHashMap<String, Object> {
        @Override
        public String toString() {
            // Building a JSONObject from the map serializes its nested JsonMap and JsonList values
            // as JSON too, instead of Java's {k=v} form.
            return new JSONObject(this).toString();
        }
    }

    private static class JsonList extends ArrayList<Object> {
        @Override
        public String toString() {
            return new JSONArray(this).toString();
        }
    }
}
