package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * This class provides a function to display the Host Group Name
 * on the pvol path on the wizard of TI's pair creation.
 * This class extends SJctrHostGroupNameColumnFromPortLunDetail.
 * The object of the row data of this class is supposed to be 
 * SJctrCreateTIPairInfo.
 */
public class SJctrPVolHostGroupNameColumnFromCreateTIPairInfo extends SJctrHostGroupNameColumnFromPortLunDetail
{
	
		/**
		 * Constructor 
		 * 
		 * @param name column name
		 */
		public SJctrPVolHostGroupNameColumnFromCreateTIPairInfo(String name)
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
			// The row key must be an SJctrCreateTIPairInfo; any other type fails the cast with
			// ClassCastException.
			SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
			// Only the pvol path of the pair is used, so the host group shown is that of the
			// primary volume.
			SJmoPortLunDetail luPathInfo = createTIPairInfo.getPVolLuPathInfo();
			// A null pvol path is passed through unchanged, leaving its handling to the parent.
			return super.getNeedModelData(luPathInfo, modelData);
		}

}
