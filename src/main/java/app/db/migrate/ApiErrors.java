/*
 * Pulls single fields out of API JSON without binding it to a class, and returns null for null,
 * malformed or field-less input. Also makes random ids and names from UUIDs.
 */
package app.db.migrate;

import java.io.IOException;
import java.util.UUID;

import okhttp3.ResponseBody;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Reads the code and message of an API answer, and makes ids and names.
 */
public final class ApiErrors {

    private static JsonNode field(String json, String name) {
        try {
            // A malformed body throws and is mapped to null below, the same as a missing field.
            JsonNode node = json == null ? null : new AppObjectMapper().readTree(json);
            return node == null ? null : node.get(name);
        } catch (IOException e) {
            return null;
        }
    }

    /** The result code of an answer ("S000000", "E...", "R..."), or null. */
    public static String codeOf(String json) {
        JsonNode code = field(json, "code");
        return code == null ? null : code.asText();
    }

    /** The server's message in an answer of the given HTTP status, or null when it has none. */
    public static String toMessage(int statusCode, String json) {
        JsonNode message = field(json, "message");
        // A JSON null or an empty message counts as none. For example, {"message":""} gives null,
        // and callers then use their fallback text.
        return message == null || message.isNull() || message.asText().isEmpty() ? null : message.asText();
    }

    public static String fromErrorBody(ResponseBody errorBody) {
        try {
            // string() reads and closes the error body, so the body can be read only once.
            return errorBody == null ? null : toMessage(0, errorBody.string());
        } catch (IOException e) {
            return null;
        }
    }

    /** The text to render: surrounding white space removed. */
    public static String prepareText(String text) {
        return text.trim();
    }

    public static String createId() {
        // Drops the four dashes, giving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String randomName() {
        // Keeps the dashes, giving 36 characters.
        return UUID.randomUUID().toString();
    }
}
