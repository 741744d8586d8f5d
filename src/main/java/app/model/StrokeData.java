package app.model;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * Plain holder with public, unvalidated fields. Any field may be left unset.
 */
public class StrokeData {
    public int color;
    public String title;
    public String label;
    public String description;
    public Path path;
    public Bitmap bitmap;
    public float x, y;
    public float width, height;
    public float angle;
    public Paint paint;
    public Rect bounds;
    public boolean visible;
    public boolean selected;

    public StrokeData() {
        super();
    }

    /**
     * Title, label, size, angle and bounds stay unset. visible and selected default to false.
     */
    public StrokeData(int color, Path path, Bitmap bitmap, float x, float y, Paint paint) {
        super();
        this.color = color;
        this.path = path;
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.paint = paint;
    }
}
