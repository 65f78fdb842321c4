/*
 * Runs the encryption key list screen (display ID 8704), made of a summary and a table. The
 * constructor registers four data models under fixed keys, then one message listener per
 * ENC_NOTIFY_STATE value, each calling a make method. Each make method builds a sub-wizard or
 * dialog with createWizard or createDialog and passes the result to addUpdateDisp. Only deletion
 * reads the table selection. makeDataObjectModel refreshes the base data, then stores
 * "COM_INITFLG" as 0, 1 or 2 according to the key state.
 */
package lanvivan.sn2.controller.topwindow.encryption;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.comdialog.encryption.kmip.viewbackserver.SJctrKmipViewBackupKeyServerDC;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.encryption.backupkeys.SJctrBackupKeysSubwizard;
import lanvivan.sn2.controller.wizard.encryption.createkeys.SJctrCreateKeysSubWizard;
import lanvivan.sn2.controller.wizard.encryption.deletekeys.SJctrDeleteKeysSubWizard;
import lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.SJctrBackupKeysToServerSubWizard;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.SJctrEditEnviromentalSetSubWizard;
import lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.SJctrRestoreKeysFromServerSubWizard;
import lanvivan.sn2.controller.wizard.encryption.rekeycek.SJctrRekeyCekSubWizard;
import lanvivan.sn2.controller.wizard.encryption.rekeykek.SJctrRekeyKekSubWizard;
import lanvivan.sn2.controller.wizard.encryption.restorekeys.SJctrRestoreKeysSubWizard;
import lanvivan.sn2.controller.wizard.encryption.retryKek.SJctrRetryKekSubWizard;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

/**
 * すべての暗号化鍵を表す暗号化鍵一覧画面のデータコントローラです。<br>
 * （暗号鍵一覧はサマリとテーブルで構成されます。）<br>
 * @package lanvivan.sn2.controller.topwindow.encryption
 *
 */
public class SJctrEncryptionKeysDC
  extends SJctrDataController
{
	/** <code>SJctrEncryptionKeysDC</code> 用のディスプレイIDです。 */
  private static final int DISP_ID = 8704;

  /** <code>SJctrEncryptionKeysDC</code> 用のデータモデルを保有する Manage Data マップのキーです。 */
  private static final String KEY_SUMMARY = "COM_SUMMARY";
  /** <code>SJctrEncryptionKeysDC</code> 用のデータモデルを保有する Manage Data マップのキーです。 */
  private static final String KEY_TABLE = "COM_TABLE";
  /** <code>SJctrEncryptionKeysDC</code> 用のデータモデルを保有する Manage Data マップのキーです。 */
  private static final String KEY_ACTION_MENU = "COM_ACTION_MENU";
  /** <code>SJctrEncryptionKeysDC</code> 用のデータモデルを保有する Manage Data マップのキーです。 */
  private static final String KEY_SUMMARY_ACTION_MENU = "COM_SUMMARY_MENU";


  /**
   * 暗号鍵一覧でユーザが実行する操作を表す列挙です。<br>
   * 通知に利用されます。
   */
  public static enum ENC_NOTIFY_STATE implements SJctrNotifyState
  {
    /**
     * There are eleven constants, and initListener registers exactly one listener for each of
     * them.
     */
    MAKE_CREATEKEYS, MAKE_DELETEKEYS,
    MAKE_BACKUPKEYS, MAKE_RESTOREKEYS,
    MAKE_BACKUPKEYS_TOSERVER, MAKE_RESTOREKEYS_FROMSERVER,
    MAKE_VIEWBACKUPSERVER, MAKE_REKEY_CEK, MAKE_REKEY_KEK,
    MAKE_RETRY_KEK, MAKE_EDITENVSETTING
  }

  /**
   * コンストラクタです。<br>
   * @throws SJcException 本コントローラーの構築に失敗しました。
   */
  public SJctrEncryptionKeysDC()
    throws SJcException
  {
    // The base controller is built with the display ID before any model or listener is added.
    super(DISP_ID);
    // The models are registered before the listeners, so that handlers such as makeDeleteKeys can
    // look up the table model by KEY_TABLE.
    initDataModel();
    initListener();
  }

  /**
   * データモデルを構築し Manage Data に登録します。
   */
  private void initDataModel()
  {
    // Each model is stored under its own key; getTableSelectData and makeBackupKeys later fetch
    // the table by KEY_TABLE, so these keys must stay consistent.
    SJctrEncryptionKeysSummaryModel summaryModel
      = new SJctrEncryptionKeysSummaryModel();
    addDataObjectModel(KEY_SUMMARY, summaryModel);

    SJctrEncryptionKeysSummaryActionMenuModel summaryMenuModel
      = new SJctrEncryptionKeysSummaryActionMenuModel();
    addDataObjectModel(KEY_SUMMARY_ACTION_MENU, summaryMenuModel);

    SJctrEncryptionKeysTableModel tableModel
      = new SJctrEncryptionKeysTableModel();
    addDataObjectModel(KEY_TABLE, tableModel);

    SJctrEncryptionKeysActionMenuModel actionMenuModel
      = new SJctrEncryptionKeysActionMenuModel();
    addDataObjectModel(KEY_ACTION_MENU, actionMenuModel);

  }

  /**
   * データモデルの更新に必要なリスナを登録します。
   */
  private void initListener()
  {
    // Every listener below ignores both the event and dstModel and just calls its make method.
    addMessageEventListener(ENC_NOTIFY_STATE.MAKE_CREATEKEYS, new SJctrMessageEventListener() {
      public void doMessageAction(SJctrMessageEvent event,
          SJctrDataObjectModel<?> dstModel)
      {
        makeCreateKeys();
      }
    });

    addMessageEventListener(ENC_NOTIFY_STATE.MAKE_DELETEKEYS, new SJctrMessageEventListener() {
      public void doMessageAction(SJctrMessageEvent event,
          SJctrDataObjectModel<?> dstModel)
      {
        makeDeleteKeys();
      }
    });

    addMessageEventListener(ENC_NOTIFY_STATE.MAKE_BACKUPKEYS, new SJctrMessageEventListener() {
      public void doMessageAction(SJctrMessageEvent event,
          SJctrDataObjectModel<?> dstModel)
      {
        makeBackupKeys();
      }
    });

    addMessageEventListener(ENC_NOTIFY_STATE.MAKE_RESTOREKEYS, new SJctrMessageEventListener() {
      public void doMessageAction(SJctrMessageEvent event,
          SJctrDataObjectModel<?> dstModel)
      {
        makeRestoreKeys();
      }
    });

    addMessageEventListener(ENC_NOTIFY_STATE.MAKE_BACKUPKEYS_TOSERVER, new SJctrMessageEventListener() {
      public void doMessageAction(SJctrMessageEvent event,
          SJctrDataObjectModel<?> dstModel)
      {
        makeBackupServer();
      }
    });

    addMessageEventListener(ENC_NOTIFY_STATE.MAKE_RESTOREKEYS_FROMSERVER, new SJctrMessageEventListener() {
      public void doMessageAction(SJctrMessageEvent event,
          SJctrDataObjectModel<?> dstModel)
      {
        makeRestoreServer();
      }
    });

    addMessageEventListener(ENC_NOTIFY_STATE.MAKE_VIEWBACKUPSERVER, new SJctrMessageEventListener() {
      public void doMessageAction(SJctrMessageEvent event,
          SJctrDataObjectModel<?> dstModel)
      {
        makeViewBackupServer();
      }
    });

    addMessageEventListener(ENC_NOTIFY_STATE.MAKE_REKEY_CEK, new SJctrMessageEventListener() {
    	public void doMessageAction(SJctrMessageEvent event,
    			SJctrDataObjectModel<?> dstModel)
    	{
    		makeRekeyCEK();
    	}
    });

    addMessageEventListener(ENC_NOTIFY_STATE.MAKE_REKEY_KEK, new SJctrMessageEventListener() {
    	public void doMessageAction(SJctrMessageEvent event,
    			SJctrDataObjectModel<?> dstModel)
    	{
    		makeRekeyKEK();
    	}
    });

    addMessageEventListener(ENC_NOTIFY_STATE.MAKE_RETRY_KEK, new SJctrMessageEventListener() {
    	public void doMessageAction(SJctrMessageEvent event,
    			SJctrDataObjectModel<?> dstModel)
    	{
    		makeRetryKEK();
    	}
    });

    addMessageEventListener(ENC_NOTIFY_STATE.MAKE_EDITENVSETTING, new SJctrMessageEventListener() {
    	public void doMessageAction(SJctrMessageEvent event,
    			SJctrDataObjectModel<?> dstModel)
    	{
    		makeEditEncSetting();
    	}
    });
  }


  /**
   * 暗号鍵テーブルの選択項目を取得します。
   * @return 暗号鍵ID のリスト
   */
  private List<?> getTableSelectData()
  {

    // The cast holds only because initDataModel registered an SJctrEncryptionKeysTableModel under
    // KEY_TABLE.
    SJctrEncryptionKeysTableModel table = (SJctrEncryptionKeysTableModel) getDataObjectModel(KEY_TABLE);
    List<?> selectList = table.getSelectedRowData();
    // A raw cast sorts the returned list in place by natural ordering, so the selected items must
    // be mutually Comparable or a ClassCastException is thrown.
    Collections.sort((List) selectList);
    // Logs only the count; for example, three selected rows log "Select = 3".
    getLogUty().putlog("getTableSelectData", "Select = " + selectList.size());
    return selectList;
  }

  /**
   * ウィザード実行時の基本データを作成します。<br>
   * 1. ディスプレイID
   * @return 基本データのマップ
   */
  private Map<String, List<?>> createWizardDefaultParam()
  {
    // Holds the one entry every wizard here receives through this helper: "KEY_DISPID" mapped to a
    // one-element list containing getDisplayId().
    Map<String, List<?>> param = new HashMap<String, List<?>>();

    // ディスプレイIDをセット
    List<Object> list = new ArrayList<Object>();
    list.add(getDisplayId());
    param.put("KEY_DISPID", list);

    return param;
  }

  /**
   * 暗号鍵生成・登録の実行を行います。
   */
  private void makeCreateKeys()
  {

    // ウィザード起動
    SJctrRelatedDispDataObject related
      = createWizard(SJctrCreateKeysSubWizard.class, new HashMap<String, List<?>>());
    // The create-key wizard gets an empty map, so it receives no "KEY_DISPID" entry, unlike
    // deletion.
    addUpdateDisp(related);

    return;
  }

  /**
   * 暗号鍵削除の実行を行います。
   */
  private void makeDeleteKeys()
  {
    List<?> selectList = getTableSelectData();
    // With nothing selected, no wizard is built and addUpdateDisp is not called.
    if(selectList.isEmpty()){
      return;
    }
    Map<String, List<?>> param = createWizardDefaultParam();
    // The sorted selection is passed under "KEYID", alongside the "KEY_DISPID" entry from
    // createWizardDefaultParam.
    param.put("KEYID", selectList);
    SJctrRelatedDispDataObject related = createWizard(SJctrDeleteKeysSubWizard.class, param);
    addUpdateDisp( related );
    return;
  }

  /**
   * 暗号鍵バックアップファイルへ保存の実行を行います。
   */
  private void makeBackupKeys()
  {
    List dispId = new ArrayList();
    List backupKeyInfoList = new ArrayList();
    List backupKeyList = new ArrayList();
    SJmoEncryptionKeyInfoMgr enckeyMgr = null;
    Map basicDataMap = new HashMap();
    Map dataMap = new HashMap();
    SJctrEncryptionKeysTableModel encKeyTable = null;
    SJctrRelatedDispDataObject bKSubWizard = null;

    // The display ID comes from the DISP_ID constant here rather than from getDisplayId() as in
    // createWizardDefaultParam.
    Integer iDisp = new Integer(DISP_ID);

    dispId.add(iDisp);

    // 暗号鍵バックアップ選択情報クラスを取得
    basicDataMap = getDataObjectModel(KEY_TABLE).getBasicDataMap();
    // The get(0) below needs the table's basic data to hold a non-empty list under this key; a
    // missing key or an empty list throws before any wizard is built.
    backupKeyInfoList = (List)basicDataMap.get(SJctrEncryptionKeysUtility.KEY_CLASS_ENCRYPTION_MGR);
    enckeyMgr = (SJmoEncryptionKeyInfoMgr)backupKeyInfoList.get(0);

    // ウィザードの起動
    dataMap.put("KEY_DISPID",dispId);
    // "KEYID" is given backupKeyList, which this method never fills, so the wizard receives an
    // empty list under that key.
    dataMap.put("KEYID",backupKeyList);
    bKSubWizard = createWizard(SJctrBackupKeysSubwizard.class,dataMap);
    addUpdateDisp( bKSubWizard );
  }

  /**
   * 暗号鍵バックアップファイルから復元の実行を行います。
   */
  private void makeRestoreKeys()
  {
    List dispId = new ArrayList();
    Map dataMap = new HashMap();
    SJctrRelatedDispDataObject rKSubWizard = null;

    // As in makeBackupKeys, the display ID is taken from the DISP_ID constant; "KEY_DISPID" is the
    // only entry passed.
    Integer iDisp = new Integer(DISP_ID);

    dispId.add(iDisp);

    // ウィザードの起動
    dataMap.put("KEY_DISPID",dispId);
    rKSubWizard = createWizard(SJctrRestoreKeysSubWizard.class,dataMap);
    addUpdateDisp( rKSubWizard );

  }

  /**
   * 暗号鍵をサーバへバックアップの実行を行います。
   */
  private void makeBackupServer()
  {
    // Server backup, server restore, CEK and KEK regeneration, KEK retry and settings editing all
    // go through makeSubWizard with an empty map.
    makeSubWizard(SJctrBackupKeysToServerSubWizard.class, new HashMap<String, List<?>>());
  }

  /**
   * サーバから暗号鍵を復元の実行を行います。
   */
  private void makeRestoreServer()
  {

    makeSubWizard(SJctrRestoreKeysFromServerSubWizard.class, new HashMap<String, List<?>>());
  }

  /**
   * バックアップ先のKMIPサーバを表示の実行を行います。
   */
  private void makeViewBackupServer()
  {

    // This is the only action that opens a dialog controller rather than a sub-wizard.
    makeDialog(SJctrKmipViewBackupKeyServerDC.class, new HashMap<String, List<?>>());
  }
  
  /**
   * サブウィザードを起動します。<br>
   * 本メソッドではサブウィザードの作成のみで実際の起動は行いません。<br>
   * @param clazz    サブウィザードのクラスオブジェクト
   * @param cache    サブウィザードのキャッシュデータ
   */
  private void makeSubWizard(
      Class<? extends SJctrSubWizard>  clazz,
      Map<String, List<?>> cache)
  {

    // ウィザード起動
    SJctrRelatedDispDataObject subWizard
      = createWizard(clazz, cache);
    // createWizard returns the object describing the new screen; queuing it here is what makes it
    // shown later.
    addUpdateDisp(subWizard);

    return;
  }
  
  /**
   * ダイアログを起動します。<br>
   * 本メソッドではダイアログの作成のみで実際の起動は行いません。<br>
   * @param clazz    ダイアログのクラスオブジェクト
   * @param cache    ダイアログのキャッシュデータ
   */
  private void makeDialog(
      Class<? extends SJctrDialogDataController>  clazz,
      Map<String, List<?>> cache)
  {

    // ダイアログ起動
	SJctrRelatedDispDataObject dialog
      = createDialog(clazz, cache);
    // The dialog result is queued through addUpdateDisp, the same way as the wizard results.
    addUpdateDisp(dialog);

    return;
  }

  /**
   * CEK再生成の実行を行います。
   */
  private void makeRekeyCEK()
  {
	  makeSubWizard(SJctrRekeyCekSubWizard.class, new HashMap<String, List<?>>());
  }

  /**
   * KEK再生成の実行を行います。
   */
  private void makeRekeyKEK()
  {
	  makeSubWizard(SJctrRekeyKekSubWizard.class, new HashMap<String, List<?>>());
  }

  /**
   * KEK再取得の実行を行います。
   */
  private void makeRetryKEK()
  {
	  makeSubWizard(SJctrRetryKekSubWizard.class, new HashMap<String, List<?>>());
  }

  /**
   * 暗号関連設定編集の実行を行います。
   */
  private void makeEditEncSetting()
  {
	  makeSubWizard(SJctrEditEnviromentalSetSubWizard.class, new HashMap<String, List<?>>());
  }

  /**
   * 各コントローラデータモデル、個別のデータモデルの取得及び再構築を行います。<br>
   * @param keyList daoxxの取得を行いたい場合、キーを追加します。
   * @throws SJcException
   */
  @Override
  protected void makeDataObjectModel(Collection<String> keyList)
    throws SJcException
  {
    // The superclass refresh runs first, so the key information read below reflects the current
    // fetch.
    super.makeDataObjectModel(keyList);

    // 暗号運用が行われているかの確認

    List<?> keyInfoList = getModelData(SJmoGetEncryptionKeyInfoMgr.class);

    // 暗号鍵情報の取得
    SJmoEncryptionKeyInfoMgr keyInfo = (SJmoEncryptionKeyInfoMgr)keyInfoList.get(0);

    // 鍵生成情報の取得
    SJmoEncryptionKeyGenerationInfo generate = keyInfo.getGenerationInfo();

    // Reads the first key manager from the list. The generation check wins even when isKekKey
    // would be true, and isKekKey is given the whole list. For example, a generation value of 0
    // sets the flag to 0; a non-zero value with isKekKey true sets 2; a non-zero value with
    // isKekKey false sets 1.
    if ( generate.getIEncKeyGenerationInfo() == 0 )
    {
      // 暗号運用なし(全暗号化鍵ファイルなし)。

      getManageData().setData("COM_INITFLG", 0);
    }
    else if (SJctrEncryptionKeysUtility.isKekKey((List)keyInfoList))
    {
      // KEK鍵一つ。

      getManageData().setData("COM_INITFLG", 2);
    }
    else
    {
      // KEK鍵以外。

      getManageData().setData("COM_INITFLG", 1);
    }
    return;
  }

}
