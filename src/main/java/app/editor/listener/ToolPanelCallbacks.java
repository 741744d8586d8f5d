/*
 * Declares no methods, so implementing it requires nothing further.
 */
package app.editor.listener;

public interface ToolPanelCallbacks {
}
