package lanvivan.client.data;

import java.util.ArrayList;

import lanvivan.serversx.data.CVSgetAllVolInfoLong;

/**
 * A volume group of the volume data (RJDataCVS): the volumes the SVP reported for one disk group
 * and the custom volumes added or deleted since.
 */
public class RJDataVOL {

	int m_GroupNo;

	ArrayList m_VolList = new ArrayList();

	ArrayList m_AddList = new ArrayList();

	ArrayList m_DelList = new ArrayList();

	/**
	 * @param in the CVSgetAllVolInfoLong of one disk group; the list is copied
	 */
	public void CreateData(ArrayList in) {
		m_VolList = new ArrayList(in);
		if (in.size() != 0) {
			m_GroupNo = ((CVSgetAllVolInfoLong) in.get(0)).nDiskGroupNo;
		}
	}

	public int getGroupNo() {
		return m_GroupNo;
	}

	public ArrayList getVolList() {
		return m_VolList;
	}

	public void AddCV(int volno, int volsize, int voltype, int volmode, int volFlags, long volcapacity,
			int dskgupNo, int dsklvolNo, String ldevname, int vollunn) {
		m_AddList.add(new Object[] { new Integer(volno), new Integer(volsize), new Integer(voltype),
				new Integer(volmode), new Integer(volFlags), new Long(volcapacity), new Integer(dskgupNo),
				new Integer(dsklvolNo), ldevname, new Integer(vollunn) });
	}

	public void DelVol(int volno, int voluse, int volsize) {
		m_DelList.add(new int[] { volno, voluse, volsize });
	}
}
