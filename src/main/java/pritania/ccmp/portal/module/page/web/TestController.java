/*
 * Exposes test endpoints under /test: two menu queries delegated to PageService, a download of a
 * file at a fixed path, and single and multiple file uploads into the directory set by
 * configuration. The query methods bind Menu fields from request parameters and return the
 * service's list unchanged. File handling is left entirely to WebFileUtil, and the upload results
 * are only logged at debug level, so the upload endpoints return no body.
 */
package pritania.ccmp.portal.module.page.web;

import pritania.ccmp.portal.common.page.Page;
import pritania.ccmp.portal.common.web.BaseController;
import pritania.ccmp.portal.common.web.WebFileBean;
import pritania.ccmp.portal.common.web.WebFileUtil;
import pritania.ccmp.portal.module.system.model.Menu;
import pritania.ccmp.portal.module.page.service.PageService;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.repository.query.Param;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 测试Controller
 */
@RestController
@RequestMapping("/test")
public class TestController extends BaseController {

    private static final Logger LOGGER = LoggerFactory.getLogger(TestController.class);

    /**
     * Absolute path of the file that the download endpoint sends.
     */
    private static final String url = "F:/test/upload/6d53e12c-b058-4906-994c-ca58c03a34ac.zip";

    @Autowired
    private PageService pageService;

    /**
     * Upload target read from the property ccmp.upload.test.url and passed to WebFileUtil by both
     * upload endpoints.
     */
    @Value("${ccmp.upload.test.url}")
    private String SERVER_URL;

    @ApiOperation(value = "测试分页查询", notes = "分页查询")
    @RequestMapping(value = "/query", method = RequestMethod.GET)
    public List<Menu> query(Menu menu){
        // A new Page is built on each call, so no paging values from the request reach testPage.
        return pageService.testPage(new Page(), menu);
    }

    @ApiOperation(value = "测试查询列表", notes = "查询")
    @RequestMapping(value = "/queryList", method = RequestMethod.GET)
    public List<Menu> queryList(Menu menu) {
        return pageService.queryList(menu);
    }

    @ApiOperation(value = "文件下载", notes = "文件下载")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "url", value = "下载文件路径", required = true, dataType = "String")})
    @RequestMapping(value = "/download", method = RequestMethod.GET)
    public ResponseEntity testDownload(@Param("url") String url) {
        // The parameter named url hides the static field, so the class name is needed to reach the
        // constant path.
        LOGGER.debug("rename taskDefinition path : {}", TestController.url);

        // The client receives the file under the fixed name testDownLoad.zip, whatever the stored
        // file is called.
        return WebFileUtil.download(TestController.url, "testDownLoad.zip");
    }

    @ApiOperation(value = "单文件上传", notes = "文件上传")
    @RequestMapping(value = "/upload/one", method = RequestMethod.POST)
    public void uploadOne(@RequestParam("taskDefinition") MultipartFile file) {
        // The file comes from the multipart part named taskDefinition, and the returned bean is
        // used only for logging.
        WebFileBean webControllerBean = WebFileUtil.upload(file, SERVER_URL);

        LOGGER.debug("upload one taskDefinition: {}", webControllerBean);
    }

    @ApiOperation(value = "多文件上传", notes = "文件上传")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "fileName", value = "页面标签名", required = true, dataType = "String")})
    @RequestMapping(value = "/upload/more", method = RequestMethod.POST)
    public void uploadMore(@RequestParam("tagName") String tagName, HttpServletRequest request) {
        // Collects the files sent under the form field named by tagName and stores each one under
        // SERVER_URL.
        List<WebFileBean> list = WebFileUtil.upload(request, tagName, SERVER_URL);

        LOGGER.debug("upload taskDefinition size: {}", list.size());
        // Each stored file's bean is logged on its own debug line after the total count.
        for (WebFileBean tempBean : list) {
            LOGGER.debug("WebControllerBean====>>>> {}", tempBean);
        }
    }
}
