/*
 * Applies the result of a pool volume selection to the expand-pool wizard. The notified object
 * must be a map carrying the selected volumes and, optionally, the external drive list. Both go
 * into the data controller's cache, and the selection area is updated with the volume count and
 * total capacity. The emulation type of the first cached pool decides whether that total is shown
 * in cylinders or in capacity units.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrExpandPoolEventExit implements SJctrMessageEventListener
{

	
	private SJctrExpandPoolDC m_dataCtr = null;
	
	/**
	 * Refreshed from the data controller at the start of every call.
	 */
	private SJctrComUtility m_ComUtl = null;
	public SJctrExpandPoolEventExit(SJctrExpandPoolDC dataCtr)
	{
		m_dataCtr = dataCtr;
	}


	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void doMessageAction( SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel )
	{
		int iCnt = 0;
		
		SJmoPoolDetail poolDtl = null;
		m_ComUtl = m_dataCtr.getComUty();
		// Only the first cached pool is used. If none is cached, error 107007 is thrown
		// (SJctrErrorDialog), so poolDtl is never null below.
		if (null != m_dataCtr.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL))
		{
				List<SJmoPoolDetail> selPoolList = (List<SJmoPoolDetail>) m_dataCtr.getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
				poolDtl = selPoolList.get(0);
		}
		else
		{
			SJctrLogUty.warn(this.getClass().getSimpleName(),"doMessageAction","Select Pool Info Error");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}	   
		Map transMap = null;
		List<SJmoLdevDetail> ldevDetailList = null;
		SJmoLdevDetail ldevDetail = null;
		String strPoolVolNum = "";
		long lBlockSize = 0L;
		String strPoolVolSize = "";
		Object noticeObject = event.getNofifyObject();

		if(noticeObject instanceof Map)
		{
			transMap = (Map) noticeObject;
			ldevDetailList = (List<SJmoLdevDetail>) transMap.get("KEY_CLASS_SELECT_POOLVOL");
			// An empty selection throws error 107007, so the loop below never sees a null list.
			if (ldevDetailList == null ||ldevDetailList.size() == 0)
			{
				SJctrLogUty.warn(this.getClass().getSimpleName(),"doMessageAction","ldevDetailList not Found");
				SJctrPoolUtility.SJctrErrorDialog(107007);
			}
			else 
			{
				strPoolVolNum = SJctrComUtility.toDecString(ldevDetailList.size());
			}

			List<?> selExtDriveTypeList = (List<?>) transMap.get("KEY_SEL_POOLVOL_EXT_DRIVE");
			
			// The external drive list is cached only when the map carries one. Otherwise whatever
			// was cached before stays in place.
			if(null != selExtDriveTypeList){
				m_dataCtr.putCache("KEY_SEL_POOLVOL_EXT_DRIVE", selExtDriveTypeList);
			}
			m_dataCtr.expPoolVolSelArea.setTotalSelectedPoolVol(strPoolVolNum);
			
			// The total is the sum of each volume's LBA size. For example, volumes of 100 and 250
			// give 350, which is passed unformatted to the formatter below.
			for (iCnt = 0; iCnt < ldevDetailList.size(); iCnt++)
			{
				ldevDetail = ldevDetailList.get(iCnt);

				lBlockSize = lBlockSize + ldevDetail.getLLDEVLBASize();
			}

			// Emulation type 1 formats the total as a cylinder string. Every other type uses the
			// capacity utility's unit string.
			if (poolDtl.getEmulationType() == 1 )
			{
				strPoolVolSize = m_ComUtl.getPoolUtility().getCylString(m_ComUtl, lBlockSize,155);
			}else {
				strPoolVolSize = m_ComUtl.getCapacityUtility().toUnitString(lBlockSize);
			}
			m_dataCtr.expPoolVolSelArea.setTotalSelectedCapa(strPoolVolSize);
			// The selection from the event replaces any previously cached selection, under the
			// same key name the confirmation table reads.
			m_dataCtr.putCache( "KEY_CLASS_SELECT_POOLVOL", ldevDetailList );
		}
		else
		{
			SJctrLogUty.warn(this.getClass().getSimpleName(),"doMessageAction","transinfo noticeObject NotMap");
			SJctrPoolUtility.SJctrErrorDialog(107007);
			
		}
		m_dataCtr.expPoolVolSelArea.setDirty();
		return;
	}

}
