/*
 * Generic wrapper around a commons-pool2 GenericObjectPool built from the given factory with
 * default pool settings. It keeps the FTP config for callers and exposes only borrow and return,
 * so every borrowed client must come back through returnObject.
 */
package pritania.ccmp.portal.module.orderpayment.config;

import org.apache.commons.pool2.PooledObjectFactory;
import org.apache.commons.pool2.impl.GenericObjectPool;

/**
 * 客户端连接池；创建时不建立连接
 */
public abstract class AbstractFtpClientPool<T> {

    private final FtpClientConfig ftpClientConfig;

    private final GenericObjectPool<T> pool;

    protected AbstractFtpClientPool(FtpClientConfig ftpClientConfig, PooledObjectFactory<T> factory) {
        this.ftpClientConfig = ftpClientConfig;
        this.pool = new GenericObjectPool<>(factory);
    }

    public FtpClientConfig getFtpClientConfig() {
        return ftpClientConfig;
    }

    public T borrowObject() throws Exception {
        // Creates a new client through the factory when no idle one is available, so connect and
        // login failures surface from this call.
        return pool.borrowObject();
    }

    public void returnObject(T client) {
        pool.returnObject(client);
    }
}
