/*
 * Fetches encryption key information and subsystem information through the data controller, and
 * turns the user's input into one pending backup or restore request. Each fetch follows the same
 * order: wait for the controller, issue the request, wait for completion, check the end status,
 * and read the result. Any failure shows a dialog on the panel and throws RJDataException. Getters
 * read the cached results and fall back to defaults until a fetch has succeeded. setApplyData
 * cancels the controller's current object and hands it the pending request, and clearApplyData
 * drops that request.
 */
package lanvivan.client.Encryption.data;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import lanvivan.client.Encryption.RJEncPanel;
import lanvivan.client.com.RJClientFileAccess;
import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcAbsDataSupplier;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;
import lanvivan.serverux.dataimpl.DKCgetEncryptionKeyInfo_IN;
import lanvivan.serverux.dataimpl.DKCgetEncryptionKeyInfo_OUT;
import lanvivan.serverux.dataimpl.SetEncryptionKeyBackup_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyRestore;

//****************************************************************************
/**
 * 暗号鍵設定タブのデータサプライヤ
 * 鍵情報とサブシステム情報を取得し、鍵のバックアップ・リストア要求を作成する。
 */
//****************************************************************************
public class RJEncDataSupplier extends RJcAbsDataSupplier {

	/**
	 * Used as the parent of every error dialog this class shows.
	 */
	private RJEncPanel m_Panel;
	/** 鍵情報 */
	private DKCgetEncryptionKeyInfo_OUT m_KeyInfo;
	/** サブシステム情報 */
	private DISKgetSubsystemInfo m_SubsystemInfo;
	/** 適用データ (バックアップまたはリストア) */
	private Object m_ApplyData;

	public RJEncDataSupplier(RJDataControl dc, RJEncPanel panel) {
		super(dc);
		m_Panel = panel;
	}

	//****************************************************************************
	//		getEncryptionKeyInfo
	//****************************************************************************
	/**
	 * 鍵情報を取得する。失敗した場合はエラーを表示して例外を投げる。
	 */
	public void getEncryptionKeyInfo() throws RJDataException {
		// The fetch waits for the controller before issuing its request.
		waitControl();
		controller.getDataInfEx(new DKCgetEncryptionKeyInfo_IN());
		controller.waitDC();
		// The status is checked before the result is read, so m_KeyInfo is not replaced by the
		// result of a failed request.
		checkEndStatus();
		m_KeyInfo = (DKCgetEncryptionKeyInfo_OUT)controller.getDataInfExData();
		// The status is read again after the result is taken. If it now reports an error, the
		// exception is thrown with m_KeyInfo already replaced.
		checkEndStatus();
	}

	//****************************************************************************
	//		getSubsystemInfo
	//****************************************************************************
	/**
	 * サブシステム情報 (装置名、製番) を取得する。
	 */
	public void getSubsystemInfo() throws RJDataException {
		waitControl();
		controller.getSubsystemInfo();
		controller.waitDC();
		checkEndStatus();
		// Only one status check is made here, and it comes before the result is read.
		m_SubsystemInfo = controller.getSubsystemClass();
	}

	/**
	 * 終了ステータスがエラーであれば、メッセージを表示して例外を投げる。
	 */
	private void checkEndStatus() throws RJDataException {
		// Element 0 is the part and element 1 is the code. Only a nonzero part counts as an error,
		// so part 0 with code 5 passes silently.
		ArrayList list = controller.getEndStatus();
		int iPart = ((Integer)list.get(0)).intValue();
		int iCode = ((Integer)list.get(1)).intValue();
		if (iPart != 0) {
			showErrMsg(iPart, iCode);
			throw new RJDataException(iPart, iCode);
		}
	}

	//------------------------------------------------------------------ 鍵情報
	/** 鍵が存在するか */
	public boolean isEDKA() {
		// Stays false until getEncryptionKeyInfo has succeeded.
		return m_KeyInfo != null && m_KeyInfo.iEDKA != 0;
	}

	/** 鍵生成日時 (不明の場合 null) */
	public Date getKeyCreateDate() {
		// A value of 0 means the time is unknown. Any other value goes to Date(long) as
		// milliseconds since the epoch, so 1000 is one second after it.
		if (m_KeyInfo == null || m_KeyInfo.lKeyCreateTime == 0) {
			return null;
		}
		return new Date(m_KeyInfo.lKeyCreateTime);
	}

	/** 鍵生成回数 */
	public int getKeyCreateCount() {
		return m_KeyInfo == null ? 0 : m_KeyInfo.iKeyCreateCount;
	}

	/** 鍵バックアップ回数 */
	public int getKeyBackupCount() {
		return m_KeyInfo == null ? 0 : m_KeyInfo.iKeyBackupCount;
	}

	//------------------------------------------------------------------ サブシステム情報
	/** 装置名 */
	public String getDeviceName() {
		// A name that is missing, or subsystem info that has not been fetched, gives an empty
		// string. Otherwise surrounding blanks are trimmed, so "  X  " becomes "X".
		String name = m_SubsystemInfo == null ? null : m_SubsystemInfo.getStrDKCProductName();
		return name == null ? "" : name.trim();
	}

	/** 製番 */
	public int getSerialNum() {
		return m_SubsystemInfo == null ? 0 : m_SubsystemInfo.getNDKCSerialNumber();
	}

	//------------------------------------------------------------------ 適用データ
	/** 以前に設定された適用データを削除する */
	public void clearApplyData() {
		m_ApplyData = null;
		// Cancel is also called here, as setApplyData does before it hands a request over.
		controller.Cancel();
	}

	/** バックアップ要求を作成する */
	public void setBackupData(String password) {
		SetEncryptionKeyBackup_IN backup = new SetEncryptionKeyBackup_IN();
		backup.setStrPassword(password);
		// Replaces any earlier backup or restore request, since only one can be pending.
		m_ApplyData = backup;
	}

	/**
	 * リストア要求を作成する。ファイルを読み込めない場合はエラーを表示して false を返す。
	 */
	public boolean setRestoreData(String password, String fileName) {
		byte[] data;
		File file = new File(fileName);
		// A missing path or a directory both fail here, and part 10 is reported with the not-found
		// code.
		if (!file.isFile()) {
			showErrMsg(10, RJClientFileAccess.FILE_NOTFOUND_ERROR);
			return false;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				// The buffer is sized from the file length before reading.
				data = new byte[(int)file.length()];
				int iPos = 0;
				// read may return fewer bytes than asked for, so the loop continues from iPos. For
				// a 300-byte file, reads of 256 and then 44 bytes move iPos to 256 and then 300.
				while (iPos < data.length) {
					int iLen = in.read(data, iPos, data.length - iPos);
					// If the stream ends early, the loop stops and the remaining bytes of the
					// buffer stay zero.
					if (iLen < 0) {
						break;
					}
					iPos += iLen;
				}
			} finally {
				// The stream is closed on both success and failure. A failure to open also lands
				// in the catch, because FileNotFoundException is an IOException.
				in.close();
			}
		} catch (IOException e) {
			showErrMsg(10, RJClientFileAccess.FILEIO_READ_ERROR);
			return false;
		}
		SetEncryptionKeyRestore restore = new SetEncryptionKeyRestore();
		restore.setStrPassword(password);
		restore.setByKeyData(data);
		// The pending request is set only after the whole file has been read, so a failed read
		// leaves any earlier request untouched.
		m_ApplyData = restore;
		return true;
	}

	/** 作成した要求を適用データに設定する */
	public void setApplyData() {
		// The controller's object is cancelled first. When no request has been built, nothing is
		// set afterwards.
		controller.Cancel();
		if (m_ApplyData != null) {
			controller.setObject(m_ApplyData);
		}
	}

	//------------------------------------------------------------------ メッセージ
	/** エラーメッセージを表示する */
	public void showErrMsg(int part, int code) {
		// The part and code are turned into a message, which is shown with a single OK button,
		// owned by the panel.
		RJDataMsg msg = RJCom.getMsg(controller, part, code);
		Object[] options = {RJComUty.CAPTION_MSG_OK};
		RJComDialog.show(m_Panel, msg, 0, options, options[0]);
	}
}
