/*
 * Writes import-result entries (MSISDN, change status, error reason) into an .xlsx file at a
 * caller-given path, one row per entry. writeExcel creates missing parent folders and loads the
 * workbook if the file already exists, otherwise it starts a new one. writeSheet then finds the
 * sheet named "sheet", or creates it with a header row at row 0. generateContent appends rows
 * below the sheet's last row, so repeated calls on the same file keep extending one sheet. The
 * whole workbook is then written back over the file.
 */
package pritania.ccmp.portal.module.lifecycle.utils;

import pritania.ccmp.portal.module.lifecycle.model.ImportResponseLifeCycleEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class LifeExcelUtils
{
    
    /**
     * Column titles in the same order that generateContent fills cells: MSISDN, change status,
     * error reason.
     */
    final static String[] headers = new String[] {"MSISDN", "变更状态", "错误原因"};
    
    protected static void generateContent(List<ImportResponseLifeCycleEntry> list, Sheet sheet, int rowIndex)
    {
        Row r = null;
        Cell cell = null;
        int cellIndex = 0;
        
        for (ImportResponseLifeCycleEntry importResponseLifeCycleEntry : list) 
        {
            r = sheet.createRow(rowIndex++);
            
            //MSISDN
            cell = r.createCell(cellIndex++);
            cell.setCellValue(importResponseLifeCycleEntry.getMsisdn());
            
            //变更状态
            cell = r.createCell(cellIndex++);
            cell.setCellValue(importResponseLifeCycleEntry.getStatus());
            
            //错误原因
            cell = r.createCell(cellIndex++);
            cell.setCellValue(importResponseLifeCycleEntry.getReason());
            
            // Resets the column counter so the next entry's row starts again at column 0.
            cellIndex= 0;
        }
        // Empties the caller's list once its rows are in the sheet, so the caller sees an empty
        // list after writeExcel returns.
        list.clear();
        
    }
    
    
    public static void writeExcel(String fileAbsolutePath, String fileName, List list)
        throws Exception
    {
        
        String tmpFileName = null;
        
        // The two parts are joined with no separator, so fileAbsolutePath must already end with
        // one.
        tmpFileName = fileAbsolutePath + fileName;
        
        File file = new File(tmpFileName);
        
        if (!file.getParentFile().exists())
        {
            file.getParentFile().mkdirs();
        }
        
        // The existing file is read fully, and its stream closed, before the output stream below
        // truncates it; opening the output first would wipe the content about to be loaded.
        XSSFWorkbook workbook = file.exists() ?
            loadWorkbook(file) :
            new XSSFWorkbook();
            
         //将工作簿写入输出流
        OutputStream out = new FileOutputStream(file, false);
        try
        {
            writeSheet(workbook, list);
            
        workbook.write(out);
        
        // 强制刷新输出流
        out.flush();
        }
        finally
        {
            out.close();
        }
    }
    
    private static XSSFWorkbook loadWorkbook(File file)
        throws Exception
    {
        try (FileInputStream in = new FileInputStream(file))
        {
            return new XSSFWorkbook(in);
        }
    }
    
    private static void writeSheet(XSSFWorkbook workbook, List list)
    {
        // An existing file keeps its rows; new rows go after the last one.
        Sheet sheet = workbook.getSheet("sheet");
        
        if (null == sheet)
        {
            sheet = createSheet(workbook, 0);
        }
        
        // With a fresh sheet the header sits in row 0, so getLastRowNum gives 0 and entries start
        // at row 1; a sheet holding a header plus 5 rows gives 5, so new rows start at 6.
        generateContent(list, sheet, sheet.getLastRowNum() + 1);
        
    }
    
    private static Sheet createSheet(Workbook workbook, int rowIndex)
    {
        String sheetName = "sheet";
        Sheet sheet = workbook.createSheet(sheetName);
        
        sheet = generateSheetHead(sheet, headers, rowIndex);
        
        return sheet;
    }
    
    private static Sheet generateSheetHead(Sheet sheet, String[] sheetHeader, int rowIndex)
    {
        Row r = sheet.createRow(rowIndex++);
        
        Cell cell = null;
        
        for (int i = 0; i < sheetHeader.length; i++)
        {
            cell = r.createCell(i);
            
            cell.setCellValue(sheetHeader[i]);
        }
        
        return sheet;
    }
    
}
