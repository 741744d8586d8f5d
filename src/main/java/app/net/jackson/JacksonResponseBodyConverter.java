package app.net.jackson;

import com.fasterxml.jackson.databind.ObjectReader;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.Converter;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;

public final class JacksonResponseBodyConverter<T> implements Converter {
    public final ObjectReader reader;

    public JacksonResponseBodyConverter(ObjectReader reader) {
        this.reader = reader;
    }

    @Override
    public Object convert(Object o) throws IOException {
        ResponseBody value = (ResponseBody) o;
        // The body is closed in finally, so it is released whether parsing succeeds or throws.
        try {
            Reader charStream = value.reader;
            if (charStream == null) {
                // Decode with the charset of the content type, falling back to the default one
                BufferedSource source = value.source();
                MediaType contentType = value.contentType();
                Charset charset = d.i0.c_2.i;
                if (contentType != null) {
                    try {
                        String charsetName = contentType.charset;
                        if (charsetName != null) {
                            // Illegal and unsupported charset names both throw subclasses of
                            // IllegalArgumentException, which are caught below.
                            charset = Charset.forName(charsetName);
                        }
                    } catch (IllegalArgumentException e) {
                        // unsupported charset name: keep the default
                    }
                }
                charStream = new ResponseBody.a_2(source, charset);
                // The decoding reader is stored on the body, so a later call reuses it instead of
                // wrapping the source again.
                value.reader = charStream;
            }
            return reader.readValue(charStream);
        } finally {
            value.close();
        }
    }
}
