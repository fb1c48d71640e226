/*
 * Bridges Retrofit to Gson in both directions: replies are parsed into whatever type a service
 * method declares, and @Body arguments are written out as JSON request bodies. The one Gson
 * instance made in create() is shared by every converter this factory returns. Neither method
 * returns null, so any converter factory added after this one is never reached.
 */
package com.java.onebuy.Http.Manager.Factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * RetrofitUtils 的 getR2FJ* 用的 JSON 转换器。项目里没有 fastjson，这里用 Gson 做同样的事：
 * 响应体 JSON 转成接口声明的类型，@Body 对象转成 JSON 请求体
 */
public class FastJsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private FastJsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up when Retrofit builds the converter, not again for each
        // response.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    return adapter.fromJson(value.charStream());
                } finally {
                    // Closing in finally releases the body even when parsing throws, for example
                    // on malformed JSON.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                // The declared type is not used; Gson serializes from the value's runtime class.
                return RequestBody.create(MEDIA_TYPE, gson.toJson(value));
            }
        };
    }
}
