package lanvivan.serverux.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the result of a spreadsheet file check (FTFileData, one string a line) into a
 * FileConvert. The lines that matter are
 * <pre>
 * TAG,name                                starts the tag (sheet) name
 * ERR,line,column,errorPos,errorCode      an error on that line of the current tag (column -1: none)
 * </pre>
 * and other lines are left aside. A file without a TAG line gives (1, 5635); no file, or an ERR
 * line that is not of this form, gives (1, 5636).
 */
public class FileDataConversion {

	private static final int ERR_POS = 1;

	private static final int ERR_NO_TAG = 5635;

	private static final int ERR_FORMAT = 5636;

	public FileDataConversion() {
	}

	/** iMode: kept for the callers' form; every mode reads the same lines. */
	public FileDataConversion(int iMode) {
	}

	/** iKind (the spreadsheet function) does not change how the lines are read. */
	public FileConvert Conversion(FTFileData data, int iKind) {
		FileConvert ret = new FileConvert();
		if (data == null || data.strData == null) {
			return error(ret, ERR_FORMAT);
		}
		List<FileConvert.TagInf> tags = new ArrayList<FileConvert.TagInf>();
		List<FileConvert.ErrorInf> errs = null;
		for (int i = 0; i < data.strData.length; i++) {
			String strLine = data.strData[i];
			if (strLine == null) {
				continue;
			}
			String[] strItems = strLine.split(",", -1);
			if (strItems[0].equals("TAG") && strItems.length == 2) {
				if (errs != null) {
					tags.get(tags.size() - 1).ErrInf = errs.toArray(new FileConvert.ErrorInf[errs.size()]);
				}
				FileConvert.TagInf tag = new FileConvert.TagInf();
				tag.strTagName = strItems[1];
				tags.add(tag);
				errs = new ArrayList<FileConvert.ErrorInf>();
			} else if (strItems[0].equals("ERR")) {
				if (errs == null || strItems.length != 5) {
					return error(ret, ERR_FORMAT);
				}
				FileConvert.ErrorInf err = new FileConvert.ErrorInf();
				try {
					err.nLine = Integer.parseInt(strItems[1].trim());
					err.nColumn = Integer.parseInt(strItems[2].trim());
					err.nErrorPos = Integer.parseInt(strItems[3].trim());
					err.nErrorCode = Integer.parseInt(strItems[4].trim());
				} catch (NumberFormatException e) {
					return error(ret, ERR_FORMAT);
				}
				errs.add(err);
			}
		}
		if (tags.isEmpty()) {
			return error(ret, ERR_NO_TAG);
		}
		tags.get(tags.size() - 1).ErrInf = errs.toArray(new FileConvert.ErrorInf[errs.size()]);
		ret.Tag = tags.toArray(new FileConvert.TagInf[tags.size()]);
		return ret;
	}

	private FileConvert error(FileConvert ret, int iCode) {
		ret.nInErrorPos = ERR_POS;
		ret.nInErrorCode = iCode;
		return ret;
	}
}
