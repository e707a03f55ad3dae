/*
 * Gson deserializer that returns null for any element that is not a JSON object, such as "", [] or
 * false.
 */
package com.fennotra.wx.data;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * data字段不是对象时（如""、[]、false）按null处理
 */
public class DataDeserializer<T> implements JsonDeserializer<T> {

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (!json.isJsonObject()) {
            return null;
        }
        // Parsing with a fresh Gson instead of the context keeps this deserializer from being
        // called again on the same element, but that Gson has none of the custom adapters.
        return new Gson().fromJson(json, typeOfT);
    }
}
