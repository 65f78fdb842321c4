/*
 * Shared base for the sorters: put stores each value with the sort key that the subclass's
 * createSortKey derives, in a list guarded by one lock. Readers copy the list under the lock and
 * then unwrap the values outside it, either in insertion order or after sorting by key.
 */
package lanvivan.client.openldevguard.utility.sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

abstract class StringDataSorter implements DataSorter
{
	public static final String CHARACTER_SORTER = "Character";
	public static final String NUMERICALDIVISION_SORTER = "NumerialDivision";

	private final Object mobjOperationLock = new Object();
	private final List mlstPutedDataList = new ArrayList();

	protected abstract String createSortKey(final Object objKeyObject);

	/**
	 * Chooses the subclass by its constant; any other key throws a RuntimeException, and a null
	 * key fails on equals with a NullPointerException.
	 */
	public static final StringDataSorter createDataSorter(final String strSorterKey)
	{
		StringDataSorter objDataSorter = null;

		if(strSorterKey.equals(CHARACTER_SORTER))
		{
			objDataSorter = new DefaultStringDataSorter();
		}
		else if(strSorterKey.equals(NUMERICALDIVISION_SORTER))
		{
			objDataSorter = new NumericalDivisionDataSorter();
		}
		else
		{
			throw(new RuntimeException("Unsupported sorter. key = [" + strSorterKey + "]"));
		}

		return(objDataSorter);
	}

	public final void put(final Object objKeyObject, final Object objValueObject)
	{
		// The key is derived before the lock is taken; duplicates are not checked, so putting the
		// same key twice keeps both entries.
		String strSortKey = createSortKey(objKeyObject);
		SortTarget objSortTarget = new SortTarget(strSortKey, objValueObject);

		synchronized(mobjOperationLock)
		{
			mlstPutedDataList.add(objSortTarget);
		}
	}

	public final void remove(final Object objKeyObject)
	{
		// Only the first entry whose sort key matches is removed; with the numeric sorter "a7" and
		// "a007" share the sort key "a0001@7", so either one may match.
		String strSortKey = createSortKey(objKeyObject);

		synchronized(mobjOperationLock)
		{
			// the list holds SortTarget entries, so match by their sort key
			for(Iterator objIterator = mlstPutedDataList.iterator(); objIterator.hasNext(); )
			{
				if(strSortKey.equals(objIterator.next().toString()))
				{
					objIterator.remove();
					break;
				}
			}
		}
	}

	public final void clear()
	{
		synchronized(mobjOperationLock)
		{
			mlstPutedDataList.clear();
		}
	}

	public final int size()
	{
		int intDataSize;

		synchronized(mobjOperationLock)
		{
			intDataSize = mlstPutedDataList.size();
		}

		return(intDataSize);
	}

	public final List getOriginalDataList()
	{
		List lstClone;

		synchronized(mobjOperationLock)
		{
			lstClone = new ArrayList(mlstPutedDataList);
		}

		List lstResultData = new ArrayList();

		for(Iterator objIterator = lstClone.iterator(); objIterator.hasNext(); )
		{
			lstResultData.add(((SortTarget)objIterator.next()).getValueObject());
		}

		return(lstResultData);
	}

	public final List getSortedDataList()
	{
		List lstClone;

		synchronized(mobjOperationLock)
		{
			lstClone = new ArrayList(mlstPutedDataList);
		}

		// Collections.sort is stable, so entries with equal sort keys keep their insertion order.
		Collections.sort(lstClone);

		List lstResultData = new ArrayList();

		for(Iterator objIterator = lstClone.iterator(); objIterator.hasNext(); )
		{
			lstResultData.add(((SortTarget)objIterator.next()).getValueObject());
		}

		return(lstResultData);
	}

}
