package app.textoverlay;

/**
 * Position, size and style of one text on the editor canvas; the extras of the text screen are
 * read into it and sent from it.
 */
public class TextInfo {
    public float x;
    public float y;
    public int width;
    public int height;
    public String text = "";
    public String fontName = "defaultfont.ttf";
    public int textColor;
    public int textAlpha = 100;
    public int shadowColor;
    public int shadowProg;
    public String bgDrawable = "0";
    public int bgColor;
    public int bgAlpha;
    public float rotation;
    public String gravity = "C";
    public String fieldTwo = "";
}
