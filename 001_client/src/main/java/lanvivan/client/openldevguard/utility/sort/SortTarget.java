/*
 * Pairs a precomputed sort key with its value; toString and compareTo both use the key string, so
 * sorting a list of these orders it by sort key.
 */
package lanvivan.client.openldevguard.utility.sort;

class SortTarget implements Comparable
{
	private final Object mobjKeyObject;
	private final Object mobjValueObject;

	SortTarget(final Object objKeyObject, final Object objValueObject)
	{
		mobjKeyObject = objKeyObject;
		mobjValueObject = objValueObject;
	}

	public final Object getValueObject()
	{
		return(mobjValueObject);
	}

	public final String toString()
	{
		return(mobjKeyObject.toString());
	}

	public final int compareTo(final Object objTarget)
	{
		return(toString().compareTo(objTarget.toString()));
	}
}
