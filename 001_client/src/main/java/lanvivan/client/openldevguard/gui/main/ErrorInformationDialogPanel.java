/*
 * Builds the content panel of an error-detail dialog: a paged, sortable table of error entries
 * with a close button below it and small previous/next page buttons in the scroll pane's right
 * corners. The constructor creates the header, table, buttons and shortcut keys and lays them out.
 * It then defers loading the model data, restoring column widths, widening the message column and
 * showing the page buttons to a later event-queue run. Key events arrive from direct children that
 * implement KeyEventTransferable and are handed to the registered shortcut keys. Column widths are
 * kept in OpenLDEVGuardProperties under "columnwidth_" plus the column ID: they are read at load,
 * the message column may be widened, and all widths are written back on close.
 */
package lanvivan.client.openldevguard.gui.main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.openldevguard.color.ColorManager;
import lanvivan.client.openldevguard.com.KeyEventReceiver;
import lanvivan.client.openldevguard.com.KeyEventTransferable;
import lanvivan.client.openldevguard.com.StandardButton;
import lanvivan.client.openldevguard.com.TableSortedListener;
import lanvivan.client.openldevguard.font.FontManager;
import lanvivan.client.openldevguard.gui.ComponentFactory;
import lanvivan.client.openldevguard.gui.ComponentUtilities;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardProperties;
import lanvivan.client.openldevguard.gui.SortKindTableHeader;
import lanvivan.client.openldevguard.gui.logging.Logger;
import lanvivan.client.openldevguard.icon.IconManager;

/**
 * Serves both as the receiver of key events from its direct children and as the holder of the
 * shortcut keys those events are matched against.
 */
class ErrorInformationDialogPanel extends JPanel implements KeyEventReceiver, ShortcutKeySupport {


    private static final String MODULE_NAME = "ErrorInformation";

    /**
     * Raw set of ShortcutKey objects; keyEventReceived walks it, and getShortcutKeys returns a
     * copy of it.
     */
    private Set msetShortcutKeys;
    /**
     * Supplies guidance strings and colors for labels, and is also handed to the table model.
     */
    private OpenLDEVGuardDataControlWrapper mdcwWrapper;
    private JTable mtblErrorTable;
    /**
     * Owns paging and sorting; the page buttons and the width methods query it rather than the
     * table.
     */
    private ErrorInformationTableModel mtamTableModel;

    private JButton mbtnDialogClose;

    /**
     * Both page buttons stay hidden until setPageButtonVisible finds a page in their direction.
     */
    private JButton mbtnPreviousPage;
    private JButton mbtnNextPage;




    ErrorInformationDialogPanel(OpenLDEVGuardDataControlWrapper dataWrapper) {
        super();

        mdcwWrapper = dataWrapper;

        msetShortcutKeys = new HashSet();


        // Keeps key-event wiring in step with this panel's direct children: a child is registered
        // as a source on add and unregistered on remove.
        addContainerListener(
            new ContainerListener() {
                public void componentAdded(ContainerEvent e) {
                    addComponent(e);
                }
                public void componentRemoved(ContainerEvent e) {
                    removeComponent(e);
                }
            }
        );



        //
        // Preparating for component creating.
        //
        ComponentFactory factory = StandardComponentFactory.getComponentFactory();

        // The renderer is used for every column whose class is TableDataItem.
        Class clazz = TableDataItem.class;
        TableDataItemTableCellRenderer renderer = new TableDataItemTableCellRenderer();

        // Clicks outside the rectangle that ComponentUtilities derives from the header cell bounds
        // are ignored, so only part of each header cell starts a sort.
        final MouseAdapter ma = new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                JTableHeader header = (JTableHeader)e.getSource();
                Point point = e.getPoint();
                int column = header.columnAtPoint(point);
                Rectangle rect = ComponentUtilities.getClickableRectangle(header.getHeaderRect(column));
                if (rect.contains(point)) {
                    requestTableSort(column);
                }
            }
        };
        JTableHeader tempHeader;
        // When the header implements TableSortedListener, it is subscribed to the model's sort
        // notifications below.
        if (ViewDefine.isSupportSortKindHeader()) {
            tempHeader = new SortKindTableHeader();
        } else {
            tempHeader = new JTableHeader();
        }
        final JTableHeader header = tempHeader;
        header.addMouseListener(ma);
        // Columns keep model order, which loadColumnWidths, saveColumnWidths and
        // adjustmentColumnWidth rely on, because they pair view column i with model column ID i.
        header.setReorderingAllowed(false);
        ComponentUtilities.supportMouseClick(header);

        mtamTableModel = new ErrorInformationTableModel(dataWrapper);
        if (header instanceof TableSortedListener) {
            TableSortedListener listener = (TableSortedListener)header;
            mtamTableModel.addTableSortedListener(listener);
        }
        mtblErrorTable = factory.createTable();
        mtblErrorTable.setDefaultRenderer(clazz, renderer);
        mtblErrorTable.setTableHeader(header);
        mtblErrorTable.setModel(mtamTableModel);
        // The header is given the table's own column model so its cells line up with the table's
        // columns.
        header.setColumnModel(mtblErrorTable.getColumnModel());
        mtblErrorTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        ComponentUtilities.supportRightClickSelection(mtblErrorTable);
        ComponentUtilities.supportRepaintWhenFocusMoved(mtblErrorTable);




        //
        // CommandButton creating.
        //
        ActionListener close = new ActionListener() {
            public final void actionPerformed(ActionEvent e) {
                doButtonAction(e);
            }
        };
        // The close button's label and its text color both come from the same guidance key.
        String guidanceKey = "COMMON/Close";
        String guidanceValue = dataWrapper.getGuidanceString(guidanceKey);
        Color guidanceColor = dataWrapper.getGuidanceColor(guidanceKey);

        mbtnDialogClose = factory.createButton(guidanceValue);
        mbtnDialogClose.addActionListener(close);
        mbtnDialogClose.setForeground(guidanceColor);




        //
        // Page button creating.
        //
        ActionListener pup = new ActionListener() {
            public final void actionPerformed(ActionEvent e) {
                doButtonAction(e);
            }
        };
        IconManager iconFactory = IconManager.getInstance();
        Icon pupIcon = iconFactory.getIcon("pup.gif");
        // The small fixed size lets the button fit inside a scroll pane corner.
        Dimension pupBtnSize = new Dimension(10, 10);
        mbtnPreviousPage = new StandardButton();
        mbtnPreviousPage.addActionListener(pup);
        mbtnPreviousPage.setPreferredSize(pupBtnSize);
        mbtnPreviousPage.setFocusPainted(false);
        mbtnPreviousPage.setMargin(new Insets(1, 1, 1, 1));
        mbtnPreviousPage.setVerticalAlignment(SwingConstants.BOTTOM);
        mbtnPreviousPage.setVisible(false);
        mbtnPreviousPage.setIcon(pupIcon);


        ActionListener pdown = new ActionListener() {
            public final void actionPerformed(ActionEvent e) {
                doButtonAction(e);
            }
        };
        Icon pdownIcon = iconFactory.getIcon("pdown.gif");
        Dimension pdownBtnSize = new Dimension(10, 10);
        mbtnNextPage = new StandardButton();
        mbtnNextPage.addActionListener(pdown);
        mbtnNextPage.setPreferredSize(pdownBtnSize);
        mbtnNextPage.setFocusPainted(false);
        mbtnNextPage.setMargin(new Insets(1, 1, 1, 1));
        mbtnNextPage.setVerticalAlignment(SwingConstants.BOTTOM);
        mbtnNextPage.setVisible(false);
        mbtnNextPage.setIcon(pdownIcon);




        //
        // ShortcutKey adding.
        //
        addShortcutKey(new RequestFocusAtPreviousPageButtonShortcutKey());
        addShortcutKey(new RequestFocusAtNextPageButtonShortcutKey());





        //
        // Final initializing process.
        //
        buildPanelLayout();

        // Deferred so it runs after construction. The order matters: data is loaded first so the
        // rows and page flags exist. Saved widths are loaded before the message column is
        // adjusted, because loadColumnWidths may first write the default 75 that
        // adjustmentColumnWidth then reads.
        SwingUtilities.invokeLater(
            new Runnable() {
                public final void run() {
                    try {
                        mtamTableModel.initializeData();
                        loadColumnWidths();
                        adjustmentColumnWidth();
                        setPageButtonVisible();
                    } catch (OpenLDEVGuardException e) {
                        // If any step throws, the later steps are skipped; for example, a failing
                        // initializeData leaves the default widths in place and both page buttons
                        // hidden.
                        processException(e);
                    }
                }
            }
        );
    }


    /**
     * Inteface implement of KeyEventReceiver.
     */
    public final void keyEventReceived(KeyEventTransferable from, KeyEvent e) {
        // The key text is built only for the FINEST log line.
        int keyCode = e.getKeyCode();
        int keyModifiers = e.getModifiers();
        String keyCodeText = KeyEvent.getKeyText(keyCode);
        String keyModifiersText = KeyEvent.getKeyModifiersText(keyModifiers);
        Logger.put(Level.FINEST, MODULE_NAME,
                    "    keyEventReceived()" + "    " + "[" + keyModifiersText + " + " + keyCodeText + "]");

        Set keys;
        synchronized (msetShortcutKeys) {
            // The wrapper is a view over the same set, so no copy is made.
            keys = Collections.synchronizedSet(msetShortcutKeys);
        }
        Iterator ite = keys.iterator();
        // Stops at the first key that consumes the event, so when two keys react to the same
        // stroke, only the one reached first in HashSet order acts.
        while (ite.hasNext() && !e.isConsumed()) {
            ShortcutKey key = (ShortcutKey)ite.next();
            key.keyEventHappened(this, e);
        }
    }

    /**
     * Interface implement of ShortcutKeySupport.
     */
    public final Set getShortcutKeys() {
        // Returns a copy, so a caller changing it does not alter the registered keys.
        return new HashSet(msetShortcutKeys);
    }

    /**
     * Interface implement of ShortcutKeySupport.
     */
    public final void addShortcutKey(ShortcutKey key) {
        Logger.put(Level.FINEST, MODULE_NAME, "add shortcut key. [" + key + "]");
        // A key equal to one already in the set is ignored by the HashSet.
        msetShortcutKeys.add(key);
    }

    /**
     * Interface implement of ShortcutKeySupport.
     */
    public final void removeShortcutKey(ShortcutKey key) {
        Logger.put(Level.FINEST, MODULE_NAME, "remove shortcut key. [" + key + "]");
        msetShortcutKeys.remove(key);
    }

    /**
     * Only children that implement KeyEventTransferable start forwarding their key events here.
     */
    private void addComponent(ContainerEvent e) {
        Component comp = e.getChild();
        if (comp instanceof KeyEventTransferable) {
            KeyEventTransferable transferable = (KeyEventTransferable)comp;
            transferable.addKeyEventReceiver(this);
        }
    }

    private void removeComponent(ContainerEvent e) {
        Component comp = e.getChild();
        if (comp instanceof KeyEventTransferable) {
            KeyEventTransferable transferable = (KeyEventTransferable)comp;
            transferable.removeKeyEventReceiver(this);
        }
        // A removed child that is a container is also emptied; since closing calls removeAll, each
        // child panel is stripped as the dialog goes away.
        if (comp instanceof Container) {
            Container container = (Container)comp;
            container.removeAll();
        }
    }

    /**
     * Title at north, table at center and close button at the south-east; the subpanels are
     * non-opaque so the panel background shows through.
     */
    private void buildPanelLayout() {
        //
        // TitlePanel preparating.
        //
        ComponentFactory factory = StandardComponentFactory.getComponentFactory();
        JPanel titlePanel = ComponentUtilities.buildTitlePanel(factory,
            mdcwWrapper.getGuidanceString("COMMON/ErrorDetail"));





        //
        // ErrorDetailPanel preparating.
        //
        BorderLayout subBL;
        subBL = new BorderLayout(4, 4);
        JPanel titleSubPanel = factory.createPanel();
        titleSubPanel.setLayout(subBL);
        titleSubPanel.setOpaque(false);
        titleSubPanel.add(titlePanel, BorderLayout.WEST);


        Dimension pref = new Dimension(600, 260);
        JScrollPane scrollPane = factory.createScrollPane(mtblErrorTable);
        scrollPane.setPreferredSize(pref);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Keeping the vertical bar always shown keeps the right-hand strip where the corner page
        // buttons sit; the lower corner appears only while the horizontal bar is also shown.
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        scrollPane.setCorner(JScrollPane.UPPER_RIGHT_CORNER, mbtnPreviousPage);
        scrollPane.setCorner(JScrollPane.LOWER_RIGHT_CORNER, mbtnNextPage);
        ComponentUtilities.decorateTransparentViewport(scrollPane);
        ComponentUtilities.decorateInputAreaBorder(scrollPane);

        subBL = new BorderLayout(4, 4);
        JPanel tableSubPanel = factory.createPanel();
        tableSubPanel.setLayout(subBL);
        tableSubPanel.setOpaque(false);
        tableSubPanel.add(scrollPane, BorderLayout.CENTER);


        // One row with any number of columns and 4-pixel gaps; it holds only the close button.
        GridLayout buttonsGL = new GridLayout(1, 0, 4, 4);
        JPanel buttonsPanel = factory.createPanel();
        buttonsPanel.setLayout(buttonsGL);
        buttonsPanel.setOpaque(false);
        buttonsPanel.add(mbtnDialogClose);
        ComponentUtilities.decorateInputAreaMarginBorder(buttonsPanel);


        subBL = new BorderLayout(4, 4);
        JPanel subPanel = factory.createPanel();
        subPanel.setLayout(subBL);
        subPanel.setOpaque(false);
        subPanel.add(buttonsPanel, BorderLayout.EAST);





        //
        // ErrorDetailDialogPanel preparating.
        //
        Color bg = ColorManager.getInstance().getPanelBackground();
        this.setLayout(new BorderLayout(4, 4));
        this.setOpaque(true);
        this.setBackground(bg);
        this.add(titleSubPanel, BorderLayout.NORTH);
        this.add(tableSubPanel, BorderLayout.CENTER);
        this.add(subPanel, BorderLayout.SOUTH);

        ComponentUtilities.decoratePanelAreaMarginBorder(this);
    }

    /**
     * Applies saved preferred widths column by column. A missing or non-numeric value makes
     * parseInt throw, so the width falls back to 75 and that default is stored. For example, a
     * stored "abc" becomes "75".
     */
    private void loadColumnWidths() {
        TableColumnModel model = mtblErrorTable.getColumnModel();
        int columnCount = model.getColumnCount();
        Logger.put(Level.FINER, MODULE_NAME, "load column widths.");
        for (int i = 0; i < columnCount; i++) {
            String columnID = mtamTableModel.getColumnID(i);
            // Columns without an ID keep their current width and are never saved.
            if (columnID == null) {
                continue;
            }
            String columnKey = "columnwidth_" + columnID;
            String columnValueS = OpenLDEVGuardProperties.getProperty(columnKey);
            int columnValueI = 75;
            try {
                columnValueI = Integer.parseInt(columnValueS);
            } catch (NumberFormatException e) {
                OpenLDEVGuardProperties.setProperty(columnKey, String.valueOf(columnValueI));
            }
            Logger.put(Level.FINEST, MODULE_NAME, "    " + columnKey + " => " + columnValueI);
            model.getColumn(i).setPreferredWidth(columnValueI);
        }
    }

    /**
     * The mirror of loadColumnWidths: writes each identified column's current preferred width back
     * under the same key.
     */
    private void saveColumnWidths() {
        TableColumnModel model = mtblErrorTable.getColumnModel();
        int columnCount = model.getColumnCount();
        Logger.put(Level.FINER, MODULE_NAME, "save column widths.");
        for (int i = 0; i < columnCount; i++) {
            String columnID = mtamTableModel.getColumnID(i);
            if (columnID == null) {
                continue;
            }
            String columnKey = "columnwidth_" + columnID;
            int columnValueI = model.getColumn(i).getPreferredWidth();
            String columnValueS = String.valueOf(columnValueI);
            OpenLDEVGuardProperties.setProperty(columnKey, columnValueS);
            Logger.put(Level.FINEST, MODULE_NAME, "    " + columnKey + " <= " + columnValueI);
        }
    }


    //
    // Widen the message column so the longest error message fits,
    // and store the result as the column's saved width.
    //
    protected void adjustmentColumnWidth() {
        FontManager fm = FontManager.getInstance();
        FontMetrics fontMetrics = getFontMetrics(fm.getNormalFont());


        int column = 1;
        String columnID = mtamTableModel.getColumnID(column);
        String columnKey = "columnwidth_" + columnID;
        String columnValueS = OpenLDEVGuardProperties.getProperty(columnKey);
        int columnValueI;
        try {
            columnValueI = Integer.parseInt(columnValueS);
        } catch (NumberFormatException e) {
            columnValueI = 75;
        }


        // Only the rows the model currently reports are measured.
        int rowCount = mtamTableModel.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            // Column 0 holds a TableDataItem whose referenced object is the error wrapper; rows
            // without one are skipped.
            TableDataItem item = (TableDataItem)mtamTableModel.getValueAt(row, 0);
            ErrorInformationWrapper wrapper = (ErrorInformationWrapper)item.getReferencedObject();
            if (wrapper == null) {
                continue;
            }
            RJDataMsg message = wrapper.getErrorMessage();
            String messageS = message.getMessage();
            // The 20 pixels are padding added to the measured text width.
            int messageI = fontMetrics.stringWidth(messageS) + 20;
            if (columnValueI < messageI) {
                columnValueI = messageI;
            }
        }
        TableColumnModel tcm = mtblErrorTable.getColumnModel();
        tcm.getColumn(column).setPreferredWidth(columnValueI);
        // Saved at once, so the next dialog starts from at least this width.
        OpenLDEVGuardProperties.setProperty(columnKey, String.valueOf(columnValueI));
    }

    /**
     * Reflects the model's page state; it runs after the first load and after every page change.
     */
    private void setPageButtonVisible() {
        boolean hasPreviousPage = mtamTableModel.hasPreviousPage();
        mbtnPreviousPage.setVisible(hasPreviousPage);
        boolean hasNextPage = mtamTableModel.hasNextPage();
        mbtnNextPage.setVisible(hasNextPage);
    }

    private void doButtonAction(ActionEvent e) {
        Object button = e.getSource();
        if (button.equals(mbtnPreviousPage)) {
            Logger.put(Level.FINE, MODULE_NAME, "request show previous page.");
            if (mtamTableModel.hasPreviousPage()) {
                mtamTableModel.changePreviousPage();
                setPageButtonVisible();
                // The row index equals the row count, one past the last row, so the rectangle lies
                // at the table's bottom edge and the view scrolls to the end of the new page.
                int row = mtamTableModel.getRowCount();
                Rectangle visibleBounds = mtblErrorTable.getCellRect(row, 0, true);
                mtblErrorTable.scrollRectToVisible(visibleBounds);
            }
            else {
                Logger.put(Level.FINE, MODULE_NAME, "has not previous page.");
            }
        }
        else if (button.equals(mbtnNextPage)) {
            Logger.put(Level.FINE, MODULE_NAME, "request show next page.");
            if (mtamTableModel.hasNextPage()) {
                mtamTableModel.changeNextPage();
                setPageButtonVisible();
                // Moving forward shows the new page from its first row.
                int row = 0;
                Rectangle visibleBounds = mtblErrorTable.getCellRect(row, 0, true);
                mtblErrorTable.scrollRectToVisible(visibleBounds);
            }
            else {
                Logger.put(Level.FINE, MODULE_NAME, "has not next page.");
            }
        }
        else if (button.equals(mbtnDialogClose)) {
            // Acts only when the panel sits inside a Dialog. Widths are saved before removeAll and
            // dispose, while the columns are still set up.
            Dialog dialog = (Dialog)SwingUtilities.getAncestorOfClass(Dialog.class, this);
            if (dialog != null) {
                saveColumnWidths();
                removeAll();
                dialog.dispose();
            }
        }
    }

    /**
     * Shows a wait cursor while the model sorts on the calling thread, then restores the default
     * cursor.
     */
    final void requestTableSort(int column) {
        Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
        Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        setCursor(waitCursor);
        mtamTableModel.requestSort(column);
        setCursor(defaultCursor);
    }

    /**
     * A hidden button is skipped, so the shortcut cannot focus an unavailable page.
     */
    final void requestFocusAtPreviousPageButton() {
        if (mbtnPreviousPage.isVisible()) {
            mbtnPreviousPage.requestFocus();
        }
    }

    final void requestFocusAtNextPageButton() {
        if (mbtnNextPage.isVisible()) {
            mbtnNextPage.requestFocus();
        }
    }

    /**
     * The logged text adds the cause in brackets, for example "Load failed[timeout]". The dialog
     * shows the original message object with a single OK option, which is preselected.
     */
    private void processException(OpenLDEVGuardException e) {
        RJDataMsg msg = e.getMessageObject();

        String message = msg.getMessage();
        Throwable cause = e.getCause();
        if (cause != null) {
            message += "[" + cause.getMessage() + "]";
        }
        Logger.put(Level.SEVERE, MODULE_NAME, message);
        String sBtnCf = mdcwWrapper.getGuidanceString("COMMON/OK");
        Object[] vBtnCf = {sBtnCf};
        Component root = this;
        int type = 0;
        Object[] options = vBtnCf;
        Object initialValue = options[0];
        RJComDialog.show(root, msg, type, options, initialValue);
    }


}
