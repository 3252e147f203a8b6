// Small stand-in for the patchca captcha library, written for this project.
package org.patchca.word;

import java.security.SecureRandom;
import java.util.Random;

/** Produces random words of a length between min and max, drawn from a character set. */
public class RandomWordFactory {

    private final Random random = new SecureRandom();
    private String characters = "23456789abcdefghkmnpqrstuvwxyzABCDEFGHKLMNPQRSTUVWXYZ";
    private int minLength = 4;
    private int maxLength = 6;

    public void setCharacters(String characters) {
        if (characters == null || characters.isEmpty()) {
            throw new IllegalArgumentException("characters must not be empty");
        }
        this.characters = characters;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public String getNextWord() {
        int min = Math.max(1, Math.min(minLength, maxLength));
        int max = Math.max(min, maxLength);
        int length = min + random.nextInt(max - min + 1);
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(characters.charAt(random.nextInt(characters.length())));
        }
        return sb.toString();
    }
}
