/*
 * Mutable pair of float x and y, set at construction.
 */
package app.model;

public class PointData {
    public float x;
    public float y;

    public PointData(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
