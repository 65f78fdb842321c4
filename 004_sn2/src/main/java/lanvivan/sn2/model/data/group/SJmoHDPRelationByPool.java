/*
 * Collects the pool-backed volume relations of one pool; the pool ID is kept in the inherited
 * SJmoPoolIndex.
 */
package lanvivan.sn2.model.data.group;

import java.util.ArrayList;

import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;

/**
 * <p>
 * Title: SJmoHDPRelationByPool<br>
 * <p>
 * Description: SAN2 MODEL pool-backed volumes (SJmoHDPRelation) related to one pool.<br>
 */
public class SJmoHDPRelationByPool extends SJmoPoolIndex implements SJmoData_IF {

	private static final long serialVersionUID = -8052618396711045541L;

	private ArrayList<SJmoHDPRelation> alDPVOLInfo = new ArrayList<SJmoHDPRelation>();

	public SJmoHDPRelationByPool() {
		super();
	}

	public SJmoHDPRelationByPool(int iPoolId) {
		// Runs the no-argument constructor first, so the list exists before the pool ID is stored.
		this();
		setPoolId(iPoolId);
	}

	public ArrayList<SJmoHDPRelation> getAlDPVOLInfo() {
		return alDPVOLInfo;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// clone(byte) of SJmoModelData_Base calls this method as well, so both kinds of copy get
		// the list from SJmoDataUtility.alDeepCopy instead of sharing the one that the field copy
		// of super.clone leaves in place.
		SJmoHDPRelationByPool retObj = (SJmoHDPRelationByPool) super.clone();
		retObj.alDPVOLInfo = SJmoDataUtility.alDeepCopy(alDPVOLInfo);
		return retObj;
	}
}
