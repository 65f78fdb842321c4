/*
 * Search text of fixed width for key selection: each typed character is appended after zero
 * padding, and only the last width characters are kept.
 */
package lanvivan.client.horc;

import lanvivan.client.com.RJComKeySelection;

public class RJHorcKeySelection extends RJComKeySelection {
	private int width = 2;
	public RJHorcKeySelection(int width){
		super();
		this.width = width;
	}

	public void updateSearchString(char c) {
		String last = getSearchString();
		String now  = "000000" + last + c;
		// With width 2, typing 5 gives "0000005" and keeps "05"; typing 7 next gives "57".
		setSearchString(now.substring(now.length()-width));
	}
}
