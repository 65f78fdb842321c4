package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;

/**
 * Pool the virtual volumes are created in: its name, and the button that opens the pool
 * selection.
 */
public class SJctrCreateLDEVsPoolModel extends SJctrSimpleDataModel {

	public static final String KEY_POOL_NAME = "COM_POOL_NAME";
	public static final String KEY_SELECT = "COM_SELECT_POOL";

	private List<SJctrPoolDetail> poolList = new ArrayList<SJctrPoolDetail>();

	public SJctrCreateLDEVsPoolModel() {
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		button.setMessage(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.SELECT_FREE_POOL);
		addDataModel(KEY_SELECT, button);
		getManageData().setData(KEY_POOL_NAME, "");
	}

	/** The pool chosen (none or one). */
	public List<SJctrPoolDetail> getPoolList() {
		return poolList;
	}

	public void setPoolList(List<SJctrPoolDetail> poolList) {
		this.poolList = (poolList == null) ? new ArrayList<SJctrPoolDetail>() : poolList;
		String name = "";
		if (!this.poolList.isEmpty()) {
			SJctrPoolDetail pool = this.poolList.get(0);
			name = SJctrCVSUtility.getPoolName(pool.getPoolId(), pool.getPoolName());
		}
		getManageData().setData(KEY_POOL_NAME, name);
		setDirty();
	}

	/** The pool chosen manages tiers. */
	public boolean isPbTSMRadioBtn() {
		return !poolList.isEmpty() && poolList.get(0).isPbTSM();
	}

	/** The pool chosen is a mainframe pool, whose volumes are TSE volumes. */
	public boolean isTSEAttribute() {
		return !poolList.isEmpty() && !poolList.get(0).isOpen();
	}
}
