package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * This class provides a function to display the LDEV Name
 * on the pvol path on the wizard of TI's pair creation.
 * This class extends SJctrLdevNameColumnFromPortLunDetail.
 * The object of the row data of this class is supposed to be 
 * SJctrCreateTIPairInfo.
 */
public class SJctrPVolLdevNameColumnFromCreateTIPairInfo extends SJctrLdevNameColumnFromPortLunDetail
{

		/**
		 * Constructor
		 * 
		 * @param dataKey column key
		 */
		public SJctrPVolLdevNameColumnFromCreateTIPairInfo(String dataKey)
		{
			super(dataKey);
		}
		
		
		/**
		 * gets the list of model data for the specified object
		 * 
		 * @param index object which identifies a row data.
		 * @param modelData list of model data which contains the returning value.
		 * 
		 * @return the list of model data for the specified object.
		 */
		@Override
		public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData)
		{
			// The row key must be an SJctrCreateTIPairInfo; any other type fails the cast with
			// ClassCastException.
			SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
			// Only the pvol path of the pair is used, so the LDEV name shown belongs to the
			// primary volume.
			SJmoPortLunDetail luPathInfo = createTIPairInfo.getPVolLuPathInfo();
			return super.getNeedModelData(luPathInfo, modelData);
		}
		
		

}
