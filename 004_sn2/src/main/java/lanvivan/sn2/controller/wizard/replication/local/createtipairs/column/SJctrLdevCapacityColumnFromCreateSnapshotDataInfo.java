package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * This class provides a function to display the LDEV Capacity
 * on the pvol path on the wizard of SnapShot's pair creation.
 * This class extends SJctrLdevCapacityColumnFromPortLunDetail.
 * The object of the row data of this class is supposed to be 
 * SJctrCreateSnapshotDataInfo.
 */
public class SJctrLdevCapacityColumnFromCreateSnapshotDataInfo extends SJctrLdevCapacityColumnFromPortLunDetail
{
	
		/**
		 * Constructor
		 * 
		 * @param name: data key. it should be unique.
		 */
		public SJctrLdevCapacityColumnFromCreateSnapshotDataInfo(String name)
		{
			super(name);
		}
		


		/**
		 * get the list of model objects related to this column 
		 * identified by the index.
		 * 
		 * @param index : object which identifies a row data
		 * @param modelData : list of model data which contains the returning value.
		 * 
		 * @return list of model data related to this column identified by the index.
		 */
		@Override
		public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
		{
			// The same unwrapping is used here and in getNumber, so display and sorting both read
			// the pvol path.
			SJctrCreateSnapshotDataInfo createSnapshotDataInfo = (SJctrCreateSnapshotDataInfo)index;
			SJmoPortLunDetail luPathInfo = createSnapshotDataInfo.getLuPathInfo();
			return super.getNeedModelData(luPathInfo, modelData);
		}


		/**
		 * gets the number which identifies the specified object
		 * 
		 * @param dat: row data
		 * 
		 * @return the capacity of the LDEV which is stored in the specified row data
		 */
		@Override
		protected long getNumber(Map<String, Object> dat)
		{
			long capacity = 0;
			
			// The primary key is cast without a null check, so a row with no key object throws
			// NullPointerException on the next line.
			SJctrCreateSnapshotDataInfo createSSDataInfo = (SJctrCreateSnapshotDataInfo)getPrimaryKeyObject(dat);
			SJmoPortLunDetail luPathInfo = createSSDataInfo.getLuPathInfo();
			// ldevDtlMap is keyed by this derived LDEV index, so the key must be built the same
			// way the map was filled.
			int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(luPathInfo);
			SJmoLdevDetail ldevDtl = ldevDtlMap.get(ldevIndexKey);
			// An LDEV missing from the map sorts as capacity 0 instead of failing.
			if(ldevDtl!=null)
		   	{
				// The sort number is the LBA size, which gives a numeric order rather than the
				// order of any formatted capacity text.
				capacity = ldevDtl.getLLDEVLBASize();
		   	}
			return capacity;
		}

}
