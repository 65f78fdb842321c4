/*
 * Turns a finished key-backup task into a downloadable file. makeDownloadFile stores the task and
 * takes the backup file name from the controller. fileDownload then waits in checkEndTask until
 * the task finishes or times out. After that it copies the file in the "enctmp" directory to a new
 * download name, deletes the source and returns the new name in a list. A task that fails the
 * check yields an empty list.
 */
package lanvivan.sn2.controller.wizard.encryption.backupkeys;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrFileDownloadInterface;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrTask;

/**
 *
 * [class]暗号の鍵のバックアップファイル作成ジョブの後処理クラス
 * ジョブの処理結果をファイルダウンロードする
 *
 */
public class SJctrBackupEncryptionKeysFileDownload implements
		SJctrFileDownloadInterface {

	// =========================================================================
	// メンバー変数
	// =========================================================================
	/**ダウンロードする実際のファイルのファイル名*/
	private String BACKUP_FILE_NAME = "";
	/**ユーザPCからみたダウンロードファイルのファイル名*/
	private String BACKUP_RANDOM_FILE_NAME = "";

	/**
	 * Set by makeDownloadFile, which must run before fileDownload. With a null task, checkEndTask
	 * raises the error dialog.
	 */
	SJctrTask taskData = null; // 暗号鍵ファイルバックアップジョブ
	SJctrBackupKeysAC backupKeysAC = null; // バックアップ共通コントローラ

	/**
	 * [method]暗号化のバックアップファイルダウンロードの後処理.
	 *
	 * @return ダウンロードするファイル名リスト
	 */
	@Override
	public ArrayList<String> fileDownload() {

		String strRandomFileName = ""; // enc*別のファイル(tmp)内の名前
		ArrayList<String> randomFileList = new ArrayList<String>();// ランダム名ファイルリスト

		// taskのステータスを見守り、終了を確認する
		if(!this.checkEndTask()){
			// タスクが正常に終わらなかった場合は処理を終了する
			return randomFileList;
		}

		// A missing directory raises the error dialog; createErrorDialog throws, so processing ends
		// there and saveDownloadFile is not reached.
		if(!SJcFileUty.exists("enctmp")){
			// ファイル出力ディレクトリが存在しない時はエラーダイアログを作成する
			SJctrLogUty.warn(this.getClass().getSimpleName(),"fileDownload","No Directory enctmp");
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		// The returned name is what the user's PC receives; BACKUP_FILE_NAME is the name the job
		// wrote inside "enctmp".
		strRandomFileName = SJcFileUty.saveDownloadFile("enctmp",BACKUP_FILE_NAME);
		// ダウンロードファイルを消す
		SJcFileUty.deleteFile("enctmp", BACKUP_FILE_NAME);
		BACKUP_RANDOM_FILE_NAME = strRandomFileName;

		// randomFileListに名前を追加
		randomFileList.add(strRandomFileName);


		return randomFileList;
	}

	/**
	 * [method]タスクのステータスチェックメソッド.
	 * 暗号化のバックアップファイルダウンロード用の見守りを行います
	 *
	 * @return タスクがエラーとなっていないならTrue、何か不具合がある場合はFalse
	 */
	public boolean checkEndTask() {
		boolean bRtn = true;
		int iCnt = 0;
		SJctrError errorData = null;
		SJcException ex = null;

		// A null task raises the dialog; createErrorDialog throws, so the loop below is never
		// reached.
		if(this.taskData == null){
			// タスクが用意できていないならエラーダイアログを作成する
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}

		// 見守る
		SJctrLogUty.warn(getClass().getSimpleName(), "checkEndTask",
				"Task Watch Start!");
		Long sTime = System.currentTimeMillis(); // 経過時間算出のためここで取得
		iCnt = 0;
		// 終わるまで待つ処理（一定回数でタイムアウト）
		while (!taskData.isFinish()) {
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				SJctrLogUty.warn(this.getClass().getSimpleName(),"checkEndTask","Interrupted exception");
				bRtn = false;
				break;
			}
			// Because the check runs after each sleep, the loop breaks when iCnt reaches 372,
			// after 373 sleeps. That gives a timeout of roughly 373 seconds, and the logged count
			// is then 372.
			if (iCnt > 371){
				SJctrLogUty.warn(this.getClass().getSimpleName(),"checkEndTask","Time Out");
				bRtn = false;
				break;
			}
			iCnt++;
		}
		SJctrLogUty.warn(getClass().getSimpleName(),"checkEndTask","Task Watch End! Count = " + iCnt);
		Long time = System.currentTimeMillis() - sTime;
		SJctrLogUty.info(getClass().getSimpleName(), "checkEndTask",
				"Task Watch time(ms)=" + time);

		// ステータスが通常終了以外ならばエラー
		if(this.taskData.getStatus() != 512){
			SJctrLogUty.warn(this.getClass().getSimpleName(),"checkEndTask","Status = " + this.taskData.getStatus());
			bRtn = false;
		}

		return bRtn;
	}

	/**
	 * [method]暗号化のバックアップファイルダウンロードのためのファイル名リストを取得.
	 *
	 * @return ダウンロードファイル名のListリスト
	 */
	@Override
	public ArrayList<String> getDefaultFileNameList() {
		ArrayList<String> defaultFileNameList = new ArrayList<String>();
		// Reports the job's file name in "enctmp", which stays "" when makeDownloadFile got a null
		// controller.
		defaultFileNameList.add(BACKUP_FILE_NAME);
		return defaultFileNameList;
	}

	/**
	 * [method]暗号化のバックアップファイルダウンロードのための情報を設定.
	 *
	 * @param task タスクデータ
	 * @param ac バックアップ共通コントローラ
	 */
	public void makeDownloadFile(final SJctrTask task,
			final SJctrBackupKeysAC ac) {
		this.taskData = task;
		this.backupKeysAC = ac;
		if(ac != null){
			// With a null controller the file name keeps its previous value, initially "".
			BACKUP_FILE_NAME = ac.getBackupFileName(); // ジョブで指定した名前とファイル名の合致する
		}
	}

}
