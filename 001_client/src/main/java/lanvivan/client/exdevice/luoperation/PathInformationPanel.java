/*
 * Shows the table built from a VPGElement inside a dialog, with a title at the top, the table in
 * the middle and a single Close button at the bottom right. The constructor creates the table
 * panel and the button first, and only then lays out the panel. addNotify waits until the panel
 * has a window, then attaches open and close logging and makes Close the default button.
 * setVPGElement can be called any time after construction to fill or replace the table. The Close
 * button's action logs the click and closes the dialog through the superclass.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcDlgMainTitlePanel;
import lanvivan.client.com.RJcTableModel;
import lanvivan.client.exdevice.com.Button;
import lanvivan.client.exdevice.com.DefaultTablePanel;
import lanvivan.client.exdevice.com.DialogContentsPanel;

public class PathInformationPanel extends DialogContentsPanel {
  /** This class name. */
  private static final String KEY_NAME = "PathInformation";


  /**
   * Created in initializePanel and filled by setVPGElement, so setVPGElement must not run before
   * the constructor finishes.
   */
  private DefaultTablePanel detailPanel = null;

  private Button closeButton = null;


  public PathInformationPanel() {
    super();

    putLog(KEY_NAME, "create ["+KEY_NAME+"].");

    // This call must come before buildPanelLayout, which adds detailPanel and closeButton to the
    // layout; in the other order it would add null components.
    initializePanel();
    buildPanelLayout();
  }


  /**
   * Runs when the panel joins a displayable hierarchy, which is the first point at which a window
   * ancestor and root pane can exist.
   */
  public void addNotify() {
    super.addNotify();

    // Log when the window opens and closes.
    final Window windowAncestor = SwingUtilities.getWindowAncestor(this);
    if (windowAncestor != null) {
      windowAncestor.addWindowListener(
        new WindowAdapter() {
          public void windowOpened(WindowEvent e) {
            putLog(KEY_NAME, "["+KEY_NAME+"] opened.");
          }

          public void windowClosed(WindowEvent e) {
            putLog(KEY_NAME, "["+KEY_NAME+"] closed.");
            // The listener removes itself once the window closes, so a later addNotify on a reused
            // window does not leave two listeners logging twice.
            windowAncestor.removeWindowListener(this);
          }
        }
      );
    }

    JRootPane rootPane = getWindowRootPane();
    if (rootPane != null) {
      // With Close as the default button, pressing Enter in the dialog triggers the close action.
      rootPane.setDefaultButton(closeButton);
    }
  }

  /** Return window name. this method return ExDevice_LU. */
  public String getWindowName() {
    return "ExDevice_LU";
  }

// ===============================================================
// method
// ===============================================================
  public void setVPGElement(VPGElement element) {
    RJcTableModel model = element.getTableModel();
    // The table is rebuilt from the element's model on each call, and completedTable follows
    // createTable so the panel is finalised only after the new model is in place.
    detailPanel.createTable(model);
    detailPanel.completedTable();
  }

  private void initializePanel() {
    detailPanel = new DefaultTablePanel();

    final String closeText = LocalGuidance.BUTTON_CLOSE.getItemID();
    AbstractAction closeAction = new AbstractAction(closeText) {
      public void actionPerformed(ActionEvent e) {
        putLog(KEY_NAME, "["+KEY_NAME+"] onClick Close.");
        onClickClose();
      }
    };

    closeButton = new Button(closeText);
    // setAction replaces the button's text and handler with the action's; the action's name is the
    // same closeText, so the label does not change.
    closeButton.setAction(closeAction);
  }

  /** Build panel layout. */
  private void buildPanelLayout() {
    String title = LocalGuidance.TITLE_PATHINFORMATION.getItemID();
    RJcDlgMainTitlePanel titlePanel = new RJcDlgMainTitlePanel();
    titlePanel.setMainTitle(title);

    // create content panel.
    Dimension dimen = new Dimension(640, 200);
    // The cushion panel wraps the table and asks for a preferred size of 640 by 200.
    JPanel detailCushionPanel = new RJcCushionPanel(detailPanel, RJcCushionPanel.TYPE_LARGE);
    detailCushionPanel.setPreferredSize(dimen);

    // ContentPanel.
    LayoutManager layout = new BorderLayout(4, 4);
    JPanel contentPanel = new JPanel();
    contentPanel.setLayout(layout);
    contentPanel.setOpaque(false);
    contentPanel.add(detailCushionPanel, BorderLayout.CENTER);


    // create button panel.
    LayoutManager flow = new GridLayout(1, 0, 4, 4);
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(flow);
    buttonPanel.setOpaque(false);
    buttonPanel.add(closeButton);

    LayoutManager borderLayout = new BorderLayout(4, 4);
    Border border = BorderFactory.createEmptyBorder(4, 4, 4, 4);
    JPanel southPanel = new JPanel();
    southPanel.setLayout(borderLayout);
    southPanel.setOpaque(false);
    southPanel.setBorder(border);
    // Placing the button row at EAST of the south panel pushes the buttons to the bottom right of
    // the dialog.
    southPanel.add(buttonPanel, BorderLayout.EAST);

    // add each panel on this panel.
    setLayout(new BorderLayout(4, 4));
    add(titlePanel, BorderLayout.NORTH);
    add(contentPanel, BorderLayout.CENTER);
    add(southPanel, BorderLayout.SOUTH);
  }

// ===============================================================
// event handler method
// ===============================================================
  /**
   * this method calls when event fired that Close button.
   */
  final void onClickClose() {
    closeContentDialog();
  }
}
