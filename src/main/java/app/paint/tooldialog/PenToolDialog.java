/*
 * Shows a full-screen dialog for picking a drawing tool, a stroke width, an eraser size and a
 * colour for the fragment that opened it. onCreateDialog reads the width and colour arrays from
 * resources, looks up every button and attaches a listener to each. It then highlights the tool
 * that matches the host's paint mode and calls updateProperties. updateProperties shows the panel
 * for that mode and highlights the size and colour equal to the host's current values. The target
 * fragment must implement PenToolHost for these reads and be a PaintFragment for notifyClosed.
 * Stamp and text callbacks are relayed unchanged to the host.
 */
package app.paint.tooldialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import app.enums.ToolType;
import app.editor.listener.PaintFragment;
import com.brivoro.android.name.R;

/**
 * Implements the cancel, text image and stamp listener interfaces, so it can receive those calls
 * and forward them to the target fragment.
 */
public class PenToolDialog extends DialogFragment implements DialogInterface.OnCancelListener, TextInputDialog.TextImageListener, AddStampDialog.OnStampSelectedListener {

    /**
     * Six stroke width buttons; updateProperties maps sizeButtonN to strokeWidths[N-1].
     */
    public ImageButton sizeButton1;
    public ImageButton sizeButton2;
    public ImageButton sizeButton3;
    public ImageButton sizeButton4;
    public ImageButton sizeButton5;
    public ImageButton sizeButton6;
    /**
     * Colour buttons in the order of colorValues: black is index 0, then blue, red, green and
     * gray.
     */
    public ImageButton colorBlackButton;
    public ImageButton colorBlueButton;
    public ImageButton colorRedButton;
    public ImageButton colorGreenButton;
    public ImageButton colorGrayButton;
    /**
     * Eraser size buttons for eraserWidths indices 0 to 2; eraserResetButton is not part of that
     * group.
     */
    public ImageButton eraserSize1Button;
    public ImageButton eraserSize2Button;
    public ImageButton eraserSize3Button;
    public ImageButton eraserResetButton;
    public ImageButton penButton;
    public ImageButton eraserButton;
    public ImageButton lineButton;
    public ImageButton rectButton;
    public ImageButton textButton;
    public ImageButton stampButton;
    public ImageButton lassoButton;

    /**
     * Inflated in onCreateDialog. updateProperties finds its panels inside it, so updateProperties
     * must not run before the dialog is created.
     */
    public View dialogView;
    /**
     * Read from resource arrays in onCreateDialog and compared by value with the host's width and
     * colour.
     */
    public int[] strokeWidths;
    public int[] eraserWidths;
    public int[] colorValues;

    /**
     * Radio-style highlight: all five colour buttons are cleared and then only the passed button
     * is set.
     */
    public final void selectColor(ImageButton ib) {
        colorBlackButton.setSelected(false);
        colorBlueButton.setSelected(false);
        colorRedButton.setSelected(false);
        colorGreenButton.setSelected(false);
        colorGrayButton.setSelected(false);

        ib.setSelected(true);
    }

    /**
     * Same pattern for the six stroke width buttons.
     */
    public final void selectStrokeSize(ImageButton ib) {
        sizeButton1.setSelected(false);
        sizeButton2.setSelected(false);
        sizeButton3.setSelected(false);
        sizeButton4.setSelected(false);
        sizeButton5.setSelected(false);
        sizeButton6.setSelected(false);

        ib.setSelected(true);
    }

    /**
     * Static form of the same pattern for the three eraser sizes, acting on the given dialog's
     * buttons.
     */
    public static void selectEraserSize(PenToolDialog dialog, ImageButton ib) {
        dialog.eraserSize1Button.setSelected(false);
        dialog.eraserSize2Button.setSelected(false);
        dialog.eraserSize3Button.setSelected(false);

        ib.setSelected(true);
    }

    /**
     * Clears all seven tool buttons before selecting the passed one.
     */
    public final void selectTool(ImageButton ib) {
        penButton.setSelected(false);
        eraserButton.setSelected(false);
        lineButton.setSelected(false);
        rectButton.setSelected(false);
        textButton.setSelected(false);
        stampButton.setSelected(false);
        lassoButton.setSelected(false);

        ib.setSelected(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because the dialog's content view is set further down. The
        // arrays are read here so that updateProperties can compare against them.
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_tool_pen, null, false);
        strokeWidths = getResources().getIntArray(R.array.tool_stroke_widths);
        eraserWidths = getResources().getIntArray(R.array.tool_eraser_widths);
        colorValues = getResources().getIntArray(R.array.tool_colors);

        penButton = (ImageButton) dialogView.findViewById(R.id.image_tool_pen);
        eraserButton = (ImageButton) dialogView.findViewById(R.id.image_tool_eraser);
        lineButton = (ImageButton) dialogView.findViewById(R.id.image_tool_line);
        rectButton = (ImageButton) dialogView.findViewById(R.id.image_tool_rect);
        textButton = (ImageButton) dialogView.findViewById(R.id.image_tool_text);
        stampButton = (ImageButton) dialogView.findViewById(R.id.image_tool_stamp);
        lassoButton = (ImageButton) dialogView.findViewById(R.id.image_tool_lasso);

        sizeButton1 = (ImageButton) dialogView.findViewById(R.id.image_tool_size_1);
        sizeButton2 = (ImageButton) dialogView.findViewById(R.id.image_tool_size_2);
        sizeButton3 = (ImageButton) dialogView.findViewById(R.id.image_tool_size_3);
        sizeButton4 = (ImageButton) dialogView.findViewById(R.id.image_tool_size_4);
        sizeButton5 = (ImageButton) dialogView.findViewById(R.id.image_tool_size_5);
        sizeButton6 = (ImageButton) dialogView.findViewById(R.id.image_tool_size_6);

        eraserSize1Button = (ImageButton) dialogView.findViewById(R.id.image_eraser_size_1);
        eraserSize2Button = (ImageButton) dialogView.findViewById(R.id.image_eraser_size_2);
        eraserSize3Button = (ImageButton) dialogView.findViewById(R.id.image_eraser_size_3);
        eraserResetButton = (ImageButton) dialogView.findViewById(R.id.image_eraser_reset);

        colorBlackButton = (ImageButton) dialogView.findViewById(R.id.image_tool_color_black);
        colorBlueButton = (ImageButton) dialogView.findViewById(R.id.image_tool_color_blue);
        colorRedButton = (ImageButton) dialogView.findViewById(R.id.image_tool_color_red);
        colorGreenButton = (ImageButton) dialogView.findViewById(R.id.image_tool_color_green);
        colorGrayButton = (ImageButton) dialogView.findViewById(R.id.image_tool_color_gray);

        penButton.setOnClickListener(
                new PenClickListener(this));

        eraserButton.setOnClickListener(
                new EraserClickListener(this));

        lineButton.setOnClickListener(
                new LineClickListener(this));

        rectButton.setOnClickListener(
                new RectangleClickListener(this));

        textButton.setOnClickListener(
                new TextClickListener(this));

        stampButton.setOnClickListener(
                new StampClickListener(this));

        lassoButton.setOnClickListener(
                new LassoClickListener(this));

        sizeButton1.setOnClickListener(
                new FirstOptionClickListener(this));

        sizeButton2.setOnClickListener(
                new SecondOptionClickListener(this));

        sizeButton3.setOnClickListener(
                new ThirdOptionClickListener(this));

        sizeButton4.setOnClickListener(
                new FourthOptionClickListener(this));

        sizeButton5.setOnClickListener(
                new FifthOptionClickListener(this));

        sizeButton6.setOnClickListener(
                new SixthOptionClickListener(this));

        eraserSize1Button.setOnClickListener(
                new FirstPresetClickListener(this));

        eraserSize2Button.setOnClickListener(
                new SecondPresetClickListener(this));

        eraserSize3Button.setOnClickListener(
                new ThirdPresetClickListener(this));

        eraserResetButton.setOnClickListener(
                new EraserResetClickListener(this));

        colorBlackButton.setOnClickListener(
                new ToolModeClickListener(this));

        colorBlueButton.setOnClickListener(
                new PageOneClickListener(this));

        colorRedButton.setOnClickListener(
                new PageTwoClickListener(this));

        colorGreenButton.setOnClickListener(
                new PageThreeClickListener(this));

        colorGrayButton.setOnClickListener(
                new PageFourClickListener(this));

        // The cast is unchecked: a target that does not implement PenToolHost throws
        // ClassCastException here, and a null paint mode throws in the switch.
        PenToolHost targetFragment = ((PenToolHost)getTargetFragment());
        switch (targetFragment.getPaintMode()) {
            case PEN:
                selectTool(penButton);
                break;
            // default sits before the later cases but only catches modes not named in any case,
            // and those get the pen highlighted.
            default:
                selectTool(penButton);
                break;
            case ERASER:
                selectTool(eraserButton);
                break;
            case RECTANGLE:
                selectTool(rectButton);
                break;
            case LINE:
                selectTool(lineButton);
                break;
            case TEXT:
                selectTool(textButton);
                break;
            case STAMP:
                selectTool(stampButton);
                break;
            case LASSO:
                selectTool(lassoButton);
                break;
        }

        // Must follow the lookups above, since updateProperties needs dialogView, the buttons and
        // the three arrays.
        updateProperties();

        // Full screen
        final Dialog dialog = new Dialog(getActivity());
        // requestFeature has to come before setContentView, or the framework throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(dialogView);

        // Not focusable until laid out, then take over the activity's system UI visibility
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Runs once: clearing the flag changes the window's attributes, which lays the dialog out
        // again, so a listener left in place would relayout it on every frame.
        dialogView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Copies the activity's system UI visibility flags, so the dialog's window
                        // shows the system bars the same way the activity does.
                        dialog.getWindow().getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());
                        dialogView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    }
                });

        return dialog;
    }

    /**
     * Picks one of three panel sets from the host's paint mode. Lasso, stamp and text get no
     * properties, the eraser gets the eraser sizes, and every other mode gets stroke widths and
     * colours. Because it reads the host each time, calling it again after a mode change refreshes
     * the panels.
     */
    public final void updateProperties() {
        PenToolHost targetFragment = ((PenToolHost)getTargetFragment());
        if (targetFragment.getPaintMode() == ToolType.LASSO
                || targetFragment.getPaintMode() == ToolType.STAMP
                || targetFragment.getPaintMode() == ToolType.TEXT) {
            dialogView.findViewById(R.id.layout_tool_size_1).setVisibility(View.GONE);
            dialogView.findViewById(R.id.layout_tool_size_2).setVisibility(View.GONE);
            dialogView.findViewById(R.id.layout_eraser_size).setVisibility(View.GONE);
            dialogView.findViewById(R.id.layout_color_palette).setVisibility(View.GONE);
            dialogView.findViewById(R.id.image_no_properties).setVisibility(View.VISIBLE);
        } else if (targetFragment.getPaintMode() == ToolType.ERASER) {
            dialogView.findViewById(R.id.layout_tool_size_1).setVisibility(View.GONE);
            dialogView.findViewById(R.id.layout_tool_size_2).setVisibility(View.GONE);
            dialogView.findViewById(R.id.layout_eraser_size).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.layout_color_palette).setVisibility(View.GONE);
            dialogView.findViewById(R.id.image_no_properties).setVisibility(View.GONE);

            // The eraser and the pen share getStrokeWidth, but the value is matched against
            // eraserWidths here. A width found in neither list leaves the first eraser size
            // highlighted, and the host value is not changed.
            ImageButton ib = eraserSize1Button;
            int w = targetFragment.getStrokeWidth();
            if (w == eraserWidths[0]) {
                ib = eraserSize1Button;
            } else if (w == eraserWidths[1]) {
                ib = eraserSize2Button;
            } else if (w == eraserWidths[2]) {
                ib = eraserSize3Button;
            }

            eraserSize1Button.setSelected(false);
            eraserSize2Button.setSelected(false);
            eraserSize3Button.setSelected(false);
            ib.setSelected(true);
        } else {
            dialogView.findViewById(R.id.layout_tool_size_1).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.layout_tool_size_2).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.layout_eraser_size).setVisibility(View.GONE);
            dialogView.findViewById(R.id.layout_color_palette).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.image_no_properties).setVisibility(View.GONE);

            ImageButton ib;
            int c = targetFragment.getColor();
            // For example, a host colour equal to colorValues[2] highlights colorRedButton, and a
            // colour in none of the five slots falls back to black. tool_colors needs at least
            // five entries, or an unmatched colour throws at the first missing index.
            if (c == colorValues[0]) {
                ib = colorBlackButton;
            } else if (c == colorValues[1]) {
                ib = colorBlueButton;
            } else if (c == colorValues[2]) {
                ib = colorRedButton;
            } else if (c == colorValues[3]) {
                ib = colorGreenButton;
            } else if (c == colorValues[4]) {
                ib = colorGrayButton;
            } else {
                ib = colorBlackButton;
            }
            selectColor(ib);

            ImageButton sizeButton;
            int w = targetFragment.getStrokeWidth();
            // For example, a width equal to strokeWidths[3] highlights sizeButton4, and an
            // unmatched width highlights sizeButton1 without changing the host's width.
            // tool_stroke_widths needs six entries for the same reason as the colours.
            if (w == strokeWidths[0]) {
                sizeButton = sizeButton1;
            } else if (w == strokeWidths[1]) {
                sizeButton = sizeButton2;
            } else if (w == strokeWidths[2]) {
                sizeButton = sizeButton3;
            } else if (w == strokeWidths[3]) {
                sizeButton = sizeButton4;
            } else if (w == strokeWidths[4]) {
                sizeButton = sizeButton5;
            } else if (w == strokeWidths[5]) {
                sizeButton = sizeButton6;
            } else {
                sizeButton = sizeButton1;
            }
            selectStrokeSize(sizeButton);
        }
    }

    /**
     * Casts to PaintFragment rather than PenToolHost, so only a PaintFragment target can receive
     * updateToolIcon.
     */
    public void notifyClosed() {
        ((PaintFragment)getTargetFragment()).updateToolIcon();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The framework calls onCancel when the dialog is cancelled, for example by the back key,
        // and not on a plain dismiss, so a dismiss does not refresh the tool icon from here.
        notifyClosed();
    }

    /**
     * Contract for the target fragment. The dialog reads getPaintMode, getColor and getStrokeWidth
     * when it opens, and it relays the stamp and text image callbacks through this interface.
     */
    public interface PenToolHost {
        void setStrokeWidth(int w);
        void setColor(int color);
        void clearCanvas();
        void setPaintMode(ToolType toolType);

        int getColor();
        int getStrokeWidth();
        ToolType getPaintMode();

        void switchPaintMode(ToolType toolType, Fragment targetFragment);
        void reset();

        void onStampSelected(int stampResId, int x, int y);
        void onTextImageRendered(Bitmap bitmap, int x, int y, String textId, String text, String fontSize, boolean isVertical, boolean isSelected);
    }

    /**
     * Relays to the host with the same arguments; the dialog keeps none of them.
     */
    @Override
    public void onStampSelected(int stampResId, int x, int y) {
        ((PenToolHost)getTargetFragment()).onStampSelected(stampResId, x, y);
    }

    @Override
    public void onTextImageRendered(Bitmap bitmap, int x, int y, String textId, String text, String fontSize, boolean isVertical, boolean isSelected) {
        ((PenToolHost)getTargetFragment()).onTextImageRendered(bitmap, x, y, textId, text, fontSize, isVertical, isSelected);
    }
}
