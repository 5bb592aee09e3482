/*
 * Converts between nested Map/List structures and org.json objects, with toJsonString as the
 * public entry that serialises a map. mapToJsonObject and listToJsonArray recurse into each other
 * and keep only strings, the four boxed number types, maps and lists. jsonObjectToMap and
 * jsonArrayToList do the reverse walk with the same type filter. Values of any other type, such as
 * Boolean or null, are dropped without any report.
 */
package com.didichuxing.afanty.feedback.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConverter {

    /**
     * A null map gives "" while an empty map gives "{}", so the two stay distinguishable. Any
     * failure, even a StackOverflowError from a map that contains itself, also gives "".
     */
    public static String toJsonString(Map<String, Object> map) {
        if (map == null) {
            return "";
        }
        if (map.size() == 0) {
            return "{}";
        }
        try {
            JSONObject jsonObject = mapToJsonObject(map);
            return jsonObject.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    private static JSONObject mapToJsonObject(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject();
        Set<String> keys = map.keySet();
        for (String key : keys) {
            // The try is per key, so a value JSONObject.put rejects, such as a NaN Double, drops
            // only that key. An exception from inside a nested conversion also lands here and
            // drops the whole nested key.
            try {
                Object value = map.get(key);
                if (value instanceof String) {
                    jsonObject.put(key, value);
                } else if (value instanceof Integer) {
                    jsonObject.put(key, value);
                } else if (value instanceof Long) {
                    jsonObject.put(key, value);
                } else if (value instanceof Float) {
                    jsonObject.put(key, value);
                } else if (value instanceof Double) {
                    jsonObject.put(key, value);
                } else if (value instanceof Map) {
                    // The cast is unchecked: a nested map with non-String keys throws when its
                    // keys are read as String, outside the nested try, so this level's catch drops
                    // the key.
                    jsonObject.put(key, mapToJsonObject((Map<String, Object>) value));
                } else if (value instanceof List) {
                    jsonObject.put(key, listToJsonArray((List<Object>) value));
                }
            } catch (Exception e) {
            }
        }
        return jsonObject;
    }

    /**
     * Unlike the map case there is no per-element try, so one failing element aborts the whole
     * array and the exception passes to the caller.
     */
    private static JSONArray listToJsonArray(List<Object> list) {
        JSONArray jsonArray = new JSONArray();
        for (Object value : list) {
            if (value instanceof String) {
                jsonArray.put(value);
            } else if (value instanceof Integer) {
                jsonArray.put(value);
            } else if (value instanceof Long) {
                jsonArray.put(value);
            } else if (value instanceof Float) {
                jsonArray.put(value);
            } else if (value instanceof Double) {
                jsonArray.put(value);
            } else if (value instanceof Map) {
                jsonArray.put(mapToJsonObject((Map<String, Object>) value));
            } else if (value instanceof List) {
                jsonArray.put(listToJsonArray((List<Object>) value));
            }
        }
        return jsonArray;
    }

    /**
     * Reverse of mapToJsonObject. org.json parses numbers into Integer, Long or Double, which the
     * branches cover, while Boolean and JSONObject.NULL values match no branch and are left out.
     */
    private static Map<String, Object> jsonObjectToMap(JSONObject json) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            try {
                String key = keys.next();
                Object value = json.get(key);
                if (value instanceof String) {
                    map.put(key, value);
                } else if (value instanceof Integer) {
                    map.put(key, value);
                } else if (value instanceof Long) {
                    map.put(key, value);
                } else if (value instanceof Float) {
                    map.put(key, value);
                } else if (value instanceof Double) {
                    map.put(key, value);
                } else if (value instanceof JSONObject) {
                    map.put(key, jsonObjectToMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    map.put(key, jsonArrayToList((JSONArray) value));
                }
            } catch (Exception e) {
            }
        }
        return map;
    }

    private static List<Object> jsonArrayToList(JSONArray array) {
        // Element order follows the array's indices.
        List<Object> list = new LinkedList<Object>();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            try {
                Object value = array.get(i);
                if (value instanceof String) {
                    list.add(value);
                } else if (value instanceof Integer) {
                    list.add(value);
                } else if (value instanceof Long) {
                    list.add(value);
                } else if (value instanceof Float) {
                    list.add(value);
                } else if (value instanceof Double) {
                    list.add(value);
                } else if (value instanceof JSONObject) {
                    list.add(jsonObjectToMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    list.add(jsonArrayToList((JSONArray) value));
                }
            } catch (Exception e) {
            }
        }
        return list;
    }
}
