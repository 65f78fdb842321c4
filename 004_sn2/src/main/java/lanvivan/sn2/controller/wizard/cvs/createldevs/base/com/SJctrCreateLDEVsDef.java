package lanvivan.sn2.controller.wizard.cvs.createldevs.base.com;

import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;

/**
 * Cache keys and page keys of the Create LDEVs wizard.
 */
public interface SJctrCreateLDEVsDef {

	/** Confirm data (SJctrCreateLDEVsBaseConfirmData or a subclass) */
	public static final Class<?> KEY_CLASS_CONFIRMDATA = SJctrCreateLDEVsBaseConfirmData.class;
	/** LDEV details (the model kind's cache) */
	public static final Class<?> KEY_CLASS_LDEV_DETAIL = SJmoGetLdevDetail.class;
	/** Pool details (the model kind's cache) */
	public static final Class<?> KEY_CLASS_POOL_DETAIL = SJmoGetPoolDetail.class;

	/** LDEVs added on the page (SJctrLDEVDetail) */
	public static final String KEY_ADD_LDEV_DETAIL = "KEY_ADD_LDEV_DETAIL";
	/** Pools offered by the pool selection dialog, and the one chosen there */
	public static final String SEL_KEY_POOLDETAIL = "SEL_KEY_POOLDETAIL";
	public static final String SEL_KEY_POOLINDEX = "SEL_KEY_POOLINDEX";
	public static final String SEL_KEY_POOLVOLINF = "SEL_KEY_POOLVOLINF";

	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_POOL_SEL = "COM_POOL_SEL";
	public static final String KEY_EMUTYPE = "COM_EMUTYPE";
	public static final String KEY_DIRECT_MAPPING = "COM_DIRECT_MAPPING";
}
