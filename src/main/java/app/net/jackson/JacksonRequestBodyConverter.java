/*
 * Serializes an outgoing value to JSON bytes with a type-bound Jackson writer and wraps them in an
 * OkHttp request body marked with the UTF-8 JSON media type.
 */
package app.net.jackson;

import com.fasterxml.jackson.databind.ObjectWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

import java.io.IOException;

public final class JacksonRequestBodyConverter<T> implements Converter {
    public static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");

    public final ObjectWriter writer;

    public JacksonRequestBodyConverter(ObjectWriter writer) {
        this.writer = writer;
    }

    @Override
    public Object convert(Object value) throws IOException {
        byte[] bytes = writer.writeValueAsBytes(value);
        return RequestBody.create(mediaType, bytes);
    }
}
