/*
 * Saves a draft page as a new server-side version on a background thread and hands an ApiResult to
 * the listener when done. The canvas and each text image are PNG-encoded and zipped together with
 * a version tag and text.json into a randomly named .dci archive, which is read back into memory
 * and removed from the cache. The archive's byte size and MD5 go to the version-create API, the
 * archive is then uploaded as a multipart form using the URL and fields that API returns, and
 * finally the completion API is called with the upload UUID. Each step must succeed before the
 * next runs; failures become ApiResult codes 001 to 006 or the server's own code and message.
 */
package app.comic.draft;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.brivoro.android.name.R;
import com.brivoro.android.name.model.TextInfo;
import com.brivoro.drive.api.json.draftcomics.items.versions.create.request.DraftcomicItemsVersionsCreateRequest;
import com.brivoro.drive.api.json.draftcomics.items.versions.create.request.DraftcomicItemsVersionsCreateRequestBody;
import com.brivoro.drive.api.json.draftcomics.items.versions.create.response.DraftcomicItemsVersionsCreateResponse;
import com.brivoro.drive.api.json.draftcomics.items.versions.create.response.DraftcomicItemsVersionsCreateResponseBody;
import com.brivoro.drive.api.json.draftcomics.items.versions.createcompleted.request.DraftcomicItemsVersionsCreateCompletedRequest;
import com.brivoro.drive.api.json.draftcomics.items.versions.createcompleted.request.DraftcomicItemsVersionsCreateCompletedRequestBody;
import com.brivoro.drive.api.json.draftcomics.items.versions.createcompleted.response.DraftcomicItemsVersionsCreateCompletedResponse;
import com.brivoro.drive.api.json.resources.FileStat;
import com.brivoro.drive.api.json.resources.FileUploadInfo;
import com.brivoro.drive.api.json.resources.enums.ContentType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.db.migrate.ApiErrors;
import app.model.ApiResult;
import app.model.FileEntry;
import app.util.AppUtils;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * 下書きを保存するためのAsyncTaskクラスです
 */
public class DraftSaveTask extends AsyncTask<Object, Void, ApiResult> {

    public Context context;

    public interface DraftSaveListener {
        void onResult(ApiResult result);
    }

    public DraftSaveListener listener = null;

    /**
     * The listener is used in onPostExecute without a null check, so it must be non-null when the
     * task finishes.
     */
    public DraftSaveTask(DraftSaveListener listener) {
        this.listener = listener;
    }

    // AsyncTask methods
    @Override
    public ApiResult doInBackground(Object... params) {
        // execute must be given, in this order: a Context, the canvas Bitmap, the FileEntry and a
        // List of TextInfo; any other order fails the casts here.
        context = (Context) params[0];
        Bitmap bitmap = (Bitmap) params[1];
        FileEntry entry = (FileEntry) params[2];
        @SuppressWarnings("unchecked")
        List<TextInfo> textInfoList = (List<TextInfo>) params[3];
        
        Long comicId = entry.comicId;
        Long itemId = entry.itemId;
        // The page id of the entry is sent as the parent version number of the new version.
        Long parentVersionNumber = entry.pageId;

        // PNG画像のバイト配列を生成
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] pngBytes = baos.toByteArray();
        try {
            baos.flush();
            baos.close();
        } catch (IOException e) {
            // Codes 001 to 006 mark which stage failed, while all of them show the same user
            // message.
            return new ApiResult("001", context.getString(R.string.message_save_fail));
        }

        // テキスト情報のPNG画像を生成
        for (TextInfo textInfo :
                textInfoList) {
            baos = new ByteArrayOutputStream();
            Bitmap textBitmap = textInfo.getBitmap();
            textBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] textPngBytes = baos.toByteArray();
            // The encoded bytes are kept on the TextInfo so the archive step below can read them
            // back from the same objects.
            textInfo.setPngBytes(textPngBytes);
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                return new ApiResult("002", context.getString(R.string.message_save_fail));
            }
        }

        // 一時フォルダを生成する
        String dciFileName = ApiErrors.randomName() + ".dci";
        File cacheDir = context.getCacheDir();
        // The working directory gets its own random name, separate from the archive name, and is
        // created under the cache dir.
        String tmpDirName = cacheDir.getAbsolutePath() + "/" + ApiErrors.randomName();
        File file = new File(tmpDirName);
        file.mkdir();

        // Stays null unless every step of the labeled block below succeeds; each break createDci
        // jumps straight to the null check after the block.
        InputStream inputStream = null;

        // DCIファイルを生成してInputStreamを取得する（失敗時は null のまま）
        createDci:
        {
            // 保存フォーマットのバージョン
            InputStream versionInputStream;
            try {
                // The "v3.0" tag tells DraftLoader to subtract the 50-unit text offset that is
                // added below.
                versionInputStream = new ByteArrayInputStream("v3.0".getBytes("utf-8"));
            } catch (Exception e) {
                AppUtils.deleteRecursively(file);
                break createDci;
            }
            // The two lists are kept in step: the name at index i in entries is the zip entry for
            // the stream at index i in inputStreams.
            List<String> entries = new LinkedList<>();
            List<InputStream> inputStreams = new LinkedList<>();

            // canvas.png
            entries.add("canvas.png");
            InputStream pngInputStream = new ByteArrayInputStream(pngBytes);
            inputStreams.add(pngInputStream);

            // version
            entries.add("version");
            inputStreams.add(versionInputStream);

            // text.png
            for (TextInfo textInfo :
                    textInfoList) {
                // An id of 3 yields the entry name "text_3.png".
                entries.add("text_{0}.png".replace("{0}", String.valueOf(textInfo.getId())));
                InputStream textPngInputStream = new ByteArrayInputStream(textInfo.getPngBytes());
                inputStreams.add(textPngInputStream);

                // テキスト位置を一時的にずらす
                textInfo.setX(textInfo.getX() + 50L);
                textInfo.setY(textInfo.getY() + 50L);
            }

            // text.json
            try {
                String json = TextInfo.makeJson(textInfoList);
                entries.add("text.json");
                InputStream jsonInputStream = new ByteArrayInputStream(json.getBytes());
                inputStreams.add(jsonInputStream);
            } catch (JsonProcessingException e) {
                // The finally still runs on this break, so positions are restored even when JSON
                // building fails.
                break createDci;
            } finally {
                // ずらしたテキスト位置を戻す
                for (TextInfo textInfo :
                        textInfoList) {
                    textInfo.setX(textInfo.getX() - 50L);
                    textInfo.setY(textInfo.getY() - 50L);
                }
            }

            // エンティティ配列を生成
            String[] entryArray = entries.toArray(new String[0]);
            InputStream[] inputStreamArray = inputStreams.toArray(new InputStream[0]);

            try {
                // Closing a ByteArrayInputStream has no effect on its data, so the zip step below
                // can still read the version bytes.
                versionInputStream.close();
            } catch (IOException e) {
                break createDci;
            }

            // DCIファイルを生成
            String zipPath = tmpDirName + "/" + dciFileName;
            try {
                // The streams are written as entries in the order collected: canvas.png, version,
                // each text image, then text.json.
                AppUtils.createZipArchive(zipPath, entryArray, inputStreamArray);
            } catch (IOException e) {
                AppUtils.deleteRecursively(file);
                break createDci;
            }
            File dciFile = new File(zipPath);

            // InputStreamを取得
            try {
                inputStream = new FileInputStream(dciFile);
            } catch (FileNotFoundException e) {
                // pass
            } finally {
                // The stream opened above keeps reading the archive after the directory is
                // removed, as the Linux-based file system allows; the archive therefore never
                // outlives this block.
                AppUtils.deleteRecursively(file);
            }
        }
        if (inputStream == null) {
            return new ApiResult("003", context.getString(R.string.message_save_fail));
        }

        // バイト配列のバイナリデータを取得
        ByteArrayOutputStream buffer = null;
        byte[] data;
        try {
            buffer = new ByteArrayOutputStream();

            int readLen;
            byte[] readBuf = new byte[1024];
            // Copies the whole archive into memory in 1 KiB chunks until read returns -1.
            while ((readLen = inputStream.read(readBuf)) >= 0) {
                buffer.write(readBuf, 0, readLen);
            }

            data = buffer.toByteArray();
        } catch (Exception e) {
            // A read failure here leaves the task as an unchecked exception instead of an
            // ApiResult.
            throw new RuntimeException(e);
        } finally {
            if (buffer != null) {
                try {
                    buffer.close();
                } catch (IOException e) {
                    // pass
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // pass
                }
            }
        }

        // MD5ハッシュ値を算出
        try {
            inputStream.close();
        } catch (Exception e) {
            return new ApiResult("004", context.getString(R.string.message_save_fail));
        }
        FileStat stat = entry.stat;
        // The size is the byte length of the archive, converted from int to the Long that FileStat
        // takes.
        stat.setSize(Long.parseLong(String.valueOf(data.length)));
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        }
        md.update(data);
        byte[] digest = md.digest();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            // Bytes below 0x10 get a leading zero, so each byte gives exactly two hex digits; 0x0A
            // becomes "0a", and the 16-byte MD5 gives a 32-character string.
            if ((digest[i] & 0xff) < 0x10) {
                result.append("0");
            }
            result.append(Integer.toHexString(digest[i] & 0xFF));
        }
        stat.setMd5(result.toString());

        // 下書きバージョン作成API
        DraftcomicItemsVersionsCreateRequest versionRequest = new DraftcomicItemsVersionsCreateRequest();
        DraftcomicItemsVersionsCreateRequestBody body = new DraftcomicItemsVersionsCreateRequestBody();
        body.setSourceFileStat(stat);
        body.setParentVersionNumber(parentVersionNumber);
        body.setComment(null);
        versionRequest.setBody(body);
        RequestBody versionBody = DriveApi.toRequestBody(versionRequest);
        String versionPath = context.getString(R.string.draftcomics_items_versions_create, comicId.toString(), itemId.toString());
        DriveApi.ApiResult<DraftcomicItemsVersionsCreateResponse> versionResponse;
        try {
            versionResponse = DriveApi.send(context, versionPath, versionBody, DraftcomicItemsVersionsCreateResponse.class);
            // A non-200 HTTP status passes the server's code and message through unchanged.
            if (versionResponse.code != 200) {
                return new ApiResult(versionResponse.body.getCode(), versionResponse.body.getMessage());
            }
            // A response code starting with "E" is treated as an error even when the HTTP status
            // is 200.
            if (versionResponse.body.getCode().startsWith("E")) {
                return new ApiResult(versionResponse.body.getCode(), versionResponse.body.getMessage());
            }
        } catch (Exception e) {
            return new ApiResult("005", context.getString(R.string.message_save_fail));
        }

        // レスポンスから原稿ファイルアップロードURLなどを取得
        DraftcomicItemsVersionsCreateResponseBody versionInfo = versionResponse.body.getBody();
        // The version number is needed for the completion call and is the value reported on
        // success.
        Long versionNumber = versionInfo.getVersionNumber();
        FileUploadInfo uploadInfo = versionInfo.getSourceFileUploadInfo();

        // 原稿ファイルのアップロード
        ContentType contentType = ContentType.IMAGE_VND_BRIVORO_DRAFTCOMICITEM;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 30000 ms gives the upload 30 seconds each to connect and to read the reply.
        long timeoutMillis = 30000;
        builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        builder.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        OkHttpClient client = builder.build();
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBodyBuilder.addFormDataPart("AWSAccessKeyId", uploadInfo.getFormData().getAwsAccessKeyId());
        multipartBodyBuilder.addFormDataPart("key", uploadInfo.getFormData().getKey());
        multipartBodyBuilder.addFormDataPart("policy", uploadInfo.getFormData().getPolicy());
        multipartBodyBuilder.addFormDataPart("success_action_status", uploadInfo.getFormData().getSuccessActionStatus());
        multipartBodyBuilder.addFormDataPart("signature", uploadInfo.getFormData().getSignature());
        multipartBodyBuilder.addFormDataPart("Content-Type", contentType.toString());
        // The file part is added after all the form fields; its field name comes from the upload
        // info, and the archive bytes are sent with the draft content type.
        multipartBodyBuilder.addPart(
                MultipartBody.Part.createFormData(
                        uploadInfo.getFilePropertyName(),
                        dciFileName,
                        RequestBody.create(MediaType.parse(contentType.toString()), data)));
        MultipartBody requestBody = multipartBodyBuilder.build();
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(uploadInfo.getUrl().toURL());
            requestBuilder.header("Accept-Charset", "utf-8");
            requestBuilder.method("POST", requestBody);
            Request req = requestBuilder.build();
            Call call = client.newCall(req);
            okhttp3.Response resp = call.execute();
            ResponseBody responseBody = resp.body();
            // Only the status of the upload is checked, so the body is closed at once to release
            // the connection.
            if (responseBody != null) responseBody.close();
            if (!resp.isSuccessful()) {
                return new ApiResult("006", context.getString(R.string.message_save_fail));
            }
        } catch (IOException e) {
            return new ApiResult("006", context.getString(R.string.message_save_fail));
        }

        // 下書きバージョン作成完了API
        String fileUuid = uploadInfo.getUuid();
        DraftcomicItemsVersionsCreateCompletedRequest completedRequest = new DraftcomicItemsVersionsCreateCompletedRequest();
        DraftcomicItemsVersionsCreateCompletedRequestBody completedBody = new DraftcomicItemsVersionsCreateCompletedRequestBody();
        completedBody.setSourceFileUploadUUID(fileUuid);
        completedBody.setWithApply(true);
        completedRequest.setBody(completedBody);

        // The token is read from preferences and is an empty string when none is stored.
        String token = AppUtils.getStringPreference(context, "token", "");
        Response<DraftcomicItemsVersionsCreateCompletedResponse> completedResponse;
        try {
            // Retrofit's execute runs synchronously, which is allowed here because doInBackground
            // runs off the main thread; the path uses the version number from the create step.
            completedResponse = ApiClient.service.postVersionCreateCompleted(token, comicId, itemId, versionNumber, completedRequest).execute();
            if (!completedResponse.isSuccessful()) {
                return new ApiResult(completedResponse.errorBody());
            }
            if (completedResponse.body().getCode().startsWith("E")) {
                return new ApiResult(completedResponse.body().getCode(), completedResponse.body().getMessage());
            }
            // A code starting with "R" yields a result built from the message alone, not a success
            // carrying the version number.
            if (completedResponse.body().getCode().startsWith("R")) {
                return new ApiResult(completedResponse.body().getMessage());
            }
        } catch (Exception e) {
            return new ApiResult("006", context.getString(R.string.message_save_fail));
        }

        // Success carries the number of the version just created.
        return new ApiResult(versionNumber);
    }

    @Override
    public void onPostExecute(ApiResult result) {
        // AsyncTask calls this on the main thread after doInBackground returns, so the listener
        // can touch the UI.
        listener.onResult(result);
    }
}
