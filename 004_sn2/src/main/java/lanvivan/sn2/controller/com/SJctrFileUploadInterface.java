package lanvivan.sn2.controller.com;

import java.util.ArrayList;

/**
 * アップロードされたファイルを受け取るクラスです。
 */
public interface SJctrFileUploadInterface {

	/**
	 * アップロードされたファイルを処理します。
	 * @param fileList アップロードファイル名のリスト
	 */
	public void fileUpload(ArrayList<String> fileList);
}
