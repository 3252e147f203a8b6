/*
 * Helpers for reading uploaded spreadsheet tasks. checkFileExist resolves a FileProcess to an
 * existing non-directory file, or logs and returns null. parseCell reads one XSSF cell as a string
 * and returns null for a missing cell.
 */
package pritania.ccmp.portal.module.autorule.util;

import pritania.ccmp.portal.module.task.model.FileProcess;

import java.io.File;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class FileUtil {

    private static final Logger log = LoggerFactory.getLogger(FileUtil.class);


    public static File checkFileExist(FileProcess fileProcess){
        if(null == fileProcess || StringUtils.isEmpty(fileProcess.getPath())){
            log.error("the upload task[{}] info is defect !",null == fileProcess ? null : fileProcess.getId());
            return null;
        }

        // Path and name are joined with the platform separator; a null name becomes the text
        // "null" in the path.
        String fileName = fileProcess.getPath()+ File.separator + fileProcess.getName();
        File file = new File(fileName);

        if(!file.exists() || file.isDirectory()){
            log.error("the file[{}] is not found !",fileName);
            return null;
        }

        return file;
    }


    public static String parseCell(XSSFCell cell){
        String cellStr = null;
        if(null != cell){//防止空指针
            int cellType = cell.getCellType();
            // A formula cell is read by its cached result type, so the last computed value is
            // returned instead of the formula text.
            if(cellType == XSSFCell.CELL_TYPE_FORMULA){
                cellType = cell.getCachedFormulaResultType();
            }
            // Numeric cells use getRawValue, the number as stored in the sheet without display
            // formatting.
            if(cellType == XSSFCell.CELL_TYPE_BOOLEAN){//判断布尔类型
                cellStr = String.valueOf(cell.getBooleanCellValue());
            }else if(cellType == XSSFCell.CELL_TYPE_NUMERIC){//判断是否为数值类型
                //把读取的数据变为string类型
                cellStr = (cell.getRawValue())+"";
            }else if(cellType == XSSFCell.CELL_TYPE_ERROR){
                cellStr = cell.getErrorCellString();
            }else{
                cellStr = cell.getStringCellValue();
            }
        }

        return cellStr;
    }
}
