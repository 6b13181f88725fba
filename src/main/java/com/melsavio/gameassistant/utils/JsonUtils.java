/*
 * JSON helpers over Gson.
 */
package com.melsavio.gameassistant.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.util.ArrayList;

public class JsonUtils {
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> fromJsonList(Reader reader, Class<T> cls) {
        return (ArrayList<T>) new Gson().fromJson(reader, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }
}
