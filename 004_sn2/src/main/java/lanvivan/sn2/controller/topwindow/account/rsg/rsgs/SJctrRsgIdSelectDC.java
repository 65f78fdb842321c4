package lanvivan.sn2.controller.topwindow.account.rsg.rsgs;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrAccountRsgDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * List view of one resource group: the resource group chosen by the parameters of the display
 * (the first number among them; resource group 0 until then).
 */
public abstract class SJctrRsgIdSelectDC extends SJctrDataController {

	private int rsgId = SJctrAccountRsgDataMacro.RSG_ID_RSG0;

	protected SJctrRsgIdSelectDC(int dispID) throws SJcException {
		super(dispID);
		initListener();
	}

	/** Adds the message listeners of the display. */
	protected void initListener() {
	}

	@Override
	public void setParameter(Object... params) {
		if (params != null) {
			for (Object param : params) {
				if (param instanceof Number) {
					rsgId = ((Number) param).intValue();
					break;
				}
			}
		}
		super.setParameter(params);
	}

	public int getRsgId() {
		return rsgId;
	}

	/** @return model kinds the display reads besides the resource groups */
	protected List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		List<Class<? extends SJmoGetKind_IF>> kinds = getNeedModelKind();
		kinds.add(0, SJmoGetRSGgetAllRsgs.class);
		for (Class<? extends SJmoGetKind_IF> kindClass : kinds) {
			SJmoGetKind_IF kind;
			try {
				kind = kindClass.newInstance();
			} catch (Exception e) {
				throw new IllegalStateException(kindClass.getName(), e);
			}
			set.add(new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>()), false));
		}
		return set;
	}

	/**
	 * @return the resource group chosen and its resources
	 * @throws SJcException when it is no longer there (ERR_RSG_INFO_CONTRADICTION)
	 */
	public SJmoRSGgetRsg getRsg() {
		SJmoRSGgetRsg rsg = SJctrRsgUtility.getRsgInfoByRsgId(rsgId, SJctrRsgUtility.getRsgListInfo(this));
		if (rsg == null) {
			getLogUty().putlog("getRsg", "The resource group does not exist: " + rsgId);
			throw SJctrRsgUtility.makeException(SJctrAccountRsgDataMacro.ERR_RSG_INFO_CONTRADICTION);
		}
		return rsg;
	}

	/** @return ID, name and virtual storage machine of the resource group chosen */
	public SJmoRSGInfo getRsgInfo() {
		return getRsg().getRsgInfo();
	}
}
