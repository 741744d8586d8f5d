/*
 * Mutable record for one drawn element. It holds an int type, text fields and a font size. It
 * holds a Path or Bitmap, position, scale, angle, Paint and bounds, plus finished and vertical
 * flags. All fields are public.
 */
package app.model;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

public class StrokeData {
    public int type;
    public String text;
    public String label;
    public String fontSize;
    public Path path;
    public Bitmap bitmap;
    public float x, y;
    public float scaleX, scaleY;
    public float angle;
    public Paint paint;
    public Rect bounds;
    public boolean finished;
    public boolean vertical;

    public StrokeData() {
        // Leaves every field at its Java default: null, 0 or false.
        super();
    }

    /**
     * Text, label, scale, angle and bounds stay unset. finished and vertical default to false.
     */
    public StrokeData(int type, Path path, Bitmap bitmap, float x, float y, Paint paint) {
        super();
        this.type = type;
        this.path = path;
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.paint = paint;
    }
}
