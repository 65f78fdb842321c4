package lanvivan.sn2.model.data.util;

import java.util.HashMap;

/**
 * Renewed mapping of external volumes to FB4/PG, turned into SJmoExdVolumeInfoFb4Pg by
 * SJmoDataUtility.makeModelObject.
 */
public class SJmoRenewMappedExdVolPg {

	public HashMap m_MapExd;

	public SJmoRenewMappedExdVolPg(HashMap mapExd) {
		m_MapExd = mapExd;
	}
}
