/*
 * Wraps Gson to turn JSON text into one object or into a list of a given class. The three list
 * methods follow one pattern: parse the text with JsonParser, use its elements only when the root
 * is an array, and convert each element with Gson. They differ only in the collection type and the
 * insertion order. A root that is an object, primitive or null yields an empty list, while
 * malformed text makes the parser throw. Each call creates its own Gson instance.
 */
package com.aldano.library.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class GsonUtils {


    //范型返回对象
    public static <T> T fromJson(String json, Class<T> handleType) {
        Gson gson = new Gson();
        // A value that does not match handleType makes Gson throw rather than return a partial
        // object.
        return gson.fromJson(json, handleType);
    }


    /**
     * 将json jsonArry 转换为LinkedList<T></T>
     */
    public static <T> LinkedList<T> jsonToLinkedList(String json, Class<T> type) {
        LinkedList<T> resList = new LinkedList<T>();
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        JsonElement jsonElement = parser.parse(json);
        if (jsonElement.isJsonObject()) {
            jsonElement.getAsJsonObject();             // 此处省略一些错误处理
        }
        // The default stays empty unless the root is an array, so an object root returns an empty
        // list instead of failing.
        JsonArray jsonArray = new JsonArray();
        if (jsonElement.isJsonArray()) {
            jsonArray = jsonElement.getAsJsonArray();
        }
        JsonElement itemJsonElement;
        for (Iterator<JsonElement> iterator = jsonArray.iterator(); iterator.hasNext(); ) {
            itemJsonElement = iterator.next();
            // Elements are converted one at a time; one that does not fit type throws and the
            // whole list is lost.
            T item = gson.fromJson(itemJsonElement, type);
            resList.add(item);
        }
        return resList;
    }

    /**
     * 将json jsonArry 转换为ArrayList<T></T>
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> type) {
        // Same steps as jsonToLinkedList, collected into an ArrayList in array order.
        ArrayList<T> resList = new ArrayList<T>();
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        JsonElement jsonElement = parser.parse(json);
        if (jsonElement.isJsonObject()) {
            jsonElement.getAsJsonObject();             // 此处省略一些错误处理
        }
        JsonArray jsonArray = new JsonArray();
        if (jsonElement.isJsonArray()) {
            jsonArray = jsonElement.getAsJsonArray();
        }
        JsonElement itemJsonElement;
        for (Iterator<JsonElement> iterator = jsonArray.iterator(); iterator.hasNext(); ) {
            itemJsonElement = iterator.next();
            T item = gson.fromJson(itemJsonElement, type);
            resList.add(item);
        }
        return resList;
    }

    /**
     * 将json jsonArry 转换为逆序的LinkedList<T></T>
     */
    public static <T> LinkedList<T> jsonToReversedLinkedList(String json, Class<T> type) {
        LinkedList<T> resList = new LinkedList<T>();
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        JsonElement jsonElement = parser.parse(json);
        if (jsonElement.isJsonObject()) {
            jsonElement.getAsJsonObject();             // 此处省略一些错误处理
        }
        JsonArray jsonArray = new JsonArray();
        if (jsonElement.isJsonArray()) {
            jsonArray = jsonElement.getAsJsonArray();
        }
        JsonElement itemJsonElement;
        for (Iterator<JsonElement> iterator = jsonArray.iterator(); iterator.hasNext(); ) {
            itemJsonElement = iterator.next();
            T item = gson.fromJson(itemJsonElement, type);
            // addFirst puts each new element in front, so [1,2,3] comes back as [3,2,1].
            resList.addFirst(item);
        }
        return resList;
    }
}
