/*
 * Holds an FtpClientPool given through the setter; ftpClientPool is null until setFtpClientPool is
 * called.
 */
package pritania.ccmp.portal.module.orderpayment.util.ftp;

import pritania.ccmp.portal.module.orderpayment.config.FtpClientPool;

/**
 * 对账文件上传下载，客户端取自连接池
 */
public class FtpUtil {

    private FtpClientPool ftpClientPool;

    public FtpClientPool getFtpClientPool() {
        return ftpClientPool;
    }

    public void setFtpClientPool(FtpClientPool ftpClientPool) {
        this.ftpClientPool = ftpClientPool;
    }
}
