package lanvivan.sn2.controller.wizard.encryption.restorekeys;

import java.util.ArrayList;

import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrFileUploadInterface;
import lanvivan.sn2.controller.com.SJctrLogUty;

/**
 * Reads an uploaded key file from the "enctmp" directory, passes its bytes and file name to the
 * restore DC, and deletes the temporary file.
 */
public class SJctrRestoreEncryptionKeysFileUpload implements
SJctrFileUploadInterface {

	private String strOriginalFileName = "";
	private SJctrRestoreKeysDC restoreKeysDC;
	/*
	 * アップロードされたファイルを読み込み、ファイルデータとファイル名を
	 * DCに登録する
	 */
	@Override
	public void fileUpload(ArrayList<String> fileList) {

		// Only the first entry of fileList is used; an empty list makes the get(0) call throw.
		String strRandomFileName = "";	// temporaryディレクトリに格納される場所とファイル名
		long lFileSize = 0L;				// アップロードされたファイルのサイズ
		byte[] byRstData = null;	// キーのバイナリ配列

		// ファイル名の取得
		strRandomFileName = fileList.get(0);

		// ディレクトリはなければ作る
		if(!SJcFileUty.exists("enctmp")){
			// The directory is created if it does not exist, because the upload, size check and
			// load all read from it.
			SJcFileUty.makeDirectory("enctmp");
		}

		// アップロードしたファイル名を取得
		strOriginalFileName = SJcFileUty.getUploadFile(strRandomFileName, "enctmp", null);

		// 上限チェック
		lFileSize = SJcFileUty.getFileSize("enctmp", strOriginalFileName);
		
		// Files larger than 7801680 bytes are deleted and reported with dialog 106084;
		// createErrorDialog throws, so nothing is loaded or handed over.
		if( lFileSize > (7801680L) ){
			SJcFileUty.deleteFile( "enctmp", strOriginalFileName ); // ファイルの削除を行う
			SJctrLogUty.warn(this.getClass().getSimpleName(), "fileUpload",
					"FileName = " + strOriginalFileName +", "+ "FileSize =" + lFileSize + "byte");
			SJctrEncryptionKeysUtility.createErrorDialog(106084);
		}

		// 導入ファイルデータの読み込み
		byRstData = SJcFileUty.loadBinary("enctmp", strOriginalFileName, 0, -1);

		// ファイルをリードしたら削除します。
		SJcFileUty.deleteFile("enctmp", strOriginalFileName);

		// nullの場合はエラー
		if (byRstData == null) {
			// Null data logs and shows dialog 107001; createErrorDialog throws, so the null is
			// never passed to setRestoreData.
			SJctrLogUty.warn(this.getClass().getSimpleName(), "fileUpload",
					"byRstData null");
			// 対処：エラーダイアログ表示
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}	

		// ファイルデータをControllerに渡す
		restoreKeysDC.setRestoreData(byRstData);
		// ファイル名を隠し属性データ用クラスに登録
		restoreKeysDC.filenameLabel.getManageData().setData(
				"COM_LABEL", strOriginalFileName);

		// ビューを無効に
		restoreKeysDC.setDirtyAll();

		// setRestoreKeysData must be called before this method, or restoreKeysDC is null.
		return;
	}

	public String getOriginalUploadFileName() {
		return strOriginalFileName;
	}
	
	public void setRestoreKeysData(SJctrRestoreKeysDC rstKeysDC) {

		restoreKeysDC = rstKeysDC;
		
		return;
	}
}
