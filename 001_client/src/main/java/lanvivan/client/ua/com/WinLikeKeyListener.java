/*
 * Registered by RJUAComb.setWinLike. On key release it ignores characters up to 32 and from 122
 * up, then reads the combo editor's current item as pattern.
 */
package lanvivan.client.ua.com;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class WinLikeKeyListener extends KeyAdapter {

	private final RJUAComb comb;

	WinLikeKeyListener( final RJUAComb _comb ) {
		comb = _comb;
	}

	@Override
	public void keyReleased(final KeyEvent e) {
		char key = e.getKeyChar();
		if ( key <= 32 || key >= 122 ) {
			return;
		}

		String pattern = (String) comb.cbe.getItem();
		if ( pattern.length() == 1 ) {
		}
		if (pattern.length() > 0  ) {
		}
	}
}
