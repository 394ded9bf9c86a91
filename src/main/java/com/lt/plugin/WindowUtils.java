package com.lt.plugin;

import android.content.Context;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class WindowUtils {
    // The object that the JSON gives, or null when there is none or it can't be read
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
