// Small stand-in for the patchca captcha library, written for this project.
package org.patchca.service;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.security.SecureRandom;
import java.util.Random;

import org.patchca.color.ColorFactory;
import org.patchca.filter.predefined.CurvesRippleFilterFactory;
import org.patchca.word.RandomWordFactory;

/** Draws a random word onto an image and runs it through a filter. */
public class ConfigurableCaptchaService {

    /** A generated challenge: the word and its rendered image. */
    public static final class Challenge {
        private final String word;
        private final BufferedImage image;

        public Challenge(String word, BufferedImage image) {
            this.word = word;
            this.image = image;
        }

        public String getWord() {
            return word;
        }

        public BufferedImage getImage() {
            return image;
        }
    }

    private final Random random = new SecureRandom();
    private ColorFactory colorFactory = x -> Color.DARK_GRAY;
    private RandomWordFactory wordFactory = new RandomWordFactory();
    /**
     * Unset here, so getCaptcha applies no filter until setFilterFactory is called; patchca's own
     * service starts with a curves-ripple filter built from its colour factory.
     */
    private CurvesRippleFilterFactory filterFactory;
    private int width = 160;
    private int height = 70;

    public ColorFactory getColorFactory() {
        return colorFactory;
    }

    public void setColorFactory(ColorFactory colorFactory) {
        this.colorFactory = colorFactory;
    }

    public void setWordFactory(RandomWordFactory wordFactory) {
        this.wordFactory = wordFactory;
    }

    public void setFilterFactory(CurvesRippleFilterFactory filterFactory) {
        this.filterFactory = filterFactory;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Challenge getCaptcha() {
        String word = wordFactory.getNextWord();
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        try {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, width, height);
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            int n = word.length();
            int slot = width / (n + 1);
            int size = Math.max(10, Math.min((int) (height * 0.65), (int) (slot * 1.3)));
            Font font = new Font(Font.SANS_SERIF, Font.BOLD, size);
            g.setFont(font);
            FontMetrics fm = g.getFontMetrics();
            int x = (width - slot * n) / 2;
            for (int i = 0; i < n; i++) {
                String ch = String.valueOf(word.charAt(i));
                int cx = x + (slot - fm.stringWidth(ch)) / 2 + random.nextInt(5) - 2;
                int cy = (height + fm.getAscent() - fm.getDescent()) / 2 + random.nextInt(7) - 3;
                double angle = Math.toRadians(random.nextInt(41) - 20);
                AffineTransform saved = g.getTransform();
                g.rotate(angle, cx + fm.stringWidth(ch) / 2.0, cy - fm.getAscent() / 2.0);
                g.setColor(colorFactory.getColor(i));
                g.drawString(ch, cx, cy);
                g.setTransform(saved);
                x += slot;
            }
        } finally {
            g.dispose();
        }
        if (filterFactory != null) {
            img = filterFactory.apply(img);
        }
        return new Challenge(word, img);
    }
}
