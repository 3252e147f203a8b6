package pritania.ccmp.portal.module.auth.service;

import java.security.SecureRandom;
import java.util.Date;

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

    private static final String PASSWORD = "password";

    private static final byte[] SECRET = new byte[64];

    static {
        new SecureRandom().nextBytes(SECRET);
    }

    /**
     * @param seconds 有效秒数
     */
    public String generateToken(String id, long seconds) {
        return generateToken(id, null, seconds);
    }

    public String generateToken(String id, String password, long seconds) {
        return Jwts.builder()
                .setSubject(id)
                .claim(PASSWORD, password)
                .setExpiration(new Date(System.currentTimeMillis() + seconds * 1000))
                .signWith(SignatureAlgorithm.HS512, SECRET)
                .compact();
    }

    /**
     * token有效、未过期且属于id时为true
     */
    public boolean validateToken(String token, String id) {
        Claims claims = getClaims(token);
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
        return null == claims ? null : claims.get(PASSWORD, String.class);
    }

    private Claims getClaims(String token) {
        try {
            return Jwts.parser().setSigningKey(SECRET).parseClaimsJws(token).getBody();
        } catch (JwtException | IllegalArgumentException e) {
            return null;
        }
    }
}
