/*
 * Reads an HTTP response body as a character stream and deserializes it with a type-bound Jackson
 * reader. The finally block closes the body whether parsing returns or throws.
 */
package app.net.jackson;

import com.fasterxml.jackson.databind.ObjectReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;
import java.io.Reader;

public final class JacksonResponseBodyConverter<T> implements Converter {
    public final ObjectReader reader;

    public JacksonResponseBodyConverter(ObjectReader reader) {
        this.reader = reader;
    }

    @Override
    public Object convert(Object o) throws IOException {
        ResponseBody value = (ResponseBody) o;
        try {
            Reader charStream = value.charStream();
            return reader.readValue(charStream);
        } finally {
            value.close();
        }
    }
}
