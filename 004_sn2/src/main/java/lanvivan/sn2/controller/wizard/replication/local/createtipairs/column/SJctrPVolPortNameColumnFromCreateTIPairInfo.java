package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * This class provides a function to display the port name
 * on the pvol path on the wizard of TI's pair creation.
 * This class extends SJctrPortNameColumnFromPortLunDetail.
 * The object of the row data of this class is supposed to be 
 * SJctrCreateTIPairInfo.
 */
public class SJctrPVolPortNameColumnFromCreateTIPairInfo extends SJctrPortNameColumnFromPortLunDetail
{
	
		/**
		 * The comparator is built lazily on first request and kept, so every later call returns
		 * the same instance.
		 */
		protected Comparator<Object> objectComp = null;
		
		/**
		 * This stands in for a missing pvol path during comparison, so rows without a path sort by
		 * the port value of a fresh SJmoPortIndex.
		 */
		protected SJmoPortIndex defaultPortIndex = new SJmoPortIndex(); 
			
		/**
		 * Constructor 
		 * 
		 * @param name column name
		 */
		public SJctrPVolPortNameColumnFromCreateTIPairInfo(String name)
		{
			super(name);
		}
		
		
		/**
		 * get the list of model objects related to this column 
		 * identified by the index.
		 * 
		 * @param index : object which identifies a rowdata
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
		 * create comparator for the object of this column which is in the row data
		 * 
		 * @return the comparotor for the object of this column which is in the row data
		 */
		@Override
		protected Comparator<Object> createObjectComparator()
		{
			// This lazy creation is not synchronized, so two threads calling it at once could each
			// build a comparator.
			if(objectComp==null)
				objectComp = new Comparator<Object>()
				{
					@Override
					public int compare(Object o1, Object o2)
					{
						// Pairs of any other types compare as equal (0) and keep their relative
						// order.
						if(o1 instanceof SJctrCreateTIPairInfo && o2 instanceof SJctrCreateTIPairInfo)
						{
							// getPVolLuPathInfo returns an SJmoPortLunDetail, which is assigned
							// here as an SJmoPortIndex, so the comparison uses only the port part
							// of the path.
							SJmoPortIndex port1 = ((SJctrCreateTIPairInfo)o1).getPVolLuPathInfo();
							if(port1==null)
								port1=defaultPortIndex; 
							SJmoPortIndex port2 = ((SJctrCreateTIPairInfo)o2).getPVolLuPathInfo();
							if(port2==null)
								port2=defaultPortIndex;
							// The order is ascending by port number, worked out by subtraction;
							// for example ports 3 and 7 give -4, which puts port 3 first.
							return port1.getSPort() - port2.getSPort();
						}
						else
						{
							return 0;
						}
					}
				};
			return objectComp;
		}

}
