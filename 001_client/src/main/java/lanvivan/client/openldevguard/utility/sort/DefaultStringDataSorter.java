/*
 * Sorter whose sort key is simply the key's toString, which gives plain lexicographic order.
 */
package lanvivan.client.openldevguard.utility.sort;

class DefaultStringDataSorter extends StringDataSorter
{
	protected final String createSortKey(final Object objKeyObject)
	{
		return(objKeyObject.toString());
	}
}
