/*
 * Static helpers for serving files from disk as attachment downloads and for saving uploaded
 * multipart files. Both download variants build the same no-cache attachment headers and stream
 * the file as application/octet-stream, returning null if reading fails. Uploads create the target
 * directory if needed, store each file under a random UUID plus the original extension, and
 * describe the result in a WebFileBean.
 */
package pritania.ccmp.portal.common.web;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.InputStreamResource;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * file util
 */
public final class WebFileUtil {
    private final static Logger log = LoggerFactory.getLogger(WebFileUtil.class);

    private final static String CACHE_CONTROL_VALUE = "no-cache, no-store, must-revalidate";
    private final static String CONTENT_DISPOSITION_VALUE = "attachment; filename=\"%s\"";
    private final static String PRAGMA_VALUE = "no-cache";
    private final static String EXPIRES_VALUE = "0";
    private static final String SEPARATE_SPOT = ".";
    private final static String UTF_8 = "UTF-8";


    public static void ensureDirExist(String path) {
        File file = new File(path);
        if (!file.isDirectory()) {
            file.mkdirs();
        }
    }

    /**
     * download file
     *
     * @param request the client request
     * @param path    the file path
     * @return ResponseEntity
     */
    public static ResponseEntity download(HttpServletRequest request, String path) {

        try {
            FileSystemResource file = new FileSystemResource(path);
            // By default the UTF-8 bytes of the name are reinterpreted as ISO-8859-1 so the raw
            // bytes reach the header; a two-byte UTF-8 character becomes two Latin-1 characters.
            String encodeName = new String(file.getFilename().getBytes("utf-8"), "iso8859-1");

            String userAgent = request.getHeader("User-Agent");
            // A missing User-Agent becomes an empty string so the checks below need no null test.
            String header = userAgent == null ? "" : userAgent.toUpperCase();
            // Browsers identified by MSIE, Trident or Edge get the name percent-encoded instead;
            // URLEncoder also turns spaces into plus signs.
            if (header.contains("MSIE") || header.contains("TRIDENT") || header.contains("EDGE")) {
                encodeName = URLEncoder.encode(file.getFilename(), "UTF-8");
            }

            HttpHeaders httpHeaders = buildHttpHeaders(encodeName);
            return buildResponseEntity(httpHeaders, file);
        } catch (IOException e) {
            // An IOException, such as a missing file when its length or stream is read, is logged
            // and yields null.
            log.error("download taskDefinition is failed. download path: " + path, e);
            return null;
        }
    }

    public static ResponseEntity download(final String path, final String name) {

        try {
            FileSystemResource file = new FileSystemResource(path);

            // Unlike the request variant, the given name goes into the header without any
            // encoding.
            HttpHeaders httpHeaders = buildHttpHeaders(name);
            return buildResponseEntity(httpHeaders, file);
        } catch (IOException e) {
            log.error("download taskDefinition is failed. download path: " + path, e);
            return null;
        }
    }

    private static HttpHeaders buildHttpHeaders(String name)
            throws UnsupportedEncodingException {

        HttpHeaders headers = new HttpHeaders();

        headers.add("Cache-Control", CACHE_CONTROL_VALUE);

        if (log.isDebugEnabled()) {
            log.debug("download name, and before encode taskDefinition name [{}], and after taskDefinition name[{}]", name, name);
        }

        // With name report.txt the header becomes attachment; filename="report.txt", which makes
        // browsers save rather than display.
        headers.add("Content-Disposition", String.format(CONTENT_DISPOSITION_VALUE, name));
        headers.add("Pragma", PRAGMA_VALUE);
        headers.add("Expires", EXPIRES_VALUE);

        return headers;
    }

    private static ResponseEntity buildResponseEntity(HttpHeaders httpHeaders
            , FileSystemResource file) throws IOException {

        // The length comes from the file on disk and the body streams its contents rather than
        // loading them into memory.
        return ResponseEntity.ok().headers(httpHeaders)
                .contentLength(file.contentLength())
                .contentType(MediaType.parseMediaType("application/octet-stream"))
                .body(new InputStreamResource(file.getInputStream()));
    }

    /**
     * upload file
     *
     * @param multipartFile upload file's form data
     * @param savePath      the path save to disk
     * @return WebFileBean
     */
    public static WebFileBean upload(MultipartFile multipartFile
            , String savePath) {

        ensureDirExist(savePath);
        String originalFilename = multipartFile.getOriginalFilename();
        WebFileBean webFileBean = new WebFileBean();
        webFileBean.setSize(multipartFile.getSize());
        webFileBean.setOldName(originalFilename);
        try {

            String suffix = suffix(originalFilename);
            // The stored name is a random UUID plus the original suffix, so photo.jpg becomes a
            // UUID ending in .jpg and two uploads of one name do not overwrite each other.
            String uuid = generateUUID();
            String newName = rename(uuid, suffix);
            webFileBean.setNewName(newName);
            File newFile = new File(savePath, newName);
            multipartFile.transferTo(newFile);
            log.info("File '" + originalFilename + "' uploaded successfully");

            webFileBean.setPath(savePath);
            return webFileBean;
        } catch (IOException e) {
            log.error("upload taskDefinition is failed.", e);
            // Any IOException from transferTo aborts with a PARTIAL_SUCCESS ServiceException.
            throw new ServiceException(ErrorCode.PARTIAL_SUCCESS, "upload file failed", e);
        }

    }

    public static List<WebFileBean> upload(HttpServletRequest request, String tagName, String savePath) {
        List<WebFileBean> list = new ArrayList<>();
        // The request must be a MultipartHttpServletRequest, or the cast throws
        // ClassCastException.
        List<MultipartFile> files = ((MultipartHttpServletRequest) request).getFiles(tagName);

        // Files are saved one by one; if one fails, the exception propagates and earlier files
        // stay on disk without being returned.
        if (null != files && !files.isEmpty()) {
            for (MultipartFile multipartFile : files) {
                WebFileBean tempBean = upload(multipartFile, savePath);
                list.add(tempBean);
            }
        }
        return list;
    }

    private static String rename(String newname, String suffix) {
        return newname + suffix;
    }

    /**
     * generate UUID
     *
     * @return UUID string
     */
    private static String generateUUID() {
        return String.valueOf(UUID.randomUUID());
    }

    /**
     * get file's suffix
     *
     * @param fileName the originalFilename
     * @return suffix eg: .txt, or empty when the name has no dot
     */
    private static String suffix(String fileName) {
        // lastIndexOf keeps only the final extension: archive.tar.gz yields .gz, and a name ending
        // in a dot yields just the dot.
        int index = fileName.lastIndexOf(".");
        if (index < 0) {
            return "";
        }
        return fileName.substring(index);
    }
}
