/*
 * On Page Down with Alt held, this shortcut consumes the event and moves focus to the next page
 * button, but only when the source is an ErrorInformationDialogPanel. Other modifiers may also be
 * held, since only the Alt bit is tested. The description reads like "[Alt+Page Down] : ...", with
 * key text that depends on the locale.
 */
package lanvivan.client.openldevguard.gui.main;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/**
 * Alt+PageDown moves the focus to the next page button of the error information dialog.
 */
class RequestFocusAtNextPageButtonShortcutKey implements ShortcutKey {

    public final int getKeyCode() {
        return KeyEvent.VK_PAGE_DOWN;
    }

    public final String getDescription() {
        return "[" + KeyEvent.getKeyModifiersText(InputEvent.ALT_MASK) + "+" + KeyEvent.getKeyText(getKeyCode())
                + "] : The focus moves to the next page button.";
    }

    public final void keyEventHappened(ShortcutKeySupport source, KeyEvent event) {
        if (event.getKeyCode() == getKeyCode() && (event.getModifiers() & InputEvent.ALT_MASK) != 0
                && source instanceof ErrorInformationDialogPanel) {
            event.consume();
            ((ErrorInformationDialogPanel) source).requestFocusAtNextPageButton();
        }
    }
}
