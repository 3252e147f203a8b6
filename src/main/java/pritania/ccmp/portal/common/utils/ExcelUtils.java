/*
 * Counts the used rows of the first sheet of an .xlsx workbook by taking the sheet's last row
 * index and discounting the blank rows that trail at its bottom.
 */
package pritania.ccmp.portal.common.utils;

import pritania.ccmp.portal.common.ErrorCode;
import pritania.ccmp.portal.common.ServiceException;
import pritania.ccmp.portal.common.validate.Assert;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.apache.poi.openxml4j.exceptions.NotOfficeXmlFileException;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExcelUtils {

    private final static Logger log = LoggerFactory.getLogger(ExcelUtils.class);

    /**
     * 获取excel第一个sheet的有效行数(去除空行)
     * @param file
     * @return
     */
    public static Integer getRecordNumOfTheFirstSheet(File file){

        // Returns null when the path is missing or is a directory, and 0 when the file cannot be
        // read. It throws ServiceException with the file-format code when the content is not an
        // Office Open XML file. Both streams are closed by try-with-resources.
        Assert.notNull(file,"file can not be null");
        if(!file.exists() || file.isDirectory()){
            log.error("the file[{}] is not found !", file.getPath());
            return null;
        }


        try (FileInputStream fis = new FileInputStream(file);
             XSSFWorkbook workbook = new XSSFWorkbook(fis)) {

            XSSFSheet sheet = workbook.getSheetAt(0);
            int totalRows = sheet.getLastRowNum();
            int nullRows = 0;
            // Only blank rows at the end are removed: the scan stops at the first non-blank row
            // from the bottom, so blank rows between data rows stay counted. Example: last index 9
            // with rows 7 to 9 blank gives 9 + 1 − 3 = 7.
            for(int i = totalRows; i >=0 ; i--){
                // 是否为空行
                boolean isNUll = true;
                // A missing row counts as blank, as does a row whose cells are all absent or
                // BLANK. A row with no cells skips the inner loop and so stays blank.
                if(null !=  sheet.getRow(i)){
                    for(int j = 0 ; j < sheet.getRow(i).getLastCellNum() ; j++){
                        isNUll = isNUll && (null == sheet.getRow(i).getCell(j)
                                || CellType.BLANK.equals(sheet.getRow(i).getCell(j).getCellTypeEnum()) );
                    }
                }

                // 如果该行是空行就从末尾从下往上开始统计空行数
                if(true == isNUll){
                    nullRows++;
                }else{
                    break;
                }
            }
            // getLastRowNum从0开始计数，所以加1
            return  totalRows + 1 - nullRows;
        } catch (FileNotFoundException e) {
            log.error("get the wokbook2007 failed !", e);
        } catch (IOException e) {
            log.error("get the wokbook2007 failed !", e);
        } catch (NotOfficeXmlFileException e){
            log.error("get the wokbook2007 failed !", e);
            throw new ServiceException(ErrorCode.ERROR_FILE_FORMAT, ErrorCode.ERROR_FILE_FORMAT.msg);
        }

        return 0;
    }


}
