package app.helper;

/**
 * Pixel width and height of one image, as shown (after EXIF rotation).
 */
public class ImageSize {
    public int width;
    public int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
