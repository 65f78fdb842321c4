/*
 * Keeps the settings object of the tab being shown and saves it to, or restores it from, a
 * serialized file in the .webconsole folder under the user's home directory. The tab path, the
 * tab's private policy class and the storage serial number together name the file, so each tab,
 * class and storage has its own file. Setting the current tab loads that file or creates a new
 * instance of the class, which replaces the working policy, so writeTabPolicy must run before a
 * switch to keep changes. The serial number is fetched through RJDataControl on first need and
 * kept, with a wait for the control to be idle before and after the request.
 */
package lanvivan.client.data;

import java.awt.Component;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJcTabID;
import lanvivan.client.com.RJcTabPolicy;
import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;

/**********************************************************************/
/**<pre>
 *  <p>RJDataPolicyMannagerです。</p>
 *  <p>タブ毎のポリシークラスをDataControlで直接持ちます。</p>
 *  <p>
 *  例）ボリュームタブのポリシークラス名(RJVolumeTabPolicy)をで構成されたファイル名のファイルにクラスを保持します。
 *  <br>
 *  C:\Documents and Settings\ユーザ名\.webconsole\[TabPath]_[Policyクラス]_[DKC].obj
 *  </p>
 */
/**********************************************************************/
public class RJDataPolicyManager {

	//--------------------------------------------------
	//	定数定義
	//--------------------------------------------------
	private static final String DIR_NAME = ".webconsole";
	/**
	 * Resolved once when the class loads, from the user.home property at that moment.
	 */
	private static final String DIR_PATH = System.getProperty("user.home") +
										   File.separator +
										   DIR_NAME;
	private static final String FILE_EXTENSION = ".obj";

	/**
	 * Poll interval used by emptyWaitingDC.
	 */
	private static final int L_SLEEPTIME = 10; // ms

	//--------------------------------------------------
	//	クラス変数
	//--------------------------------------------------
	private static RJDataPolicyManager pm = null;
	/**
	 * Starts null, so the constructor's check always passes and fetches the shared RJDataControl.
	 */
	private RJDataControl dc = null;

	//--------------------------------------------------
	//	メンバ変数
	//--------------------------------------------------
	/** タブID格納 */
	private RJcTabID objCurrentTabID;
	/** ポリシークラス格納 */
	private RJcTabPolicy objCurrentTabPolicy;
	/** サブシステム情報クラス格納 */
	private DISKgetSubsystemInfo Subsystem;

	/****************************************************************/
	/**
	 *  <p>コンストラクタです。</p>
	 *
	 */
	/****************************************************************/
	public RJDataPolicyManager() {
		// コントロールデータクラスのインスタンスを取得
		if (dc == null) {
			dc = RJDataControl.getDataControl();
		}
		// 各変数の初期化
		objCurrentTabID = null;
		objCurrentTabPolicy = null;
	}

	/****************************************************************/
	/**
	 *  <p>getDCPolicyManager メソッド</p>
	 *  <p>クラス生成</p>
	 *
	 *  @return <b>PolicyManager</b> <br>
	 *  PolicyManegerクラスを返します。
	 */
	/****************************************************************/
	public static RJDataPolicyManager getDCPolicyManager() {
		// Lazy singleton without synchronisation: the first caller creates the instance and later
		// calls return it.
		if (pm == null) {
			pm = new RJDataPolicyManager();
		}
		return pm;
	}

	/****************************************************************/
	/**
	 *  <p>getCurrentTabID メソッド</p>
	 *  <p>現在のタブIDを返します。</p>
	 *
	 *  @return <b>RJcTabID</b> <br>
	 *  現在表示されているタブのID
	 */
	/****************************************************************/
	public RJcTabID getCurrentTabID() {
		putLog("getCurrentTabID", "Call");
		return objCurrentTabID;
	}

	/****************************************************************/
	/**
	 *  <p>setCurrentTabID メソッド</p>
	 *  <p>現在表示しているタブIDを格納します。</p>
	 *  <p>同時にPolicyClassも作成します（前回閲覧したタブの場合は、そのクラスを継続で）。</p>
	 *
	 *  @param currentTabID <br>
	 *  <b>RJcTabID</b> 現在のタブ
	 */
	/****************************************************************/
	public void setCurrentTabID(RJcTabID currentTabID) {
		putLog("setCurrentTabID", "Start");
		// A null tab ID is only logged; the previous tab and policy stay in place.
		if (currentTabID != null) {
			putLog("setCurrentTabID", "Set TabID["+currentTabID.toString()+"]", 0);
			objCurrentTabID = currentTabID;
			// This also runs when the same tab is set again, so unsaved edits to its policy are
			// replaced by the saved file or a fresh instance.
			objCurrentTabPolicy = getWorkTabPolicy();
		} else {
			putLog("setCurrentTabID", "ERROR [TabID >>> NULL]", 0);
		}
		putLog("setCurrentTabID", "End");
	}

	/****************************************************************/
	/**
	 *  <p>getTabPolicy メソッド</p>
	 *  <p>現在作業中のタブに対応するクラスを返します。</p>
	 *
	 *  @return <b>PolicyClass</b> <br>
	 *  CurrentTabIDに対応するPolicyClassがNULL以外なら返します。
	 */
	/****************************************************************/
	public RJcTabPolicy getTabPolicy() {
		putLog("getTabPolicy", "Start");
		if (objCurrentTabID != null) {
			putLog("getTabPolicy", "CurrentTabID["+objCurrentTabID.toString()+"]", 0);
			// The tab decides which class its policy must be; when the tab has no such class, the
			// stored policy is returned unchecked.
			Class privatePolicyClass = objCurrentTabID.getPrivatePolicyClass();
			if (privatePolicyClass != null) {
				if (objCurrentTabPolicy != null) {
					// A policy of another class, for example one stored by setTabPolicy or left
					// over from an earlier tab, is dropped here and rebuilt from the file or as a
					// new instance.
					if (!objCurrentTabPolicy.getClass().equals(privatePolicyClass)) {
						putLog("getTabPolicy", "CurrentTabPolicy >>> Mismatch!!!", 0);
						objCurrentTabPolicy = null;
					}
				}
				if (objCurrentTabPolicy == null) {
					objCurrentTabPolicy = getWorkTabPolicy(); // 作業用(設定保存用)policyをたたき台として使う
				}
			} else {
				putLog("getTabPolicy", "No PrivatePolicyClass", 0);
			}
		} else {
			putLog("getTabPolicy", "ERROR [TabID >>> NULL]", 0);
		}
		putLog("getTabPolicy", "End");
		// Returns whatever is stored when the tab ID or its policy class is missing, and null if
		// both loading and creating failed.
		return objCurrentTabPolicy;
	}

	/****************************************************************/
	/**
	 *  <p>setTabPolicy メソッド</p>
	 *  <p>現在作業中のタブに対応するクラスを格納します。</p>
	 *
	 *  @param currentTabPolicy <br>
	 *  <b>RJcTabPolicy</b> 現在格納されているクラス
	 */
	/****************************************************************/
	public void setTabPolicy(RJcTabPolicy currentTabPolicy) {
		putLog("setTabPolicy", "Call");
		objCurrentTabPolicy = currentTabPolicy;
		// Logs the argument as a string; a null policy is logged as "null".
		putLog("getTabPolicy", "setTabPolicy["+currentTabPolicy+"]", 0);
	}

	/****************************************************************/
	/**
	 *  <p>writeTabPolicy メソッド</p>
	 *  <p>作業中のポリシーを設定保存用にファイルに保存します。</p>
	 *  <p>保存に失敗した場合はログを出力します。</p>
	 */
	/****************************************************************/
	public void writeTabPolicy() {
		putLog("writeTabPolicy", "Start");
		if (objCurrentTabID != null) {
			putLog("writeTabPolicy", "CurrentTabID["+objCurrentTabID.toString()+"]", 0);
			String fileName = getPolicyFileName();
			boolean ret = false;
			// Nothing is written when the file name can't be built (no policy class or no serial
			// number) or when no policy is held.
			if (fileName != null && objCurrentTabPolicy != null) {
				String filePath = getFilePath(DIR_PATH, fileName);
				putLog("writeTabPolicy", "File Saving...["+filePath+"]", 0);
				// Overwrites any earlier file for the same tab, class and storage.
				ret = writeFile(filePath, objCurrentTabPolicy);

				if (!ret) {
					putLog("writeTabPolicy", "File Save Error", 0);
				}
			} else {
				putLog("writeTabPolicy", "No CurrentTabPolicy", 0);
			}
		} else {
			putLog("writeTabPolicy", "ERROR [TabID >>> NULL]", 0);
		}
		putLog("writeTabPolicy", "End");
	}

	/****************************************************************/
	/**
	 *  <p>getWorkTabPolicy メソッド</p>
	 *  <p>現在閲覧中のタブページに対応する設定クラスをファイルから取得します。<br>
	 *  ファイルが存在しない場合、新しく生成したものを返します。<br>
	 *  破損したファイルの場合も、新しく生成したものを返します。</p>
	 *
	 *  @return <b>RJTabPolicy</b> <br>
	 *  RJTabPolicyを返します。
	 */
	/****************************************************************/
	private RJcTabPolicy getWorkTabPolicy() {
		putLog("getWorkTabPolicy", "Start");
		// Needs objCurrentTabID to be non-null, since it is dereferenced without a check; both
		// callers test it first.
		RJcTabPolicy ret = null;
		// 現在閲覧中のタブIDがわからない場合はエラー
		Class privatePolicyClass = objCurrentTabID.getPrivatePolicyClass();
		if (privatePolicyClass != null) {
			String fileName = getPolicyFileName();
			// A missing file skips loading and goes straight to creating a new instance.
			if (fileName != null && chkFilePath(DIR_PATH, fileName)) {
				String filePath = getFilePath(DIR_PATH, fileName);
				putLog("getWorkTabPolicy", "File Loading... ["+filePath+"]", 0);
				try {
					// readFile casts to RJcTabPolicy itself, so a file holding another type throws
					// ClassCastException out of readFile and is caught here; unreadable files come
					// back as null.
					ret = (RJcTabPolicy)readFile(filePath);
				} catch (ClassCastException e) {
					// 取得できなかった場合は新たに生成すれば良い
					putLog("getWorkTabPolicy", "readFile ERROR [ClassCastException]", 0);
				}
			}
			if (ret == null) {
				// ファイルあけなかったり const失敗のいずれかの場合とページに対応するクラスが ImptementsRJTabPolicy を実装していない場合
				// キャストエラーが発生するのでここで捕えておく。
				try {
					// newInstance needs an accessible no-argument constructor, and the cast fails
					// if the class does not implement RJcTabPolicy; each caught failure leaves ret
					// null.
					ret = (RJcTabPolicy)(privatePolicyClass.newInstance());
				} catch (InstantiationException e) {
					putLog("getWorkTabPolicy", "ERROR [InstantiationException]", 0);
				} catch (IllegalAccessException e) {
					putLog("getWorkTabPolicy", "ERROR [IllegalAccessException]", 0);
				} catch (ClassCastException e) {
					putLog("getWorkTabPolicy", "ERROR [ClassCastException]", 0);
					System.out.println(e);
				}
			}
		} else {
			putLog("getWorkTabPolicy", "No PrivatePolicyClass", 0);
		}
		putLog("getWorkTabPolicy", "End");
		return ret;
	}

	/****************************************************************/
	/**
	 *  <p>getPolicyFileName メソッド</p>
	 *  <p>現在閲覧中のタブページの設定クラス格納ファイル名を取得します。</p>
	 *  <p>ファイル名の構成要素のいずれかが NULL の場合は、NULLを返します。</p>
	 *
	 *  @return <b>String</b> <br>
	 *  現在閲覧中のページに対応するポリシークラス格納ファイル名
	 */
	/****************************************************************/
	private String getPolicyFileName() {
		putLog("getPolicyFileName", "Start");
		String ret = null;
		String currentTabPath = null;
		String privatePolicyClassNa = null;
		String dkcSerial = null;
		if (objCurrentTabID != null) {
			// Slashes in the tab path become dashes so the whole path fits into one file name.
			currentTabPath = objCurrentTabID.toString().replace('/', '-');
			Class privatePolicyClass = objCurrentTabID.getPrivatePolicyClass();
			if (privatePolicyClass != null) {
				privatePolicyClassNa = privatePolicyClass.getName();
				// Fetching the serial number may block on the data control while no subsystem
				// information is held yet; see getSybsystem.
				dkcSerial = getDKCSerialNum();
			}
		}
		if (currentTabPath != null && privatePolicyClassNa != null && dkcSerial != null) {
			ret = currentTabPath +
		   		  "_" +
		   		  privatePolicyClassNa +
		   		  "_" +
		   		  dkcSerial +
		   		  FILE_EXTENSION;
		}
		// All whitespace is removed from the whole name. Example: tab path "Volume/Basic Info",
		// class a.b.P and serial 12345 give "Volume-BasicInfo_a.b.P_12345.obj".
		if(ret != null)ret = ret.replaceAll("\\s","");
		putLog("getPolicyFileName", "End");
		return ret;
	}

	/****************************************************************/
	/**
	 *  <p>getFilePath メソッド</p>
	 *  <p>現在閲覧中のタブページの設定クラス格納ファイルパスを取得します。</p>
	 *  <p>ファイルの箇所が NULL の場合は、NULLを返します。</p>
	 *
	 *  @param dirPath <br>
	 *  <b>String</b> ファイルを保管しているディレクトリパス
	 *  @param fileName <br>
	 *  <b>String</b> ファイル名
	 *  @return <b>String</b> <br>
	 *  ファイルのフルパス
	 */
	/****************************************************************/
	private String getFilePath(String dirPath, String fileName) {
		putLog("getFilePath", "Start");
		String ret = null;
		if (dirPath != null && fileName != null) {
			// Joins the two parts with one separator; with DIR_PATH this gives the home folder,
			// then .webconsole, then the name.
			ret = dirPath + File.separator + fileName;
		}
		putLog("getFilePath", "End");
		return ret;
	}

	/****************************************************************/
	/**
	 *  <p>chkFilePath メソッド</p>
	 *  <p>現在閲覧中のタブページの設定クラス格納ファイルが存在するか確認します。</p>
	 *
	 *  @param dirPath <br>
	 *  <b>String</b> ファイルを保管しているディレクトリパス
	 *  @param fileName <br>
	 *  <b>String</b> ファイル名
	 *  @return <b>boolean</b> <br>
	 *  ファイルが存在する場合、true
	 */
	/****************************************************************/
	private boolean chkFilePath(String dirPath, String fileName) {
		putLog("chkFilePath", "Start");
		boolean ret = false;
		if (dirPath != null && fileName != null) {
			File file = new File(dirPath, fileName);
			// Only existence is checked, so a directory with this name still counts; readFile then
			// fails to open it and returns null.
			if (file.exists()) {
				ret = true;
			} else {
				putLog("chkFilePath", "NO FILE["+ file.getAbsolutePath() +"]", 0);
			}
		}
		putLog("chkFilePath", "End");
		return ret;
	}

	/****************************************************************/
	/**
	 *  <p>writeFile メソッド</p>
	 *  <p>Objectをファイルに保存します。</p>
	 *
	 *  @param	filePath	<br>
	 *  <b>String</b>		保存ファイルパス
	 *  @param	obj			<br>
	 *  <b>Object</b>		保存するObject
	 *  @return	<b>boolean</b><br>
	 *  保存結果
	 */
	/****************************************************************/
	private boolean writeFile(String filePath, Object obj) {
		putLog("writeFile", "Start");
		boolean ret = false;
		try {
			// A null path or object returns false without touching the disk. The folder is not
			// created here, so a missing .webconsole makes the stream open fail with
			// FileNotFoundException, and the method returns false.
			if (filePath != null && obj != null) {
				// The file stream is closed even when serialization fails.
				FileOutputStream fos = new FileOutputStream(filePath);
				try {
					ObjectOutputStream oos = new ObjectOutputStream(fos);
					oos.writeObject(obj);
					// Closing the object stream flushes its buffered bytes; the close in finally
					// then closes the file stream again, which FileOutputStream allows.
					oos.close();
				} finally {
					fos.close();
				}
				// Reached only after writeObject and both closes succeed.
				ret = true;
			}
		} catch (FileNotFoundException e) {
			putLog("writeFile", "ERROR [FileNotFoundException]", 0);
		} catch (IOException e) {
			putLog("writeFile", "ERROR [IOException]", 0);
		}
		putLog("writeFile", "End");
		return ret;
	}

	/****************************************************************/
	/**
	 *  <p>readFile メソッド</p>
	 *  <p>ファイルからポリシークラスを読み込みます。</p>
	 *
	 *  @param	filePath	<br>
	 *  <b>String</b>		読み込みファイルパス
	 *  @return	<b>Object</b><br>
	 *  読み出し結果
	 */
	/****************************************************************/
	private Object readFile(String filePath) {
		putLog("readFile", "Start");
		RJcTabPolicy ret = null;
		try {
			if (filePath != null) {
				FileInputStream fis = new FileInputStream(filePath);
				try {
					ObjectInputStream ois = new ObjectInputStream(fis);
					// readObject throws ClassNotFoundException when the saved class is no longer
					// on the classpath, and an IOException subclass when the stream or class no
					// longer matches; both end with null.
					ret = (RJcTabPolicy)ois.readObject();
				} finally {
					// Only the file stream is closed, and it is closed whether or not reading
					// succeeded.
					fis.close();
				}
			}
		} catch (FileNotFoundException e) {
			putLog("readFile", "ERROR [FileNotFoundException]", 0);
		} catch (IOException e) {
			putLog("readFile", "ERROR [IOException]", 0);
		} catch (ClassNotFoundException e) {
			putLog("readFile", "ERROR [ClassNotFoundException]", 0);
		}
		putLog("readFile", "End");
		return ret;
	}

	/****************************************************************/
	/**
	 *  <p>getDKCSerialNum メソッド</p>
	 *  <p>DKC(シリアル番号)を取得します。</p>
	 *
	 *  @return	<b>String</b><br>
	 *  DKCです。
	 */
	/****************************************************************/
	private String getDKCSerialNum() {
		putLog("getDKCSerialNum", "Start");
		String ret = null;
		// Subsystem stays null while fetching fails, so every later call retries the fetch.
		if (Subsystem == null) {
			// Policyクラス内の変数は無い場合に生成
			getSybsystem();
		}
		if (Subsystem != null) {
			// The serial number becomes the decimal string used in the policy file name.
			ret = String.valueOf(Subsystem.getNDKCSerialNumber());
		}
		putLog("getDKCSerialNum", "End");
		return ret;
	}

	/****************************************************************/
	/**
	 *  <p>getSybsystem メソッド</p>
	 *  <p>Subsystemクラスをmemberに格納します。</p>
	 */
	/****************************************************************/
	private void getSybsystem() {
		putLog("getSybsystem", "Start");
		// Waits for any data-control job already running to finish before starting this request,
		// then waits for this request's own end.
		emptyWaitingDC();
		dc.getSubsystemInfo(); // 情報取得
		// サブシステム情報取得待ち
		if (finishWaitingDC(null)) {
			// Stored only when the request ended with status ID 0.
			Subsystem = dc.getSubsystemClass();
		}
		putLog("getSybsystem", "End");
	}

	/****************************************************************/
	/**
	 *  <p>emptyWaitingDC メソッド</p>
	 *  <p>DataControlが終了するのを待ちます。</p>
	 */
	/****************************************************************/
	private void emptyWaitingDC() {
		RJDataControlDoing DCDoing = dc.getControlDoing();
		// Polls every L_SLEEPTIME ms with no timeout and returns only once getDoing() is false; an
		// interrupt is logged and polling continues.
		while (DCDoing.getDoing()) {
			try {
				Thread.sleep(L_SLEEPTIME);
			} catch (InterruptedException e) {
				putLog("emptyWaitingDC", "Thread Err InterruptedException", 0);
				e.printStackTrace();
			}
		}
	}


	/****************************************************************/
	/**
	 *  <p>finishWaitingDC メソッド</p>
	 *  <p>DataControlの終了を待ち、異常があればログを出力します。</p>
	 *
	 *  @return <b>boolean</b> 正常に終了した場合、true <br>
	 *  いずれの異常があった場合、false
	 */
	/****************************************************************/
	private boolean finishWaitingDC(Component cl) {
		boolean ret = true;
		// Passes the component through to waitDC; the only caller here passes null.
		dc.waitDC(cl);
		ArrayList status = dc.getEndStatus();
		// The end status list holds the status ID at index 0 and a detail ID at index 1, and only
		// the ID decides the result. Example: [0, 7] returns true, while [3, 7] logs
		// "EndStatus[+3,7]" and returns false.
		int id = ((Integer)status.get(0)).intValue();
		int detailId = ((Integer)status.get(1)).intValue();
		if (id != 0) {
			putLog("finishWaitingDC", "EndStatus["+"+"+id+","+detailId+"]", 0);
			ret = false;
		}
		return ret;
	}

	/****************************************************************/
	/**
	 *  <p>putLog メソッド</p>
	 *  <p>Logを吐き出すメソッドです。</p>
	 *
	 *  @param methodName <br>
	 *  <b>String</b>Method名
	 *  @param message <br>
	 *  <b>String</b>メッセージ
	 */
	/****************************************************************/
	private void putLog(String methodName, String message) {
		// Start, End and Call traces go through this form at level 1; detail and error messages
		// pass level 0 directly.
		putLog(methodName, message, 1);
	}

	/****************************************************************/
	/**
	 *  <p>putLog メソッド</p>
	 *  <p>Logを吐き出すメソッドです。</p>
	 *
	 *  @param methodName <br>
	 *  <b>String</b>Method名
	 *  @param message <br>
	 *  <b>String</b>メッセージ
	 *  @param level <br>
	 *  Logのレベル
	 */
	/****************************************************************/
	private void putLog(String methodName, String message, int level) {
		// A null method name or message drops the entry.
		if ((methodName != null) && (message != null)) {
			// Entries are tagged [DC] and [PolicyM], with the method name in brackets before the
			// message.
			RJCom.putLog(dc, "[DC]", "[PolicyM]", "[" + methodName + "]" + " " + message, level);
		}
	}


}
