/*
 * Serializable holder of the selected user groups; the list starts empty, and the setter keeps the
 * given list itself, not a copy.
 */
package lanvivan.sn2.controller.wizard.account.com;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user groups selected for an account wizard.
 */
public class SJctrUserGrpsSelectData implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = new ArrayList<SJctrUserGrpInfoDetail>();

	public List<SJctrUserGrpInfoDetail> getUserGrpInfoDetailList() {
		return userGrpInfoDetailList;
	}

	public void setUserGrpInfoDetailList(List<SJctrUserGrpInfoDetail> userGrpInfoDetailList) {
		this.userGrpInfoDetailList = userGrpInfoDetailList;
	}
}
