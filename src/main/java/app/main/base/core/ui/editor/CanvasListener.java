package app.main.base.core.ui.editor;

/**
 * Marks the screen a CanvasView reports to; CanvasView casts it to PaintFragment.
 */
public interface CanvasListener {
}
