package lanvivan.client.cvs.com;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Hidden command listener: Ctrl+Shift+Alt click shows/hides the detail button.
 */
class RJCVSCenterPanelClosure4 extends MouseAdapter {
	/** the center panel */
	private final RJCVSCenterPanel centerPanel;

	/** Creates the listener for the specified center panel */
	RJCVSCenterPanelClosure4(RJCVSCenterPanel panel) {
		// Keeps the panel so clicks can change its detail button visibility.
		this.centerPanel = panel;
	}

	/** マウスクリックを処理する */
	public void mouseClicked(MouseEvent event) {
		int	modifiers = event.getModifiers();
		// All three modifiers must be held; the right button shows the detail button and the left
		// button hides it.
		if ((modifiers & InputEvent.SHIFT_MASK)	> 0    &&
			(modifiers & InputEvent.ALT_MASK)	> 0    &&
			(modifiers & InputEvent.CTRL_MASK)  > 0    ) {

		    if ( SwingUtilities.isRightMouseButton(event)) {
				centerPanel.DetailBtn.setVisible(true);
		    }

		    if ( SwingUtilities.isLeftMouseButton(event)) {
				centerPanel.DetailBtn.setVisible(false);
		    }
		}
	}	//mouseClicked
}
