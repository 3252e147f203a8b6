/*
 * Issues and reads signed JWTs whose subject is an id and whose password claim holds that password
 * encrypted with AES-GCM. The HS512 signing key and the AES key are random bytes filled once in
 * the static initializer. Every instance therefore shares them, and tokens from an earlier run of
 * the process no longer verify. Each reader method goes through getClaims, which turns any token
 * that fails parsing, the signature check or the expiry check into null. The readers then return
 * null or false instead of throwing.
 */
package pritania.ccmp.portal.module.auth.service;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import org.springframework.stereotype.Service;

/**
 * JWT的生成与解析。签名密钥在进程启动时随机生成，所有实例（含new出来的）共用
 */
@Service
public class JWTTokenService {

    /**
     * The claim name under which the encrypted password is stored in the token.
     */
    private static final String PASSWORD = "password";

    /**
     * 64 bytes is 512 bits, the HS512 hash size.
     */
    private static final byte[] SECRET = new byte[64];

    /**
     * 16 bytes makes this an AES-128 key.
     */
    private static final byte[] PASSWORD_KEY = new byte[16];

    static {
        new SecureRandom().nextBytes(SECRET);
        new SecureRandom().nextBytes(PASSWORD_KEY);
    }

    /**
     * @param seconds 有效秒数
     */
    public String generateToken(String id, long seconds) {
        // encryptPassword(null) returns null, so getPasswordFromToken yields null for tokens made
        // here.
        return generateToken(id, null, seconds);
    }

    /**
     * Expiry is the current time plus seconds*1000 ms. For example, seconds = 3600 gives now +
     * 3,600,000 ms. A negative value yields a token that is already expired, and every later read
     * of it fails.
     */
    public String generateToken(String id, String password, long seconds) {
        return Jwts.builder()
                .setSubject(id)
                .claim(PASSWORD, encryptPassword(password))
                .setExpiration(new Date(System.currentTimeMillis() + seconds * 1000))
                .signWith(SignatureAlgorithm.HS512, SECRET)
                .compact();
    }

    /**
     * token有效、未过期且属于id时为true
     */
    public boolean validateToken(String token, String id) {
        Claims claims = getClaims(token);
        // Returns false when the token fails to parse, when id is null, or when the subject
        // differs; the match is exact and case-sensitive.
        return null != claims && null != id && id.equals(claims.getSubject());
    }

    /**
     * 无效或已过期的token返回null
     */
    public Date getExpirationDateFromToken(String token) {
        Claims claims = getClaims(token);
        return null == claims ? null : claims.getExpiration();
    }

    public String getUsernameFromToken(String token) {
        Claims claims = getClaims(token);
        return null == claims ? null : claims.getSubject();
    }

    public String getPasswordFromToken(String token) {
        Claims claims = getClaims(token);
        // Returns null when the token is invalid, carries no password claim, or its stored value
        // fails to decrypt.
        return null == claims ? null : decryptPassword(claims.get(PASSWORD, String.class));
    }

    private static String encryptPassword(String password) {
        if (null == password) {
            return null;
        }
        try {
            // A fresh random 12-byte nonce on each call, so the same password encrypts differently
            // every time.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Uses a 128-bit authentication tag; decryptPassword must use the same length.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PASSWORD_KEY, "AES"), new GCMParameterSpec(128, iv));
            byte[] enc = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            // The layout is the nonce followed by the ciphertext with its 16-byte tag appended. A
            // 5-byte password gives 12 + 5 + 16 = 33 bytes.
            byte[] out = new byte[iv.length + enc.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(enc, 0, out, iv.length, enc.length);
            // URL-safe Base64 without padding, so 33 bytes become 44 characters.
            return Base64.getUrlEncoder().withoutPadding().encodeToString(out);
        } catch (GeneralSecurityException e) {
            // Wraps checked crypto errors as unchecked, so generateToken throws instead of
            // returning a token.
            throw new IllegalStateException(e);
        }
    }

    private static String decryptPassword(String value) {
        if (null == value) {
            return null;
        }
        try {
            // Mirrors the encoder's URL-safe alphabet; the decoder accepts input without padding.
            byte[] in = Base64.getUrlDecoder().decode(value);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PASSWORD_KEY, "AES"),
                    new GCMParameterSpec(128, Arrays.copyOfRange(in, 0, 12)));
            // The bytes after the 12-byte nonce are the ciphertext and tag, and a tag mismatch
            // throws. Input shorter than 12 bytes makes this copyOfRange throw
            // IllegalArgumentException.
            return new String(cipher.doFinal(Arrays.copyOfRange(in, 12, in.length)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Bad Base64, input that is too short and a failed tag check all end here as null.
            return null;
        }
    }

    private Claims getClaims(String token) {
        try {
            // Checks the signature against the shared key and rejects expired tokens, both by
            // throwing JwtException.
            return Jwts.parser().setSigningKey(SECRET).parseClaimsJws(token).getBody();
        } catch (JwtException | IllegalArgumentException e) {
            // IllegalArgumentException covers a null or empty token string, so callers get null.
            return null;
        }
    }
}
