/*
 * Binds the abstract FTP connection pool to the Apache Commons Net FTPClient.
 */
package pritania.ccmp.portal.module.orderpayment.config;

import org.apache.commons.net.ftp.FTPClient;

/**
 * Ftp连接池
 */

@Deprecated
public class FtpClientPool extends AbstractFtpClientPool<FTPClient> {

    public FtpClientPool(FtpClientFactory factory) {
        // The configuration and the client factory come from the same factory object, so the
        // pool's settings match the clients it creates.
        super(factory.getFtpClientConfig(), factory);
    }
}
