/*
 * Spring bean holding the FTP host, port and credentials from the payment.ftp properties. A
 * missing property stops context startup, and a non-numeric port fails the conversion to int.
 */
package pritania.ccmp.portal.module.orderpayment.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

import lombok.Data;

/**
 * 对账文件FTP服务器
 */
@Configuration
@Data
public class FtpClientConfig {

    @Value("${payment.ftp.host}")
    private String host;

    @Value("${payment.ftp.port}")
    private int port;

    @Value("${payment.ftp.username}")
    private String username;

    @Value("${payment.ftp.password}")
    private String password;
}
