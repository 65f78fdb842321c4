package lanvivan.sn2.controller.wizard.cvs.com;

import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevSecurityInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;

/**
 * Cache keys of the LDEV wizards: the model kind whose data a wizard keeps in its cache (the cache
 * holds read data under the class name of its kind), and the LDEV rows a wizard edits; the
 * characters an LDEV name may not hold.
 */
public interface SJctrCVSMacro {

	public static final Class<?> KEY_CLASS_GETLDEVDETAIL = SJmoGetLdevDetail.class;
	public static final Class<?> KEY_CLASS_GETLDEVSTATUS = SJmoGetLdevStatusInfo.class;
	public static final Class<?> KEY_CLASS_GETLDEVNICKNAMEINFO = SJmoGetLdevNicknameInfo.class;
	public static final Class<?> KEY_CLASS_GETLDEVLUSEINFO = SJmoGetLdevLuseInfo.class;
	public static final Class<?> KEY_CLASS_GETLDEVSEC = SJmoGetLdevSecurityInfo.class;
	public static final Class<?> KEY_CLASS_GETLDEVGUARD = SJmoGetLdevGuardInfo.class;
	public static final Class<?> KEY_CLASS_GETHDPRELATION = SJmoGetHDPRelation.class;
	public static final Class<?> KEY_CLASS_GETQSRELATION = SJmoGetSnapshotVvolRelation.class;
	public static final Class<?> KEY_CLASS_GETPOOLDETAIL = SJmoGetPoolDetail.class;
	public static final Class<?> KEY_CLASS_GETPOOLNAMEINFO = SJmoGetPoolNameInfo.class;
	public static final Class<?> KEY_CLASS_GETPOOLVOLINFO = SJmoGetPoolVolDetail.class;
	public static final Class<?> KEY_CLASS_GETRSGDETAIL = SJmoGetRSGgetAllRsgs.class;
	public static final Class<?> KEY_CLASS_GETHUVMVDKC = SJmoGetHUVMVirtualDkc.class;
	public static final Class<?> KEY_CLASS_GETHUVMVLDEV = SJmoGetHUVMVirtualLdev.class;

	/** LDEV rows (SJctrLDEVDetail) a wizard edits */
	public static final Class<?> KEY_CLASS_LDEVDETAIL = SJctrLDEVDetail.class;

	/** Characters an LDEV name may not hold */
	public static final char[] cannotUseChar = { '\\', '/', ':', ',', ';', '*', '?', '"', '<', '>', '|' };
}
