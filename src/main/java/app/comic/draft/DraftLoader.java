/*
 * Reads a zipped draft archive back into a canvas bitmap and text overlays. The bytes are
 * extracted into a cache subdirectory, and a version file there selects the format. For the v2.0
 * and v3.0 formats, each entry in text.json is paired with its PNG image and sent to the
 * listener's onTextLoaded, and then canvas.png is decoded and returned. The listener is reached
 * through the DraftLoader passed as an argument, not through the static field. The extraction
 * directory is removed before loadDraft returns, and before it rethrows an I/O failure from
 * extraction, the version read or the text step.
 */
package app.comic.draft;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brivoro.android.name.model.TextInfo;
import com.brivoro.drive.api.json.draftcomics.items.detail.response.DraftcomicItemsDetailResponseBody;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import app.util.AppUtils;

/**
 * 下書きを読み込むためのクラスです
 */
public class DraftLoader {

    /**
     * Static field; inside loadDraft the name instance refers to the method parameter, which
     * shadows this field.
     */
    public static DraftLoader instance;

    public DraftLoadListener listener;
    public interface DraftLoadListener {
        void onDocumentLoaded(DraftcomicItemsDetailResponseBody responseBody, Bitmap drawnBitmap,
                Long canvasWidth, Long canvasHeight);

        /**
         * loadDraft calls this once per entry in text.json, synchronously and before the canvas is
         * decoded; for v3.0 archives the position has already been moved back by 50 on each axis.
         */
        void onTextLoaded(Bitmap bitmap, TextInfo textInfo);

        void onLoadError(int responseCode);
    }

    public DraftLoader(DraftLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Extracts a .dci archive into a cache directory named fileName and passes each text image to
     * instance's listener. Returns the decoded canvas, or null
     * when the version tag is not v2.0 or v3.0.
     */
    public static Bitmap loadDraft(DraftLoader instance, Context context, String fileName, byte[] bytes) throws IOException {
        // 読み込んだキャンバスのBitmap
        Bitmap bitmap = null;

        // 一時フォルダを生成して展開する
        InputStream inputStream = new ByteArrayInputStream(bytes);
        // The directory name comes straight from fileName, so two loads with the same name share
        // one directory under the cache dir.
        String tmpDirName = context.getCacheDir().getAbsolutePath() + "/" + fileName;
        File file = new File(tmpDirName);
        file.mkdir();

        try {
            // If extraction fails, the partly filled directory is deleted before the exception is
            // rethrown, so nothing is left in the cache.
            AppUtils.extractZip(inputStream, tmpDirName);
        } catch (IOException e) {
            AppUtils.deleteRecursively(file);
            throw e;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                throw e;
            }
        }

        // バージョン毎に異なる保存フォーマットに対応する
        String version = null;
        File versionFile = new File(tmpDirName + "/" + "version");
        FileInputStream versionFileInputStream = null;
        try {
            versionFileInputStream = new FileInputStream(versionFile);
            StringBuilder sb = new StringBuilder();
            int b;
            // Each byte is taken as one char with no trimming, so the file must hold exactly
            // "v2.0" or "v3.0" to match a case below; "v3.0" followed by a newline goes to
            // default.
            while ((b = versionFileInputStream.read()) != -1) {
                sb.append((char) b);
            }
            version = sb.toString();
        } catch (IOException e) {
            AppUtils.deleteRecursively(file);
            throw e;
        } finally {
            if (versionFileInputStream != null) {
                try {
                    versionFileInputStream.close();
                } catch (IOException e) {
                    throw e;
                }
            }
        }

        // A null or empty tag, or one without a "v", maps to "v1.0", which falls to default; that
        // is why version.equals below cannot see a null.
        switch (StringUtils.isEmpty(version) || version.indexOf("v") < 0 ? "v1.0" : version) {
            case "v2.0":
            case "v3.0":
                // text.json
                boolean newText = false;    // v3.0 ではテキスト位置がずらして保存されている
                int xFix = 0;
                int yFix = 0;
                if (version.equals("v3.0")) {
                    newText = true;
                    xFix = 50;
                    yFix = 50;
                }

                BufferedReader reader = null;
                FileInputStream textFileInputStream = null;
                File jsonFile = new File(tmpDirName + "/" + "text.json");
                // text.json is optional; without it no text callbacks fire, but the canvas is
                // still decoded.
                if (jsonFile.exists()) {
                    try {
                        reader = new BufferedReader(new FileReader(jsonFile));
                        StringBuilder sb = new StringBuilder();
                        String line;
                        // readLine drops the line breaks, so the JSON is joined into one string
                        // before it is parsed.
                        while ((line = reader.readLine()) != null) {
                            sb.append(line);
                        }
                        List<TextInfo> textInfoList = TextInfo.readJson(sb.toString());
                        for (TextInfo textInfo : textInfoList) {
                            // テキスト画像を読み込む
                            String textFileName = TextInfo.getFileName(textInfo);
                            File textFile = new File(tmpDirName, textFileName);
                            // Each image file is opened, decoded and closed inside the loop, so
                            // only the stream of the current entry can be open when the finally
                            // runs.
                            textFileInputStream = new FileInputStream(textFile);
                            Bitmap textBitmap = BitmapFactory.decodeStream(textFileInputStream);
                            textFileInputStream.close();
                            if (newText) {
                                // ずらして保存された位置を戻す
                                textInfo.setX(textInfo.getX() - xFix);
                                // Undoes the save-side shift: a text stored at x=170, y=80 in a
                                // v3.0 archive is passed on as x=120, y=30.
                                textInfo.setY(textInfo.getY() - yFix);
                            }
                            instance.listener.onTextLoaded(textBitmap, textInfo);
                        }
                    } catch (IOException e) {
                        AppUtils.deleteRecursively(file);
                        throw e;
                    } finally {
                        if (reader != null) {
                            reader.close();
                        }
                        if (textFileInputStream != null) {
                            textFileInputStream.close();
                        }
                    }
                }

                // canvas.png
                File pngFile = new File(tmpDirName + "/" + "canvas.png");
                FileInputStream pngFileInputStream = null;
                try {
                    pngFileInputStream = new FileInputStream(pngFile);
                    // BitmapFactory.decodeStream returns null when the data cannot be decoded, so
                    // the caller can receive null here as well.
                    bitmap = BitmapFactory.decodeStream(pngFileInputStream);
                } finally {
                    // Runs whether or not canvas.png opened, so the directory is gone even when a
                    // FileNotFoundException leaves the method.
                    AppUtils.deleteRecursively(file);
                    if (pngFileInputStream != null) {
                        try {
                            pngFileInputStream.close();
                        } catch (IOException e) {
                            throw e;
                        }
                    }
                }
                break;

            default:
                AppUtils.deleteRecursively(file);
                // Unknown formats return null because bitmap was never assigned.
                return bitmap;
        }

        return bitmap;
    }
}
