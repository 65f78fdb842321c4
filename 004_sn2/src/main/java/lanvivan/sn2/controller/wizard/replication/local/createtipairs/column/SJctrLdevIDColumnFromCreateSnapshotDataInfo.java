package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * This class provides a function to display the LDEV number
 * on the pvol path on the wizard of SnapShot's pair creation.
 * This class extends SJctrLdevIDColumnFromPortLunDetail.
 * The object of the row data of this class is supposed to be 
 * SJctrCreateSnapshotDataInfo.
 */
public class SJctrLdevIDColumnFromCreateSnapshotDataInfo extends SJctrLdevIDColumnFromPortLunDetail
{

		/**
		 * Constructor 
		 * 
		 * @param name column name
		 */
		public SJctrLdevIDColumnFromCreateSnapshotDataInfo(String name)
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
			// Only the first element is read; the list must hold at least one element and it must
			// be the row object, not a port/LUN detail.
			SJctrCreateSnapshotDataInfo createSSDataInfo = (SJctrCreateSnapshotDataInfo)dataList.get(0);
			SJmoPortLunDetail luPathInfo = createSSDataInfo.getLuPathInfo();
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
			SJctrCreateSnapshotDataInfo createSSDataInfo = (SJctrCreateSnapshotDataInfo)getPrimaryKeyObject(dat);
			SJmoPortLunDetail luPathInfo = createSSDataInfo.getLuPathInfo();
			// The sort or compare key is the LDEV index of the pvol path, not the display string.
			return getLdevIndex(luPathInfo);
		}

		

}
