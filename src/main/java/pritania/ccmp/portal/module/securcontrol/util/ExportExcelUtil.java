/*
 * Writes a list of objects as a single-sheet xls workbook straight into an HTTP response. expSync
 * writes the header row, then one row per object. fields picks the object's instance fields, and
 * get reads each one by reflection. Column i of every data row is field i, so headers must line up
 * with the row class's fields.
 */
package pritania.ccmp.portal.module.securcontrol.util;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * 同步导出：把数据写成一个xls文件直接输出到响应中
 */
public class ExportExcelUtil {

    private ExportExcelUtil() {
    }

    /**
     * 第一行为表头，其后每个对象一行，按类中字段的声明顺序逐列写入
     *
     * @param response 响应
     * @param headers  表头
     * @param rows     数据
     * @param fileName 下载文件名(已按iso-8859-1编码)
     */
    public static void expSync(HttpServletResponse response, String[] headers, List<?> rows, String fileName)
            throws IOException {
        // The try block closes the workbook after writing; the response stream is only flushed.
        try (HSSFWorkbook workbook = new HSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            Row head = sheet.createRow(0);
            for (int i = 0; i < headers.length; i++) {
                head.createCell(i).setCellValue(headers[i]);
            }
            int rowNum = 1;
            for (Object item : rows) {
                Row row = sheet.createRow(rowNum++);
                // Fields come from each row's runtime class, so inherited fields are not written.
                // A null element throws NullPointerException.
                List<Field> fields = fields(item.getClass());
                for (int i = 0; i < fields.size(); i++) {
                    Object value = get(fields.get(i), item);
                    // Numbers become numeric cells through double, so longs above 2^53 lose
                    // precision. Null leaves the cell absent, and other values use String.valueOf.
                    if (value instanceof Number) {
                        row.createCell(i).setCellValue(((Number) value).doubleValue());
                    } else if (value != null) {
                        row.createCell(i).setCellValue(String.valueOf(value));
                    }
                }
            }
            response.setContentType("application/vnd.ms-excel");
            response.setHeader("Content-Disposition", "attachment;filename=" + fileName);
            OutputStream out = response.getOutputStream();
            workbook.write(out);
            out.flush();
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            // Static and synthetic fields are skipped, so serialVersionUID and similar fields take
            // no column.
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                fields.add(field);
            }
        }
        return fields;
    }

    private static Object get(Field field, Object item) {
        try {
            field.setAccessible(true);
            return field.get(item);
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
