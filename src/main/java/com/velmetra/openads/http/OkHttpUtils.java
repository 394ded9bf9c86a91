package com.velmetra.openads.http;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static OkHttpUtils instance;
    private final OkHttpClient client = new OkHttpClient();

    public interface Callback {
        void onError(Call call, int errCode, String msg);

        void onSuccess(Call call, String data);
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    // Posts the params as JSON; the answer's body reaches the callback, off the main thread
    public void post(String url, Map<String, Object> params, final Callback callback) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(new Gson().toJson(params), JSON)).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError(call, -1, e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try (Response r = response) {
                    String body = r.body().string();
                    if (r.isSuccessful()) {
                        callback.onSuccess(call, body);
                    } else {
                        callback.onError(call, r.code(), body);
                    }
                }
            }
        });
    }
}
