/*
 * Holds the client-side state and helpers for the XRC option screen. It fetches XRC option data
 * and PRM names from the server through the shared RJDataControl, filters the CLPRs the current
 * SLPR may see, keeps a list of pending per-CLPR edits, and sends those edits and applies them. A
 * typical sequence is getXrcDataInstruction to load rmiData, setPresetData for each edit,
 * setApplyData to hand the pending list to the data control, then apply, which clears the list on
 * success. Every server request first waits in waitCtl for the data control to go idle. Labels,
 * colors and dialog button texts are looked up once, at construction.
 */
package lanvivan.client.xrc;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.common.RCobj_interface_CheckRet;
import lanvivan.serverux.dataimpl.PRMName;
import lanvivan.serverux.dataimpl.XRCdataClpr;
import lanvivan.serverux.dataimpl.XRCdataOption;
import lanvivan.serverux.dataimpl.XRCdataSlpr;

/**
 *  RAID Manager behavor及びデータコントロール用クラス。
 * */
public class RJXrcDataCtrl implements RJXrcMacro
{
	//------------------------------------------
	// フィールド定義
	//------------------------------------------
	
	/**
	 * データコントロールクラス
	 */
	RJDataControl data;
	
	/**
	 * Server側から送られるXRC関連のデータ
	 */
	private XRCdataOption rmiData = null;

	/**
	 * プリセットデータ
	 */
	private ArrayList presetData = new ArrayList();

    /**
     * Xrc関連のエラーデータ
     */
	private ArrayList errData = new ArrayList();
	
    /**OK ボタン用共通アレイリスト*/
    public String [] oOk = new String [1];
    /**Ok Cancel ボタン用共通アレイリスト*/
    public String [] oOkCancel = new String [2];
    /**YesNo？ ボタン用共通アレイリスト*/
    public String [] oYesNo  = new String [2];
    
    /**
     * ダイアログ ( Dialog )
     */
    RJComModalDialog dlg = null;
    
    //ログ用
    final String szTrcKey = "DataCtrl";
 
    //RAIDManagerクラスからもらう文字列
    RJDataWndInf MSG_OK = null;				//OK
    RJDataWndInf MSG_CANCEL = null;			//Cancel
    RJDataWndInf MSG_YES = null;				//Yes
    RJDataWndInf MSG_NO = null;				//No                                    
    //コンボボックス語
    RJDataWndInf STS_ENABLE = null;			//Enable
    RJDataWndInf STS_DISABLE = null;			//Disable
    RJDataWndInf STS_VOLLVL = null;			//Volume
    RJDataWndInf STS_CHCLVL = null;			//Cache
    //境界線色
    RJDataWndInf CMN_BDR_CLR = null;				//境界線色 灰
    //チェックボックス線色
	RJDataWndInf CMN_TITLE_MARKCLR = null;		//▲▼線色 紺
    //背景色
    RJDataWndInf CMN_PNL_BGCLR = null;		    //パネル背景 灰
    RJDataWndInf CMN_BTN_BGCLR = null;			//ボタン背景 灰
    RJDataWndInf CMN_MIDTTL_FG = null;		    //中見出しボックス前景色 白
    RJDataWndInf CMN_MIDTTL_BG = null;		    //中見出しボックス背景色 紺
    RJDataWndInf CMN_STR_FG = null;			    //文字前景色 黒
    RJDataWndInf CMN_LBL_BG = null;			    //ラベル背景色 淡紫
    RJDataWndInf CMN_INFLBL_BG = null;			//一部INF文字ラベル背景色 白
    
    /**
     * <p>コンストラクタ</p>
     * @param data
     */
    public RJXrcDataCtrl(RJDataControl data)
    {
    	// Must be assigned before initString runs, because every label and color lookup goes
    	// through this data control.
    	this.data = data;
    	
    	//RAIDManagerクラスから使う変数を取得
    	initString();
    }
	
    /**
     *  RAIDManagerクラスから使う変数を取得
     */
    void initString()
    {
      //メッセージ2文字
      MSG_OK	   = getGuidClass("MSG_OK", "OK");
      MSG_CANCEL = getGuidClass("MSG_CANCEL",  "Cancel");
      MSG_YES	   = getGuidClass("MSG_YES",	 "Yes");
      MSG_NO	   = getGuidClass("MSG_NO",	 "No");
      //コンボボックス語
      STS_ENABLE  = getGuidClass("STS_ENABLE",   "Enable");
      STS_DISABLE = getGuidClass("STS_DISABLE",  "Disable");
      STS_VOLLVL  = getGuidClass("STS_VOLLVL",  "Volume");
      STS_CHCLVL  = getGuidClass("STS_CHCLVL",  "Cache");
      //境界線色
      CMN_BDR_CLR       = getGuidClassForColor("CMN_BDR_CLR",      Color.lightGray);
      //チェックボックス線色
      CMN_TITLE_MARKCLR = getGuidClassForColor("CMN_TITLE_MARKCLR", new Color(0, 0,  153));
      //背景色
      CMN_PNL_BGCLR     = getGuidClassForColor("CMN_PNL_BGCLR",    Color.lightGray);
      CMN_BTN_BGCLR     = getGuidClassForColor("CMN_BTN_BGCLR",    Color.lightGray);
      CMN_MIDTTL_FG     = getGuidClassForColor("CMN_MIDTTL_FG",    Color.white);
      CMN_MIDTTL_BG     = getGuidClassForColor("CMN_MIDTTL_BG",    new Color(0, 0,  153));
      CMN_STR_FG        = getGuidClassForColor("CMN_STR_FG",       Color.black);
      CMN_LBL_BG        = getGuidClassForColor("CMN_LBL_BG",       new Color(153,  153, 255) );
      CMN_INFLBL_BG     = getGuidClassForColor("CMN_INFLBL_BG",    Color.white);
      
      // Rebuilds the button arrays from the looked-up labels, replacing the arrays of nulls
      // created by the field initializers; showMessage hands these arrays to the dialog, so they
      // only hold text after this has run.
      oOk        = new String [] { MSG_OK.getGuidance() };
      oOkCancel  = new String [] { MSG_OK.getGuidance(), MSG_CANCEL.getGuidance() };
      oYesNo     = new String [] { MSG_YES.getGuidance(),    MSG_NO.getGuidance() };
    }

    /**
     * 
     * presetDataが存在するか否かを判定します。
     * @param clprNum CLPRNumber
     * @return　存在すればtrueを戻します。
     */
    boolean isPresetData(int clprNum)
	{
    	boolean dat = false;
		// True only when a pending edit exists for this CLPR ID; the check is the linear search in
		// getPresetData(int).
		if (getPresetData(clprNum) != null)
		{
			dat = true;
		}
		return dat;
	}

    /**
     * presetDataを取得します。
     * @return presetData
     */
    ArrayList getPresetData()
	{
		// Returns the live list, not a copy, so any change the caller makes alters the pending
		// edits directly.
		return presetData;
	}

    /**
     * 対象のCLPR IDに対応する
     * presetDataのXRCdataClprオブジェクト
     * を取り出します。
     * @param id　対象のCLPR ID
     * @return　取り出したXRCdataClprオブジェクト
     */
    XRCdataClpr getPresetData(int id)
	{
		XRCdataClpr ret = null;
		// Linear scan that returns the first element with a matching ID, or null when there is
		// none; setPresetData never adds a second element for an ID already in the list.
		for (int i=0; i < presetData.size(); i++)
		{
			XRCdataClpr tx = (XRCdataClpr)presetData.get(i);
			if (id == tx.iClprNum)
			{
				ret = tx;
				break;
			}
		}
		return ret;
	}
    
    /**
     * 対象のXRCdataClprが、
     * 現在のサービスデータ値と異なる値を持っている場合、presetDataに登録します。
     * @param data 対象のXRCdataClprオブジェクト
     */
    void setPresetData(XRCdataClpr data)
	{
   		// Keeps presetData sorted by ascending iClprNum, with at most one entry per ID, and stores
   		// a value only when it differs from the server's copy of that CLPR; a null argument is
   		// ignored.
   		boolean found = false;
   		if (data != null)
   		{
   			for (int i = 0; i < presetData.size(); i++)
   			{
   				XRCdataClpr tx1 = (XRCdataClpr)presetData.get(i);
   				if (tx1.iClprNum == data.iClprNum)
   				{
   					found = true;
   					// The existing entry is removed first and put back at the same index only if
   					// the new value differs from the server value, so editing a CLPR back to its
   					// server value drops its pending edit.
   					presetData.remove(i);
   					
   					// If getXrcClprInf finds no server entry for the ID it returns null,
   					// compareClprData then returns false, and the edit is kept.
   					if(compareClprData(data, getXrcClprInf(tx1.iClprNum)) == false)
   					{
   						// When the removed entry was the last one, i now equals the size and the
   						// value is appended; otherwise it goes back into the vacated slot.
   						if (i >= presetData.size())
   						{
   							presetData.add(data);
   						}
   						else
   						{
   							presetData.add(i, data);
   						}
   					}
   				}
   			}
   			
   			//設定値が、サービスデータ値と同じ値の場合は処理しない。
   			if (found == false)
   			{
   				// An ID not yet in the list is stored only if it differs from the server value.
   				if(compareClprData(data, getXrcClprInf(data.iClprNum)) == false)
   				{
   					if (presetData.size() != 0)
   					{
   						//CLPR ID順になる位置に挿入する
   						for (int i = 0; i < presetData.size(); i++)
   						{
   							XRCdataClpr tx2 = (XRCdataClpr)presetData.get(i);
   							// Inserts before the first entry with a larger ID, or appends after
   							// the last one. For IDs [1, 4] and a new ID 3, index 1 holds 4 > 3,
   							// giving [1, 3, 4]; a new ID 5 reaches the last index and is appended,
   							// giving [1, 4, 5].
   							if (tx2.iClprNum > data.iClprNum)
   							{
   								presetData.add(i, data);
   								break;
   							}
   							else
   							{
   								if ( i == presetData.size() - 1)
   								{
   									presetData.add(data);
   									break;
   								}
   							}
   						}
   					}
   					else
   					{
   						presetData.add(data);
   					}
   				}
   			}
   		}
	}

    /** 
     * CLPR IDを指定してpresetDataからXRCdataClprオブジェクトを削除します。
     * @param clprId
     */
    void deletePresetData(int clprId)
	{
		// Removes only the first matching entry and stops; an ID that is not present leaves the
		// list unchanged.
		for (int i=0; i < presetData.size(); i++)
		{
			XRCdataClpr element = (XRCdataClpr)presetData.get(i);
			
			if (element.iClprNum == clprId)
			{
				presetData.remove(i);
			    break;
			}
		}
	}

	/**
	 * presetDataをサイズ０のArrayListにします。
	 */
	void initPresetData()
	{
		// apply calls this after a successful apply, so the same edits are not sent a second time.
		presetData.clear();
	}

	/**
	 * presetDataがnullもしくはサイズ０か否かを判定します。
	 * @return nullもしくはサイズが０のとき、false、
	 * サイズが１以上のとき、trueを戻します。
	 */
	boolean isPresetDataStored()
	{
   		boolean value = false;
   		// A null list is recreated empty here and false is returned, so later calls can use the
   		// list without a null check.
   		if (presetData != null)
   		{
   			if( presetData.size() != 0 )
   			{
   				value = true;
   			}
   		}
   		else
   		{
   			presetData = new ArrayList();
   		}
   		
   		return value;

	}
    
    //クライアントのログファイルに出力する
    void putLog(String id, String msg)
    {
    	RJCom.putLog(data, "XRC", id, msg, 0);
    }

    /** 
     * データコントロールオブジェクトのgetWinInf関数を使って
     *　表示文字を取得します。
     * 戻り値の型はRJDataWndInfクラスです。
     * 
     * @param key
     * @param strTag 
     * @return 表示文字のgetguidanceメソッドの結果
     */
    RJDataWndInf getGuidClass(String key, String strTag)
    {
    	// Looks up the entry under GUIDE_KEY ("XRC") with the given key, passing strTag and black
    	// as the other arguments; initString uses it for the dialog button and combo-box labels.
    	return RJCom.getWinInf(data, GUIDE_KEY, key, strTag, Color.black);
    }
    
    /** 
     * データコントロールオブジェクトのgetWinInf関数を使って
     *　表示色を取得します。
     * 戻り値の型はRJDataWndInfクラスです。
     * 
     * @param key
     * @param color
     * @return 表示文字のgetguidanceメソッドの結果
     */
    RJDataWndInf getGuidClassForColor(String key, Color color)
    {
        // Same lookup as getGuidClass, but with an empty text and the given color; initString uses
        // it for the border, background and text colors.
        return RJCom.getWinInf(data, GUIDE_KEY, key, "", color);
    }
    

	/**
	 * clprのコピーを作成します。
	 * @param clpr コピー元
	 * @return 作成したコピーを戻します。
	 */
	XRCdataClpr copyClprInf(XRCdataClpr clpr)
	{
		// Copies the same eight fields that compareClprData checks, so a copy compares equal to
		// its source; the result is a separate new object.
		XRCdataClpr ret = new XRCdataClpr();
		ret.iClprNum = clpr.iClprNum;
		ret.iDevBlock = clpr.iDevBlock;
		ret.iDontBlock = clpr.iDontBlock;
		ret.iLimit2 = clpr.iLimit2;
		ret.iSimReport = clpr.iSimReport;
		ret.iSleepFlg = clpr.iSleepFlg;
		ret.iSleepTimer = clpr.iSleepTimer;
		ret.iSuspend = clpr.iSuspend;
		
		return ret;
	}

	/**
	 * データコントロールクラスのgetPRMNameDataメソッドを使って
	 * CLPR名と、CLPR IDをセットにして文字列を取得します。
	 * @param num CLPR ID
	 * @return 文字列を戻します。
	 */
	String getClprName(int num)
	{
		// Without PRM name data only the formatted ID is returned; otherwise the result is the ID,
		// a colon and the CLPR name from getCLPRName.
		String ret = null;
		String dn = null;
		PRMName nm = data.getPRMNameData();
		if (null != nm)
		{
			dn = nm.getCLPRName(num);
			ret = RJComUty.itoa(num,2) + ":" + dn;
		}
		else
		{
			ret = RJComUty.itoa(num,2);
		}
		
		return ret;			
	}

    /**
     * 特定の値thrを持つTHRESHOLD_SCPの要素のインデックスを取得します。
     * インデックスが取得出来ない場合、ERR_DATA(-1)を戻します。
     * @param thr　特定の値
     * @return　取得したインデックス値
     */
    int getScpIndex(int thr)
	{
    	int ret = ERR_DATA;
		// Example: 50 sits at index 2 of {30, 40, 50, 60, 70}, the same index as TH_SCP_DEFIDX; 45
		// matches nothing and gives ERR_DATA.
		for (int i = 0; i < THRESHOLD_SCP.length; i++)
		{
			if (THRESHOLD_SCP[i] == thr)
			{
				ret = i;
				break;
			}
		}
		return ret;
	}

	/**
	 * RAIDManager独自のgetMsg関数と、
	 * RJComDialogクラスのshow関数を用いて、
	 * メッセージを表示します。
	 * 
	 * @param funId
	 * @param errCode
	 * @param parent
	 * @param bt
	 * @return
	 */
	int showMessage(int funId, int errCode, Component parent, int bt)
	{
		int resBT = ERR_DATA;
		String [] btArg = null;
		// The bt value selects the button labels; any value other than BTN_OKCANCEL or BTN_YESNO
		// falls back to a single OK button.
		RJDataMsg msg = getMsg( funId, errCode);
		
		switch(bt) 
		{
			case BTN_OK:
				btArg = oOk;
				break;
			case BTN_OKCANCEL:
				btArg = oOkCancel;
				break;
			case BTN_YESNO:
				btArg = oYesNo;
				break;
			default:
				btArg = oOk;
				break;
		}
		// The first label of the chosen set is passed as the dialog's default button, and the
		// dialog's return value is handed back unchanged.
		resBT = RJComDialog.show(parent, msg, 0, btArg, btArg[0]);
		return resBT;
	}

	/**
	 * RAIDManager固有の値をとるfuncIDを使って
	 * showMessage関数を呼び出します。
	 * 詳しくはshowMessage関数を参照してください。
	 * 
	 * @param errCode
	 * @param parent
	 * @param bt
	 * @return
	 */
	int showMessage(int errCode, Component parent,  int bt)
	{
		// Always uses MSG_FUNC_ID (6810) as the function code, so only errCode varies between
		// calls.
		return showMessage(MSG_FUNC_ID, errCode, parent, bt);
	}
	
	/**
	 * 比較元、比較対象のCLPRデータを比較します。
	 * に同一の値が設定されている場合、TRUE
	 * 違う値が存在した場合はFALSEを戻します。
	 * @param srcCLPRDat　比較元
	 * @param dstCLPRDat　比較対象
	 * @return 検出結果
	 */
	boolean compareClprData(XRCdataClpr srcCLPRDat, XRCdataClpr dstCLPRDat)
	{
		// Starts true and is cleared by a difference in any of the eight fields; a null on either
		// side always gives false, so two nulls do not count as equal.
		boolean reVal = true;
		
		if((srcCLPRDat != null) && (dstCLPRDat != null))
		{
			if( srcCLPRDat.iClprNum != dstCLPRDat.iClprNum )
			{
				reVal = false;
			}
			if( srcCLPRDat.iDevBlock != dstCLPRDat.iDevBlock )
			{
				reVal = false;
			}
			if( srcCLPRDat.iDontBlock != dstCLPRDat.iDontBlock )
			{
				reVal = false;
			}
			if( srcCLPRDat.iLimit2 != dstCLPRDat.iLimit2)
			{
				reVal = false;
			}
			if( srcCLPRDat.iSimReport != dstCLPRDat.iSimReport )
			{
					reVal = false;
			}
			if( srcCLPRDat.iSleepFlg != dstCLPRDat.iSleepFlg )
			{
					reVal = false;
			}
			if( srcCLPRDat.iSleepTimer != dstCLPRDat.iSleepTimer )
			{
					reVal = false;
			}
			if( srcCLPRDat.iSuspend != dstCLPRDat.iSuspend )
			{
					reVal = false;
			}
		}
		else
		{
			reVal = false;
		}
		return reVal;
	}

	/**
	 * PowerProtectediconを表示するベきか否かを判定します。
	 * 常にTRUEを戻します。
	 * @return
	 */
	boolean getPpStat()
	{
		int ppstat = 0;
		return true;
	}
	
	/**
	 * ServerからXRCオプション情報とPRM名情報を取得します。
	 * 正常終了時は空のArrayList、エラー時は終了ステータスを戻します。
	 */
	ArrayList getXrcDataInstruction(Component sender)
	{
	    // Sends two requests in sequence, option data and then PRM names, and sends the second
	    // only if the first reports status 0. The caller receives the failing end-status list, or
	    // an empty list when both requests succeed.
	    ArrayList errArr = null;
	    
		//待つ
		waitCtl();
		
		//ServerからXRCオプション情報を取得
		data.getXrcOptionInf(); 
		//取得完了待ち
		data.waitDC(sender);
		//ArrayList <int('0'が正常), int(ファンクションコード), int(エラーコード)>
		ArrayList ar = data.getEndStatus();
		// Element 0 of the end status is non-zero on failure; elements 0 and 1 are written to the
		// log and the whole list is returned to the caller.
		if ( ((Integer) ar.get(0)).intValue() != 0) 	{
			putLog(szTrcKey, 	
				  "getXrcDataInstruction:Err-" 	+ ((Integer) ar.get(0)).intValue()+ ":" + ((Integer) ar.get(1)).intValue());
			errArr = ar;
		}
		else 
		{
			// isValidClpr and getClprName read the PRM names, so they are fetched before rmiData
			// is replaced.
			waitCtl();
			data.getPRMName(); 
			//取得完了待ち
			data.waitDC();
			ar = data.getEndStatus();
	
			if ( ((Integer) ar.get(0)).intValue() != 0) 
			{
				putLog(szTrcKey, "getXrcDataInstruction:PrmErr-"+ ((Integer) ar.get(0)).intValue()+ ":" + ((Integer) ar.get(1)).intValue());
				errArr = ar;
			}
			else 
			{
				// rmiData is replaced only when both requests succeed; on any failure the data
				// loaded earlier stays in place.
				rmiData = null;
				rmiData = data.getXrcOptionInfData();  		//Server側から得たデータを取得
				errArr = new ArrayList();
				putLog(szTrcKey,"getXrcDataInstruction: get data normal end.");
			}
		}
		return errArr;
	}
	
	/**
	 * SLPR配下のCLPR情報を取得します。
	 * @return CLPR情報を入れたArrayList
	 */
	ArrayList getXrcAllClprInf()
	{
		// Flattens the CLPRs of every SLPR in rmiData, skipping null entries and CLPRs that
		// isValidClpr rejects; before a successful load rmiData is null and the list is empty. The
		// elements are rmiData's own objects.
		ArrayList ret = new ArrayList();
		
		if(rmiData != null && rmiData.slprData != null)
		{
			//SLPR分ループ
			for(int i = 0; i < rmiData.slprData.length; i++)
			{
				if(rmiData.slprData[i] != null &&
						rmiData.slprData[i].clprData != null)
				{
					//選択SLPRに対するCLPR分ループ
					for(int j = 0; j < rmiData.slprData[i].clprData.length; j++)
					{
						if(rmiData.slprData[i].clprData[j] != null
							&&  isValidClpr(rmiData.slprData[i].clprData[j].iClprNum))
						{
							ret.add(rmiData.slprData[i].clprData[j]);
						}
					}
				}
			}
		}
		return ret;
	}

	/**
	 * CLPR IDに対応する
	 * SVPデータ値のXRCdataClprオブジェクトを取得します。
	 * @param ID CLPR ID
	 * @return 取得したSVPデータ値のXRCdataClprオブジェクト
	 */
	XRCdataClpr getXrcClprInf(int ID)
	{
		XRCdataClpr ret = null;
		// Rebuilds the whole filtered list on every call, so each lookup rescans rmiData and the
		// PRM name tables; null is returned when the ID is absent or filtered out.
		ArrayList clprInfs = getXrcAllClprInf();
		for (int i = 0; i < clprInfs.size(); i++)
		{
			XRCdataClpr clpr = (XRCdataClpr)clprInfs.get(i);
			if (ID == clpr.iClprNum)
			{
				ret = clpr;
				break;
			}
		}
		return ret;
	}
	
    /**
     * 制御が終了するまで待ちます。
     */
    public void waitCtl()
    {
    	// Polls the data control's busy flag every 5 ms; any exception from sleep, such as an
    	// interrupt, ends the wait early instead of being thrown.
    	while(data.getControlDoing().getDoing())
        {
				try{
				  Thread.sleep(5);
				} catch(Exception e){ break; };
	    }
    }

    /**
     * 文字列を戻します。
     * @param rate 対象となる数値
     * @return 文字列を戻します。
     */
    String getRateString(int rate)
	{
		// Example: 50 gives "50%".
		StringBuffer str = new StringBuffer();
		str.append(rate);
		str.append("%");
		
		return str.toString();
	}
    
    /**
     * 定義したSwitchのステータスに対する文字列を戻します。
     * 0に対してDisable、1に対してEnable、それ以外は"---"を戻します。
     * @param stat ステータス値
     * @return 戻す文字列
     */
    String getSwitchString(int stat)
	{
		String ret = null;
		// 0 and 1 match DATA_DISABLE and DATA_ENABLE; any other value, including ERR_DATA, gives
		// "---", the same text as ERR_STR.
		switch (stat)
		{
			case 0:
				ret = STS_DISABLE.getGuidance();
				break;
			case 1:
				ret = STS_ENABLE.getGuidance();
				break;
			default:
			    ret = "---";
			    break;
		}
		return ret;
	}

    /**
     * 文字列を戻します。
     * @param time 対象となる数値
     * @return 文字列を戻します。
     */
    String getTimeString(int time)
	{
		// Example: DATA_10MS (10) gives "10ms".
		StringBuffer str = new StringBuffer();
		str.append(time);
		str.append("ms");
		
		return str.toString();
	}
    
    /**
     * BlockOptionプルダウン用の文字列を戻すメソッドです。
     * 設定値が0の場合にSTS_CHCLVLを、
     * 設定値が1の場合にSTS_VOLLVLを戻します。
     * @param option
     * @return
     */
    String getBlockOptionString(int option)
	{
		String ret = null;
		// 0 gives the Cache label and 1 the Volume label; any other value gives "---".
		switch (option)
		{
			case 0:
				ret = STS_CHCLVL.getGuidance();
				break;
			case 1:
				ret = STS_VOLLVL.getGuidance();
				break;
			default:
			    ret = "---";
			    break;
		}
		return ret;
	}
    
	/**
	 * データコントロールのgetStartParamClassメソッドを用いて
	 * 権限があるかを検討し、ある場合はTRUE、ない場合はFALSE
	 * を戻します。
	 */
    public boolean getPermission()
	{
	    return data.getStartParamClass().getPermissionTABOption(9,8);
	}
    
	/**
	 * データ更新のモードか、参照確認のモードかを取得します。
	 * データ設定モードの場合には、TRUE、参照確認モードの場合にはFALSEを戻します。
	 */
	boolean getNowMode()
	{
		// Returns true only when the view/modify status is non-zero and getPermission grants
		// access; status 0 means view mode whatever the permission is. Each outcome is logged.
		boolean blRet = true;	//現在のモードを格納
	
		int nMode = data.getViewModifyStatus();
		boolean perm = getPermission();
		if(0 == nMode){
			//参照モード
			putLog(szTrcKey,  "getNowMode():View mode.");
			blRet = false;
		}else{
			//設定モード
			if(false == perm){
				putLog(szTrcKey,  "getNowMode():No permission.");
				blRet = false;
			}else{
				putLog(szTrcKey,  "getNowMode():Modify mode.");
			}
		}
		return blRet;
	}

	/**
	 * presetDataを送信用データにしてデータコントロールに設定します。
	 * @return　既定のIDを戻します。
	 */
    int setApplyData()
    {
		// Returns 0 when the data was handed over, ERR_APPLY_NODATA (5122) when there are no
		// pending edits, or MSG_ERR_INTERNAL (7440) when setXrcOption reports false. This method
		// does not start the apply; apply does.
		int fid = 0;
    	if(presetData == null || presetData.size() == 0)
    	{
    		fid = ERR_APPLY_NODATA; //データが無い
    	}
    	else
    	{
    		XRCdataOption sendOption = new XRCdataOption();
    		// All pending edits go into a single SLPR entry numbered SLPR_NUM_0, in the list's ID
    		// order; the array holds the list's own objects, not copies.
    		sendOption.slprData = new XRCdataSlpr[1];
    		sendOption.slprData[0] = new XRCdataSlpr();
    		sendOption.slprData[0].iSlpr = SLPR_NUM_0;
    		sendOption.slprData[0].clprData = new XRCdataClpr[presetData.size()];
    		for (int i = 0; i < presetData.size(); i++)
    		{
    			sendOption.slprData[0].clprData[i] = (XRCdataClpr)presetData.get(i);
    			putLog(szTrcKey,  "setApplyData:Modify data(CLPR ID):" + sendOption.slprData[0].clprData[i].iClprNum);
    		}
    		
    		boolean ret = data.setXrcOption(sendOption);
    		if (ret == false)
    		{
    			//内部エラー
         	   fid = MSG_ERR_INTERNAL;
    		}
    	}
    	return fid;
    }
	
	/**
	 * Apply2Startを実行し、設定情報を送ります。
	 * 
	 * <p>正常終了時はpresetDataを初期化します。
	 * 
	 * @param sender 親パネル
	 */
	ArrayList apply(RJComPanel sender)
	{
		//接続完了待ち
		ArrayList ar = new ArrayList();
		boolean ret;

		// Waits until the data control is idle before starting the apply.
		waitCtl();
		
		ret = data.Apply2Start();  //Apply実行
		
		// When the apply cannot be started, a two-element list of MSG_FUNC_ID and MSG_ERR_INTERNAL
		// is returned without waiting. Because 6810 is non-zero, a caller that tests element 0
		// against zero treats it as a failure, just like a server error status.
		if(!ret)
 	   {
			//内部エラーメッセージセット
			ar.add(new Integer(MSG_FUNC_ID));
			ar.add(new Integer(MSG_ERR_INTERNAL));
			putLog(szTrcKey, "apply():Apply2Start Failed");
		
			return ar;
 	   }
	   
		data.waitDC(sender);	//Apply終了待ち
		putLog(szTrcKey, "apply():getEndStatus start");
		
		ar = data.getEndStatus();
    
	    // On a non-zero status the pending edits are kept so the user can retry; only a zero
	    // status clears them.
	    if( ((Integer)ar.get(0)).intValue() != 0 ){
			putLog(szTrcKey, "apply():FuncCode=" + ((Integer)ar.get(0)).intValue());
			putLog(szTrcKey, "apply():ErrCode=" + ((Integer)ar.get(1)).intValue());

	 	    return ar;
		}
	    
		initPresetData();
		putLog(szTrcKey, "apply():Normal end.");
		return ar;
	}
	
	void internalErrProcess(RJComPanel sender)
	{
	    // Shows the internal-error dialog with an OK button, then re-enables the top frame and
	    // ends the request with the error level of the same message.
	    showMessage(MSG_ERR_INTERNAL, sender, BTN_OK);
  
        sender.setEnabledTopFrame(true);
	    sender.endRequest(getMsg(MSG_FUNC_ID,MSG_ERR_INTERNAL).getErrorLevel());
	    
	}
	RJDataMsg getMsg(int funcCode, int errCode)
	{
		return RJCom.getMsg(data, funcCode, errCode);
	}

	/**
  * エラーコードに対する表示文字列を取得します。
  * 常に「---」を戻します。
  */
 String getSetErrString(int CLPRstErr)
 {
  //CLPRのステータス
  if( 0 == CLPRstErr){
  }else{
   RJComUty.itoa(CLPRstErr, 1);
  }
  return ERR_STR;
 }

 /**
  * アプライエラーのIDを取得します。
  * @param Arraylistindex インデックス
  * @return　常にERR_NOERRORを戻します。
  */
 int getApplyErrId(int Arraylistindex)
 {
	 int reVal = ERR_NOERROR;
   
   if( errData != null || errData.size() == 0 )
   {
       for(int i=0; i < errData.size(); i++){
       }
   }
   return reVal;
 }

	/**
	 * Device Blockが設定されているCLPRにおいて、
	 * Sleepが設定されている場合、Suspendが設定されている場合、
	 * Don't Blockが設定されていない場合にそれぞれフラグが立ちます。
	 * 
	 * @param data 対象のXRCdataClpr
	 * @return フラグが立ったとき、0ではない値を戻します。
	 */
	int chkOption(XRCdataClpr data)
	{
		// Checks only CLPRs whose Device Block is enabled and ORs in one bit per conflict:
		// ERR_SLEEP (2), ERR_SUSPEND (4), ERR_DNTBLK (8). Example: Device Block on, Sleep on and
		// Don't Block off give 2 | 8 = 10; with Device Block off the result is always 0. Inside
		// this method the parameter named data hides the data-control field, but putLog still uses
		// the field.
		int reVal = ERR_NOERROR;
		
		if(data.iDevBlock == DATA_ENABLE)
		{
			//Sleepが設定されている場合にはエラー
			if(data.iSleepFlg == DATA_ENABLE)
			{
				reVal |= ERR_SLEEP;
				
				putLog(szTrcKey,  "chkXrcData CLPR:" + data.iClprNum);
				putLog(szTrcKey,  "Invalid [Sleep] data");
			}
			//Suspendが設定されている場合にはエラー
			if(data.iSuspend == DATA_ENABLE)
			{
				reVal |= ERR_SUSPEND;
				
				putLog(szTrcKey,  "chkXrcData CLPR:" + data.iClprNum);
				putLog(szTrcKey,  "Invalid [Suspend] data");
			}
			//Don't Blockが設定されていない場合にはエラー
			if(data.iDontBlock == DATA_DISABLE)
			{
				reVal |= ERR_DNTBLK;
				
				putLog(szTrcKey,  "chkXrcData CLPR:" + data.iClprNum);
				putLog(szTrcKey,  "Invalid [Donot Block] data");
			}
		}

		return reVal;
	}
	
	/**
	 * CLPR IDが対象のSLPRに所属するか否かを判定します。
	 * @param clprID 対象のCLPR ID
	 * @return 所属する場合、trueを戻します
	 */
	boolean isValidClpr(int clprID)
	{
		// Returns false when no check object is available. For the administrator SLPR
		// (PR_ADMIN_SLPR, 0xFFFF) only CLPRs that belong to SLPR 0 pass; otherwise the CLPR must
		// belong to the SLPR the check object reports. A CLPR missing from the PRM names maps to
		// ERR_DATA (-1) and is rejected for the administrator SLPR.
		boolean ret = true;
		int admslpr = -1;
		int otherslpr = -1;

		RCobj_interface_CheckRet SXobj = data.getCheckRetObjSx();

		if(null == SXobj){
			ret = false;
		}else{
			admslpr = SXobj.getNSLPR();
			otherslpr = getCLPRtoSLPR(clprID);
			if(admslpr == PR_ADMIN_SLPR){
				if(otherslpr != 0){
					ret = false;
				}
			}else{
				if(otherslpr != admslpr){
					ret = false;
				}
			}
		}
		return ret;
	}

	/**
	 * CLPR IDが所属するSLPR IDを取得します。
	 * @param CLPR 対象のCLPR ID
	 * @return 取得出来ない場合、ERR_DATA(-1)を戻します
	 */
	int getCLPRtoSLPR(int CLPR)
		{
			// Searches the CLPR name list of every SLPR in the PRM name data; the break ends only
			// the inner loop, and the outer loop goes on through the remaining SLPRs. Returns
			// ERR_DATA when the PRM data or the ID is missing.
			int ret = ERR_DATA;
			
		PRMName nm = data.getPRMNameData();
		if (null != nm && null != nm.prmSLPRName)
		{
			//SLPR
			for(int i=0; i < nm.prmSLPRName.length; i++)
			{
				if(null != nm.prmSLPRName[i].prmCLPRName)
				{
					for(int j=0; j < nm.prmSLPRName[i].prmCLPRName.length; j++)
					{
						if(CLPR == nm.prmSLPRName[i].prmCLPRName[j].nID){
							ret =  nm.prmSLPRName[i].nID;
							break;
						}
						   
					}
				}
			} 
		}
		return ret;
	}
	
}
