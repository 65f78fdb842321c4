/*
 * Builds sort keys in which each run of digits gets a zero-padded length prefix, so plain string
 * comparison of the keys orders the numbers by value. divideKeyObject scans the key one character
 * at a time and splits it into alternating text and digit parts. It passes each digit part through
 * createStringWithBeamIndex and then joins the parts again. For example, "a12b3" becomes
 * "a0002@12b0001@3", which sorts before "a100" (key "a0003@100").
 */
package lanvivan.client.openldevguard.utility.sort;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Iterator;

class NumericalDivisionDataSorter extends StringDataSorter
{
	/**
	 * Width of the prefix: four count digits plus the '@' marker.
	 */
	private static final int BEAM_STRING_LENGTH = 5;

	protected final String createSortKey(final Object objKeyObject)
	{
		return(divideKeyObject(objKeyObject));
	}

	private String divideKeyObject(final Object objKeyObject)
	{
		String strKeyName = objKeyObject.toString();

		ArrayList lstKeyParts = new ArrayList();
		StringBuffer objKeyPartBuffer = new StringBuffer();
		boolean fPreCharIsDigit = false;

		for(StringCharacterIterator objIterator = new StringCharacterIterator(strKeyName); objIterator.current() != CharacterIterator.DONE; objIterator.next())
		{
			char chKeyChar = objIterator.current();

			if(Character.isDigit(chKeyChar))
			{
				if(fPreCharIsDigit == false)
				{
					// Entering a digit run flushes the preceding text; when the key starts with a
					// digit this adds an empty part, which leaves the joined result unchanged.
					lstKeyParts.add(new String(objKeyPartBuffer));
					objKeyPartBuffer.delete(0, objKeyPartBuffer.length());
				}

				objKeyPartBuffer.append(chKeyChar);

				fPreCharIsDigit = true;
			}
			else
			{
				if(fPreCharIsDigit == true)
				{
					int intBuffLength = objKeyPartBuffer.length();

					lstKeyParts.add(createStringWithBeamIndex(new String(objKeyPartBuffer)));
					objKeyPartBuffer.delete(0, intBuffLength);
				}

				objKeyPartBuffer.append(chKeyChar);

				fPreCharIsDigit = false;
			}
		}

		// The scan leaves the last part in the buffer, so a trailing digit run still needs its
		// prefix here.
		if(fPreCharIsDigit == true)
		{
			String strKeyPart = createStringWithBeamIndex(new String(objKeyPartBuffer));
			objKeyPartBuffer = new StringBuffer();
			objKeyPartBuffer.append(strKeyPart);
		}

		lstKeyParts.add(new String(objKeyPartBuffer));

		objKeyPartBuffer = new StringBuffer();

		for(Iterator objIterator = lstKeyParts.iterator(); objIterator.hasNext(); )
		{
			objKeyPartBuffer.append((String)objIterator.next());
		}

		return(new String(objKeyPartBuffer));
	}

	private String createStringWithBeamIndex(final String strTargetPart)
	{
		int intTargetPartLength = strTargetPart.length();

		// Leading zeros are stripped, so "007" and "7" both become "0001@7"; an all-zero run such
		// as "000" keeps its final zero and gives "0001@0".
		int pos = intTargetPartLength - 1;

		for(int intIndex = 0; intIndex < intTargetPartLength; intIndex++)
		{
			if(strTargetPart.charAt(intIndex) != '0')
			{
				pos = intIndex;

				break;
			}
		}

		String strTargetStr = strTargetPart.substring(pos, intTargetPartLength);

		int intTargetStrLength = strTargetStr.length();
		int maxLength = NumericalDivisionDataSorter.BEAM_STRING_LENGTH;

		StringBuffer objBuffer = new StringBuffer();
		objBuffer.append("0000");
		objBuffer.append(String.valueOf(intTargetStrLength));
		objBuffer.append("@");

		String beam = objBuffer.toString();
		// Keeps the last five characters, so a length of 2 yields "0002@" and a length of 12
		// yields "0012@"; a shorter run therefore compares below a longer one.
		beam = beam.substring(beam.length() - maxLength);

		objBuffer = new StringBuffer();
		objBuffer.append(beam);
		objBuffer.append(strTargetStr);

		return(objBuffer.toString());
	}
}
