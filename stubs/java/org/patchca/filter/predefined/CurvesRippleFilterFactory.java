// Small stand-in for the patchca captcha library, written for this project.
package org.patchca.filter.predefined;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.CubicCurve2D;
import java.awt.image.BufferedImage;
import java.security.SecureRandom;
import java.util.Random;

import org.patchca.color.ColorFactory;

/** Decorates a captcha image with a few random curves, then applies a sine ripple distortion. */
public class CurvesRippleFilterFactory {

    private final Random random = new SecureRandom();
    private final ColorFactory colorFactory;

    public CurvesRippleFilterFactory(ColorFactory colorFactory) {
        this.colorFactory = colorFactory;
    }

    /** Returns a new, filtered image; the source image is left untouched. */
    public BufferedImage apply(BufferedImage source) {
        int w = source.getWidth();
        int h = source.getHeight();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        try {
            g.drawImage(source, 0, 0, null);
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            int curves = 2 + random.nextInt(2);
            for (int i = 0; i < curves; i++) {
                g.setColor(colorFactory != null ? colorFactory.getColor(i) : java.awt.Color.GRAY);
                g.setStroke(new BasicStroke(1.5f + random.nextFloat() * 1.5f));
                g.draw(new CubicCurve2D.Float(
                        0, random.nextInt(h),
                        w / 3f, random.nextInt(h),
                        2 * w / 3f, random.nextInt(h),
                        w, random.nextInt(h)));
            }
        } finally {
            g.dispose();
        }
        return ripple(img);
    }

    private BufferedImage ripple(BufferedImage src) {
        int w = src.getWidth();
        int h = src.getHeight();
        double ampX = 1 + random.nextDouble();
        double ampY = 1 + random.nextDouble();
        double waveX = 40 + random.nextDouble() * 20;
        double waveY = 60 + random.nextDouble() * 30;
        double phase = random.nextDouble() * Math.PI * 2;
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sx = x + (int) Math.round(ampX * Math.sin(y / waveX * 2 * Math.PI + phase));
                int sy = y + (int) Math.round(ampY * Math.sin(x / waveY * 2 * Math.PI + phase));
                sx = Math.max(0, Math.min(w - 1, sx));
                sy = Math.max(0, Math.min(h - 1, sy));
                out.setRGB(x, y, src.getRGB(sx, sy));
            }
        }
        return out;
    }
}
