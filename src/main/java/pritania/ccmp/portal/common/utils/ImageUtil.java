/*
 * Reads an image file fully with ImageIO to report its width or height.
 */
package pritania.ccmp.portal.common.utils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * 图片尺寸
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    public static int getWidth(File file) throws IOException {
        return read(file).getWidth();
    }

    public static int getImgHeight(File file) throws IOException {
        return read(file).getHeight();
    }

    private static BufferedImage read(File file) throws IOException {
        BufferedImage image = ImageIO.read(file);
        // ImageIO.read returns null when no registered reader accepts the file, so this case
        // becomes an IOException instead of a NullPointerException in the callers.
        if (null == image) {
            throw new IOException("not an image: " + file);
        }
        return image;
    }
}
