package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * This class provides a function to display the LDEV Capacity
 * on the pvol path on the wizard of TI's pair creation.
 * This class extends SJctrLdevCapacityColumnFromPortLunDetail.
 * The object of the row data of this class is supposed to be 
 * SJctrCreateTIPairInfo.
 */
public class SJctrPVolLdevCapacityColumnFromCreateTIPairInfo extends SJctrLdevCapacityColumnFromPortLunDetail
{
	
		/**
		 * Constructor 
		 * 
		 * @param name column name
		 */
		public SJctrPVolLdevCapacityColumnFromCreateTIPairInfo(String name)
		{
			super(name);
		}
		
		/**
		 * gets the list of SJmoPortLunDetail model data from the specified index.
		 * 
		 * @param index: row index
		 * @param modelData: all the model datas
		 * 
		 * @return list of model datas corresponding to the specified index.
		 */
		@Override
		public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
		{
			// The same pvol unwrapping is used in getNumber, so display and sorting read the same
			// path.
			SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
			SJmoPortLunDetail luPathInfo = createTIPairInfo.getPVolLuPathInfo();
			return super.getNeedModelData(luPathInfo, modelData);
		}

		
		/**
		 * gets the capacity of the LDEV which is corresponding to the specified row data
		 * 
		 * @param dat: row data
		 * 
		 * @return the capacity of the LDEV which is corresponding to the specified row data 
		 */
		@Override
		protected long getNumber(Map<String, Object> dat)
		{
			long capacity = 0;
			
			// The primary key is cast without a null check, so a row with no key object fails on
			// the next line.
			SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)getPrimaryKeyObject(dat);
			SJmoPortLunDetail luPathInfo = createTIPairInfo.getPVolLuPathInfo();
			// ldevDtlMap is keyed by the LDEV index derived from the path, so the key must be
			// built the same way the map was filled.
			SJmoLdevDetail ldevDtl = ldevDtlMap.get(SJctrReplicationUtility.getLdevIndexKey(luPathInfo));
			// An LDEV missing from the map sorts as capacity 0 instead of failing.
			if(ldevDtl!=null)
		   	{
				capacity = ldevDtl.getLLDEVLBASize();
		   	}
			return capacity;
		}

}
