/*
 * Turns a NetRequest into an OkHttp call, sends it asynchronously and routes every outcome to the
 * callback through one main-thread Handler. execute builds the HTTP request with toHttpRequest and
 * reads the answer type from the callback's generic declaration with responseType. When the answer
 * arrives it checks the HTTP status, then the JSON errno, and only then parses the whole body into
 * that type with Gson. Success and failure are both posted through mainHandler, and every path
 * allows a null callback. The single instance shares its OkHttpClient and Gson across all
 * requests.
 */
package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends {@link NetRequest}s over HTTP and hands the parsed answer to the callback on the main
 * thread: success for errno 0 (or no errno), failure for a non-zero errno, an HTTP error, a
 * network error or an answer that is not the expected JSON.
 */
public class NetClient {
    private static final String TAG = "NetClient";
    /** errno given to the callback when the request got no answer or an HTTP error status. */
    public static final int ERRNO_NETWORK = -1;
    /** errno given to the callback when the answer could not be parsed. */
    public static final int ERRNO_PARSE = -2;

    /**
     * get and getInstance both return this one shared instance, and the private constructor
     * prevents any other.
     */
    public static final NetClient instance = new NetClient();

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private NetClient() {
    }

    public static NetClient get() {
        return instance;
    }

    public static NetClient getInstance() {
        return instance;
    }

    /**
     * Starts the request; the callback (may be null) is answered later on the main thread.
     *
     * @return the call in flight, which can be cancelled
     */
    public <T> Call execute(NetRequest request, NetCallback<T> callback) {
        // A URL that HttpUrl.get cannot parse throws IllegalArgumentException here, from execute
        // itself, and no callback is called.
        Call call = client.newCall(toHttpRequest(request));
        // The type is resolved on the caller's thread before enqueue, from the callback's class
        // alone, so the same callback class always parses into the same type.
        Type responseType = responseType(callback);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, request.getUrl() + " failed", e);
                deliverFailure(callback, ERRNO_NETWORK, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every return and exception path, which
                // frees the connection.
                try (ResponseBody body = response.body()) {
                    // A status outside 200 to 299 gives ERRNO_NETWORK with a message such as HTTP
                    // 404, and the body is never parsed.
                    if (!response.isSuccessful()) {
                        deliverFailure(callback, ERRNO_NETWORK, "HTTP " + response.code());
                        return;
                    }
                    // Malformed JSON throws here and ends in ERRNO_PARSE through the catch below.
                    JsonElement json = JsonParser.parseString(body.string());
                    // An answer that is not an object, such as an array, has no errno, counts as 0
                    // and goes straight to Gson.
                    JsonObject object = json.isJsonObject() ? json.getAsJsonObject() : null;
                    int errno = object != null && object.has("errno") ? object.get("errno").getAsInt() : 0;
                    if (errno != 0) {
                        JsonElement message = object.get("errmsg");
                        // For example, {"errno":1001,"errmsg":"busy"} calls onFailure(1001,
                        // "busy"). A missing or null errmsg becomes an empty string.
                        String errmsg = message == null || message.isJsonNull() ? "" : message.getAsString();
                        deliverFailure(callback, errno, errmsg);
                        return;
                    }
                    // Parsing runs on OkHttp's background thread, and only the finished result is
                    // handed to the main thread. A shape that does not fit T throws and becomes
                    // ERRNO_PARSE.
                    T result = gson.fromJson(json, responseType);
                    mainHandler.post(() -> {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    Log.w(TAG, request.getUrl() + " answer not parsed", e);
                    deliverFailure(callback, ERRNO_PARSE, String.valueOf(e.getMessage()));
                }
            }
        });
        return call;
    }

    /**
     * POST puts the params in a form body. GET appends them to any query the URL already has.
     * Values are sent as String.valueOf text, and the builder has already dropped null values.
     */
    private Request toHttpRequest(NetRequest request) {
        HttpUrl url = HttpUrl.get(request.getUrl());
        Request.Builder builder = new Request.Builder();
        if (request.getRequestType() == NetRequestType.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : request.getParams().entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            return builder.url(url).post(form.build()).build();
        }
        HttpUrl.Builder query = url.newBuilder();
        for (Map.Entry<String, Object> param : request.getParams().entrySet()) {
            query.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return builder.url(query.build()).get().build();
    }

    /**
     * Even a failure found on a background thread is delivered on the main thread. A null callback
     * makes this a no-op.
     */
    private void deliverFailure(NetCallback<?> callback, int errno, String errmsg) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onFailure(errno, errmsg);
            }
        });
    }

    /**
     * The T that the callback's class gives NetCallback (or NetRequestCallback), also through
     * generic superclasses; BaseNetResponse when the class leaves it open.
     */
    private static Type responseType(NetCallback<?> callback) {
        // Walks from the callback's class up through its superclasses. bound collects the
        // arguments that each generic superclass was given for its type variables. Take Mine
        // extends Base<FooResponse> with Base<R> implements NetCallback<R>. Mine records R to
        // FooResponse, then Base matches NetCallback<R>, and R resolves to FooResponse. A null
        // callback skips the loop.
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        for (Class<?> type = callback == null ? null : callback.getClass(); type != null; type = type.getSuperclass()) {
            for (Type implemented : type.getGenericInterfaces()) {
                if (implemented instanceof ParameterizedType) {
                    ParameterizedType parameterized = (ParameterizedType) implemented;
                    Type raw = parameterized.getRawType();
                    if (raw == NetCallback.class || raw == NetRequestCallback.class) {
                        Type argument = parameterized.getActualTypeArguments()[0];
                        // Follows chains of variables, such as R bound to S and S bound to
                        // FooResponse, until a concrete type or an unbound variable remains.
                        while (argument instanceof TypeVariable && bound.containsKey(argument)) {
                            argument = bound.get(argument);
                        }
                        // A variable that no subclass fixed cannot be known at runtime, so the
                        // answer is parsed as BaseNetResponse.
                        return argument instanceof TypeVariable ? BaseNetResponse.class : argument;
                    }
                }
            }
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) superType).getActualTypeArguments();
                // Arguments and the superclass's declared type parameters line up by index.
                TypeVariable<?>[] variables = type.getSuperclass().getTypeParameters();
                for (int i = 0; i < variables.length; i++) {
                    bound.put(variables[i], arguments[i]);
                }
            }
        }
        return BaseNetResponse.class;
    }
}
