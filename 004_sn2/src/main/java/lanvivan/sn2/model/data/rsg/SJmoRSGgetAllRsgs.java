package lanvivan.sn2.model.data.rsg;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RSGgetRsg;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

/**
 * <p>
 * Title: SJmoRSGgetAllRsgs<br>
 * <p>
 * Description: SAN2 MODEL every resource group of the storage system.<br>
 */
public class SJmoRSGgetAllRsgs extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 3885730287437061937L;

	private ArrayList<SJmoRSGgetRsg> alRsgs = new ArrayList<SJmoRSGgetRsg>();

	public SJmoRSGgetAllRsgs() {
		super();
	}

	/**
	 * @param rmiData the resource groups (RSGgetRsg) as the SVP reports them
	 */
	public SJmoRSGgetAllRsgs(ArrayList rmiData) {
		this();
		for (Object obj : rmiData) {
			alRsgs.add(new SJmoRSGgetRsg((RSGgetRsg) obj));
		}
	}

	public ArrayList<SJmoRSGgetRsg> getRsgs() {
		return alRsgs;
	}

	public void setRsgs(ArrayList<SJmoRSGgetRsg> alRsgs) {
		this.alRsgs = alRsgs;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		SJmoRSGgetAllRsgs retObj = (SJmoRSGgetAllRsgs) super.clone();
		retObj.alRsgs = SJmoDataUtility.alDeepCopy(alRsgs);
		return retObj;
	}
}
