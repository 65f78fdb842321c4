package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * This class provides a function to display the Encryption
 * on the pvol path on the wizard of SnapShot's pair creation.
 * This class extends SJctrEncryptionColumnFromPortLunDetail.
 * The object of the row data of this class is supposed to be 
 * SJctrCreateSnapshotDataInfo.
 */
public class SJctrEncryptionColumnFromCreateSnapshotDataInfo extends SJctrEncryptionColumnFromPortLunDetail
{
	
		/**
		 * Constructor 
		 * 
		 * @param name column name
		 */
		public SJctrEncryptionColumnFromCreateSnapshotDataInfo(String name)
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
			// The row key must be an SJctrCreateSnapshotDataInfo; any other type throws
			// ClassCastException here rather than being skipped.
			SJctrCreateSnapshotDataInfo createSnapshotDataInfo = (SJctrCreateSnapshotDataInfo)index;
			// The parent column works on SJmoPortLunDetail, so the pvol path is taken out of the
			// row object and handed on in its place.
			SJmoPortLunDetail luPathInfo = createSnapshotDataInfo.getLuPathInfo();
			// Whatever the parent does with a null path also applies here, since no check is made
			// on it first.
			return super.getNeedModelData(luPathInfo, modelData);
		}

}
