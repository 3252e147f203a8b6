/*
 * commons-pool2 factory for FTPClient objects. create connects to the configured host, checks the
 * reply, logs in and switches to binary passive mode. wrap adds pool bookkeeping, and
 * destroyObject logs out and disconnects when the pool discards a client.
 */
package pritania.ccmp.portal.module.orderpayment.config;

import java.io.IOException;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.pool2.BasePooledObjectFactory;
import org.apache.commons.pool2.PooledObject;
import org.apache.commons.pool2.impl.DefaultPooledObject;

/**
 * FTP客户端工厂：连接池取客户端时才连接并登录
 */
public class FtpClientFactory extends BasePooledObjectFactory<FTPClient> {

    private final FtpClientConfig ftpClientConfig;

    public FtpClientFactory(FtpClientConfig ftpClientConfig) {
        this.ftpClientConfig = ftpClientConfig;
    }

    public FtpClientConfig getFtpClientConfig() {
        return ftpClientConfig;
    }

    @Override
    public FTPClient create() throws IOException {
        FTPClient client = new FTPClient();
        client.connect(ftpClientConfig.getHost(), ftpClientConfig.getPort());
        // Login is attempted only after a positive connect reply. If either step fails, the client
        // disconnects first so the socket is not left open, then throws, and borrowObject passes
        // that exception on.
        if (!FTPReply.isPositiveCompletion(client.getReplyCode())
                || !client.login(ftpClientConfig.getUsername(), ftpClientConfig.getPassword())) {
            client.disconnect();
            throw new IOException("ftp login failed: " + ftpClientConfig.getHost());
        }
        // Binary type transfers file bytes unchanged. Local passive mode makes the client open
        // each data connection to the server. Both are set on every newly created client.
        client.setFileType(FTP.BINARY_FILE_TYPE);
        client.enterLocalPassiveMode();
        return client;
    }

    @Override
    public PooledObject<FTPClient> wrap(FTPClient client) {
        return new DefaultPooledObject<>(client);
    }

    @Override
    public void destroyObject(PooledObject<FTPClient> pooled) throws IOException {
        FTPClient client = pooled.getObject();
        if (client.isConnected()) {
            try {
                client.logout();
            } finally {
                client.disconnect();
            }
        }
    }
}
