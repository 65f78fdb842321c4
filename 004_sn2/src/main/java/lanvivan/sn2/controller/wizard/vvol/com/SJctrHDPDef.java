package lanvivan.sn2.controller.wizard.vvol.com;

import lanvivan.sn2.controller.wizard.vvol.zeropage.SJctrZeroPageConfirmData;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;

/**
 * Cache keys of the virtual volume (HDP) wizards: the model kind whose data the wizard cache
 * holds, and the confirm data of the zero page reclaim.
 */
public interface SJctrHDPDef {

	public static final Class<?> KEY_CLASS_GETLDEVDETAIL = SJmoGetLdevDetail.class;
	public static final Class<?> KEY_CLASS_GETLDEVSTATUS = SJmoGetLdevStatusInfo.class;
	public static final Class<?> KEY_CLASS_GETRELATION = SJmoGetHDPRelation.class;
	public static final Class<?> KEY_CLASS_GETPOOLDETAIL = SJmoGetPoolDetail.class;
	public static final Class<?> KEY_CLASS_LDEVNICKNAME = SJmoGetLdevNicknameInfo.class;
	public static final Class<?> KEY_CLASS_POOLNAME = SJmoGetPoolNameInfo.class;
	public static final Class<?> KEY_CLASS_ZEROCONFIRMDATA = SJctrZeroPageConfirmData.class;
}
