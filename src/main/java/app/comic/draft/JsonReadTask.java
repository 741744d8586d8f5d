/*
 * Wraps one Jackson read in an AsyncTask. execute takes the JSON string, doInBackground returns
 * the typed object or null, and onPostExecute hands it to the listener untyped, so callers must
 * cast it.
 */
package app.comic.draft;

import android.os.AsyncTask;

import app.db.migrate.AppObjectMapper;

import java.io.IOException;

/**
 * Parses an API answer in the background and hands the result (null when it does not parse) to
 * the listener on the main thread.
 */
public class JsonReadTask<T> extends AsyncTask<String, Void, T> {

    public final Class<T> type;
    public final ResultListener listener;

    public JsonReadTask(Class<T> type, ResultListener listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected T doInBackground(String... json) {
        try {
            return new AppObjectMapper().readValue(json[0], type);
        } catch (IOException e) {
            // Every parse error becomes null, so listeners must check for null.
            return null;
        }
    }

    @Override
    protected void onPostExecute(T result) {
        listener.onResult(result);
    }

    public interface ResultListener {
        void onResult(Object result);
    }
}
