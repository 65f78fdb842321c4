package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * This class provides a function to display the LUN number
 * on the pvol path on the wizard of SnapShot's pair creation.
 * This class extends SJctrLunIDColumnFromPortLunDetail.
 * The object of the row data of this class is supposed to be 
 * SJctrCreateSnapshotDataInfo.
 */
public class SJctrLunIDColumnFromCreateSnapshotDataInfo extends SJctrLunIDColumnFromPortLunDetail
{

		/**
		 * Constructor 
		 * 
		 * @param name column name
		 */
		public SJctrLunIDColumnFromCreateSnapshotDataInfo(String name)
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
			// The same unwrapping is used in getNumber below, so display and sorting read the same
			// path.
			SJctrCreateSnapshotDataInfo createSnapshotDataInfo = (SJctrCreateSnapshotDataInfo)index;
			SJmoPortLunDetail luPathInfo = createSnapshotDataInfo.getLuPathInfo();
			return super.getNeedModelData(luPathInfo, modelData);
		}


		/**
		 * gets the number which identifies the specified object
		 * 
		 * @param dat: row data
		 * 
		 * @return the number of the LUN number
		 */
		@Override
		protected long getNumber(Map<String, Object> dat)
		{
			// -1 is returned when the row has no key object, so such rows sort ahead of any real
			// LUN of 0 or more.
			int lun = -1;
			
			SJctrCreateSnapshotDataInfo createSSDataInfo = (SJctrCreateSnapshotDataInfo)getPrimaryKeyObject(dat);
			// Only the row object is checked; a null path inside it still throws
			// NullPointerException on the next line.
			if (createSSDataInfo != null)
			{
				SJmoPortLunDetail luPathInfo = createSSDataInfo.getLuPathInfo();
				lun = luPathInfo.getSLUN();
			}
			return lun;
		}
		
		
}
