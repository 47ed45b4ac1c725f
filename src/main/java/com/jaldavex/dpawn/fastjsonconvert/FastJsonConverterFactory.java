/*
 * Plugs FastJson into Retrofit in both directions: responses are parsed from the whole body string
 * into the full generic Type that Retrofit passes, and request bodies are FastJson's JSON text
 * tagged as UTF-8 JSON. Neither method looks at the type or the annotations before claiming it, so
 * Retrofit never reaches a converter factory added after this one.
 */
package com.jaldavex.dpawn.fastjsonconvert;

import com.alibaba.fastjson.JSON;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter over FastJson: @Body values are sent as JSON, and answers are parsed into the
 * method's declared (generic) return type, such as DataResult<List<GoodsCateGory>>.
 */
public class FastJsonConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // body.string() reads the whole answer into memory and closes it; a malformed body makes
        // parseObject throw, and Retrofit reports that as the call's error.
        return (Converter<ResponseBody, Object>) body -> JSON.parseObject(body.string(), type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // OkHttp encodes the JSON string with the charset named in MEDIA_TYPE.
        return (Converter<Object, RequestBody>) value -> RequestBody.create(MEDIA_TYPE, JSON.toJSONString(value));
    }
}
