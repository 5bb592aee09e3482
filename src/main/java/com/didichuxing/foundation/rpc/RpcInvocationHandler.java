/*
 * Backs a dynamic proxy for an RPC service interface, turning each interface call into one
 * asynchronous OkHttp request. invoke walks the arguments once to gather parameters, an optional
 * body, the callback with its result type and the callback thread. It then builds the URL, adds a
 * POST body when annotated and enqueues the call. A Reply made per call parses the answer and
 * calls the callback at most once.
 */
package com.didichuxing.foundation.rpc;

import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.io.Deserializer;
import com.didichuxing.foundation.io.Serializer;
import com.didichuxing.foundation.net.rpc.http.FormSerializer;
import com.didichuxing.foundation.net.rpc.http.HttpMethod.Post;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Parameter;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;

/**
 * Sends one call of an RPC service: reads the method's annotations (path, POST, serializer,
 * deserializer, parameters, body, callback thread) and the service's timeout, sends the request
 * with OkHttp and hands the deserialized answer or the failure to the callback argument.
 */
final class RpcInvocationHandler implements InvocationHandler {
    /**
     * Shared by all handlers; newBuilder keeps its connection pool and threads and changes only
     * the timeout.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final OkHttpClient client;
    private final String host;

    RpcInvocationHandler(Class<?> service, String host) {
        this.host = host;
        Timeout timeout = service.getAnnotation(Timeout.class);
        // @Timeout(5000) limits the whole call, from connecting to the last body byte, to 5000 ms;
        // without it OkHttp sets no call timeout.
        client = timeout == null ? CLIENT : CLIENT.newBuilder()
                .callTimeout(timeout.value(), TimeUnit.MILLISECONDS).build();
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // toString, equals and hashCode on the proxy are answered by this handler itself, not sent
        // as requests.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        Map<String, Object> params = new LinkedHashMap<>();
        Object body = null;
        boolean hasBody = false;
        RpcService.Callback<Object> callback = null;
        Type resultType = Object.class;
        ThreadType threadType = null;

        Annotation[][] annotations = method.getParameterAnnotations();
        Type[] types = method.getGenericParameterTypes();
        for (int i = 0; i < annotations.length; i++) {
            Object arg = args[i];
            if (arg instanceof RpcService.Callback) {
                callback = (RpcService.Callback<Object>) arg;
                if (types[i] instanceof ParameterizedType) {
                    // For a parameter declared Callback<User>, resultType becomes User and the
                    // deserializer is asked to build that; a raw Callback leaves Object.
                    resultType = ((ParameterizedType) types[i]).getActualTypeArguments()[0];
                }
            }
            String paramName = null;
            boolean isBody = false;
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof TargetThread) {
                    // @TargetThread may sit on any parameter; if several carry it, the last one
                    // read wins.
                    threadType = ((TargetThread) annotation).value();
                } else if (annotation instanceof BodyParameter) {
                    isBody = true;
                } else if (annotation instanceof Parameter) {
                    paramName = ((Parameter) annotation).value();
                }
            }
            if (isBody) {
                body = arg;
                hasBody = true;
            } else if (paramName != null && paramName.isEmpty() && arg instanceof Map) {
                // @Parameter with an empty name on a Map spreads its entries, e.g. {a=1, b=2} adds
                // a=1 and b=2; a repeated name keeps its first position but takes the later value.
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) arg).entrySet()) {
                    params.put(String.valueOf(entry.getKey()), entry.getValue());
                }
            } else if (paramName != null) {
                params.put(paramName, arg);
            }
        }

        Path path = method.getAnnotation(Path.class);
        // The path is joined to host as plain text; text HttpUrl.parse rejects, such as a host
        // without http or https, fails the call before anything is sent.
        HttpUrl url = HttpUrl.parse(host + (path == null ? "" : path.value()));
        if (url == null) {
            throw new IllegalArgumentException("Bad RPC url: " + host);
        }
        Request.Builder request = new Request.Builder();
        boolean post = method.isAnnotationPresent(Post.class);
        HttpUrl.Builder urlBuilder = url.newBuilder();
        // Params go into the query for GET and for a POST with an @BodyParameter; a POST without
        // one sends them as its body instead, so they never appear twice. Null values never reach
        // the query.
        if (!post || hasBody) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        request.url(urlBuilder.build());
        if (post) {
            Serialization serializerType = method.getAnnotation(Serialization.class);
            // Without @Serialization a POST is form-encoded; the serializer is built anew per call
            // through its no-argument constructor.
            Serializer<Object> serializer = newInstance(serializerType == null
                    ? FormSerializer.class : serializerType.value());
            try (InputStream content = serializer.serialize(hasBody ? body : params)) {
                request.post(RequestBody.create(readAll(content), MediaType.parse(serializer.contentType())));
            }
        }
        Deserialization deserializerType = method.getAnnotation(Deserialization.class);
        Deserializer deserializer = newInstance(deserializerType == null
                ? GsonDeserializer.class : deserializerType.value());

        Call call = client.newCall(request.build());
        // enqueue returns at once; the request runs on OkHttp's dispatcher threads and Reply
        // learns the outcome.
        call.enqueue(new Reply(callback, threadType, deserializer, resultType));
        // Non-void methods get the OkHttp Call back; cancelling it before the answer arrives
        // reaches the callback as onFailure.
        return method.getReturnType() == void.class ? null : call;
    }

    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<?> type) throws ReflectiveOperationException {
        // A class without a no-argument constructor, or with one that is not accessible, makes
        // this throw, and invoke passes that to its caller.
        return (T) type.getDeclaredConstructor().newInstance();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return Okio.buffer(Okio.source(in)).readByteArray();
    }

    /**
     * Reads the answer and calls the callback on the thread asked for.
     */
    private static final class Reply implements Callback {
        private final RpcService.Callback<Object> callback;
        private final ThreadType threadType;
        private final Deserializer deserializer;
        private final Type resultType;

        Reply(RpcService.Callback<Object> callback, ThreadType threadType,
              Deserializer deserializer, Type resultType) {
            this.callback = callback;
            this.threadType = threadType;
            this.deserializer = deserializer;
            this.resultType = resultType;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            deliver(null, e);
        }

        @Override
        public void onResponse(Call call, Response response) {
            Object result = null;
            IOException error = null;
            // try-with-resources closes the body on every path, which returns the connection to
            // OkHttp even when parsing fails.
            try (ResponseBody body = response.body()) {
                // A non-2xx status, e.g. 404, becomes an IOException naming the code and message,
                // and the body is not parsed.
                if (!response.isSuccessful()) {
                    error = new IOException("HTTP " + response.code() + " " + response.message());
                } else if (body == null) {
                    error = new IOException("Empty response");
                } else {
                    result = deserializer.deserialize(body.byteStream(), resultType);
                }
            } catch (IOException e) {
                error = e;
            } catch (RuntimeException e) {
                // Runtime exceptions from the deserializer are wrapped, so onFailure always
                // receives an IOException.
                error = new IOException(e);
            }
            deliver(result, error);
        }

        private void deliver(final Object result, final IOException error) {
            // A call made without a Callback argument still goes out; its result is read and then
            // dropped.
            if (callback == null) {
                return;
            }
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (error != null) {
                        callback.onFailure(error);
                    } else {
                        callback.onSuccess(result);
                    }
                }
            };
            // MAIN posts to the main looper, so the callback runs later on the UI thread; any
            // other value or no @TargetThread runs it at once on OkHttp's callback thread.
            if (threadType == ThreadType.MAIN) {
                new Handler(Looper.getMainLooper()).post(task);
            } else {
                task.run();
            }
        }
    }
}
