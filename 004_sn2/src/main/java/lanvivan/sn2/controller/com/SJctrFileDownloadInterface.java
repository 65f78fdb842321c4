package lanvivan.sn2.controller.com;

import java.util.ArrayList;

/**
 * ダウンロードするファイルを用意するクラスです。
 */
public interface SJctrFileDownloadInterface {

	/**
	 * ダウンロードするファイルを用意します。
	 * @return ダウンロードファイルのキー(SJcFileUty.saveDownloadFile の戻り値)のリスト
	 */
	public ArrayList<String> fileDownload();

	/**
	 * ユーザーPCに保存する時のファイル名のリストを返します。
	 * @return ファイル名のリスト(fileDownload のキーと同じ順)
	 */
	public ArrayList<String> getDefaultFileNameList();
}
