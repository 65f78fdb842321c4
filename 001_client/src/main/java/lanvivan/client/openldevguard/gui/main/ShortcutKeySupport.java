package lanvivan.client.openldevguard.gui.main;

import java.util.Set;

/**
 * A panel that hands the key events it receives to its shortcut keys.
 */
public interface ShortcutKeySupport {

    Set getShortcutKeys();

    void addShortcutKey(ShortcutKey key);

    void removeShortcutKey(ShortcutKey key);
}
