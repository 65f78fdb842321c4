/*
 * Static factory that cannot be instantiated, offering a plain string-order sorter and one that
 * compares digit runs inside keys by numeric value.
 */
package lanvivan.client.openldevguard.utility.sort;

public final class DataSorterFactory
{
	private DataSorterFactory()
	{
	}

	public static DataSorter createStringDataSorter()
	{
		return(StringDataSorter.createDataSorter(StringDataSorter.CHARACTER_SORTER));
	}

	public static DataSorter createMixtureDataSorter()
	{
		return(StringDataSorter.createDataSorter(StringDataSorter.NUMERICALDIVISION_SORTER));
	}
}
