package lanvivan.sn2.controller.com;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * データモデルの内容をTSVファイルにしてダウンロードさせます。
 */
public class SJctrMakeExport implements SJctrFileDownloadInterface {

	/** 一時ファイルのディレクトリ */
	private static final String EXPORT_DIR = "exporttmp";

	private final String title = getClass().getSimpleName();

	/** 出力するデータモデル */
	private SJctrDataObjectModel<?> exportDataModel;
	/** 保存時のファイル名 */
	private String defaultFileName = "";

	public void setExportDataModel(SJctrDataObjectModel<?> exportDataModel) {
		this.exportDataModel = exportDataModel;
	}

	public void setDefaultFileName(String defaultFileName) {
		this.defaultFileName = defaultFileName;
	}

	@Override
	public ArrayList<String> fileDownload() {
		ArrayList<String> ret = new ArrayList<String>();
		if (exportDataModel == null) {
			return ret;
		}
		StringBuilder buf = new StringBuilder(1024);
		exportDataModel.getExport(buf);
		String fileName = SJctrComUtility.getTsvFileName(null) + System.nanoTime();
		try {
			if (!SJcFileUty.exists(EXPORT_DIR)) {
				SJcFileUty.makeDirectory(EXPORT_DIR);
			}
			SJcFileUty.saveText(EXPORT_DIR, fileName, buf.toString());
			ret.add(SJcFileUty.saveDownloadFile(EXPORT_DIR, fileName));
			SJcFileUty.deleteFile(EXPORT_DIR, fileName);
		} catch (SJcException e) {
			SJctrLogUty.warn(title, "fileDownload", "export fail:" + defaultFileName, e);
		}
		return ret;
	}

	@Override
	public ArrayList<String> getDefaultFileNameList() {
		ArrayList<String> ret = new ArrayList<String>();
		ret.add(defaultFileName);
		return ret;
	}
}
