/*
 * Static helpers around one shared Gson instance for turning objects into JSON and back, plus
 * parsing text into a JsonElement tree. Each method hands its arguments straight to Gson or
 * JsonParser, so null, malformed input and type mismatches behave as those library calls do.
 */
package com.library.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * DESC：JSON 与对象互转
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * type 为列表的完整类型，如 new TypeToken&lt;ArrayList&lt;XxxBean&gt;&gt;() {}.getType()
     */
    public static <T> List<T> jsonToList(String json, Type type) {
        // The element type comes only from type, so the caller must pass a list type whose element
        // type matches T.
        return GSON.fromJson(json, type);
    }

    /**
     * JSON 对象转成 Map，键的顺序与 JSON 中一致
     */
    public static Map<String, Object> jsonToMap(String json) {
        // The anonymous TypeToken subclass keeps the full generic type that Map.class would lose.
        // Gson reads untyped numbers as Double, so {"n":1} gives the value 1.0.
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    public static JsonElement parseJson(String json) {
        return JsonParser.parseString(json);
    }
}
