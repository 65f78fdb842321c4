/*
 * Wraps an RJHihHiLdevElement so it can be shown and sorted by owner ID. Comparison, equality and
 * hash all read the owner ID from the element on each call, so they follow its current value, and
 * toString turns the ID into guide text.
 */
package lanvivan.client.monitor.com;

import java.text.MessageFormat;

import lanvivan.client.com.RJcGuide;

//********************************************************************************
// LDEV Item Class (Owner ID)
//********************************************************************************
public class RJHihLdevItemOwnerID
						implements Comparable {

	//******************************
	// Element
	//******************************
	private RJHihHiLdevElement element = null;

	//**********************************************************************
	// Constructor
	//**********************************************************************
	public RJHihLdevItemOwnerID(
		RJHihHiLdevElement element) {

		// The element must be non-null; every other method reads through it.
		this.element = element;
	}

	//**********************************************************************
	// Owner ID
	//**********************************************************************
	public int getOwnerID() {

		return this.element.getOwnerID();
	}

	//**********************************************************************
	// COMPARE TO
	//**********************************************************************
	public int compareTo(
		Object object) {

		int rtn = 0;

		if (object instanceof RJHihLdevItemOwnerID) {

			// Difference of the two IDs: owner 2 against owner 5 gives -3. Any other type throws
			// ClassCastException, as Comparable permits.
			rtn = this.getOwnerID() - ((RJHihLdevItemOwnerID)object).getOwnerID();
		} else {
			throw new ClassCastException();
		}
		return rtn;
	}

	//**********************************************************************
	// EQUALS
	//**********************************************************************
	public boolean equals(
		Object object) {

		boolean rtn = false;

		if (object instanceof RJHihLdevItemOwnerID) {

			rtn = (this.getOwnerID() == ((RJHihLdevItemOwnerID)object).getOwnerID());
		}
		return rtn;
	}

	//**********************************************************************
	// HASH CODE
	//**********************************************************************
	public int hashCode() {

		// The ID itself is the hash, which keeps hashCode consistent with equals.
		return this.getOwnerID();
	}

	//**********************************************************************
	// To String
	//**********************************************************************
	public String toString() {

		String rtn = "-";
		
		// Owner ID
		int ownerID = getOwnerID();
		
		// A negative ID keeps "-", 0 shows the own-owner text, and a positive ID shows the
		// other-owner text with the ID, passed through toHexString with 2, as its first format
		// argument.
		if (ownerID >= 0) {
			
			// Own
			rtn = RJcGuide.text("HIHSM/OwnerOwn");

			// Other Owner
			if (ownerID != 0) {

				// Guide Format
				MessageFormat mf = new MessageFormat(RJcGuide.text("HIHSM/OwnerOther"));
			
				// Owner ID (Hex)
				Object[] args = {RJHihHiLdevElement.toHexString(ownerID,2)};
			
				// Format
				rtn = mf.format(args);
			}
		}
		
		return rtn;
	}
}
