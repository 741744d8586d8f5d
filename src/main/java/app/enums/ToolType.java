/*
 * Seven tool kinds, declared from PEN to LASSO in this order.
 */
package app.enums;

public enum ToolType {
    PEN,
    ERASER,
    LINE,
    RECTANGLE,
    TEXT,
    STAMP,
    LASSO
}
