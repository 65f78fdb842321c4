/*
 * Shows the license counters of one program product in a Swing panel: the product name, a
 * total-capacity line, a sortable table and, when editable, a spinner with a Set button plus Reset
 * and Cancel. The constructor wraps ppInfo.counterList in a LicenseCounterWrapperList, and the
 * table model is built over that same list. Edits made through the model therefore show up in the
 * totals and the modified checks here. Selecting a row loads the spinner from that row, Set writes
 * it back, and each change refreshes the total label and the Reset button. Apply checks the
 * modified total before setting EDITED and disposing the owner window; the caller then reads
 * getChangedWrapperList.
 */
package lanvivan.client.ppkey;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.openldevguard.com.StandardPanel;
import lanvivan.client.openldevguard.gui.ComponentUtilities;
import lanvivan.serverux.dataimpl.PPKgetKeyBasic;

public class LicenseListPanel
  extends StandardPanel
{
  /**
   * These two constants are the only instances, since the OperationState constructor is private.
   * The class does not override equals, so the equals call in getChangedWrapperList compares by
   * identity.
   */
  public static final OperationState NONE_EDIT = new OperationState("none edit");
  public static final OperationState EDITED = new OperationState("edited");
  /**
   * Decides whether the change row, Reset and Cancel are laid out, and whether selection, Set and
   * Apply do their editing work at all.
   */
  private boolean editable;
  /**
   * Starts as NONE_EDIT and changes only in clickApplyButton, and only to EDITED; nothing sets it
   * back.
   */
  private OperationState operationState;
  private RJDataControl controller;
  private RJPPKeyGuidance guidance;
  private RJPPKeyInfoClass ppInfo;
  private JLabel productNameLabel;
  private JLabel totalCapacityLabel;
  private JTable licenseListTable;
  private JSpinner capacitySpinner;
  private JButton setButton;
  private JButton resetButton;
  private JButton applyButton;
  private JButton cancelButton;
  private LicenseListTableModel licenseTableModel;
  private SpinnerNumberModel capacitySpinnerModel;
  private LicenseCounterWrapperList wrapperList;
  /**
   * Holds whether the wrapper list already reported changes when the panel opened. If the user
   * then resets everything, Apply still reports EDITED, so the caller receives the cleared list.
   */
  private final boolean beforeModify;
  
  public LicenseListPanel(RJDataControl controller, RJPPKeyGuidance guidance, RJPPKeyInfoClass ppInfo, boolean editable)
  {
    this.controller = controller;
    this.guidance = guidance;
    this.ppInfo = ppInfo;
    this.editable = editable;
    this.operationState = NONE_EDIT;
    this.productNameLabel = null;
    this.totalCapacityLabel = null;
    this.licenseListTable = null;
    this.capacitySpinner = null;
    this.setButton = null;
    this.resetButton = null;
    this.applyButton = null;
    this.cancelButton = null;
    this.licenseTableModel = null;
    this.capacitySpinnerModel = null;
    ArrayList counterList = null;
    if (ppInfo != null) {
      counterList = ppInfo.counterList;
    }
    // The wrapper must exist before initialzePanel, because the table model is built over it
    // there.
    this.wrapperList = new LicenseCounterWrapperList(counterList);
    this.beforeModify = this.wrapperList.isModified();
    

    putLog("initialize panel. (editable=" + this.editable + ")");
    // Order matters here. Components are created before they are laid out, and column widths need
    // both the table and its model. The total label must exist before its text is set.
    initialzePanel();
    
    buildPanelLayout();
    
    loadColumnWidthds();
    
    updateTotalCapacity();
    
    // Sets the Reset button's enabled state from the starting modified flag, so an already-changed
    // list can be reset right away.
    updateOperationState();
  }
  
  /**
   * The owner window is known only once the panel joins a displayable hierarchy, so the ESC
   * binding is added here rather than in the constructor.
   */
  public void addNotify()
  {
    super.addNotify();
    // The panel must sit inside a JDialog; any other Window ancestor fails this cast.
    JDialog ownerWindow = (JDialog)SwingUtilities.getAncestorOfClass(Window.class, this);
    if (ownerWindow != null)
    {
      // ESC closes the owner dialog by sending it a WINDOW_CLOSING event
      AbstractAction escapeAction = new AbstractAction()
      {
        public void actionPerformed(ActionEvent event)
        {
          // ESC behaves like the close box and runs the dialog's own close handling rather than
          // disposing directly.
          WindowEvent closingEvent = new WindowEvent(ownerWindow, WindowEvent.WINDOW_CLOSING);
          ownerWindow.dispatchEvent(closingEvent);
        }
      };
      KeyStroke escapeKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
      JRootPane rootPane = ownerWindow.getRootPane();
      // A WHEN_IN_FOCUSED_WINDOW binding makes ESC work whichever child component has focus.
      rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKey, "window_escape");
      rootPane.getActionMap().put("window_escape", escapeAction);
    }
  }
  
  public final boolean isCapacityEditable()
  {
    return this.editable;
  }
  
  public final OperationState getOperationState()
  {
    return this.operationState;
  }
  
  /**
   * Returns null unless Apply set EDITED. Otherwise it returns the panel's own live wrapper list,
   * not a copy.
   */
  public final LicenseCounterWrapperList getChangedWrapperList()
  {
    LicenseCounterWrapperList changedList = null;
    if (getOperationState().equals(EDITED)) {
      changedList = this.wrapperList;
    }
    return changedList;
  }
  
  /**
   * Creates and configures the components without placing them. The spinner, Set and Reset start
   * disabled until a selection or an edit enables them.
   */
  private void initialzePanel()
  {
    DefaultComponentFactory factory = new DefaultComponentFactory(this.guidance);
    Icon productIcon;
    // The icon depends only on the status test in isInstalledProduct.
    if (isInstalledProduct()) {
      productIcon = RJIconTBL.getIcon(102);
    } else {
      productIcon = RJIconTBL.getIcon(103);
    }
    String text = this.ppInfo.m_strPPName;
    this.productNameLabel = factory.createLabel();
    this.productNameLabel.setIcon(productIcon);
    this.productNameLabel.setText(text);
    

    this.totalCapacityLabel = factory.createLabel();
    this.totalCapacityLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    
    ListSelectionListener selectionListener = new ListSelectionListener()
    {
      public void valueChanged(ListSelectionEvent event)
      {
        LicenseListPanel.this.licenseSelectionChanged();
      }
    };
    this.licenseTableModel = new LicenseListTableModel(this.guidance, this.wrapperList);
    

    LicenseListTableCellRenderer cellRenderer = new LicenseListTableCellRenderer();
    

    this.licenseListTable = factory.createTable();
    // Auto-resize is off so the per-column preferred widths from the model are kept; the single
    // selection set below is what the single-row checks in selection and Set depend on.
    this.licenseListTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    this.licenseListTable.setCellSelectionEnabled(false);
    this.licenseListTable.setColumnSelectionAllowed(false);
    // This renderer is registered only for Integer columns; columns of other classes keep the
    // table's default renderer.
    this.licenseListTable.setDefaultRenderer(Integer.class, cellRenderer);
    this.licenseListTable.setDragEnabled(false);
    this.licenseListTable.setForeground(Color.BLACK);
    this.licenseListTable.setRowSelectionAllowed(true);
    this.licenseListTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    this.licenseListTable.setModel(this.licenseTableModel);
    this.licenseListTable.getSelectionModel().addListSelectionListener(selectionListener);
    
    // clicking a column header sorts the table by that column
    MouseAdapter headerClickListener = new MouseAdapter()
    {
      public void mouseReleased(MouseEvent event)
      {
        // Popup-trigger releases are ignored, so a context-menu click does not sort.
        if (!event.isPopupTrigger())
        {
          JTableHeader header = (JTableHeader)event.getSource();
          Point point = event.getPoint();
          int column = header.columnAtPoint(point);
          Rectangle headerRect = header.getHeaderRect(column);
          // Only a release inside the clickable part of the header cell sorts; the column index
          // goes to the model's setSortAt.
          Rectangle clickableRect = ComponentUtilities.getClickableRectangle(headerRect);
          if (clickableRect.contains(point)) {
            LicenseListPanel.this.licenseTableModel.setSortAt(column);
          }
        }
      }
    };
    JTableHeader tableHeader = this.licenseListTable.getTableHeader();
    tableHeader.addMouseListener(headerClickListener);
    // Reordering is disabled because other code addresses columns by fixed index, such as columns
    // 2 and 3 on selection and the widths in loadColumnWidthds.
    tableHeader.setReorderingAllowed(false);
    

    Font itemFont = RJComFont.itemFont;
    Integer minimum = new Integer(0);
    // A minimum of 0 keeps counts non-negative. The maximum is set per row each time the selection
    // changes.
    this.capacitySpinnerModel = new SpinnerNumberModel();
    this.capacitySpinnerModel.setMinimum(minimum);
    this.capacitySpinner = new JSpinner();
    this.capacitySpinner.setModel(this.capacitySpinnerModel);
    this.capacitySpinner.setEnabled(false);
    this.capacitySpinner.setFont(itemFont);
    
    ActionListener setListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        LicenseListPanel.this.clickSetButton();
      }
    };
    text = this.guidance.setButton.getGuidance();
    Color color = this.guidance.setButton.getColor();
    this.setButton = factory.createButton();
    this.setButton.setText(text);
    this.setButton.setEnabled(false);
    this.setButton.setForeground(color);
    this.setButton.addActionListener(setListener);
    
    ActionListener resetListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        LicenseListPanel.this.clickResetButton();
      }
    };
    text = this.guidance.resetButton.getGuidance();
    color = this.guidance.resetButton.getColor();
    this.resetButton = factory.createButton();
    this.resetButton.setText(text);
    this.resetButton.setEnabled(false);
    this.resetButton.setForeground(color);
    this.resetButton.addActionListener(resetListener);
    
    ActionListener applyListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        LicenseListPanel.this.clickApplyButton();
      }
    };
    text = this.guidance.okButton.getGuidance();
    color = this.guidance.okButton.getColor();
    this.applyButton = factory.createButton();
    this.applyButton.setText(text);
    this.applyButton.setForeground(color);
    // Apply and Cancel are never disabled; Apply does its own validation when clicked.
    this.applyButton.addActionListener(applyListener);
    
    ActionListener cancelListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent event)
      {
        LicenseListPanel.this.clickCancelButton();
      }
    };
    text = this.guidance.CANCELBTN.getGuidance();
    color = this.guidance.CANCELBTN.getColor();
    this.cancelButton = factory.createButton();
    this.cancelButton.setText(text);
    this.cancelButton.setForeground(color);
    this.cancelButton.addActionListener(cancelListener);
  }
  
  /**
   * Puts the title row at the top, the table with its info strip and optional change row in the
   * centre, and the button rows at the bottom.
   */
  private void buildPanelLayout()
  {
    DefaultComponentFactory factory = new DefaultComponentFactory(this.guidance);
    
    String title = null;
    // The editable and read-only modes show different list titles.
    if (isCapacityEditable()) {
      title = this.guidance.portableListTitle.getGuidance();
    } else {
      title = this.guidance.licenseListTitle.getGuidance();
    }
    Dimension markerSize = new Dimension(12, 24);
    Color markerColor = new Color(0, 0, 153);
    JPanel markerPanel = factory.createPanel();
    markerPanel.setOpaque(true);
    markerPanel.setBackground(markerColor);
    markerPanel.setPreferredSize(markerSize);
    


    Font titleFont = RJComFont.ppTitleFont;
    Color titleColor = Color.BLACK;
    JLabel titleLabel = factory.createLabel(title);
    titleLabel.setFont(titleFont);
    titleLabel.setForeground(titleColor);
    

    BorderLayout localBorderLayout1 = new BorderLayout(8, 0);
    JPanel localJPanel2 = factory.createPanel();
    localJPanel2.setLayout(localBorderLayout1);
    localJPanel2.setOpaque(false);
    localJPanel2.add(markerPanel, "West");
    localJPanel2.add(titleLabel, "Center");
    

    Dimension localDimension2 = new Dimension(503, 104);
    JScrollPane localJScrollPane = factory.createScrollPane(this.licenseListTable);
    // The vertical scroll bar is always shown, so the table width does not shift when rows
    // overflow.
    localJScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
    localJScrollPane.setPreferredSize(localDimension2);
    

    BorderLayout infoLayout = new BorderLayout(5, 3);
    JPanel localJPanel1 = factory.createPanel();
    localJPanel1.setLayout(infoLayout);
    localJPanel1.setOpaque(true);
    localJPanel1.setBackground(Color.WHITE);
    localJPanel1.add(this.productNameLabel, "West");
    localJPanel1.add(this.totalCapacityLabel, "East");
    ComponentUtilities.decorateInformationAreaBorder(localJPanel1);
    

    BorderLayout localBorderLayout2 = new BorderLayout();
    JPanel localJPanel3 = factory.createPanel();
    localJPanel3.setLayout(localBorderLayout2);
    localJPanel3.setOpaque(false);
    localJPanel3.add(localJScrollPane, "Center");
    localJPanel3.add(localJPanel1, "South");
    ComponentUtilities.decorateInputAreaBorder(localJPanel3);
    

    String changeNumberText = this.guidance.changeNumberLabel.getGuidance();
    JComponent titleComponent = ComponentUtilities.buildListTitleComponent(factory, changeNumberText);
    
    // A GridLayout with one row and any number of columns gives the spinner and Set equal widths
    // side by side.
    GridLayout localGridLayout1 = new GridLayout(1, 0, 5, 3);
    JPanel localJPanel4 = factory.createPanel();
    localJPanel4.setLayout(localGridLayout1);
    localJPanel4.setOpaque(false);
    localJPanel4.add(this.capacitySpinner);
    localJPanel4.add(this.setButton);
    
    BorderLayout localBorderLayout3 = new BorderLayout();
    JPanel localJPanel5 = factory.createPanel();
    localJPanel5.setLayout(localBorderLayout3);
    localJPanel5.setOpaque(false);
    localJPanel5.add(localJPanel4, "West");
    
    JComponent valueComponent = ComponentUtilities.buildListValueComponent(factory, localJPanel5);
    
    BorderLayout localBorderLayout4 = new BorderLayout(5, 3);
    JPanel localJPanel6 = factory.createPanel();
    localJPanel6.setLayout(localBorderLayout4);
    localJPanel6.setOpaque(false);
    localJPanel6.add(titleComponent, "West");
    localJPanel6.add(valueComponent, "Center");
    

    BorderLayout localBorderLayout5 = new BorderLayout(5, 8);
    JPanel localJPanel7 = factory.createPanel();
    localJPanel7.setLayout(localBorderLayout5);
    localJPanel7.setOpaque(false);
    localJPanel7.add(localJPanel3, "Center");
    // The change row is added only in editable mode, so a read-only panel never shows the spinner
    // or Set.
    if (isCapacityEditable()) {
      localJPanel7.add(localJPanel6, "South");
    }
    

    GridLayout localGridLayout2 = new GridLayout(1, 0, 5, 3);
    JPanel localJPanel8 = factory.createPanel();
    localJPanel8.setLayout(localGridLayout2);
    localJPanel8.setOpaque(false);
    localJPanel8.add(this.applyButton);
    // Reset is offered only in editable mode, matching the guard in updateOperationState.
    if (isCapacityEditable()) {
      localJPanel8.add(this.resetButton);
    }
    

    GridLayout localGridLayout3 = new GridLayout(1, 0, 5, 3);
    JPanel localJPanel9 = factory.createPanel();
    localJPanel9.setLayout(localGridLayout3);
    localJPanel9.setOpaque(false);
    localJPanel9.add(this.applyButton);
    // Cancel appears only in editable mode. In read-only mode, Apply just closes the window.
    if (isCapacityEditable()) {
      localJPanel9.add(this.cancelButton);
    }
    

    BorderLayout localBorderLayout6 = new BorderLayout(5, 3);
    JPanel localJPanel10 = factory.createPanel();
    localJPanel10.setLayout(localBorderLayout6);
    localJPanel10.setOpaque(false);
    localJPanel10.add(localJPanel8, "West");
    localJPanel10.add(localJPanel9, "East");
    ComponentUtilities.decorateInputAreaMarginBorder(localJPanel10);
    

    BorderLayout localBorderLayout7 = new BorderLayout(5, 3);
    Color basePanelColor = this.guidance.BASEPANEL.getColor();
    setLayout(localBorderLayout7);
    setOpaque(true);
    setBackground(basePanelColor);
    add(localJPanel2, "North");
    add(localJPanel7, "Center");
    add(localJPanel10, "South");
    ComponentUtilities.decoratePanelAreaMarginBorder(this);
  }
  
  /**
   * Copies the model's preferred width into each column, by index. These widths stick only because
   * auto-resize was turned off earlier.
   */
  private void loadColumnWidthds()
  {
    TableColumnModel columnModel = this.licenseListTable.getColumnModel();
    int columnCount = columnModel.getColumnCount();
    for (int j = 0; j < columnCount; j++)
    {
      int preferredWidth = this.licenseTableModel.getPreferredColumnWidth(j);
      columnModel.getColumn(j).setPreferredWidth(preferredWidth);
    }
  }
  
  /**
   * Builds the label text from the two totals. For example, current 10 and modified 12 give "label
   * 10 -> 12 (unit)", while equal totals of 10 give "label 10 (unit)".
   */
  private void updateTotalCapacity()
  {
    int currentTotal = this.wrapperList.getTotalCurrentCapacity();
    int modifiedTotal = this.wrapperList.getTotalModifiedCapacity();
    

    String labelText = this.guidance.totalCapacityLabel.getGuidance();
    String unitText = this.guidance.licenseUnit.getGuidance();
    

    StringBuffer buffer = new StringBuffer();
    buffer.append(labelText);
    buffer.append(" ");
    buffer.append(currentTotal);
    if (currentTotal != modifiedTotal)
    {
      buffer.append(" -> ");
      buffer.append(modifiedTotal);
    }
    buffer.append(" ");
    buffer.append("(");
    buffer.append(unitText);
    buffer.append(")");
    String capacityText = buffer.toString();
    
    this.totalCapacityLabel.setText(capacityText);
  }
  
  /**
   * Only the Reset button tracks the modified flag here; nothing happens in read-only mode.
   */
  private void updateOperationState()
  {
    if (isCapacityEditable())
    {
      boolean modified = this.wrapperList.isModified();
      this.resetButton.setEnabled(modified);
    }
  }
  
  /**
   * Uses dispose directly, so unlike the ESC path no WINDOW_CLOSING event reaches the dialog's
   * listeners.
   */
  private void closeOwnerWindow()
  {
    Window ownerWindow = (Window)SwingUtilities.getAncestorOfClass(Window.class, this);
    if (ownerWindow != null)
    {
      ownerWindow.dispose();
      putLog("disposed owner window.");
    }
  }
  
  /**
   * The spinner is enabled only for exactly one selected row whose current count is above 0. For
   * example, a row with column 2 = 8 and column 3 = 5 gives the range 0..8 with value 5.
   */
  private void licenseSelectionChanged()
  {
    if (isCapacityEditable())
    {
      int rowCount = this.licenseListTable.getRowCount();
      int[] selectedRows = this.licenseListTable.getSelectedRows();
      
      boolean selectable = false;
      Integer value;
      Integer maximum = value = new Integer(0);
      if ((rowCount > 0) && (selectedRows.length == 1))
      {
        int row = selectedRows[0];
        if (this.licenseTableModel.getCurrentLicenseCountAt(row) > 0)
        {
          maximum = (Integer)this.licenseTableModel.getValueAt(row, 2);
          value = (Integer)this.licenseTableModel.getValueAt(row, 3);
          
          selectable = true;
        }
      }
      // In the non-selectable case, both the maximum and the value fall back to 0, so nothing from
      // an earlier row lingers in the disabled spinner.
      this.capacitySpinnerModel.setMaximum(maximum);
      this.capacitySpinnerModel.setValue(value);
      
      this.capacitySpinner.setEnabled(selectable);
      this.setButton.setEnabled(selectable);
      revalidate();
    }
  }
  
  /**
   * Reads the selection again at click time instead of caching it. The spinner value is written
   * into that row through the model, then the total and Reset state are refreshed.
   */
  private void clickSetButton()
  {
    if (isCapacityEditable())
    {
      int rowCount = this.licenseListTable.getRowCount();
      int[] selectedRows = this.licenseListTable.getSelectedRows();
      if ((rowCount > 0) && (selectedRows.length == 1))
      {
        int row = selectedRows[0];
        // The spinner value is an Integer because the model's bounds and values all come in as
        // Integer objects.
        int count = ((Integer)this.capacitySpinner.getValue()).intValue();
        this.licenseTableModel.updateLicenseCount(row, count);
        updateTotalCapacity();
        updateOperationState();
      }
    }
  }
  
  private void clickResetButton()
  {
    boolean confirmed = false;
    // Option index 0 is OK, so only a return of 0 counts as confirmation; closing the dialog any
    // other way is treated like Cancel.
    RJDataMsg msg = RJCom.getMsg(this.controller, 410, 59307);
    putLog(msg.getMessage());
    Object[] options = { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };
    if (RJComDialog.show(this, msg, 0, options, options[0]) == 0)
    {
      putLog("'OK' was specified by user.");
      confirmed = true;
    }
    else
    {
      putLog("'Cancel' was specified by user.");
    }
    if (confirmed)
    {
      // Clears the changes in the shared wrapper first, then has the model refresh all rows so the
      // table shows the cleared counts.
      this.wrapperList.clearChangedCount();
      this.licenseTableModel.updateLicenseCount();
      
      updateTotalCapacity();
      updateOperationState();
    }
  }
  
  /**
   * In read-only mode Apply just closes, leaving the state NONE_EDIT. In editable mode the total
   * check runs before the used-size check, and either error keeps the window open.
   */
  private void clickApplyButton()
  {
    boolean close = true;
    if (isCapacityEditable())
    {
      close = false;
      if (isTotalCapacityError()) {
        showTotalCapacityError();
      } else if (isRAWCapacityError()) {
        showRAWCapacityError();
      } else {
        // EDITED is set if the list is modified now or was modified when the panel opened;
        // otherwise the state stays NONE_EDIT.
        if (this.wrapperList.isModified()) {
          this.operationState = EDITED;
        } else if (this.beforeModify) {
          this.operationState = EDITED;
        }
        close = true;
      }
    }
    if (close) {
      closeOwnerWindow();
    }
  }
  
  private void clickCancelButton()
  {
    closeOwnerWindow();
  }
  
  /**
   * The product counts as installed unless its status equals one of the three listed strings.
   */
  private boolean isInstalledProduct()
  {
    boolean installed = false;
    if ((!this.ppInfo.m_strStatus.equals("Not Installed")) && (!this.ppInfo.m_strStatus.equals("Not Enough License")) && (!this.ppInfo.m_strStatus.equals("Expired"))) {
      installed = true;
    }
    return installed;
  }
  
  /**
   * A modified total of zero or less blocks Apply.
   */
  private boolean isTotalCapacityError()
  {
    return this.wrapperList.getTotalModifiedCapacity() <= 0;
  }
  
  private void showTotalCapacityError()
  {
    RJDataMsg msg = RJCom.getMsg(this.controller, 410, 59305);
    putLog(msg.getMessage());
    Object[] options = { RJComUty.CAPTION_MSG_OK };
    RJComDialog.show(this, msg, 0, options, options[0]);
  }
  
  /**
   * The used size comes from a different source for each account type; any other type leaves -1
   * and skips the check. For example, a modified total of 3 scales to 3072, so a used size of 4000
   * is an error.
   */
  private boolean isRAWCapacityError()
  {
    PPKgetKeyBasic keyBasic = this.guidance.m_PPKgetKeyBasic;
    
    long usedSize = -1L;
    switch (this.ppInfo.m_nAccountType)
    {
    case 1: 
      usedSize = keyBasic.lLDEVSize;
      break;
    case 2: 
      usedSize = keyBasic.lMFSize;
      break;
    case 3: 
      usedSize = keyBasic.lOpenSize;
      break;
    case 4: 
      usedSize = this.ppInfo.m_nUsedCapa;
    }
    boolean error = false;
    if ((usedSize != -1L) && 
      (usedSize > this.wrapperList.getTotalModifiedCapacity() * 1024)) {
      error = true;
    }
    return error;
  }
  
  private void showRAWCapacityError()
  {
    RJDataMsg msg = RJCom.getMsg(this.controller, 410, 59306);
    putLog(msg.getMessage());
    Object[] options = { RJComUty.CAPTION_MSG_OK };
    RJComDialog.show(this, msg, 0, options, options[0]);
  }
  
  /**
   * Each message goes both to standard output and to RJCom.putLog, in the form "[PPKey]
   * [LicenseList] message".
   */
  private void putLog(String message)
  {
    String panelTag = "[LicenseList]";
    String moduleTag = "[PPKey]";
    System.out.println(moduleTag + " " + panelTag + " " + message);
    RJCom.putLog(this.controller, moduleTag, panelTag, message, 0);
  }
  
  /**
   * Instances are created only through the two constants above. The status string is stored but
   * not read by the shown code.
   */
  public static final class OperationState
  {
    private String status;
    
    private OperationState(String status)
    {
      this.status = status;
    }
  }
}
