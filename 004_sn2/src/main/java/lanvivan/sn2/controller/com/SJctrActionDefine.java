/*
 * Maps each wizard action to its sub-wizard class (null for actions without one), a screen and
 * parts id used to look up guidance, and an authorize class. The shorter constructors all chain to
 * the four-argument one, filling in "COMMON" for the screen id and SJctrDefaultAuthorize when no
 * authorize class is given. getGuidance passes the id pair to SJctrComUtility. getAuthorize builds
 * a fresh authorize object by reflection on each call, binds it to the user controller's
 * container, and falls back to the default class if creation fails.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.account.createusergroup.SJctrCreateUserGrpExSubWizard;
import lanvivan.sn2.controller.wizard.account.extauth.setupkerberos.SJctrSetupKerberosServerSubWizard;
import lanvivan.sn2.controller.wizard.account.extauth.setupldap.SJctrSetupLdapServerSubWizard;
import lanvivan.sn2.controller.wizard.account.extauth.setupradius.SJctrSetupRadiusServerSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.SJctrAssignSDsSubWizardForPgCreation;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.com.SJctrAssignSDsAuthorize;
import lanvivan.sn2.controller.wizard.cvs.createldevs.SJctrCreateLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorizeHDP;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorizePG;
import lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices.SJctrDeleteLogicalDevicesSubWizard;
import lanvivan.sn2.controller.wizard.cvs.editldevs.SJctrEditLDEVsAuthorize;
import lanvivan.sn2.controller.wizard.cvs.editldevs.SJctrEditLDEVsSubWizard;
import lanvivan.sn2.controller.wizard.cvs.formatldev.SJctrFormatLDEVSubWizard;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVAuthorize;
import lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVSubWizard;
import lanvivan.sn2.controller.wizard.encryption.backupkeys.SJctrBackupKeysAuthorize;
import lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.SJctrBackupKeysToServerSubWizard;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLUNsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLunsAuthorize;
import lanvivan.sn2.controller.wizard.lunm.editcommanddevices.SJctrEditCommandDevicesSubWizard;
import lanvivan.sn2.controller.wizard.lunm.edithgs.SJctrEditHGSubWizard;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.unmapluns.SJctrUnmapLUNsSubWizard;
import lanvivan.sn2.controller.wizard.pool.completesim.SJctrCompleteSimSubWizard;
import lanvivan.sn2.controller.wizard.pool.createpools.SJctrCreatePoolsSubWizard;
import lanvivan.sn2.controller.wizard.pool.deletepools.SJctrDeletePoolsSubWizard;
import lanvivan.sn2.controller.wizard.pool.editpools.SJctrEditPoolsSubWizard;
import lanvivan.sn2.controller.wizard.pool.expandpool.SJctrExpandPoolSubWizard;
import lanvivan.sn2.controller.wizard.pool.initializepools.SJctrInitializePoolsSubWizard;
import lanvivan.sn2.controller.wizard.pool.restorepools.SJctrRestorePoolsSubWizard;
import lanvivan.sn2.controller.wizard.pool.shrinkpool.SJctrShrinkPoolSubWizard;
import lanvivan.sn2.controller.wizard.pool.stopshrinkingpools.SJctrStopShrinkingPoolsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.addextvols.SJctrAddExtVolsSubWizard;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmAuthorize;
import lanvivan.sn2.controller.wizard.vpm.createclpr.SJctrCreateClprSubWizard;
import lanvivan.sn2.controller.wizard.vpm.deleteclpr.SJctrDeleteClprSubWizard;
import lanvivan.sn2.controller.wizard.vpm.editclpr.SJctrEditClprSubWizard;
import lanvivan.sn2.controller.wizard.vpm.migrateclprresources.SJctrMigrateClprSubWizard;

/**
 * <p>
 * ウィザード関連の定義情報を格納列挙型
 */

public enum SJctrActionDefine {

	// LDEV関連
	ACT_CREATEREPORT(null, "CREATE_CONFIG_REPORT"),
	/**
	 * These two constants share the wizard class and parts id and differ only in authorize class.
	 * The chosen constant therefore decides authorization, not the wizard.
	 */
	ACT_CREATELDEV(SJctrCreateLDEVsSubWizard.class, "CREATE_LDEV", SJctrCreateLDEVsAuthorizeHDP.class),
	ACT_CREATELDEV_PG(SJctrCreateLDEVsSubWizard.class, "CREATE_LDEV", SJctrCreateLDEVsAuthorizePG.class),
	/**
	 * With two arguments, the screen id becomes "COMMON" and the authorize class becomes
	 * SJctrDefaultAuthorize.
	 */
	ACT_DELETELDEV(SJctrDeleteLogicalDevicesSubWizard.class, "DELETE_LDEV"),
	ACT_EDITLDEV(SJctrEditLDEVsSubWizard.class, "EDIT_LDEV", SJctrEditLDEVsAuthorize.class),
	/**
	 * A null class here means getSubWizard returns null for this action.
	 */
	ACT_FORMATPG(null, "FMT_PG"),
	ACT_FORMATLDEV(SJctrFormatLDEVSubWizard.class, "FORMAT_LDEV"),
	ACT_BLOCK(null, "BLOCK_LDEV"),
	ACT_SHREDLDEV(SJctrShredLDEVSubWizard.class, "SHRED_LDEV", SJctrShredLDEVAuthorize.class),

	/**
	 * The third argument is a Class, so this constant uses the (clazz, partsId, authorize)
	 * constructor with screen id "COMMON".
	 */
	ACT_MAPLUN(SJctrMapLUNsSubWizard.class, "MAP_LUN", SJctrMapLunsAuthorize.class),
	ACT_UNMAPLUN(SJctrUnmapLUNsSubWizard.class, "UNMAP_LUN"),
	ACT_EXPANDLDEV(null, "EXPAND_LDEV"),
	ACT_LUSE(null, "RELEASE_LDEV_EXP"),
	ACT_EDITCOMDEV(SJctrEditCommandDevicesSubWizard.class, "EDIT_CMDDEV"),
	ACT_EDITUUID(null, "EDIT_UUID"),
	ACT_RECZERO(null, "RECLAIM_ZERO_PAGES"),
	ACT_STOPZERO(null, "STOP_ZERO_PAGE_RECLAM"),
	ACT_RESTORELDEV(null, "RESTORE_LDEV"),
	ACT_EXPANDVVOLS(null, "EXPAND_VVOLS"),

	// ホスト関連
	ACT_CREATEHG(null, "CREATE_HG"),
	ACT_DELETEHG(null, "DELETE_HG"),
	ACT_EDITHG(SJctrEditHGSubWizard.class, "EDIT_HG"),
	ACT_ADDHOST(null, "ADD_HOST"),
	ACT_ADDHOSTGP(null, "ADD_TO_HG"),
	ACT_REMOVEHOSTS(null, "REMOVE_HOST"),
	ACT_EDITHOST(null, "EDIT_HOST"),
	ACT_CREATEPATH(null, "CREATE_ALTER_PATH"),
	ACT_COPYPASTEPATH(null, "COPY_LUN_PATH"),
	/**
	 * This constant has a wizard but no authorize argument, so the default authorize applies.
	 */
	ACT_EDITPORT(SJctrEditPortsSubWizard.class, "EDIT_PORT"),
	// プール関連
	ACT_CREATEPOOLS(SJctrCreatePoolsSubWizard.class, "CREATE_PL"),
	ACT_EXPANDPOOL(SJctrExpandPoolSubWizard.class, "EXPAND_PL"),
	ACT_DELETEPOOLS(SJctrDeletePoolsSubWizard.class, "DELETE_PL"),
	ACT_RESTOREPOOLS(SJctrRestorePoolsSubWizard.class, "RESTORE_PL"),
	ACT_EDITPOOLS(SJctrEditPoolsSubWizard.class, "EDIT_PL"),
	ACT_SHRINKPOOL(SJctrShrinkPoolSubWizard.class, "SHRINK_PL"),
	ACT_STOPSHRINKINGPOOLS(SJctrStopShrinkingPoolsSubWizard.class, "STOP_SHRINK_PL"),
	ACT_INITIALIZEPOOLS(SJctrInitializePoolsSubWizard.class, "INITIALIZE_PL"),
	ACT_COMPLETESIM(SJctrCompleteSimSubWizard.class, "COMPLETE_SIM"),

	ACT_FORMATARY(null, "FORMAT_AG"),
	ACT_RECREATELDEVS(null, "RECREATE_ALL_LDEV"),

	ACT_CREATEPG(null, "CREATE_PG"),

	ACT_EDIT_COPYBACKMODE(null, "EDIT_COPYBACKMODE"),

	// RAID Group関連
	ACT_ASSIGN_SDS(SJctrAssignSDsSubWizardForPgCreation.class, "ASSIGN_SDS", SJctrAssignSDsAuthorize.class),
	ACT_DELETEPG(null, "DELETE_PG"),

	// *** TKL関連
	ACT_MAPEXTVOL(SJctrAddExtVolsSubWizard.class, "MAP_EXT_VOL", SJctrUvmAuthorize.class),

	// *** AuthSR関連
	// Add User Group Ex
	ACT_CREATEUSRGPEX(SJctrCreateUserGrpExSubWizard.class, "ADD_USERS"),
	// 外部認証サーバ設定
	ACT_SETUP_SERVER_LDAP(SJctrSetupLdapServerSubWizard.class, "SETUP_SERVER"),
	/**
	 * The three SETUP_SERVER constants share the same screen and parts ids, so getGuidance returns
	 * the same text for each. Only their wizard classes differ.
	 */
	ACT_SETUP_SERVER_RADIUS(SJctrSetupRadiusServerSubWizard.class, "SETUP_SERVER"),
	ACT_SETUP_SERVER_KERBEROS(SJctrSetupKerberosServerSubWizard.class, "SETUP_SERVER"),
	
	//Kmip
	ACT_BACKUPSERVER(SJctrBackupKeysToServerSubWizard.class, "BACKUP_KEYS_TO_SERVER", SJctrBackupKeysAuthorize.class),

	//Vpm
	ACT_CREATE_CLPR(SJctrCreateClprSubWizard.class, "CREATE_CLPR"),
	ACT_MIGRATE_CLPR(SJctrMigrateClprSubWizard.class, "MIGRATE_CLPR"),
	ACT_DELETE_CLPR(SJctrDeleteClprSubWizard.class, "DELETE_CLPR"),
	ACT_EDIT_CLPR(SJctrEditClprSubWizard.class, "EDIT_CLPR"),
	/**
	 * This is the last constant; the semicolon that follows ends the constant list.
	 */
	ACT_EXPORT(null, "AC1_EXPORT") /* Wizardクラスを持たない */
	
	;

	/*----- フィールド -----*/
	// サブWizardクラス
	private final Class<? extends SJctrSubWizard> subWizard;
	/**
	 * This holds "COMMON" for every constant, since none passes a screen id directly.
	 */
	private final String screenId;
	private final String partsId;
	/**
	 * This is never null for the listed constants, because every constructor path supplies a
	 * class.
	 */
	private final Class<? extends SJctrAuthorize> authorize;

	/**
	 * This is the two-argument form, used by most constants.
	 */
	private SJctrActionDefine(Class<? extends SJctrSubWizard> clazz,
			String partsId){

		this(clazz, "COMMON", partsId);
	}

	private SJctrActionDefine(Class<? extends SJctrSubWizard> clazz,
			String screenId, String partsId){

		// A three-argument call whose third argument is a String lands here, and the default
		// authorize is filled in.
		this(clazz, screenId, partsId, SJctrDefaultAuthorize.class);
	}

	/**
	 * Java chooses this overload over the String one by the type of the third argument. For
	 * example, ACT_SHREDLDEV passes a Class and so lands here.
	 */
	private SJctrActionDefine(Class<? extends SJctrSubWizard> clazz,
			String partsId, Class<? extends SJctrAuthorize> authorize){

		this(clazz, "COMMON", partsId, authorize);
	}

	private SJctrActionDefine(Class<? extends SJctrSubWizard> clazz,
			String screenId, String partsId, Class<? extends SJctrAuthorize> authorize){

		// This is the only constructor that assigns fields; all the others delegate to it.
		this.subWizard = clazz;
		this.screenId = screenId;
		this.partsId = partsId;
		this.authorize = authorize;
	}

	/** Enumの名前を返却*/
	public String getActionKey() {

		// The enum does not override toString, so this returns the constant name, for example
		// "ACT_EDITHG".
		return this.toString();
	}

	public String getGuidance(SJctrComUtility com){

		// For example, ACT_EDITHG looks up guidance with ("COMMON", "EDIT_HG").
		return com.getGuidance(screenId, partsId);
	}

	/**
	 * サブウィザードクラスを返却
	 * @return サブウィザードクラス
	 */
	public Class<? extends SJctrSubWizard> getSubWizard() {

		return subWizard;
	}

	/**
	 * Authorizeを返却
	 * @return Authorize (生成に失敗した場合はデフォルトのAuthorize)
	 */
	public SJctrAuthorize getAuthorize(SJctrUserController uc) {

		SJctrAuthorize retAuthorize = null;
		try {
			// Reflection needs an accessible no-argument constructor and creates a new object on
			// every call.
			retAuthorize = authorize.newInstance();
			// If this line throws, the instance already created is still returned, because the
			// fallback applies only while retAuthorize is null.
			retAuthorize.setContainer(uc.getAuthorizeContainer());

		} catch (Exception e) {

			e.printStackTrace();
			// The log entry carries the constant name, so a failure can be traced to its action.
			SJctrLogUty.error("SJctrActionDefine", "getAuthorize", this.toString(), e);
		} finally {

			if(retAuthorize == null) {
				// The fallback default authorize gets no container.
				retAuthorize = new SJctrDefaultAuthorize();
			}
		}
		
		return retAuthorize;
	}
}
