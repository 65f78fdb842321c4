/*
 * Runs a wizard page that edits the connection settings of a primary and a secondary key server
 * together with the key generation policy. Construction registers a named data model for each
 * field and binds each notification state to a handler. checkConstructData loads the enabled
 * stored server entries, merges them with the cached key management info, and caches the result
 * under "KEY_STRING_CONFIGRATIONINFO"; every field model is then refreshed from that cached
 * object. Most handlers rebuild the affected models and then re-flag the footer buttons, and
 * leaving the page snapshots the fields into confirm data cached for later pages.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfigrationFileUpload;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetClientFileNameDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetFooterModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetGenerateDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetHostNameDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetInitEncDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetMappingDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetNumofRetriesDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetPortNumberDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetResultDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetRetryIntDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetRootFileNameDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetSeconMappingDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model.SJctrEditEnviromentalSetTimeoutDataModel;
import lanvivan.sn2.kms.common.SJkmsKmipConfiguration;
import lanvivan.sn2.kms.util.SJkmsConfigUty;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;

public class SJctrEditEnviromentalSetDC extends SJctrWizardDataController implements SJctrEncryptionKeyDef {

	/**
	 * Both init steps run during construction, so every model key used by the getters below exists
	 * before any handler or check method can run; the number is handed to the superclass
	 * unchanged.
	 */
	public SJctrEditEnviromentalSetDC() throws SJcException {
		super(17831809);
		initDataModel();
		initListener();
	}

	/**
	 * Each value is bound to exactly one handler in initListener; the _SECON values route the
	 * mapping and browse actions to the secondary server's models instead of the primary's.
	 */
	public static enum NOTIFY_KMIPSERVER implements SJctrNotifyState {
		SELECT_MAPPING,
		SELECT_CLIENT_BROWSE,
		SELECT_ROOT_BROWSE,
		SELECT_TEST,
		SELECT_GENERATE,
		SELECT_PROTECTKEY,
		SELECT_PROTECTKEY_AGREE,
		SELECT_PROTECT,
		SELECT_PROTECT_AGREE,

		SELECT_MAPPING_SECON,
		SELECT_CLIENT_BROWSE_SECON,
		SELECT_ROOT_BROWSE_SECON,

		SELECT_INITENC,
	}

	/**
	 * Registers each field model under a string key that the typed getters below look up. Primary
	 * and secondary use separate instances of the same model classes, and the four certificate
	 * models receive constructor arguments 0 to 3, one per certificate field.
	 */
	private void initDataModel() {
		// 管理サーバNo
		addDataObjectModel("COM_MNG_SRVINF", new SJctrEditEnviromentalSetMappingDataModel());
		// ホスト名/IPアドレス
		addDataObjectModel("COM_PRI_HOST_NAMEINF", new SJctrEditEnviromentalSetHostNameDataModel());
		// ポート番号
		addDataObjectModel("COM_PRI_PORT_NUMBERINF", new SJctrEditEnviromentalSetPortNumberDataModel());
		// タイムアウト
		addDataObjectModel("COM_PRI_TIMEOUTINF", new SJctrEditEnviromentalSetTimeoutDataModel());
		// リトライ間隔
		addDataObjectModel("COM_PRI_RETRY_INTERVALINF", new SJctrEditEnviromentalSetRetryIntDataModel());
		// リトライ回数
		addDataObjectModel("COM_PRI_RETRY_TIMESINF", new SJctrEditEnviromentalSetNumofRetriesDataModel());
		// クライアント証明書ファイル
		addDataObjectModel("COM_PRI_CLIENT_CERTIFICATEINF", new SJctrEditEnviromentalSetClientFileNameDataModel(0));
		// ルート証明書ファイル
		addDataObjectModel("COM_PRI_ROOT_CERTIFICATEINF", new SJctrEditEnviromentalSetRootFileNameDataModel(1));

		// セカンダリー
		addDataObjectModel("COM_SECON_SRVINF", new SJctrEditEnviromentalSetSeconMappingDataModel());
		// ホスト名/IPアドレス
		addDataObjectModel("COM_SECON_HOST_NAMEINF", new SJctrEditEnviromentalSetHostNameDataModel());
		// ポート番号
		addDataObjectModel("COM_SECON_PORT_NUMBERINF", new SJctrEditEnviromentalSetPortNumberDataModel());
		// タイムアウト
		addDataObjectModel("COM_SECON_TIMEOUTINF", new SJctrEditEnviromentalSetTimeoutDataModel());
		// リトライ間隔
		addDataObjectModel("COM_SECON_RETRY_INTERVALINF", new SJctrEditEnviromentalSetRetryIntDataModel());
		// リトライ回数
		addDataObjectModel("COM_SECON_RETRY_TIMESINF", new SJctrEditEnviromentalSetNumofRetriesDataModel());
		// クライアント証明書ファイル
		addDataObjectModel("COM_SECON_CLIENT_CERTIFICATEINF", new SJctrEditEnviromentalSetClientFileNameDataModel(2));
		// ルート証明書ファイル
		addDataObjectModel("COM_SECON_ROOT_CERTIFICATEINF", new SJctrEditEnviromentalSetRootFileNameDataModel(3));

		// 接続テスト結果
		addDataObjectModel("COM_RESULTINF", new SJctrEditEnviromentalSetResultDataModel());
		// 暗号鍵/ユーザー認証生成製品
		addDataObjectModel("COM_GENERATEINF", new SJctrEditEnviromentalSetGenerateDataModel());
		// 初期化暗号鍵ボタン
		addDataObjectModel("COM_INITIALIZE_BTN", new SJctrEditEnviromentalSetInitEncDataModel());


		// フッター設定
		addDataObjectModel("COM_FOOTER", new SJctrEditEnviromentalSetFooterModel());
	}

	/**
	 * Each handler runs its action and then calls chkFinishBtn(true) so Finish and Next re-check
	 * for changes; SELECT_INITENC is the one exception and flags the buttons only when the reset
	 * actually went ahead.
	 */
	private void initListener() {
		// 管理にてキーサーバを選択時
		addMessageEventListener(NOTIFY_KMIPSERVER.SELECT_MAPPING, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Reloading the primary fields also reloads the secondary, result and generate
				// models, because initRefData ends by calling initRefSeconData.
				enterSelectPrimaryAction();
				chkFinishBtn(true);
			}
		});
		// 「参照」ボタンタクリック時、クライアント証明書ファイル
		addMessageEventListener(NOTIFY_KMIPSERVER.SELECT_CLIENT_BROWSE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// true selects the primary client certificate model, false the secondary one; the
				// root browse handlers follow the same convention.
				enterSelectClientBrowseAction(true);
				chkFinishBtn(true);
			}
		});

		// 「参照」ボタンタクリック時、ルート証明書ファイル
		addMessageEventListener(NOTIFY_KMIPSERVER.SELECT_ROOT_BROWSE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				enterSelectRootBrowseAction(true);
				chkFinishBtn(true);
			}
		});
		// 管理にてセカンダリキーサーバを選択時
		addMessageEventListener(NOTIFY_KMIPSERVER.SELECT_MAPPING_SECON, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				enterSelectSecondaryAction();
				chkFinishBtn(true);
			}
		});
		// 「参照」ボタンタクリック時、クライアント証明書ファイル
		addMessageEventListener(NOTIFY_KMIPSERVER.SELECT_CLIENT_BROWSE_SECON, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				enterSelectClientBrowseAction(false);
				chkFinishBtn(true);
			}
		});

		// 「参照」ボタンタクリック時、ルート証明書ファイル
		addMessageEventListener(NOTIFY_KMIPSERVER.SELECT_ROOT_BROWSE_SECON, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				enterSelectRootBrowseAction(false);
				chkFinishBtn(true);
			}
		});

		// 「接続テスト」ボタンタクリック時
		addMessageEventListener(NOTIFY_KMIPSERVER.SELECT_TEST, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				enterSelectTestAction();
				chkFinishBtn(true);
			}
		});
		// 「暗号鍵を新規生成」ラジオボタンを選択時
		addMessageEventListener(NOTIFY_KMIPSERVER.SELECT_GENERATE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				enterSelectGenerateAction();
				chkFinishBtn(true);
			}
		});
		// 「暗号鍵を直接入力」ラジオボタンを選択時
		addMessageEventListener(NOTIFY_KMIPSERVER.SELECT_PROTECTKEY, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				enterSelectProtectKeyAction();
				chkFinishBtn(true);
			}
		});
		// 「暗号鍵をキーサーバと共有する」ラジオボタンを選択時
		addMessageEventListener(NOTIFY_KMIPSERVER.SELECT_PROTECTKEY_AGREE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				enterSelectProtectKeyAgrAction();
				chkFinishBtn(true);
			}
		});
		// 「ユーザー認証情報を手動入力」ラジオボタンを選択時
		addMessageEventListener(NOTIFY_KMIPSERVER.SELECT_PROTECT, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				enterSelectProtectAction();
				chkFinishBtn(true);
			}
		});
		// 「ユーザー認証情報をキーサーバと共有する」ラジオボタンを選択時
		addMessageEventListener(NOTIFY_KMIPSERVER.SELECT_PROTECT_AGREE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				enterSelectProtectAgrAction();
				chkFinishBtn(true);
			}
		});
		// 「初期化暗号鍵」ボタンタクリック時
		addMessageEventListener(NOTIFY_KMIPSERVER.SELECT_INITENC, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// A false result means an encrypted entry blocked the reset and no model changed,
				// so the buttons are left untouched.
				if (enterSelectInitEncAction()) {
					chkFinishBtn(true);
				}
			}
		});
	}

	/**
	 * Adds three retrievals to the superclass's request set; the cache entries later read with
	 * getCache(SJmoGetEncryptionKeyInfoMgr.class) and getCache(SJmoGetPgEncryptionInfo.class) are
	 * keyed by these same kind classes.
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// 暗号鍵管理情報
		set.add(createModelDirect(new SJmoGetEncryptionKeyInfoMgr()));
		// サブシステム情報
		set.add(createModelDirect(new SJmoGetSubsystemInfo()));
		// 暗号化情報
		set.add(createModelDirect(new SJmoGetPgEncryptionInfo()));
		return set;
	}

	/**
	 * Builds a request for the given kind with a null range and an empty filter list, so no search
	 * term narrows it.
	 */
	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		return new SJctrGetDirectWrapper(direct);
	}

	@Override
	public boolean checkStartData() {
		return true;
	}

	@Override
	public boolean checkConstructData() {
		// Order matters: createData puts the merged configuration into the cache, and initRefData
		// reads it straight back.
		createData();
		initRefData();
		return true;
	}

	/**
	 * Starts both server configurations from defaults, then overwrites them with the enabled
	 * stored entries named "PrimaryServer" or "SecondaryServer". Disabled or differently named
	 * entries are ignored, and if two enabled entries share a name the later one wins. Three
	 * policy flags are then derived from the cached generation value before the result is cached
	 * and handed to the mapping model.
	 */
	private void createData() {
		// 保存情報からコンフィグレーションファイルのデータを取得
		String strType = SJkmsConfigUty.getType();
		List<SJkmsKmipConfiguration> list = new ArrayList<>();
		// When the stored type is "Nothing" no configuration is read and the list stays empty, so
		// both servers keep their defaults.
		if (!strType.equals("Nothing")) {
			list = (List) SJkmsConfigUty.getConfiguration(strType);
		}
		SJctrConfiguration data = new SJctrConfiguration();
		SJctrConfiguration data_S = new SJctrConfiguration();
		data.setDefault();
		data_S.setDefault();
		// Guarded against null as well as empty; either way the defaults set above remain in
		// place.
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				SJkmsKmipConfiguration conf = list.get(i);
				if (conf.getEnabled()) {
					String servName = conf.getServerName();
					// Server names are matched exactly, so any other spelling or case leaves the
					// entry unused.
					if (servName.equals("PrimaryServer")) {
						data.setConfData(conf);
					} else if (servName.equals("SecondaryServer")) {
						data_S.setConfData(conf);
					}
				}
			}
		}
		// The secondary is nested even when it holds only defaults, so getConfSecon in the refresh
		// methods always has an object to return.
		data.setConfSecon(data_S);
		List<?> keyInfoList = getCache(SJmoGetEncryptionKeyInfoMgr.class);
		// Only the first entry of the cached key management list is read.
		SJmoEncryptionKeyInfoMgr keyInfoMgr = (SJmoEncryptionKeyInfoMgr) keyInfoList.get(0);
		SJmoEncryptionKeyGenerationInfo geneInfo = keyInfoMgr.getGenerationInfo();
		int keyGenerate = -1;
		// When no generation info exists, the error dialog is raised; createErrorDialog throws, so
		// initRefData, which reads "KEY_STRING_CONFIGRATIONINFO" next, is never reached without it.
		if (geneInfo != null) {
			keyGenerate = geneInfo.getIEncKeyGenerationInfo();
			// The three flags nest by value: 3 sets only BGeneEnc; 4 sets BGeneEnc and
			// BProtectKey; 5 sets all three; any other value, including 0, clears all three. For
			// example, keyGenerate 4 gives true, true, false.
			if (keyGenerate == 3 ||
					keyGenerate == 4 ||
					keyGenerate == 5
					) {
				data.setBGeneEnc(true);
			} else {
				data.setBGeneEnc(false);
			}
			if (keyGenerate == 4 ||
					keyGenerate == 5
					) {
				data.setBProtectKey(true);
			} else {
				data.setBProtectKey(false);
			}
			if (keyGenerate == 5
					) {
				data.setBProtect(true);
			} else {
				data.setBProtect(false);
			}
			// Stored as a one-element list; initRefData and initRefSeconData read element 0 back.
			List<SJctrConfiguration> dataList = new ArrayList<>();
			dataList.add(data);
			putCache("KEY_STRING_CONFIGRATIONINFO", dataList);
			// Runs before initRefData, which reads isEnable and isDummy from this same mapping
			// model.
			getMappingDataModel().refData(data, keyGenerate);
		} else {
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
	}

	/**
	 * Pushes the cached configuration into every primary field model, using the primary mapping's
	 * enabled state, and then gives the secondary mapping both configurations. initRefSeconData
	 * fills the secondary fields after that. Finally it recomputes the footer and marks all models
	 * dirty.
	 */
	private void initRefData() {
		List<?> dataList = getCache("KEY_STRING_CONFIGRATIONINFO");
		SJctrConfiguration data = (SJctrConfiguration) dataList.get(0);
		boolean bMapping = getMappingDataModel().isEnable();
		getHostNameDataModel().refData(bMapping, data);
		getPortNumberDataModel().refData(bMapping, data);
		getTimeoutDataModel().refData(bMapping, data);
		getRetryIntervalDataModel().refData(bMapping, data);
		getNumberofRetriesDataModel().refData(bMapping, data);
		getClientFileNameDataModel().refData(bMapping, data);
		getRootFileNameDataModel().refData(bMapping, data);
		SJctrConfiguration data_S = data.getConfSecon();
		// The secondary mapping receives the primary configuration as well as its own, together
		// with the primary enabled flag.
		getSeconMappingDataModel().refData(bMapping, data_S, data);
		getInitEncDataModel().refData(getMappingDataModel().isDummy());
		initRefSeconData();
		// フッター設定
		updateFooter();
		setDirtyAll();
	}

	/**
	 * Refreshes each secondary field from the nested secondary configuration using the secondary
	 * mapping's enabled state, marking each one dirty right after. The result model is driven by
	 * the primary flag alone, and the generate model by both flags. Called from initRefData, and
	 * on its own when the secondary mapping changes.
	 */
	private void initRefSeconData() {
		List<?> dataList = getCache("KEY_STRING_CONFIGRATIONINFO");
		SJctrConfiguration data = (SJctrConfiguration) dataList.get(0);
		SJctrConfiguration data_S = data.getConfSecon();
		boolean bMapping_P = getMappingDataModel().isEnable();
		boolean bMapping_S = getSeconMappingDataModel().isEnable();
		getSeconHostNameDataModel().refData(bMapping_S, data_S);
		getSeconHostNameDataModel().setDirtyAll();
		getSeconPortNumberDataModel().refData(bMapping_S, data_S);
		getSeconPortNumberDataModel().setDirtyAll();
		getSeconTimeoutDataModel().refData(bMapping_S, data_S);
		getSeconTimeoutDataModel().setDirtyAll();
		getSeconRetryIntervalDataModel().refData(bMapping_S, data_S);
		getSeconRetryIntervalDataModel().setDirtyAll();
		getSeconNumberofRetriesDataModel().refData(bMapping_S, data_S);
		getSeconNumberofRetriesDataModel().setDirtyAll();
		getSeconClientFileNameDataModel().refData(bMapping_S, data_S);
		getSeconClientFileNameDataModel().setDirtyAll();
		getSeconRootFileNameDataModel().refData(bMapping_S, data_S);
		getSeconRootFileNameDataModel().setDirtyAll();
		getResultDataModel().refData(bMapping_P);
		getResultDataModel().setDirtyAll();
		getGenerateDataModel().refData(bMapping_P, bMapping_S, data);
		getGenerateDataModel().setDirtyAll();
		// フッター設定
		updateFooter();
	}

	private void enterSelectPrimaryAction() {
		initRefData();
	}
	/**
	 * Wraps the chosen client certificate model in an upload object; createFileUpload turns it
	 * into a related display object, which addUpdateDisp then registers.
	 */
	private void enterSelectClientBrowseAction(boolean bFlg) {
		SJctrConfigrationFileUpload fileUpload;
		if (bFlg) {
			fileUpload = new SJctrConfigrationFileUpload(getClientFileNameDataModel());
		} else {
			fileUpload = new SJctrConfigrationFileUpload(getSeconClientFileNameDataModel());
		}
		SJctrRelatedDispDataObject relatedDisp = createFileUpload(fileUpload);
		addUpdateDisp(relatedDisp);
	}
	private void enterSelectRootBrowseAction(boolean bFlg) {
		SJctrConfigrationFileUpload fileUpload;
		if (bFlg) {
			fileUpload = new SJctrConfigrationFileUpload(getRootFileNameDataModel());
		} else {
			fileUpload = new SJctrConfigrationFileUpload(getSeconRootFileNameDataModel());
		}
		SJctrRelatedDispDataObject relatedDisp = createFileUpload(fileUpload);
		addUpdateDisp(relatedDisp);
	}
	/**
	 * The test uses the current field values; passing false keeps the generate model's selections
	 * out of the configuration.
	 */
	private void enterSelectTestAction() {
		SJctrConfiguration config = createConfigrationData(false);
		getResultDataModel().chkTest(config);
	}

	/**
	 * Reloads only the secondary-side models, then tells the generate model whether a secondary
	 * server is now enabled.
	 */
	private void enterSelectSecondaryAction() {
		initRefSeconData();
		getGenerateDataModel().refDataSecon(getSeconMappingDataModel().isEnable());
	}

	/**
	 * Each selection action here and below updates the generate model's choice and marks it dirty;
	 * only the generate choice also needs the secondary enabled state.
	 */
	private void enterSelectGenerateAction() {
		getGenerateDataModel().selGenerate(getSeconMappingDataModel().isEnable());
		getGenerateDataModel().setDirtyAll();
	}
	private void enterSelectProtectKeyAction() {
		getGenerateDataModel().selProtectKey();
		getGenerateDataModel().setDirtyAll();
	}
	private void enterSelectProtectKeyAgrAction() {
		getGenerateDataModel().selProtectKeyAgr();
		getGenerateDataModel().setDirtyAll();
	}
	private void enterSelectProtectAction() {
		getGenerateDataModel().selProtect();
		getGenerateDataModel().setDirtyAll();
	}
	private void enterSelectProtectAgrAction() {
		getGenerateDataModel().selProtectAgr();
		getGenerateDataModel().setDirtyAll();
	}
	/**
	 * Refuses the reset when any cached encryption entry reports getEncrypt() == 1, showing an
	 * error and returning false; when the cache list is null the check is skipped. Otherwise the
	 * mapping model is reset with null data and generation value 0, and all fields are reloaded.
	 */
	private boolean enterSelectInitEncAction() {
		boolean bChkFlg = true;
		// 暗号化済みのものがあれば初期化しない
		List<SJmoPgEncryptionInfo> encList = 
				(List<SJmoPgEncryptionInfo>) getCache(SJmoGetPgEncryptionInfo.class);
		if (encList != null) {
			for (int i=0; i<encList.size(); i++) {
				SJmoPgEncryptionInfo pg = encList.get(i);
				if (pg.getEncrypt() == 1) {
					SJctrEncryptionKeysUtility.createErrorDialog(105501);
					return false;
				}
			}
		}
		getMappingDataModel().refData(null, 0);
		initRefData();
		return bChkFlg;
	}

	@Override
	public boolean checkEndData() {
		boolean bChkFlg = true;
		createConfirmData();
		chkFinishBtn(false);
		return bChkFlg;
	}

	/**
	 * Builds the full configuration including generate data, attaches the cached generation policy
	 * as the old policy, and adds the first KEK entry when one exists. The result is cached in a
	 * one-element list with the isHM flag. Both checkEndData and selectNextTask call this, so the
	 * cached confirm data reflects the fields at the moment the page is left.
	 */
	private void createConfirmData() {
		SJctrEditEnviromentalSetConfirmData confirmData = new SJctrEditEnviromentalSetConfirmData();
		SJctrConfiguration config = createConfigrationData(true);
		// 暗号鍵管理情報
		List<?> encList = getCache(SJmoGetEncryptionKeyInfoMgr.class);
		SJmoEncryptionKeyInfoMgr mgr = (SJmoEncryptionKeyInfoMgr) encList.get(0);
		SJmoEncryptionKeyGenerationInfo geneInfo = mgr.getGenerationInfo();
		// Records the cached generation info as the old policy alongside the newly entered
		// settings.
		config.setOldPolicy(geneInfo);
		// Only the first KEK entry is kept; with a null or empty list the old KEK info stays
		// unset.
		if (mgr.getAlEncryptionKeyInfoKEK() != null && mgr.getAlEncryptionKeyInfoKEK().size() > 0) {
			config.setOldKEKInfo(mgr.getAlEncryptionKeyInfoKEK().get(0));
		}
		confirmData.setPrimConfig(config);
		confirmData.setBHM(isHM());
		List<SJctrEditEnviromentalSetConfirmData> confirmDataList = new ArrayList<>();
		confirmDataList.add(confirmData);
		putCache(KEY_CLASS_EDITENVIROMENTALSETCONFIRMDATA, confirmDataList);
	}

	/**
	 * Snapshots the field models into a primary configuration with the secondary one nested
	 * inside. Port, timeout, retry values and password are read with that server's enabled flag,
	 * while host type, host text, file flags and file names are read regardless of it. bFlg true
	 * also lets the generate model write its selections into the result.
	 */
	private SJctrConfiguration createConfigrationData(boolean bFlg) {
		SJctrConfiguration config = new SJctrConfiguration();
		boolean bMapping = getMappingDataModel().isEnable();
		// These names match the ones createData looks for, so a saved configuration loads back
		// into the same slot.
		config.setServerName("PrimaryServer");
		config.setEnabled(bMapping);
		config.setHosttype(getHostNameDataModel().getHostType());
		config.setHost(getHostNameDataModel().getHostTxt());
		config.setBChgHost(getHostNameDataModel().isChgHost());
		config.setPort(getPortNumberDataModel().getPortNumber(bMapping));
		config.setTimeout(getTimeoutDataModel().getTimeout(bMapping));
		config.setRetryInterval(getRetryIntervalDataModel().getRetryInterval(bMapping));
		config.setRetryTimes(getNumberofRetriesDataModel().getNumofRet(bMapping));
		config.setKeyupdate(getClientFileNameDataModel().isFileFlg());
		config.setCFileName(getClientFileNameDataModel().getClientFileName());
		config.setKeypassword(getClientFileNameDataModel().getPassword(bMapping));
		config.setCertupdate(getRootFileNameDataModel().isFileFlg());
		config.setRFileName(getRootFileNameDataModel().getRootFileName());
		// The primary mapping's dummy state is carried as the initializeEnc flag; the secondary
		// configuration gets no such flag.
		boolean bInitializeEnc = getMappingDataModel().isDummy();
		config.setInitializeEnc(bInitializeEnc);
		// セカンダリー
		boolean bMapping_S = getSeconMappingDataModel().isEnable();
		SJctrConfiguration config_S = new SJctrConfiguration();
		config_S.setEnabled(bMapping_S);
		config_S.setServerName("SecondaryServer");
		config_S.setHosttype(getSeconHostNameDataModel().getHostType());
		config_S.setHost(getSeconHostNameDataModel().getHostTxt());
		config_S.setBChgHost(getSeconHostNameDataModel().isChgHost());
		config_S.setPort(getSeconPortNumberDataModel().getPortNumber(bMapping_S));
		config_S.setTimeout(getSeconTimeoutDataModel().getTimeout(bMapping_S));
		config_S.setRetryInterval(getSeconRetryIntervalDataModel().getRetryInterval(bMapping_S));
		config_S.setRetryTimes(getSeconNumberofRetriesDataModel().getNumofRet(bMapping_S));
		config_S.setKeyupdate(getSeconClientFileNameDataModel().isFileFlg());
		config_S.setCFileName(getSeconClientFileNameDataModel().getClientFileName());
		config_S.setKeypassword(getSeconClientFileNameDataModel().getPassword(bMapping_S));
		config_S.setCertupdate(getSeconRootFileNameDataModel().isFileFlg());
		config_S.setRFileName(getSeconRootFileNameDataModel().getRootFileName());
		config.setConfSecon(config_S);

		if (bFlg) {
			getGenerateDataModel().setGenerateData(config);
		}
		return config;
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("EDIT_ENC_ENV_SETTINGS");
	}

	// 1次管理サーバ
	public SJctrEditEnviromentalSetMappingDataModel getMappingDataModel() {
		return (SJctrEditEnviromentalSetMappingDataModel) getDataObjectModel("COM_MNG_SRVINF");
	}
	// 1次ホスト名/IPアドレス
	private SJctrEditEnviromentalSetHostNameDataModel getHostNameDataModel() {
		return (SJctrEditEnviromentalSetHostNameDataModel) getDataObjectModel("COM_PRI_HOST_NAMEINF");
	}
	// 1次ポート番号
	private SJctrEditEnviromentalSetPortNumberDataModel getPortNumberDataModel() {
		return (SJctrEditEnviromentalSetPortNumberDataModel) getDataObjectModel("COM_PRI_PORT_NUMBERINF");
	}
	// 1次タイムアウト
	private SJctrEditEnviromentalSetTimeoutDataModel getTimeoutDataModel() {
		return (SJctrEditEnviromentalSetTimeoutDataModel) getDataObjectModel("COM_PRI_TIMEOUTINF");
	}
	// 1次リトライ間隔
	private SJctrEditEnviromentalSetRetryIntDataModel getRetryIntervalDataModel() {
		return (SJctrEditEnviromentalSetRetryIntDataModel) getDataObjectModel("COM_PRI_RETRY_INTERVALINF");
	}
	// 1次リトライ回数
	private SJctrEditEnviromentalSetNumofRetriesDataModel getNumberofRetriesDataModel() {
		return (SJctrEditEnviromentalSetNumofRetriesDataModel) getDataObjectModel("COM_PRI_RETRY_TIMESINF");
	}
	// 1次クライアント証明書ファイル
	private SJctrEditEnviromentalSetClientFileNameDataModel getClientFileNameDataModel() {
		return (SJctrEditEnviromentalSetClientFileNameDataModel) getDataObjectModel("COM_PRI_CLIENT_CERTIFICATEINF");
	}
	// 1次ルート証明書ファイル
	private SJctrEditEnviromentalSetRootFileNameDataModel getRootFileNameDataModel() {
		return (SJctrEditEnviromentalSetRootFileNameDataModel) getDataObjectModel("COM_PRI_ROOT_CERTIFICATEINF");
	}

	// 2次管理サーバ
	public SJctrEditEnviromentalSetSeconMappingDataModel getSeconMappingDataModel() {
		return (SJctrEditEnviromentalSetSeconMappingDataModel) getDataObjectModel("COM_SECON_SRVINF");
	}
	// 2次ホスト名/IPアドレス
	private SJctrEditEnviromentalSetHostNameDataModel getSeconHostNameDataModel() {
		return (SJctrEditEnviromentalSetHostNameDataModel) getDataObjectModel("COM_SECON_HOST_NAMEINF");
	}
	// 2次ポート番号
	private SJctrEditEnviromentalSetPortNumberDataModel getSeconPortNumberDataModel() {
		return (SJctrEditEnviromentalSetPortNumberDataModel) getDataObjectModel("COM_SECON_PORT_NUMBERINF");
	}
	// 2次タイムアウト
	private SJctrEditEnviromentalSetTimeoutDataModel getSeconTimeoutDataModel() {
		return (SJctrEditEnviromentalSetTimeoutDataModel) getDataObjectModel("COM_SECON_TIMEOUTINF");
	}
	// 2次リトライ間隔
	private SJctrEditEnviromentalSetRetryIntDataModel getSeconRetryIntervalDataModel() {
		return (SJctrEditEnviromentalSetRetryIntDataModel) getDataObjectModel("COM_SECON_RETRY_INTERVALINF");
	}
	// 2次リトライ回数
	private SJctrEditEnviromentalSetNumofRetriesDataModel getSeconNumberofRetriesDataModel() {
		return (SJctrEditEnviromentalSetNumofRetriesDataModel) getDataObjectModel("COM_SECON_RETRY_TIMESINF");
	}
	// 2次クライアント証明書ファイル
	private SJctrEditEnviromentalSetClientFileNameDataModel getSeconClientFileNameDataModel() {
		return (SJctrEditEnviromentalSetClientFileNameDataModel) getDataObjectModel("COM_SECON_CLIENT_CERTIFICATEINF");
	}
	// 2次ルート証明書ファイル
	private SJctrEditEnviromentalSetRootFileNameDataModel getSeconRootFileNameDataModel() {
		return (SJctrEditEnviromentalSetRootFileNameDataModel) getDataObjectModel("COM_SECON_ROOT_CERTIFICATEINF");
	}
	// 接続テスト結果
	private SJctrEditEnviromentalSetResultDataModel getResultDataModel() {
		return (SJctrEditEnviromentalSetResultDataModel) getDataObjectModel("COM_RESULTINF");
	}
	// 暗号鍵/ユーザー認証情報生成
	private SJctrEditEnviromentalSetGenerateDataModel getGenerateDataModel() {
		return (SJctrEditEnviromentalSetGenerateDataModel) getDataObjectModel("COM_GENERATEINF");
	}
	// 初期化暗号鍵ボタン
	private SJctrEditEnviromentalSetInitEncDataModel getInitEncDataModel() {
		return (SJctrEditEnviromentalSetInitEncDataModel) getDataObjectModel("COM_INITIALIZE_BTN");
	}

	/**
	 * Finish is disabled only when the mapping model is in its dummy state and the generation
	 * value is 0. Next is enabled when the mapping is enabled and either the generation value is 0
	 * or it is nonzero with at least one DEK, CEK or KEK entry. For example, value 3 with all
	 * three lists empty disables Next. If the key manager cache is null or empty, both buttons
	 * keep their previous state, but the footer is still marked dirty.
	 */
	@Override
	protected void updateFooter() {
		super.updateFooter();
		SJctrDataObjectModel<?> dataModel = getDataObjectModel("COM_FOOTER");
		SJctrFooterDataModel footer = (SJctrFooterDataModel) dataModel;
		// 暗号鍵管理情報
		List<?> encList = getCache(SJmoGetEncryptionKeyInfoMgr.class);
		if (encList != null && encList.size() > 0) {
			SJmoEncryptionKeyInfoMgr mgr = (SJmoEncryptionKeyInfoMgr) encList.get(0);
			SJmoEncryptionKeyGenerationInfo geneInfo = mgr.getGenerationInfo();
			int geneflg = geneInfo.getIEncKeyGenerationInfo();
			if (getMappingDataModel().isDummy() &&
					geneflg == 0) {
				footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, false);
			} else {
				footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, true);
			}
			// && binds tighter than ||, so this reads as (geneflg != 0 and some key list is
			// non-empty) or geneflg == 0.
			if ((geneflg != 0) &&
					(mgr.getAlEncryptionKeyInfoDEK().size() > 0 || 
					mgr.getAlEncryptionKeyInfoCEK().size() > 0 || 
					mgr.getAlEncryptionKeyInfoKEK().size() > 0) ||
					(geneflg == 0)) {
				if (getMappingDataModel().isEnable()) {
					footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, true);
				} else {
					footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, false);
				}
			} else {
				footer.setEnableButton(SJctrFooterDataModel.Button.NEXT, false);
			}
		}
		footer.setDirtyAll();
	}

	@Override
	public void selectNextTask(SJctrActionDefine action) {
		createConfirmData();
		switch (action) {
			case ACT_BACKUPSERVER:
				putCache("KEY_SELECT_DISPID", new ArrayList<>());
				break;
			default:
				break;
		}
	}

	/**
	 * Sets the change-check flag on Finish and Next to the same value; handlers pass true after
	 * edits and checkEndData passes false.
	 */
	public void chkFinishBtn(boolean bFlg) {
		SJctrDataObjectModel<?> dataModel = getDataObjectModel("COM_FOOTER");
		SJctrFooterDataModel footer = (SJctrFooterDataModel) dataModel;
		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		finishButton.setChangeCheck(bFlg);
		SJctrButtonDataModel NextButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.NEXT);
		NextButton.setChangeCheck(bFlg);
	}

	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		super.makeDataObjectModel(keyList);
		// ライセンスチェック
		SJctrLicenseContainer license = getOwner().getAuthorizeContainer().getLisenceContainer();
		SJctrDataObject manage = getManageData();
		manage.setData("COM_ENCPP_STATUS", license.checkPP(SJctrLicenseContainer.PPID_ENCRYPTION));
	}
}
