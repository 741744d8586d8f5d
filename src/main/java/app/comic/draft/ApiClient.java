/*
 * Builds one shared DriveService whose requests are rewritten on each call, so a changed base URL
 * preference takes effect without rebuilding the client. Jackson converts the bodies, and results
 * are posted to the main thread through DriveApi's handler.
 */
package app.comic.draft;

import com.brivoro.android.name.NameApp;

import app.db.migrate.AppObjectMapper;
import app.net.jackson.JacksonConverterFactory;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds the Retrofit form of the drive API. Each request goes to the base URL that DriveApi reads
 * from the preferences at that moment, and answers reach their callbacks on the main thread.
 */
public final class ApiClient {

    public static final DriveService service = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                // Only the scheme, host and port of the preference URL are copied onto the
                // request. Any path it holds is dropped, and the path from the DriveService
                // annotation stays.
                HttpUrl base = HttpUrl.get(DriveApi.baseUrl(NameApp.context) + "/");
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            }).build())
            .addConverterFactory(new JacksonConverterFactory(new AppObjectMapper()))
            .callbackExecutor(DriveApi.mainHandler::post)
            .build()
            .create(DriveService.class);
}
