package com.taltarix.kytesdk.data.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListConverter {
    /**
     * A null list becomes the JSON text "null".
     */
    public static String fromArrayList(List<String> list) {
        // Using Gson library to convert the list to a JSON string
        return new Gson().toJson(list);
    }

    public static List<String> fromString(String listString) {
        // Using Gson library to convert JSON string to ArrayList
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        // Null input returns null instead of an empty list.
        return new Gson().fromJson(listString, listType);
    }
}
