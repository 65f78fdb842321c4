/*
 * Reacts to a message event on the stop-shrinking confirmation screen by opening a pool property
 * dialog for the one selected pool. It reads the selected row of the confirmation table and looks
 * that pool up in sorted copies of the controller's cached pool details and pool-volume details.
 * It passes both matches to the controller's createDialog in a map of one-element lists. Each
 * failed check logs a warning and opens no dialog: no selection, more than one selection, an empty
 * cache, or the pool missing from either list. The new dialog's data object is then registered
 * back with the controller through addUpdateDispFromSSP.
 */
package lanvivan.sn2.controller.wizard.pool.stopshrinkingpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.controller.wizard.pool.comdialog.SJctrPoolPropertyDialogDC;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;

public class SJctrStopShrinkingPoolsEventDetail
	implements SJctrMessageEventListener
{
	/**
	 * Confirmation data controller that owns the "COM_TABLE" model and the caches; it is set once
	 * in the constructor and read on every event.
	 */
	private SJctrStopShrinkingPoolsConfirmDC m_dataCtr = null;
	
	public SJctrStopShrinkingPoolsEventDetail(SJctrStopShrinkingPoolsConfirmDC dataCtr)
	{
		// 親モデルをメンバに
		m_dataCtr = dataCtr;
	}
	
	public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
	{	
		// 自身の親、テーブルを返す
		SJctrStopShrinkingPoolsConfirmDC	dataCtr = m_dataCtr;
		SJctrStopShrinkingPoolsConfirmDC	ctrCopy = m_dataCtr;
		// The table model's selected rows are cast to pool details without a check.
		SJctrTableDataModel				sspPoolsTbl = (SJctrTableDataModel) dataCtr.getDataObjectModel("COM_TABLE");
		List<Object>						selRows = sspPoolsTbl.getSelectedRowData();
		// The first selected row is taken up front and is null when nothing is selected; it is
		// used only after the size checks below confirm exactly one row.
		SJmoPoolDetail						selPoolDtl = selRows.isEmpty() ? null : (SJmoPoolDetail) selRows.get(0);
		if (( 0 != selRows.size()) )
		{
			if ( 1 == selRows.size())
			{
				// The cached lists are copied into new lists, so the sorting below reorders only
				// these copies and not the cached lists.
				List<SJmoPoolDetail>	poolDtlList = new ArrayList<SJmoPoolDetail>(m_dataCtr.getCache	(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
				List<SJmoPoolVolDetail>	poolVolDtlList = new ArrayList<SJmoPoolVolDetail>(m_dataCtr.getCache(SJctrPoolUtility.KEY_CLASS_POOLVOL_DETAIL));
				// The version list is not copied and may be null; it is added to the map only when
				// present.
				List<SJctrPoolTaskVersion>	versionList = (List<SJctrPoolTaskVersion>) m_dataCtr.getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());
				if (( null != poolDtlList) && ( 0 != poolDtlList.size()) )
				{
					if (( null != poolVolDtlList) && ( 0 != poolVolDtlList.size()) )
					{
						// 'ソート'
						Collections.sort(poolDtlList);
						// binarySearch needs lists sorted by their natural order, and both lists
						// are sorted just before they are searched.
						Collections.sort(poolVolDtlList);
						
						// The same selected pool detail is the search key for both the pool list
						// and the pool-volume list.
						int						iPoolDtlIdx = Collections.binarySearch(poolDtlList, selPoolDtl);
						int						iPoolVolDtlIdx = Collections.binarySearch(poolVolDtlList, selPoolDtl);
						// A negative result from binarySearch means not found, for example -1 when
						// the key would sort first, so both indices must be zero or more before
						// any dialog data is built.
						if (( 0 <= iPoolDtlIdx ) && ( 0 <= iPoolVolDtlIdx) )
						{
							// Each value in the map is a list, so even single objects are wrapped
							// in one-element lists under the keys the property dialog receives.
							Map<String, List<?>>		map = new HashMap<String, List<?>>();
							// PoolProperty用に共通ＩＤを設定
							Integer 					intDetailDispID = new Integer(17870965);
							List<Integer> 				dispIDMapList = new ArrayList<Integer>();
							dispIDMapList.add( intDetailDispID);
							map.put("KEY_DISPID", dispIDMapList);
							
							SJmoPoolDetail				detailPool = poolDtlList.get( iPoolDtlIdx);
							List<SJmoPoolDetail>		poolDtlMapList = new ArrayList<SJmoPoolDetail>();
							poolDtlMapList.add(detailPool);
							map.put("KEY_DETAIL_POOLDETAIL", poolDtlMapList);
							
							SJmoPoolVolDetail			detailPoolVol = poolVolDtlList.get( iPoolVolDtlIdx);
							List<SJmoPoolVolDetail>		poolVolDtlMapList = new ArrayList<SJmoPoolVolDetail>();
							poolVolDtlMapList.add(detailPoolVol);
							map.put("KEY_DETAIL_POOLVOL_DETAIL", poolVolDtlMapList);
							
							if ( versionList != null ){
								map.put(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName(), versionList);
							}
							List<Boolean>					versionChkList = new ArrayList<Boolean>();
							// The version-check flag is always true on this path.
							versionChkList.add(true);
							map.put( "KEY_POOL_PROPERTY_VAR_CHK", versionChkList );
							// ダイアログを生成する情報を設定する
							SJctrRelatedDispDataObject relatedObj = m_dataCtr.createDialog(SJctrPoolPropertyDialogDC.class, map);
							
							// 今生成したダイアログ用の情報をワークに持っておく
							m_dataCtr.addUpdateDispFromSSP(relatedObj);
							
						} else {
							SJctrLogUty.warn(
									this.getClass().getSimpleName(),
									"doMessageAction",
									"PoolID not found in CacheData");
						}
					} else {
						SJctrLogUty.warn(
								this.getClass().getSimpleName(),
								"doMessageAction",
								"CahceData is null or size 0");
					}
				} else {
					SJctrLogUty.warn(
							this.getClass().getSimpleName(),
							"doMessageAction",
							"CahceData is null or size 0");
				}
			} else {
				// Several selected rows are rejected rather than using the first one, and the
				// warning carries the count, for example "Num = 3".
				SJctrLogUty.warn(
						this.getClass().getSimpleName(),
						"doMessageAction",
						"too many Pool is selected. Num = " + selRows.size());
			}
		} else {
			SJctrLogUty.warn(
					this.getClass().getSimpleName(),
					"doMessageAction",
					"Pool isn't selected.");
		}
	}
}
