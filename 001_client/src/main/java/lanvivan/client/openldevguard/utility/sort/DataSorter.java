/*
 * Contract for a key-value store that hands values back either in insertion order or ordered by
 * key.
 */
package lanvivan.client.openldevguard.utility.sort;

import java.util.List;

public interface DataSorter
{
	public void put(final Object key, final Object value);
	public void remove(final Object key);
	public void clear();
	public int size();
	public List getOriginalDataList();
	public List getSortedDataList();
}
