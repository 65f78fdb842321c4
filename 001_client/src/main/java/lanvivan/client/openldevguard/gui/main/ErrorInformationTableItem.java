/*
 * Creates the two cell items that show one error in the table: the location, centred, and the
 * message, left-aligned. Neither item has an icon or ever reports itself modified; each refers
 * back to its wrapper and sorts by its shown text. Each item reads its text from the wrapper once,
 * when it is created.
 */
package lanvivan.client.openldevguard.gui.main;

import javax.swing.Icon;
import javax.swing.SwingConstants;

abstract class ErrorInformationTableItem implements TableDataItem
{
	protected ErrorInformationTableItem()
	{
	}

	public static final TableDataItem createErrorLocationCellItem(OpenLDEVGuardDataControlWrapper dcwWrapper, final ErrorInformationWrapper wrapper)
	{
		final String strName = wrapper.getErrorLocation();

		return (new ErrorInformationTableItem() {

			public Icon getCellIcon()
			{
				return (null);
			}

			public int getHorizontalAlignment()
			{
				return (SwingConstants.CENTER);
			}

			public Object getReferencedObject()
			{
				return (wrapper);
			}

			public boolean isModified()
			{
				return (false);
			}

			public String createSortKey()
			{
				return (toString());
			}

			public String toString()
			{
				return (strName);
			}
		});
	}

	public static final TableDataItem createErrorMessageCellItem(OpenLDEVGuardDataControlWrapper dcwWrapper, final ErrorInformationWrapper wrapper)
	{
		// If getErrorMessage returns null, creating this cell throws NullPointerException.
		final String strMessage = wrapper.getErrorMessage().getMessage();

		return (new ErrorInformationTableItem() {

			public Icon getCellIcon()
			{
				return (null);
			}

			public int getHorizontalAlignment()
			{
				return (SwingConstants.LEFT);
			}

			public Object getReferencedObject()
			{
				return (wrapper);
			}

			public boolean isModified()
			{
				return (false);
			}

			public String createSortKey()
			{
				return (toString());
			}

			public String toString()
			{
				return (strMessage);
			}
		});
	}
}
