/**
 * Stand-in for OkGo's HttpParams: the form values and files of one request, kept in order for
 * MyNetwork to send. A put replaces the key's earlier values unless isReplace is false.
 */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        if (value == null) {
            return; // a value left unset is not sent
        }
        if (isReplace.length == 0 || isReplace[0]) {
            urlParamsMap.put(key, new ArrayList<>());
        }
        urlParamsMap.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParamsMap.put(key, files);
    }
}
