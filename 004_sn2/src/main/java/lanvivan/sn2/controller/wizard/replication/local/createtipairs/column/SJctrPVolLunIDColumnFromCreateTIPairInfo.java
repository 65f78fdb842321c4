package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * This class provides a function to display the LUN number
 * on the pvol path on the wizard of TI's pair creation.
 * This class extends SJctrLunIDColumnFromPortLunDetail.
 * The object of the row data of this class is supposed to be 
 * SJctrCreateTIPairInfo.
 */
public class SJctrPVolLunIDColumnFromCreateTIPairInfo extends SJctrLunIDColumnFromPortLunDetail
{

		/**
		 * Constructor 
		 * 
		 * @param name column name
		 */
		public SJctrPVolLunIDColumnFromCreateTIPairInfo(String name)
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
			SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
			SJmoPortLunDetail luPathInfo = createTIPairInfo.getPVolLuPathInfo();
			return super.getNeedModelData(luPathInfo, modelData);
		}


		/**
		 * gets the LUN number of the pvol path stored in the specified row data
		 * 
		 * @param dat: row data
		 * 
		 * @return the LUN number, or -1 if the row has no pvol path
		 */
		@Override
		protected long getNumber(Map<String, Object> dat)
		{
			// -1 marks a row without a pvol path, so such rows sort ahead of any real LUN.
			int lun = -1;
			
			// The row object itself is not null-checked here, unlike its path, so a missing key
			// throws NullPointerException.
			SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)getPrimaryKeyObject(dat);
			SJmoPortLunDetail luPathInfo = createTIPairInfo.getPVolLuPathInfo();
			if (luPathInfo != null)
			{
				lun = luPathInfo.getSLUN();
			}
			return lun;
		}
		
		
}
