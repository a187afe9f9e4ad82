package app.listeners;

/**
 * Names the mosaic editor looks up: the blend modes of the effect strip, the sticker assets of each
 * category and the colours of the colour pickers.
 */
public final class MosaicConstants {

    /**
     * Row 0 is "no blend"; its empty name is the value every no-blend check compares blendMode
     * with. The other names are the labels applyBlendMode and BlendModeAdapter switch on.
     */
    public static final String[] blendModes = {"", "Subtract", "Screen", "Color Burn", "Exclusion", "Difference", "Linear Burn", "Luminosity", "Add", "Hard Light", "Soft Light", "Overlay", "Multiply", "Color Dodge", "Lighten", "Darken", "Divide"};

    /**
     * Sticker asset paths, one array per category tab.
     */
    public static final String[] cate1 = {"stickers/cate1/1.png", "stickers/cate1/2.png"};
    public static final String[] cate2 = {"stickers/cate2/1.png", "stickers/cate2/2.png"};
    public static final String[] cate3 = {"stickers/cate3/1.png", "stickers/cate3/2.png"};
    public static final String[] cate4 = {"stickers/cate4/1.png", "stickers/cate4/2.png"};
    public static final String[] cate5 = {"stickers/cate5/1.png", "stickers/cate5/2.png"};
    public static final String[] cate6 = {"stickers/cate6/1.png", "stickers/cate6/2.png"};
    public static final String[] cate7 = {"stickers/cate7/1.png", "stickers/cate7/2.png"};

    /**
     * Colours of the text, sticker, shadow and background pickers.
     */
    public static final String[] colorHexes = {"#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#3F51B5", "#2196F3", "#4CAF50", "#FFEB3B", "#FF9800", "#795548", "#9E9E9E"};
}
