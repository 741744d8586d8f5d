/*
 * Jackson deserializer that AppObjectMapper registers for String.class, so it decides how every
 * String property of mapped objects is read. The current token picks the branch: plain strings, a
 * single-element array when unwrapping is enabled, embedded objects, and then any scalar with a
 * text form. A token with no text form raises a mapping exception for String.
 */
package app.db.migrate;

import com.fasterxml.jackson.core.Base64Variants;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.annotation.JacksonStdImpl;
import com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;

import java.io.IOException;

/**
 * Deserializer for Strings; an empty JSON String is bound as `null`.
 * <ul>
 *  <li>An Array with single element can be bound as that element
 *   if {@link DeserializationFeature#UNWRAP_SINGLE_VALUE_ARRAYS} is enabled
 *  <li>Embedded binary values are encoded as Base64
 * </ul>
 */
@JacksonStdImpl
public final class StringDeserializer
        extends StdScalarDeserializer<String>
{
    static {
        new StringDeserializer();
    }

    /**
     * Type information is ignored, and the value is always read as a plain string.
     */
    @Override
    public Object deserializeWithType(JsonParser jp, DeserializationContext ctxt, TypeDeserializer typeDeserializer)
            throws IOException {
        return deserialize(jp, ctxt);
    }

    public StringDeserializer() { super(String.class); }
    @Override
    public String deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException
    {
        JsonToken curr = jp.getCurrentToken();
        // Usually should just get string value:
        if (curr == JsonToken.VALUE_STRING) {
            // Example: "" yields null and "abc" yields "abc".
            return jp.getText().length()>0?jp.getText():null;
        }
        if (curr == JsonToken.START_ARRAY && ctxt.isEnabled(DeserializationFeature.UNWRAP_SINGLE_VALUE_ARRAYS)) {
            jp.nextToken();
            // The element is read by the base class's _parseString, not by this method, so an
            // empty string inside the array stays empty. An input of ["a","b"] fails the END_ARRAY
            // check.
            final String parsed = _parseString(jp, ctxt);
            if (jp.nextToken() != JsonToken.END_ARRAY) {
                throw ctxt.wrongTokenException(jp, JsonToken.END_ARRAY,
                        "Attempted to unwrap single value array for single 'String' value but there was more than a single value in the array");
            }
            return parsed;
        }
        if (curr == JsonToken.VALUE_EMBEDDED_OBJECT) {
            Object ob = jp.getEmbeddedObject();
            if (ob == null) {
                return null;
            }
            if (ob instanceof byte[]) {
                return Base64Variants.getDefaultVariant().encode((byte[]) ob, false);
            }
            // otherwise, try conversion using toString()...
            return ob.toString();
        }
        // Scalars such as numbers and booleans get their text form here, for example 42 becomes
        // "42". Tokens without one, such as START_OBJECT, fall through to the exception.
        String text = jp.getValueAsString();
        if (text != null) {
            return text;
        }
        throw ctxt.mappingException(_valueClass, curr);
    }
}
