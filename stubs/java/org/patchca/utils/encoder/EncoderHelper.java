// Small stand-in for the patchca captcha library, written for this project.
package org.patchca.utils.encoder;

import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import org.patchca.service.ConfigurableCaptchaService;

/** Writes a fresh captcha image to a stream and returns its word. */
public final class EncoderHelper {

    private EncoderHelper() {
    }

    public static String getChallangeAndWriteImage(ConfigurableCaptchaService service, String format,
            OutputStream os) throws IOException {
        ConfigurableCaptchaService.Challenge challenge = service.getCaptcha();
        if (!ImageIO.write(challenge.getImage(), format, os)) {
            throw new IOException("No ImageIO writer for format: " + format);
        }
        os.flush();
        return challenge.getWord();
    }
}
