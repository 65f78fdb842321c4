package lanvivan.client.openldevguard.gui.main;

import java.awt.event.KeyEvent;

/**
 * A shortcut key of a panel that supports shortcut keys: it acts on the key events the panel
 * receives, and consumes the event when it acts.
 */
public interface ShortcutKey {

    /**
     * The key code of this shortcut.
     */
    int getKeyCode();

    /**
     * A text that tells the key and what it does.
     */
    String getDescription();

    /**
     * Called with each key event that the panel receives.
     */
    void keyEventHappened(ShortcutKeySupport source, KeyEvent event);
}
