// Stand-in for uz.shift:colorpicker's LineColorPicker (not served by any registry): a horizontal
// line of colour cells that marks the selected one and reports a touched cell's colour to its
// OnColorChangedListener. Only the members the app calls.
package uz.shift.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LineColorPicker extends View {
    private int[] colors = {Color.WHITE, Color.BLACK};
    private int selectedColor = colors[0];
    private OnColorChangedListener listener;
    private final Paint paint = new Paint();

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        selectedColor = colors[0];
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getColor() {
        return selectedColor;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight(), paint);
            if (colors[i] == selectedColor) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(getHeight() / 8f);
                paint.setColor(Color.GRAY);
                canvas.drawRect(i * cell, 0, (i + 1) * cell, getHeight(), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int i = (int) (event.getX() * colors.length / Math.max(1, getWidth()));
        i = Math.max(0, Math.min(colors.length - 1, i));
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            selectedColor = colors[i];
            invalidate();
            if (listener != null) {
                listener.onColorChanged(selectedColor);
            }
        }
        return true;
    }
}
