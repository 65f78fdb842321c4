/*
 * Builds the error-detail panel: a title, a scrolled table of error rows and a Close button,
 * stacked top to bottom. The table model gets its data from the data control wrapper on a later
 * event-queue turn, and saved column widths are then applied from properties. A click in a header
 * column's clickable area goes through requestTableSort to the model, which stores the sort column
 * and kind in properties and notifies a sort-aware header. Close saves the column widths, empties
 * the panel and disposes the dialog that encloses it. A container listener registers the panel as
 * key receiver for each key-event source added directly to it, and unregisters it on removal.
 */
package lanvivan.client.openldevguard.gui.main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import lanvivan.client.openldevguard.color.ColorManager;
import lanvivan.client.openldevguard.com.KeyEventReceiver;
import lanvivan.client.openldevguard.com.KeyEventTransferable;
import lanvivan.client.openldevguard.com.TableSortedListener;
import lanvivan.client.openldevguard.gui.ComponentFactory;
import lanvivan.client.openldevguard.gui.ComponentUtilities;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardProperties;
import lanvivan.client.openldevguard.gui.SortKindTableHeader;
import lanvivan.client.openldevguard.gui.logging.Logger;

/**
 * The panel acts as key receiver for its direct children that transfer key events, but it only
 * logs what it receives.
 */
class ErrorInformationPanel extends JPanel implements KeyEventReceiver
{
	private static final String MODULE_NAME = "ErrorInformation";

	/**
	 * Shared with the table model; it supplies guidance strings and colours as well as the error
	 * list.
	 */
	private OpenLDEVGuardDataControlWrapper mdcwWrapper;

	//////////////////////////////////////////
	// Components
	//////////////////////////////////////////

	private JTable mtblErrorTable;
	private ErrorInformationTableModel mtamTableModel;

	private JButton mbtnDialogClose;

	/**
	 * The model must exist before it is hooked to the header and table, and the header must take
	 * the table's column model after setModel.
	 */
	ErrorInformationPanel(OpenLDEVGuardDataControlWrapper wrapper)
	{
		mdcwWrapper = wrapper;

		// Only direct children fire these events, so nested components are neither registered nor
		// unregistered here.
		addContainerListener(new ContainerListener() {

			public void componentAdded(ContainerEvent e)
			{
				addComponent(e);
			}
			public void componentRemoved(ContainerEvent e)
			{
				removeComponent(e);
			}
		});

		ComponentFactory uiFactory = ComponentFactory.getDefaultFactory();
		MouseAdapter handler = null;

		//////////////////////////////////////////
		// Component
		//////////////////////////////////////////

		TableDataItemTableCellRenderer idata = new TableDataItemTableCellRenderer();

		// A click sorts only when it lands in the part of the header cell that ComponentUtilities
		// computes from that column's header rectangle.
		handler = new MouseAdapter() {

			public void mouseClicked(MouseEvent e)
			{
				JTableHeader header = (JTableHeader)e.getSource();
				Point pt = e.getPoint();
				int nColumn = header.columnAtPoint(pt);
				Rectangle rcColumn = header.getHeaderRect(nColumn);
				Rectangle rcClickable = ComponentUtilities.getClickableRectangle(rcColumn);

				if (rcClickable.contains(pt) == true)
				{
					requestTableSort(nColumn);
				}
			}
		};

		JTableHeader hdrTable = null;

		if (ViewDefine.isSupportSortKindHeader() == true)
		{
			hdrTable = new SortKindTableHeader();
		}
		else
		{
			hdrTable = new JTableHeader();
		}

		hdrTable.addMouseListener(handler);
		hdrTable.setReorderingAllowed(false);
		ComponentUtilities.supportMouseClick(hdrTable);

		mtamTableModel = new ErrorInformationTableModel(mdcwWrapper);

		// With this registration, fireTableSorted in the model reaches the header; a plain
		// JTableHeader gets no sort notifications.
		if (hdrTable instanceof TableSortedListener)
		{
			mtamTableModel.addTableSortedListener((TableSortedListener)hdrTable);
		}

		mtblErrorTable = uiFactory.createTable();
		// The shared renderer draws cells whose column class is TableDataItem; that Class is
		// looked up by name once and cached in a static field.
		mtblErrorTable.setDefaultRenderer(tableDataItemClass != null ? tableDataItemClass : (tableDataItemClass = loadClass("lanvivan.client.openldevguard.gui.main.TableDataItem")), idata);
		mtblErrorTable.setTableHeader(hdrTable);
		mtblErrorTable.setModel(mtamTableModel);

		// A header built with its own constructor has a separate column model; sharing the table's
		// keeps header cells aligned with the columns and makes columnAtPoint indices match the
		// table's.
		hdrTable.setColumnModel(mtblErrorTable.getColumnModel());

		mtblErrorTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		ComponentUtilities.supportRightClickSelection(mtblErrorTable);
		ComponentUtilities.supportRepaintWhenFocusMoved(mtblErrorTable);

		//////////////////////////////////////////
		// Button
		//////////////////////////////////////////

		ActionListener aListener = new ActionListener() {

			public void actionPerformed(ActionEvent e)
			{
				doButtonAction(e);
			}
		};

		String guide_key = null;
		String string = null;
		Color color = null;

		// The label text and the foreground colour both come from the same guidance key.
		guide_key = "COMMON/Close";
		string = mdcwWrapper.getGuidanceString(guide_key);
		color = mdcwWrapper.getGuidanceColor(guide_key);

		mbtnDialogClose = uiFactory.createButton(string);
		mbtnDialogClose.addActionListener(aListener);
		mbtnDialogClose.setForeground(color);

		//////////////////////////////////////////
		// Put to panel
		//////////////////////////////////////////

		JPanel subpanel = null;
		JPanel panel = null;
		BorderLayout blayout = null;

		// In the WEST position the title keeps its preferred width instead of stretching across.
		subpanel = ComponentUtilities.buildTitlePanel(mdcwWrapper.getGuidanceString("COMMON/ErrorDetail"));
		blayout = new BorderLayout(4, 4);

		panel = uiFactory.createPanel();
		panel.setLayout(blayout);
		panel.setOpaque(false);
		panel.add(subpanel, BorderLayout.WEST);

		JPanel titlepanel = panel;

		//////////////////////////////////////////
		Dimension maxdim = new Dimension(600, 260);
		JScrollPane scrollpane = uiFactory.createScrollPane(mtblErrorTable);
		scrollpane.setPreferredSize(maxdim);
		scrollpane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// The vertical bar is always shown, so the viewport width stays the same whether or not
		// the rows overflow.
		scrollpane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

		ComponentUtilities.decorateTransparentViewport(scrollpane);
		ComponentUtilities.decorateInputAreaBorder(scrollpane);

		blayout = new BorderLayout(4, 4);

		panel = uiFactory.createPanel();
		panel.setLayout(blayout);
		panel.setOpaque(false);
		panel.add(scrollpane, BorderLayout.CENTER);

		JPanel tablepanel = panel;

		//////////////////////////////////////////
		GridLayout glayout = null;

		// One row with any number of equal-width columns; it holds only the Close button.
		glayout = new GridLayout(1, 0, 4, 4);

		subpanel = uiFactory.createPanel();
		subpanel.setLayout(glayout);
		subpanel.setOpaque(false);
		subpanel.add(mbtnDialogClose);

		ComponentUtilities.decorateInputAreaMarginBorder(subpanel);

		blayout = new BorderLayout(4, 4);

		panel = uiFactory.createPanel();
		panel.setLayout(blayout);
		panel.setOpaque(false);
		// EAST placement right-aligns the button row.
		panel.add(subpanel, BorderLayout.EAST);

		Color color1 = ColorManager.getInstance().getPanelBackground();

		//////////////////////////////////////////
		// Put to component
		//////////////////////////////////////////

		setLayout(new BorderLayout(4, 4));
		setOpaque(true);
		setBackground(color1);

		add(titlepanel, BorderLayout.NORTH);
		add(tablepanel, BorderLayout.CENTER);
		add(panel, BorderLayout.SOUTH);

		ComponentUtilities.decoratePanelAreaMarginBorder(this);

		// Load table data and column widths after the panel has been built.
		SwingUtilities.invokeLater(new Runnable() {

			public void run()
			{
				try
				{
					// Data and widths are loaded on a later event-queue turn so the panel is fully
					// built first. A data load failure is logged and shown to the user, and the
					// column widths are still loaded.
					mtamTableModel.initializeData();
					// This runs after initializeData because a header-row table change can rebuild
					// the columns and drop widths set earlier.
					loadColumnWidths();
				}
				catch (OpenLDEVGuardException oe)
				{

					oe.printStackTrace(System.err);
					Logger.put(Level.SEVERE, MODULE_NAME, "initializeData() failed: " + oe.getMessage());
					loadColumnWidths();
					// showMessageDialog is modal and uses the panel as its parent.
					JOptionPane.showMessageDialog(ErrorInformationPanel.this, oe.getMessage(), mdcwWrapper.getGuidanceString("COMMON/ErrorDetail"), JOptionPane.ERROR_MESSAGE);
				}
			}
		});
	}

	/**
	 * Logs the modifier and key names at FINEST level and does nothing else.
	 */
	public void keyEventReceived(KeyEventTransferable source, KeyEvent e)
	{
		int code = e.getKeyCode();
		int mod = e.getModifiers();
		String codestr = KeyEvent.getKeyText(code);
		String modstr = KeyEvent.getKeyModifiersText(mod);

		Logger.put(Level.FINEST, MODULE_NAME, "    keyEventReceived()    [" + modstr + " + " + codestr + "]");
	}

	private void addComponent(ContainerEvent e)
	{
		Component component = e.getChild();

		if (component instanceof KeyEventTransferable)
		{
			((KeyEventTransferable)component).addKeyEventReceiver(ErrorInformationPanel.this);
		}
	}

	/**
	 * Undoes addComponent, then empties a removed container; only that container's own children
	 * are removed.
	 */
	private void removeComponent(ContainerEvent e)
	{
		Component component = e.getChild();

		if (component instanceof KeyEventTransferable)
		{
			((KeyEventTransferable)component).removeKeyEventReceiver(ErrorInformationPanel.this);
		}

		if (component instanceof Container)
		{
			((Container)component).removeAll();
		}
	}

	/**
	 * Applies widths keyed by column ID; for example, columnwidth_location = 120 gives the
	 * location column a preferred width of 120.
	 */
	private void loadColumnWidths()
	{
		TableColumnModel columnmodel = mtblErrorTable.getColumnModel();
		String itemid = null;
		String itemdefval = null;
		String propkey = null;
		int count = columnmodel.getColumnCount();
		int width = 75;

		Logger.put(Level.FINER, MODULE_NAME, "load column widths.");

		for (int ii = 0; ii < count; ii++)
		{
			itemid = mtamTableModel.getColumnID(ii);

			// A column without an ID keeps its current width and is never stored.
			if (itemid != null)
			{
				propkey = "columnwidth_" + itemid;
				itemdefval = OpenLDEVGuardProperties.getProperty(propkey);
				// The width is reset on each pass, so a failed parse falls back to 75 rather than
				// the previous column's width.
				width = 75;

				try
				{
					// A missing property reaches parseInt as null, which throws
					// NumberFormatException just as non-numeric text does.
					width = Integer.parseInt(itemdefval);
				}

				catch (NumberFormatException ignore)
				{
					// Writing the default back means the next load finds a valid 75 for this
					// column.
					OpenLDEVGuardProperties.setProperty(propkey, String.valueOf(width));
				}

				Logger.put(Level.FINEST, MODULE_NAME, "    " + propkey + " => " + width);

				columnmodel.getColumn(ii).setPreferredWidth(width);
			}
		}
	}

	/**
	 * Stores each identified column's current preferred width under the same columnwidth_ key that
	 * loadColumnWidths reads.
	 */
	private void saveColumnWidths()
	{
		TableColumnModel columnmodel = mtblErrorTable.getColumnModel();
		String itemid = null;
		String propkey = null;
		int count = columnmodel.getColumnCount();
		int width = 75;

		Logger.put(Level.FINER, MODULE_NAME, "save column widths.");

		for (int ii = 0; ii < count; ii++)
		{
			itemid = mtamTableModel.getColumnID(ii);

			if (itemid != null)
			{
				propkey = "columnwidth_" + itemid;

				width = columnmodel.getColumn(ii).getPreferredWidth();
				OpenLDEVGuardProperties.setProperty(propkey, String.valueOf(width));

				Logger.put(Level.FINEST, MODULE_NAME, "    " + propkey + " <= " + width);
			}
		}
	}

	private void doButtonAction(ActionEvent e)
	{
		Object source = e.getSource();
		Dialog dialog = null;

		if (source.equals(mbtnDialogClose) == true)
		{
			// If the panel is not inside a Dialog, Close does nothing and the widths are not
			// saved.
			dialog = (Dialog)SwingUtilities.getAncestorOfClass(dialogClass != null ? dialogClass : (dialogClass = loadClass("java.awt.Dialog")), ErrorInformationPanel.this);

			if (dialog != null)
			{
				// The widths are read before removeAll, while the table is still in place;
				// removeAll then triggers removeComponent for each child.
				saveColumnWidths();

				removeAll();
				dialog.dispose();
			}
		}
	}

	/**
	 * Request to sort rows in table.
	 *
	 * @param columnIndex
	 *            - index of column for sorting.
	 *
	 */
	final void requestTableSort(int columnIndex)
	{
		Cursor waitcursor = new Cursor(Cursor.WAIT_CURSOR);
		Cursor defcursor = new Cursor(Cursor.DEFAULT_CURSOR);

		// The wait cursor stays on while the model sorts and is reset once requestSort returns.
		setCursor(waitcursor);
		mtamTableModel.requestSort(columnIndex);
		setCursor(defcursor);
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, so callers need no checked handling.
	 */
	final static Class loadClass(String thisClassName)
	{
		Class lclass = null;

		try
		{
			lclass = Class.forName(thisClassName);
		}

		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}

		return (lclass);
	}

	// Cached class references.
	static Class dialogClass = null;
	/**
	 * Both fields start null and are filled on first use by the conditional expressions that read
	 * them.
	 */
	static Class tableDataItemClass = null;
}
