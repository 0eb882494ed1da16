/*
 * Reads the first sheet of a spreadsheet stream into lists of small row objects, and writes string
 * rows into an HSSF sheet. Every reader walks row indexes from 0 to the last row, turns the
 * leading cells into text through getCellText, and keeps only rows long enough to fill its object.
 * Each reader closes the stream afterward, whether parsing worked or not. The writers build a
 * sheet by putting a header at row 0 and appending each further row below the current last one,
 * and getInstance makes one shared instance lazily.
 */
package app.util;

import com.lorlanor.dove.db.tables.China;
import com.lorlanor.dove.db.tables.ChinaModel;
import com.lorlanor.dove.db.tables.WordModel;
import com.lorlanor.dove.entity.ExcelRow;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

public class ExcelReader {
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check also sees a fully
     * constructed object.
     */
    public static  volatile ExcelReader instance;
    public static ExcelReader getInstance(){
        // The first check skips locking once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if(instance == null){
            synchronized (ExcelReader.class){
                if(instance ==null){
                    instance =new ExcelReader();
                }
            }
        }
        return instance;
    }



    public static void appendRow(HSSFSheet sheet, List<String> content){
        // Writes one row below the current last row index. Each value becomes a string cell in
        // columns 0 onward, and a null entry is stored as the text "null" by the concatenation.
        HSSFRow row = sheet.createRow(sheet.getLastRowNum()+1);
        for (int i = 0; i < content.size(); i++) {
            HSSFCell cell = row.createCell(i);
            cell.setCellValue(content.get(i)+"");
        }
    }
    public void writeHeaderRow(HSSFSheet sheet, List<String> values){
        // Always targets row 0, unlike appendRow, so it must be called before data rows are
        // appended to keep the header first.
        HSSFRow firstRow = sheet.createRow(0);
        for (int i = 0; i < values.size(); i++) {
            HSSFCell cell = firstRow.createCell(i);
            cell.setCellValue(values.get(i)+"");
        }
    }


    // Formula cells and unknown types yield null
    public final String getCellText(Cell cell) {
        // A missing cell reads as empty text, the same as a blank cell, so callers need no null
        // checks for absent columns.
        if (cell == null) return "";
        String text;
        switch (cell.getCellType()) {
            case Cell.CELL_TYPE_STRING-> text = cell.getStringCellValue();
            case Cell.CELL_TYPE_BOOLEAN-> text = String.valueOf(cell.getBooleanCellValue());
            // Numeric values come back in double form, so a cell holding 3 reads as "3.0".
            // Date-formatted numbers instead give the Date's toString text.
            case Cell.CELL_TYPE_NUMERIC -> {
                if (DateUtil.isCellDateFormatted(cell))
                    text = cell.getDateCellValue() + "";
                else
                    text = cell.getNumericCellValue() + "";
            }
            // The error is shown by its numeric code, not by its spreadsheet error name.
            case Cell.CELL_TYPE_ERROR-> text = "Error: " + cell.getErrorCellValue();
            case Cell.CELL_TYPE_BLANK -> text = "";
            default -> text = null;
        }
        return text;
    }


    /**
     * Maps column A to word and column B to desc for each qualifying row of the first sheet. Row 0
     * is treated like any other, so a header row with two cells becomes an entry too. Returns
     * null, not an empty list, when the stream cannot be parsed or any step throws.
     */
    public List<ExcelRow> readExcelRows(InputStream excelFileStream){
        Workbook wb = null;
        try {
            wb = WorkbookFactory.create(excelFileStream);
            Sheet sheet = wb.getSheetAt(0);
            List<ExcelRow> rowList = new ArrayList<>();
            // Uses <= because getLastRowNum is the index of the last row, not a count. Gaps show
            // up as null rows and are skipped.
            for (int i = 0; i <= sheet.getLastRowNum(); i++) {
                Row row = sheet.getRow(i);
                ExcelRow r = new ExcelRow();

                // getLastCellNum is one past the last cell index, so 2 means the row reaches
                // column B. A missing cell in column A or B is read as empty text.
                if (row != null && row.getLastCellNum() >= 2) {
                    String word = getCellText(row.getCell(0));
                    String desc = getCellText(row.getCell(1));
                    r.setWord(word);
                    r.setDesc(desc);
                    rowList.add(r);
                }
            }
            return rowList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally {
            try {
                // Only a streaming workbook keeps temporary files that dispose removes; other
                // workbook types need no extra step.
                if(wb!=null && wb instanceof SXSSFWorkbook){
                    ((SXSSFWorkbook) wb).dispose();
                }
                // The caller's stream is closed here on both success and failure, so it cannot be
                // read again after this call.
                if(excelFileStream !=null){
                    excelFileStream.close();
                }
            } catch (Exception e) {
                // A failure while closing is only printed, so the result already chosen in the try
                // or catch is still returned.
                e.printStackTrace();
            }

        }
    }

    /**
     * Same flow as readExcelRows, with column A going to num and column B to the character field
     * of China; it also returns null on any failure.
     */
    public List<China> readChinaRows(InputStream excelFileStream){
        Workbook wb = null;
        try {
            wb = WorkbookFactory.create(excelFileStream);

            Sheet sheet = wb.getSheetAt(0);
            List<China> rowList = new ArrayList<>();
            for (int i = 0; i <= sheet.getLastRowNum(); i++) {
                Row row = sheet.getRow(i);
                China china = new  China();
                if (row != null && row.getLastCellNum() >= 2) {
                    String num = getCellText(row.getCell(0));
                    String character = getCellText(row.getCell(1));
                    china.setNum(num);
                    china.setChina(character);

                    rowList.add(china);
                }
            }
            return rowList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally {
            try {
                if(wb!=null && wb instanceof SXSSFWorkbook){
                    ((SXSSFWorkbook) wb).dispose();
                }
                if(excelFileStream !=null){
                    excelFileStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Same flow again for ChinaModel, with column A as num and column B as the character text.
     */
    public List<ChinaModel> readChinaModels(InputStream excelFileStream){
        Workbook wb = null;
        try {
            wb = WorkbookFactory.create(excelFileStream);

            Sheet sheet = wb.getSheetAt(0);
            List<ChinaModel> rowList = new ArrayList<>();
            for (int i = 0; i <= sheet.getLastRowNum(); i++) {
                Row row = sheet.getRow(i);
                ChinaModel model = new  ChinaModel();
                if (row != null && row.getLastCellNum() >= 2) {
                    String num = getCellText(row.getCell(0));
                    String character = getCellText(row.getCell(1));
                    model.setNum(num);
                    model.setChina(character);

                    rowList.add(model);
                }
            }
            return rowList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally {
            try {
                if(wb!=null && wb instanceof SXSSFWorkbook){
                    ((SXSSFWorkbook) wb).dispose();
                }
                if(excelFileStream !=null){
                    excelFileStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Needs three columns: A is the abbreviation, B the word and C the description. Rows that end
     * before column C are skipped even if A and B hold data.
     */
    public List<WordModel> readWordModels(InputStream excelFileStream){
        Workbook wb = null;
        try {
            wb = WorkbookFactory.create(excelFileStream);

            Sheet sheet = wb.getSheetAt(0);
            List<WordModel> rowList = new ArrayList<>();
            for (int i = 0; i <= sheet.getLastRowNum(); i++) {
                Row row = sheet.getRow(i);
                WordModel r = new  WordModel();
                // 3 here means the row reaches at least column C.
                if (row != null && row.getLastCellNum() >= 3) {
                    String abbr = getCellText(row.getCell(0));
                    String word = getCellText(row.getCell(1));
                    String desc = getCellText(row.getCell(2));
                    r.setAbbr(abbr);
                    r.setWord(word);
                    r.setDesc(desc);
                    rowList.add(r);
                }
            }
            return rowList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally {
            try {
                if(wb!=null && wb instanceof SXSSFWorkbook){
                    ((SXSSFWorkbook) wb).dispose();
                }
                if(excelFileStream !=null){
                    excelFileStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
