/*
 * Mutable start and end index pair, both public ints.
 */
package app.model;

public class IndexRange {
    public int start;
    public int end;

    public IndexRange(int start) {
        this.start = start;
        // The one-argument form always stores -1 as end.
        this.end = -1;
    }

    public IndexRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
