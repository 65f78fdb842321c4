package lanvivan.client.openldevguard.gui.main;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.logging.Level;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import lanvivan.client.openldevguard.gui.ComponentFactory;
import lanvivan.client.openldevguard.gui.ComponentUtilities;
import lanvivan.client.openldevguard.gui.logging.Logger;

/**
 * The subclass implementing a action to change the drawing level for log information.
 */
class ChangeLogLevelShortcutKey extends SpecialShortcutKey {

  /**
   * The combo box for Level list.
   */
  private JComboBox mcmbLevelList;

  /**
   * The button object for apply.
   */
  private JButton mbtnApply = null;

  /**
   * The button object for cancel.
   */
  private JButton mbtnCancel = null;

  //-------------------------------------------------------------------------
  // Constructor
  //-------------------------------------------------------------------------
  ChangeLogLevelShortcutKey() {

    mcmbLevelList = null;
  }

  //-------------------------------------------------------------------------
  // Interface methods of ShortcutKey
  //-------------------------------------------------------------------------
  /**
   * The component access key is included as return-value.
   *
   * @see lanvivan.client.openldevguard.gui.main.ShortcutKey#getKeyCode()
   */
  public final int getKeyCode() {
    return KeyEvent.VK_L;
  }

  /**
   * Get detail description of shortcut function.
   *
   * @see lanvivan.client.openldevguard.gui.main.ShortcutKey#getDescription()
   */
  public final String getDescription() {

    StringBuffer lsbDesc =
      new StringBuffer()
        .append("[")
        .append(getShorcutKeyText())
        .append("] : ")
        .append("The window for changing a log level is displayed.");

    return lsbDesc.toString();
  }

  //-------------------------------------------------------------------------
  // Implemented methods of SpecialShortcutKey
  //-------------------------------------------------------------------------
  /**
   * Display the dialog to change the level of logger.
   *
   * @see lanvivan.client.openldevguard.gui.main.SpecialShortcutKey#processShortcut(lanvivan.client.openldevguard.gui.main.ShortcutKeySupport)
   */
  protected final void processShortcut(ShortcutKeySupport source) {

    // getLevels returns every public static Level constant of java.util.logging.Level, ordered by
    // ascending intValue, so the list runs from ALL up to OFF.
    List llLevelList = getLevels();
    ComponentFactory lfactory =
      StandardComponentFactory.getComponentFactory();
    ComboBoxModel lmodel = createComboBoxModel(llLevelList);

    // The current logger level is read before the combo box is built so the dialog opens with it
    // preselected; a level absent from the list leaves the selection unchanged.
    Level levelCurrentLevel = Logger.getLevel();
    mcmbLevelList = lfactory.createComboBox(lmodel);
    mcmbLevelList.setSelectedItem(levelCurrentLevel);

    // Apply and Cancel share this one listener; only the Apply source changes the level, and both
    // paths close the dialog.
    ActionListener lListener = new ActionListener() {
      /**
       * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
       */
      public void actionPerformed(ActionEvent e) {

        // Apply button process.
        if(e.getSource().equals(mbtnApply)) {
          // The cast holds because the model is filled only with Level objects taken from
          // getLevels.
          Level levelNewLevel = (Level)mcmbLevelList.getSelectedItem();
          // The new level takes effect as soon as Apply is pressed, before the dialog is disposed.
          Logger.setLevel(levelNewLevel);
        }
        // Call the dispose of dialog.
        JDialog ldlg = (JDialog)SwingUtilities.getAncestorOfClass(
            (classJDialog == null)
            ? classJDialog = loadClass("javax.swing.JDialog")
            : classJDialog,
            mcmbLevelList);
        // The combo box may not sit inside a JDialog yet, so the ancestor lookup can return null
        // and dispose is skipped.
        if (ldlg != null) {
          ldlg.dispose();
        }
      }
    };

    // Create buttons.
    mbtnApply = lfactory.createButton("Apply");
    // Listeners are attached after both buttons exist because the listener compares the event
    // source with the mbtnApply field.
    mbtnApply.addActionListener(lListener);
    mbtnCancel = lfactory.createButton("Cancel");
    mbtnCancel.addActionListener(lListener);

    // Create parts.
    JLabel llblGuide = lfactory.createLabel(
        "Select Log Level : "
      );
    llblGuide.setVerticalAlignment(SwingConstants.TOP);
    JPanel lpanChoice =
      lfactory.createPanel();
    BorderLayout lbdlLayout = new BorderLayout(4, 4);
    lpanChoice.setLayout(lbdlLayout);
    lpanChoice.setOpaque(false);
    lpanChoice.add(mcmbLevelList, BorderLayout.NORTH);
    JPanel lpanTextAndItem =
      lfactory.createPanel();
    lbdlLayout = new BorderLayout(4, 4);
    lpanTextAndItem.setLayout(lbdlLayout);
    lpanTextAndItem.setOpaque(false);
    lpanTextAndItem.add(llblGuide, BorderLayout.WEST);
    lpanTextAndItem.add(lpanChoice, BorderLayout.CENTER);

    JPanel lpanButton =
      lfactory.createPanel();
    // One row with any number of columns keeps Apply and Cancel side by side at equal width.
    GridLayout llytButton = new GridLayout(1,0,4,4);
    lpanButton.setLayout(llytButton);
    lpanButton.setOpaque(false);
    lpanButton.add(mbtnApply);
    lpanButton.add(mbtnCancel);
    JPanel lpanTextAndButton =
      lfactory.createPanel();
    lbdlLayout = new BorderLayout(4, 4);
    lpanTextAndButton.setLayout(lbdlLayout);
    lpanTextAndButton.setOpaque(false);
    // Placing the button row at EAST aligns the buttons to the right edge of the dialog.
    lpanTextAndButton.add(lpanButton, BorderLayout.EAST);
    JPanel lpanParts =
      lfactory.createPanel();
    lbdlLayout = new BorderLayout(4,4);
    lpanParts.setLayout(lbdlLayout);
    lpanParts.setOpaque(false);
    lpanParts.add(lpanTextAndItem, BorderLayout.CENTER);
    lpanParts.add(lpanTextAndButton, BorderLayout.SOUTH);

    // Decorate border of parts.
    ComponentUtilities.decoratePanelAreaMarginBorder(lpanParts);

    // Get parent frame of this dialog.
    JFrame lparentWindow = null;
    Component lparentComponent = null;
    // A source that is not a Component yields no parent frame, so the dialog is created with a
    // null owner and centred on the screen.
    if (source instanceof Component) {
      lparentComponent = (Component)source;
      lparentWindow = (JFrame)SwingUtilities.getAncestorOfClass(
          (classJFrame == null) ? classJFrame = loadClass("javax.swing.JFrame") : classJFrame,
          lparentComponent);
    }

    // Popup window for Log Level setting.
    JDialog lRootDlg =
      lfactory.createModalDialog(lparentWindow, "Log Level Setting");
    // DISPOSE_ON_CLOSE makes the window close button behave like Cancel and leave the log level
    // unchanged.
    lRootDlg.setDefaultCloseOperation(
        JDialog.DISPOSE_ON_CLOSE
      );
    lRootDlg.getContentPane().add(lpanParts);
    // pack must run after the content is added so the dialog is sized to its parts before it is
    // positioned.
    lRootDlg.pack();

    // Positioning happens after pack because centring depends on the final dialog size.
    lRootDlg.setLocationRelativeTo(lparentWindow);

    // Show new dialog.
    lRootDlg.setVisible(true);
  }

  //-------------------------------------------------------------------------
  // Internal methods of this class
  //-------------------------------------------------------------------------
  /**
   * Get list of level defined in the Level class, ordered by level value.
   *
   * @return List of Level object
   */
  private List getLevels() {
    // Reflect from the class of Level
    Class classLevel = ChangeLogLevelShortcutKey.classLevel == null
      ? ChangeLogLevelShortcutKey.classLevel = loadClass("java.util.logging.Level")
      : ChangeLogLevelShortcutKey.classLevel;
    // Keyed by intValue, the TreeMap sorts the levels ascending, and constants sharing one value
    // keep only the last one put.
    TreeMap lmWork = new TreeMap();
    Field[] lfieldList = classLevel.getFields();

    for (int i = 0; i < lfieldList.length; i++) {
      Field lfield = lfieldList[i];
      Class lclassOfField = lfield.getType();
      // If the type of member variable is equal to "Level", it will be treated as candidate.
      if (lclassOfField.equals(ChangeLogLevelShortcutKey.classLevel == null ? ChangeLogLevelShortcutKey.classLevel = loadClass("java.util.logging.Level") : ChangeLogLevelShortcutKey.classLevel)) {
        try {
          String lstrMemberName = new StringBuffer()
                .append("Level.").append(lfield.getName()).toString();
          // Static fields are read with a null instance; a field that cannot be read is reported
          // and left out instead of aborting the list.
          Level ltmpLevel = (Level)lfield.get(null);
          int liLevel = ltmpLevel.intValue();
          lmWork.put(new Integer(liLevel), ltmpLevel);
        }
        catch (Exception e) {
          e.printStackTrace(System.err);
        }
      }
    }

    // Create result
    List llResult = new ArrayList();

    // Walking the sorted key set keeps the result in ascending level order.
    Iterator literator = lmWork.keySet().iterator();
    while (literator.hasNext()) {
      Object lint = literator.next();
      Level ltmpLevel = (Level)lmWork.get(lint);
      llResult.add(ltmpLevel);
    }

    return llResult;
  }

  /**
   * Create ComboBoxModel object from Java object list
   *
   * @param plista list of Level objects
   * @return ComboBoxModel for JComboBox
   */
  private ComboBoxModel createComboBoxModel(List plista) {
    // An empty list yields an empty model and an empty combo box.
    Object[] laObjects = plista.toArray(new Object[]{});
    return new DefaultComboBoxModel(laObjects);
  }

  /**
   * Loads a class by name for the cached static Class fields below, turning a checked
   * ClassNotFoundException into an unchecked NoClassDefFoundError.
   */
  static Class loadClass(String pstrClassName) {
    try {
      return Class.forName(pstrClassName);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * These caches start null and are filled on first use through loadClass.
   */
  static Class classJDialog = null;
  static Class classJFrame = null;
  static Class classLevel = null;
}
