package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * This class provides a function to display the LDEV number
 * on the pvol path on the wizard of TI's pair creation.
 * This class extends SJctrLdevIDColumnFromPortLunDetail.
 * The object of the row data of this class is supposed to be 
 * SJctrCreateTIPairInfo.
 */
public class SJctrPVolLdevIDColumnFromCreateTIPairInfo extends SJctrLdevIDColumnFromPortLunDetail
{
	
		/**
		 * Constructor 
		 * 
		 * @param name column name
		 */
		public SJctrPVolLdevIDColumnFromCreateTIPairInfo(String name)
		{
			super(name);
		}
		
		
		/**
		 * gets the string which is displayed
		 * 
		 * @param  dataList list of model data
		 * 
		 * @return the string which is displayed. It is "xxxx(xx-xx)".
		 */
		@Override
		public String toDispString(List<?> dataList)
		{
			// Only the first list element is read; the list must be non-empty and hold the pair
			// info object itself.
			SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)dataList.get(0);
			SJmoPortLunDetail luPathInfo = createTIPairInfo.getPVolLuPathInfo();
			// The display format comes from the shared LDEV utility, so this column shows the same
			// text as other LDEV columns.
			SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
			return util.toLdevDisplay(luPathInfo);
		}


		/**
		 * gets the object which identifies the specified object.
		 * 
		 * @param dat row data.
		 * 
		 * @return the obj which identifies the specifieed object.
		 */
		@Override
		protected Object getObject(Map<String, Object> dat)
		{
			// The primary key is cast without a null check; a missing key throws
			// NullPointerException on the next line.
			SJctrCreateTIPairInfo tiPair = (SJctrCreateTIPairInfo)getPrimaryKeyObject(dat);
			SJmoPortLunDetail luPathInfo = tiPair.getPVolLuPathInfo();
			// The compare key is the LDEV index of the pvol path, not the displayed text.
			return getLdevIndex(luPathInfo);
		}
		
		

}
