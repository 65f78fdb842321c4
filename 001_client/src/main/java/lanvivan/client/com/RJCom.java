package lanvivan.client.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Window;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataWndInf;

/****************************************************************/
/* クライアント側 共通コンポーネント							*/
/****************************************************************/

public class RJCom {
	/** プリントトレース制御 ヘッダ部長		*/
	static final int 	TRACE_CTL_HEAD	= 26;

	/** プリントトレース 制御データ部 名称部長		*/
	static final int	TRACE_DAT_HEAD	= 14;

	/** 画面クラス設定時のパッケージ名減算サイズ		*/
	static final int	SRN_NAME_LEN	= 12;
	static final int	KEY_NAME_LEN	= 12;

	/** ホストアドレス				*/
	private	static URL	m_Context = null;

	/* ウィンドウ管理呈し																*/
	/* ・ウィンドウを表示するときに、WaitCursor(int、int)を呼び出す						*/
	/* ・ウィンドウを非表示にするときに、DefCursor(int、int)を呼び出す					*/
	/*   ・・・一度も対称に呼び出さない場合、下記2つのどちらかの処理を行う				*/
	/* 						1.前ウィンドウに対してWaitCursor(int、int)を呼び出す	*/
	/* 						2.ウィンドウ管理ロック・解除処理を独自に追加する			*/
	/*																					*/

	/** 取得したウィンドウ			*/
	private static Component m_TopFrame = null;

	/** ロック時のアクティブフレーム	*/
	private static Component m_BaseInfo_Frame = null;

	/** WaitCursorカウンタ(共通コンポーネント)	*/
	private static	int	lockCount_CI = 0;

	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd HH:mm:ss");

	/**	開いているWindowのロック状態を管理するクラス	*/
	private static RJcLockControl lockControl = new RJcLockControl();


// printLog
	/**
	 * trace出力
	 *
	 * @param	cls		任意のクラス
	 * @param	mtd		任意のメソッド
	 * @param	msg		ログ情報
	 * @param	prtlvl	プリントレベル(下記より選択)
	 *						RJcDef.LOG_KIND_ERROR	：  0
	 *						RJcDef.LOG_KIND_WARN	：  1
	 *						RJcDef.LOG_KIND_INFO	：  2
	 *						RJcDef.LOG_KIND_DEBUG	：  3
	 */
	public static void putLog(String cls, String mtd, String msg, int prtlvl){
		RJDataControl ctl = RJDataControl.getDataControl();
		putLog(ctl,cls,mtd,msg,prtlvl);
	}

	/**
	 * trace出力
	 *
	 * @param	cls		任意のクラス
	 * @param	mtd		任意のメソッド
	 * @param	msg		ログ情報
	 * @param	prtlvl	プリントレベル(下記より選択)
	 *						RJcDef.LOG_KIND_ERROR	：  0
	 *						RJcDef.LOG_KIND_WARN	：  1
	 *						RJcDef.LOG_KIND_INFO	：  2
	 *						RJcDef.LOG_KIND_DEBUG	：  3
	 */
	public static void putLog(RJDataControl ctl, String cls, String mtd, String msg, int prtlvl){
		StringBuffer lbuf = new StringBuffer();
		int len = 0;
		int nameLen = 0;
		//引数のクラスをブランク整形後格納する
		nameLen = cls.length();
		// Class and method names are padded or cut to 12 characters, each followed by a space, so
		// the prefix is always 26 characters. For example, "[Com]" becomes "[Com]" plus 7 spaces,
		// then the separator space.
		for(int i = 0; i < SRN_NAME_LEN; i++){
			if(i < nameLen){
				lbuf.append(cls.charAt(i));
			} else {
				lbuf.append(' ');
			}
		}
		lbuf.append(' ');
		//引数のキーをブランク整形後格納する
		nameLen = mtd.length();
		for(int i = 0; i < KEY_NAME_LEN; i++){
			if(i < nameLen){
				lbuf.append(mtd.charAt(i));
			} else {
				lbuf.append(' ');
			}
		}
		lbuf.append(' ');

		//フォーマットしたクラス情報を格納する
		ctl.setTrace(prtlvl,lbuf.toString() + msg);

		Runtime r = Runtime.getRuntime();
		long freeMemory = (r.freeMemory()/1024);
		long totalMemory = (r.totalMemory()/1024);
		// Heap use in KB is shown as used/total. For example, total 65536 and free 16384 gives
		// "49152/65536".
		String greg = totalMemory - freeMemory + "/" + totalMemory;
		String now = dateFormat.format(new Date());

		System.out.println("[" + now + "][" + greg + "] " + lbuf.toString() + msg);
	}

	/**
	 * trace出力
	 *
	 * @param	cls		任意のクラス
	 * @param	msg		ログ情報
	 * @param	prtlvl	プリントレベル(下記より選択)
	 *						RJcDef.LOG_KIND_ERROR	：  0
	 *						RJcDef.LOG_KIND_WARN	：  1
	 *						RJcDef.LOG_KIND_INFO	：  2
	 *						RJcDef.LOG_KIND_DEBUG	：  3
	 */
	public static void putLog(RJDataControl ctl, String cls, String msg, int prtlvl){
		putLog(ctl, cls, "", msg, prtlvl);
	}

	/**
	 * trace出力
	 *
	 * @param	ctl		コントローラークラス
	 * @param	cls		任意のクラス
	 * @param	msg		ログ情報
	 * @param	prtlvl	プリントレベル(下記より選択)
	 *						RJcDef.LOG_KIND_ERROR	：  0
	 *						RJcDef.LOG_KIND_WARN	：  1
	 *						RJcDef.LOG_KIND_INFO	：  2
	 *						RJcDef.LOG_KIND_DEBUG	：  3
	 * @param	e		例外クラス
	 */
	public static void putLog(RJDataControl ctl, String cls, String msg, int prtlvl, Throwable e){
		putLog(ctl, cls, "", msg, prtlvl, e);
	}

	/**
	 * trace出力
	 *
	 * @param	cls		任意のクラス
	 * @param	mtd		任意のメソッド
	 * @param	msg		ログ情報
	 * @param	prtlvl	プリントレベル(下記より選択)
	 *						RJcDef.LOG_KIND_ERROR	：  0
	 *						RJcDef.LOG_KIND_WARN	：  1
	 *						RJcDef.LOG_KIND_INFO	：  2
	 *						RJcDef.LOG_KIND_DEBUG	：  3
	 * @param	e		例外クラス
	 */
	public static void putLog(String cls, String mtd, String msg, int prtlvl, Throwable e){
		RJDataControl ctl = RJDataControl.getDataControl();
		putLog(ctl, cls, mtd, msg, prtlvl, e);
	}

	/**
	 * trace出力
	 *
	 * @param	ctl		コントローラークラス
	 * @param	cls		任意のクラス
	 * @param	mtd		任意のメソッド
	 * @param	msg		ログ情報
	 * @param	prtlvl	プリントレベル(下記より選択)
	 *						RJcDef.LOG_KIND_ERROR	：  0
	 *						RJcDef.LOG_KIND_WARN	：  1
	 *						RJcDef.LOG_KIND_INFO	：  2
	 *						RJcDef.LOG_KIND_DEBUG	：  3
	 * @param	e		例外クラス
	 */
	public static void putLog(RJDataControl ctl, String cls, String mtd, String msg, int prtlvl, Throwable e){
		// The plain message is logged first. Each stack trace line is then stored as its own trace
		// entry, and LogOut() pushes the log out even if an earlier step failed.
		putLog(ctl, cls, mtd, msg, prtlvl);

		StringBuffer	messageBuf		= new StringBuffer();
		StringWriter	stringWriter	= null;
		PrintWriter		printWriter		= null;

		try{
			// スタックトレースの取得
			if(e != null){
				stringWriter = new StringWriter();
				printWriter = new PrintWriter(stringWriter);
				e.printStackTrace(printWriter);
				printWriter.flush();
				stringWriter.flush();
				messageBuf.append(stringWriter.toString());
			}
		}catch(Throwable t){
			System.out.println("[RJCom][putLog]Parse Exception occured.");
		}finally{
			try{
				if(stringWriter != null){
					stringWriter.close();
				}
				if(printWriter != null){
					printWriter.close();
				}
			}catch(Throwable t2){
				System.out.println("[RJCom][putLog]Close Exception occured.");
			}
		}

		// スタックトレースをログ出力
		try{
			String separator = System.getProperty("line.separator");
			// The trace is split on the platform line separator, matching what printStackTrace
			// wrote through PrintWriter.
			String[] stackTraces = messageBuf.toString().split(separator);
			for(int i = 0; i < stackTraces.length; i++){
				ctl.setTrace(prtlvl, stackTraces[i]);
				System.out.println(stackTraces[i]);
			}
		}catch(Throwable t){
			System.out.println("[RJCom][putLog]putTrace Exception occured.");
		}

		try{
			ctl.LogOut();
		}catch(Throwable t){
			System.out.println("[RJCom][putLog]ForcePut Exception occured.");
		}
	}

//--------;-----------------------------------------------------------------------
// 関数名	: ViewModeCheck
//・機能	: 該当ViewファイルのStatusから編集可・不可を判断する
//・引数	: (I)	pFileView	Viewファイルクラス
//・戻り値	: true		編集可
//			  false		編集不可
//---------------------------------------------------------------------------
	/**
	 * ViewModeチェック
	 *
	 * @param	control		コントローラークラス
	 * @return	true:編集可能	false:編集不可能
	 */
	public static boolean getEditMode(RJDataControl control){
		// Any nonzero status means editable. Only 0 blocks editing.
		if(control.getViewModifyStatus() == 0){
			return false;
		}else{
			return true;
		}
	}


// Icon作成
	/**
	 * イメージアイコン作成
	 *
	 * @param	imgName	アイコンファイル名
	 * @return 取得したImageIcon
	 */
	public static Icon createImgIcon(RJDataControl control, String imgName){
		URL  pHost = null;				// ホスト名

		Icon pIcon = null;

		// ホストアドレスが未設定の場合のみ取得する
		if(m_Context == null){
			pHost = control.getHostPath();
			m_Context = pHost;
		}

		pIcon = createImgIcon(imgName);

		if (pIcon == null) {
			putLog(control,"","createImgIcon()","Couldn't create image: badly specified URL",0);
		}

		return pIcon;
	}

	/**
	 * イメージアイコン作成
	 *
	 * @params	imgName	アイコンファイル名
	 * @return 取得したImageIcon
	 */
	public static Icon createImgIcon(String imgName){
		Icon pIcon = null;

		try{
			// The bundled resource is looked up with an upper-cased name, while the host lookup
			// below uses the name as given.
			URL url = RJCom.class.getResource("images/"+imgName.toUpperCase());

			// A missing bundled image makes this throw. The exception is caught, so the host path
			// is tried next.
			pIcon = new ImageIcon(url);
		}catch(Exception e){
			System.out.println("[Com] [CreateImgIcon] [Not Found Internal Resource:"+imgName+"]");
			pIcon = null;
		}

		if(pIcon == null){
			try{
				// With no cached host, a missing bundled image yields null.
				if(m_Context != null){
					URL newURL = null;

					newURL = new URL(m_Context, "images/" + imgName);

					pIcon = new ImageIcon(newURL);
				}
			}catch(MalformedURLException e){
				System.out.println("[Com] [CreateImgIcon] [Not Found Outer Resource:"+imgName+"]");
				pIcon = null;
			}
		}

		return pIcon;
	}

	/**
	 * メッセージ取得
	 * 		・多言語対応対応時は、処理未完成
	 * @param		iconKindType	イコン種別
	 * 								1:MBOXKND_ERR	エラー
	 * 								2:MBOXKND_INF	確認
	 * 								3:MBOXKND_WARN	注意
	 * 								4:MBOXKND_INFO	情報
	 * 								5:MBOXKND_Q		問い合わせ
	 * @param		msgNo			メッセージNo
	 * @param		buttonType		ボタン種別
	 * 								 1:BTMTYP_YESNOCANCEL 3ボタン
	 * 								 2:BTMTYP_YESNO 2ボタン
	 * 								 4:BTMTYP_YESNOALL 5ボタン
	 * 								16:BTMTYP_OK 1ボタン
	 * 								32:BTMTYP_NG 1ボタン
	 * 								48:BTMTYP_OKNG 2ボタン
	 */
	public static RJDataMsg getMsg(RJDataControl control, int iconKindType, int msgNo){

		putLog(control, "", "", "--------------------------------- getMsg():" + iconKindType + "," + msgNo, 0);

		//メッセージを取得する
		RJDataMsg msg = control.getChangeTbl().getMessage(iconKindType, msgNo);

		//アイコンクラスを作成する
		msg.setIconClass(RJCom.createImgIcon(msg.getIconName()));

		return msg;
	}

	/**
	 * WaitCursorセット
	 *
	 * @param	target	対象コンポーネント
	 */


	public static void waitCursor(Component target)
	{
		String topClass = null;
		int retLockCount = -1;

		target = RJComUty.getTopWindow(target);
		topClass = (target != null) ? target.getClass().getName() : null;
		if(target instanceof Window){
			//viewNameの取得
			String viewName = ((Window)target).getName();
			topClass = viewName;

			//ViewNameからロックカウンタを取得
			retLockCount = lockControl.getLockCount((Window)target);

			//ロックカウンタが0以下ならばウィンドウをロックする
			if(retLockCount <= 0){
				target.setEnabled(false);
				RJcEventQueue.setLock(true, (Window)target);
				retLockCount = 0;
			}

			//次カウンタを設定する
			retLockCount ++;
			lockControl.setLockCount((Window)target, retLockCount);
		}

		RJCom.putLog("[Com]", "[WaitCursor]", "\u25bctopClass = " + topClass + ", lockCount = " + retLockCount, 1);
	}

	/**
	 * デフォルトCursorセット
	 *
	 * @param	target	対象コンポーネント
	 */
	public static void defCursor(Component target)
	{
		String topClass = null;
		int retLockCount = -1;

		target = RJComUty.getTopWindow(target);
		topClass = (target != null) ? target.getClass().getName() : null;
		if(target instanceof Window){

			//viewNameの取得
			String viewName = ((Window)target).getName();
			topClass = viewName;

			//ViewNameからロックカウンタを取得
			retLockCount = lockControl.getLockCount((Window)target);

			//取得カウントを減らす
			retLockCount --;

			//ロックカウンタが0以下ならばウィンドウをロック解除する
			if(retLockCount <= 0){
				target.setEnabled(true);
				RJcEventQueue.setLock(false, (Window)target);
				retLockCount = 0;
			}

			//次カウンタを設定する
			lockControl.setLockCount((Window)target, retLockCount);
		}
		RJCom.putLog("[Com]", "[defCursor]", "\u25b2topClass = " + topClass + ", lockCount = " + retLockCount, 1);
	}


	/**
	 * WaitCursorセット(共通部品用)
	 *
	 * @param		target	対象コンポーネント
	 * @param		flag	予約 ：現在未使用
	 */
	public static void waitCursor(Component target, int flag){
		// One counter is shared by all components. Only the first call locks, and the frame
		// remembered then is the one released later, whatever target the later calls pass.
		if(lockCount_CI <= 0){																		// カウンタが0以下の場合のみロックする
			// マウスポインタの変更
			target.setCursor(new Cursor(Cursor.WAIT_CURSOR));

			//　対象コンポーネントが独立したウィンドウである場合のみロック処理を行う
			//　非独立ウィンドウの場合は自らを含むウィンドウをロックする
			Component topC = RJComUty.getTopWindow(target);
			// When no top window is found, the component itself is disabled.
			if(topC == null){																		// 独立ウィンドウでない場合は、自分自身をロック
				topC = target;
			}

			m_BaseInfo_Frame = topC;
			m_BaseInfo_Frame.setEnabled(false);

			lockCount_CI = 0;
		}

		// カウンタをインクリメントする
		lockCount_CI++;
		RJCom.putLog("[Com]", "[WaitCursor]", "lockCount = " + lockCount_CI, 1);
	}


	/**
	 * デフォルトCursorセット(共通部品用)
	 *
	 * @param		target	対象コンポーネント
	 * @param		flag	予約 ：現在未使用
	 */
	public static void defCursor(Component target, int flag){
		// カウンタをデクリメントする
		lockCount_CI--;

		// The cursor is reset on the target passed here, which need not be the component that set
		// the wait cursor.
		if(lockCount_CI <= 0){
			target.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));			// マウスポインタの変更

			//　ビジーを実行しているウィンドウを再入可能状態とする
			if(m_BaseInfo_Frame != null){
				m_BaseInfo_Frame.setEnabled(true);
			}

			m_BaseInfo_Frame = null;

			lockCount_CI = 0;
		}

		RJCom.putLog("[Com]", "[DefCursor]", "lockCount = " + lockCount_CI, 1);
	}

	/**
	 * 強制Cursorセット
	 *
	 * @param	target	対象コンポーネント
	 */
	public static void forceDefCursol(Component target)
	{
		// 親ウィンドウの取得
		Window topWindow = RJComUty.getTopWindow(target);
		String topClass = (topWindow != null) ? topWindow.getClass().getName() : null;

		// ウィンドウが取得できた場合
		if(topWindow instanceof Window){

			//viewNameの取得
			String viewName = topWindow.getName();
			topClass = viewName;

			// The count is set to 0 first, so the following defCursor drops it to -1. That value
			// is clamped to 0 and always unlocks the window.
			lockControl.setLockCount(topWindow, 0);
		}
		defCursor(target);

		RJCom.putLog("[Com]", "[ForcedefCursor]", "\u25b2topClass = " + topClass, 1);
	}

	/**
	 * 強制Cursorセット(共通部品用)
	 *
	 * @param	target	対象コンポーネント
	 * @param	flag	予約 ：現在未使用
	 */
	public static void forceDefCursol(Component target,int flag){
		// Zeroing first makes the following defCursor always release the shared lock, however many
		// waits were nested.
		lockCount_CI = 0;
		defCursor(target,flag);
	}


	/**
	 * ViewWindow情報取得
	 *
	 * @param	ctl			コントローラークラス
	 * @param	vwindkey1	ウィンドウユニークキー1
	 * @param	vwindkey2	ウィンドウユニークキー2
	 * @return	取得したViewWindow情報
	 */
	public static RJDataWndInf getWinInf(RJDataControl ctl, String vwindkey1, String vwindkey2){

		return ctl.getChangeTbl().getWndInf(vwindkey1, vwindkey2);
	}

	/**
	 * ViewWindow情報取得 (オーバーロード)
	 * 								   共通コンポーネントのデータ取得のために追加
	 * @param	control		コントローラークラス
	 * @param	windowKey1	ウィンドウユニークキー1
	 * @param	windowField	ウィンドウユニークキー2
	 * @param	windowKind	ウィンドウ種別
	 * @param	pAg			色
	 * @return	取得したViewWindow情報
	 */
	public static RJDataWndInf getWinInf(RJDataControl control, String windowKey1, String windowField, String windowKind, Color pAg){

		return control.getChangeTbl().getWndInf(windowKey1, windowField, windowKind, pAg);

	}

	/**
	 * ViewWindow情報取得
	 *  ViewWindowを同一の画面キーで複数展開する場合に使用
	 *
	 * @param	control		コントローラークラス
	 * @param	windowKey1	ウィンドウユニークキー1
	 * @return	取得したViewWindow情報の配列
	 */
	public static ArrayList	getWinInfList(RJDataControl control, String windowKey1){
		return control.getChangeTbl().getWndInfList(windowKey1);
	}
}
