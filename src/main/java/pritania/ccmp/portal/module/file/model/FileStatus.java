/*
 * Lists the states a file record can take; FileInfoService.save defaults to ENABLE_DOWNLOAD.
 */
package pritania.ccmp.portal.module.file.model;

public enum FileStatus {
    INIT,ENABLE_DOWNLOAD, DISENABLE_DOWNLOAD, DELETE;
}
