/*
 * Holds the position, size, style, text and image fields of one card component as public mutable
 * fields. toString renders them as Java source text for a ComponentInfo constructor call, with x,
 * y, width and height wrapped in Constants.getNewX/Y/Width/Height calls.
 */
package app.card;

import android.net.Uri;

public class ComponentInfo {

    public int category;
    public int count = 0;
    /**
     * The string fields that start as "" print as "" in toString, but imagePath and templateName
     * have no initial value and print as "null" inside quotes until set.
     */
    public String description = "";
    public String fontName = "";
    public String text = "";

    public int height;
    public String imagePath;
    public Uri imageUri;
    public int order;
    public String templateName;
    public float x;
    public float y;

    public String label = "";
    public int zIndex;
    public int width;
    public float rotation;
    public float scale;
    public int borderWidth;
    public int padding;
    public int color;

    public String caption = "";

    // sticker placement and style written by the editors' addSticker
    public float posX;
    public float posY;
    public String resourceName;
    public String colorType;
    public String type;
    public int opacity;
    public String extraField = "";
    public int hueProg;
    public String offset;

    public ComponentInfo() {
    }

    @Override
    public String toString() {
        // Float fields get an f suffix, and scale appears twice: as a float and cast to int, which
        // drops the fraction (scale 1.5 gives "1.5f" and later "1"). The sixth argument is always
        // the literal 0, and the text ends with two null arguments.
        return "new ComponentInfo(templateId, Constants.getNewX(" + x + "f), Constants.getNewY(" + y + "f), Constants.getNewWidth(" + width + "), Constants.getNewHeight(" + height + "), " + rotation + "f, " + scale + "f, " + "\"" + imagePath + "\", " + "\"" + caption + "\"" + ", " + 0 + ", " + zIndex + ", " + borderWidth + ", " + padding + ", " + ((int) scale) + ", " + color + ", " + order + ", " + "\"" + text + "\", \"" + templateName + "\", " + category + ", " + count + ", " + "\"" + fontName + "\", \"" + description + "\", " + "\"" + label + "\", " + "null, null)";
    }


}
