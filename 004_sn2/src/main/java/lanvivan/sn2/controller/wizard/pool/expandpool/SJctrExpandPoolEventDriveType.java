/*
 * Handles a drive type change in the expand-pool wizard by resetting what was selected so far. The
 * selection totals and the RAID level combo are reinitialised, the cached selected pool volumes
 * are replaced with an empty list, and the first cached external drive map is cleared. Finally the
 * selection area is marked dirty.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrExpandPoolEventDriveType implements SJctrMessageEventListener
{


	private SJctrExpandPoolDC m_dataCtr = null;
	public SJctrExpandPoolEventDriveType(SJctrExpandPoolDC dataCtr)
	{
		m_dataCtr = dataCtr;
	}


	@Override
	@SuppressWarnings({ "unchecked" })
	public void doMessageAction( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel )
	{
		// The RAID level listener flag stays off for the whole reset and is switched back on only
		// as the last step before returning.
		m_dataCtr.expPoolVolSelArea.setRaidLevEventListner(false);
		m_dataCtr.expPoolVolSelArea.initTotalSelected();

		m_dataCtr.expPoolVolSelArea.initRaidLevCombo();
		List<SJmoLdevDetail> selectPoolVolDataList = new ArrayList<SJmoLdevDetail>((List<SJmoLdevDetail>) m_dataCtr.getCache("KEY_CLASS_SELECT_POOLVOL"));
		if (null != selectPoolVolDataList && 0 != selectPoolVolDataList.size()) {
			// The cleared copy is put back, so the cache ends up holding a new empty list rather
			// than the original object.
			selectPoolVolDataList.clear();
			m_dataCtr.putCache("KEY_CLASS_SELECT_POOLVOL", selectPoolVolDataList);
		}
		List<HashMap<String,Short>> selExtLdevPerformanceList = (List<HashMap<String, Short>>) m_dataCtr.getCache("KEY_SEL_POOLVOL_EXT_DRIVE");
		if (null != selExtLdevPerformanceList && 0 != selExtLdevPerformanceList.size()) {
			// Only the first map is cleared, and it is cleared in place, so any other holder of
			// the same map object sees it emptied too.
			HashMap<String,Short> selExtLdevPerformance = selExtLdevPerformanceList.get(0);
			if (selExtLdevPerformance.size() != 0) {
				selExtLdevPerformance.clear();
				m_dataCtr.putCache("KEY_SEL_POOLVOL_EXT_DRIVE", selExtLdevPerformanceList);

			}
		}
			
		m_dataCtr.expPoolVolSelArea.setDirty();

		m_dataCtr.expPoolVolSelArea.setRaidLevEventListner(true);
		return;
	}

}
