// Stand-in for uz.shift:colorpicker (not served by any registry): the listener LineColorPicker
// reports a touched colour to.
package uz.shift.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int c);
}
