package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * This class provides a function to display the LDEV Attribute 
 * on the pvol path on the wizard of SnapShot's pair creation.
 * This class extends SJctrLdevAttributeColumnFromPortLunDetail.
 * The object of the row data of this class is supposed to be 
 * SJctrCreateSnapshotDataInfo.
 */
public class SJctrLdevAttributeColumnFromCreateSnapshotDataInfo extends SJctrLdevAttributeColumnFromPortLunDetail
{

		/**
		 * Constructor 
		 * 
		 * @param name column name
		 */
		public SJctrLdevAttributeColumnFromCreateSnapshotDataInfo(String name)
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
			// The row key must be an SJctrCreateSnapshotDataInfo; any other type fails the cast
			// with ClassCastException.
			SJctrCreateSnapshotDataInfo createSnapshotDataInfo = (SJctrCreateSnapshotDataInfo)index;
			// The parent column reads the LDEV attribute from SJmoPortLunDetail, so the pvol path
			// replaces the row object.
			SJmoPortLunDetail luPathInfo = createSnapshotDataInfo.getLuPathInfo();
			// A null path is passed through unchanged, leaving its handling to the parent.
			return super.getNeedModelData(luPathInfo, modelData);
		}

}
