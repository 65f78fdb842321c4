package lanvivan.client.openldevguard.gui.main;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/**
 * A shortcut key for maintenance that is pressed with Ctrl, Shift and Alt together.
 */
abstract class SpecialShortcutKey implements ShortcutKey {

    /** The modifiers pressed with the key. */
    private static final int MODIFIERS = InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK | InputEvent.ALT_MASK;

    /**
     * The text of the key with its modifiers, e.g. "Ctrl+Shift+Alt+L".
     */
    protected final String getShorcutKeyText() {
        return KeyEvent.getKeyModifiersText(MODIFIERS) + "+" + KeyEvent.getKeyText(getKeyCode());
    }

    public final void keyEventHappened(ShortcutKeySupport source, KeyEvent event) {
        if (event.getKeyCode() == getKeyCode() && (event.getModifiers() & MODIFIERS) == MODIFIERS) {
            event.consume();
            processShortcut(source);
        }
    }

    /**
     * Carries out the shortcut.
     */
    protected abstract void processShortcut(ShortcutKeySupport source);
}
