/*
 * Builds the performance monitoring screen. A header carries per-tab combo boxes. Below it, a
 * horizontal split shows a tabbed column of tree panels on the left and, on the right, a vertical
 * split with the table area above the chart area. Tab components are loaded by class name through
 * reflection, and each supplies its tree, combos, buttons, extra widgets, chart and paging
 * control, which are filed under the tree's title in parallel card panels. Selecting a tab shows
 * the card of that title in every card panel at once, so all areas follow the tab. One table panel
 * is shared by all tabs; the draw button and the term panel feed it.
 */
package lanvivan.client.monitor.performance;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lanvivan.client.com.RJcAbsGuideConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.monitor.com.RJHihBasePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPanel;

/** Center Panel */
public class RJHihPerfCenterPanel extends RJHihPanel{
	/**
	 * Starts as TAB_WWN and becomes TAB_PORT when more than three components load; it is set only
	 * in createChildComponents.
	 */
	private int INIT_TAB_NUMBER;

	private BorderLayout thisLayout = new BorderLayout();
	private RJcHeaderPanel headerPanel = new RJcHeaderPanel();
	private JSplitPane centerPanel = new JSplitPane();
	private Border centerBorder;

	private JPanel leftPanel = new JPanel(new BorderLayout());
	private Border leftBorder;
	/**
	 * Initial divider position of the outer split, giving the tree column 260 pixels.
	 */
	private static final int LEFT_PANEL_WIDTH = 260;
	/**
	 * Zero minimum widths on both sides let the outer divider collapse either column completely.
	 */
	private static final int LEFT_PANEL_MINIMUM_WIDTH = 0;

	private static final int RIGHT_PANEL_MINIMUM_WIDTH = 0;

	/**
	 * Divider thickness shared by the outer and the right split panes.
	 */
	private static final int PF_DIVIDER_SIZE = 4;

	/**
	 * Tab indexes; getPerfCenterCompo reads index TAB_WWN, the first loaded component.
	 */
	private static final int TAB_WWN = 0;
	private static final int TAB_PORT = 1;
	private JTabbedPane tabPanel = new JTabbedPane();
	private Border tabBorder;
	/**
	 * Loaded tab components in the order of the class name list; index i matches tab i of
	 * tabPanel.
	 */
	private RJHihPerfCenterCompo[] funcComponents;

	private JPanel rightPanel = new JPanel(new BorderLayout());
	private Border rightBorder;

	private JSplitPane rightSplitPanel = new JSplitPane();
	private Border rightSplitBorder;
	private RJHihPerfTablePanel tablePanel;
	/**
	 * Initial divider position of the right split, giving the table area 164 pixels of height.
	 */
	private static final int TABLE_PANEL_HIGHT = 164;
	/**
	 * Minimum chart height, so the right divider cannot be dragged to shrink the chart below it.
	 */
	private static final int CHART_PANEL_MINIMUM_HEIGHT = 202;

	private JPanel topPanel = new JPanel(new BorderLayout());
	private Border topBorder;

	private JPanel buttonPanel = new JPanel();
	private Border buttonBorder;
	private JButton hihsmButton;

	// Card panels per tab
	private CardLayout rangeComboCardLayout = new CardLayout();
	/**
	 * Each card panel holds one card per tab, keyed by the tab's tree title, so titles must differ
	 * for each tab to keep its own cards.
	 */
	private JPanel rangeComboCardPanel = new JPanel(rangeComboCardLayout);
	private CardLayout kindComboCardLayout = new CardLayout();
	private JPanel kindComboCardPanel = new JPanel(kindComboCardLayout);
	private CardLayout buttonCardLayout = new CardLayout();
	private JPanel buttonCardPanel = new JPanel(buttonCardLayout);
	private CardLayout extraCardLayout = new CardLayout();
	private JPanel extraCardPanel = new JPanel(extraCardLayout);
	/**
	 * Empty filler that takes the spare height of the button column.
	 */
	private JLabel dummyLabel = new JLabel();
	private JButton drawButton;
	private JButton exportButton;

	private GridBagLayout buttonLayout = new GridBagLayout();
    private CardLayout chartCardLayout = new CardLayout();
    private JPanel chartCardPanel = new JPanel(chartCardLayout);
    private CardLayout pageCardLayout = new CardLayout();
    private JPanel pageCardPanel = new JPanel(pageCardLayout);
    private RJHihMonitoringTermPanel termPanel;

    /**
     * Index of the tab last coloured as selected; it starts at 0, the tab JTabbedPane selects when
     * the first tab is added, but because the listener is attached after the tabs, that tab keeps
     * the normal colours until the selection changes.
     */
    private int tabIndex;
    private Color tabFgClr;
    private Color tabBgClr;
    private Color selTabFgClr;
    private Color selTabBgClr;
    /**
     * Set by the owning panel through setParentPanel; null until then.
     */
    private RJHihBasePanel parent = null;

	/** Default Constructor. */
	public RJHihPerfCenterPanel(){
		// Passes a null supplier and skips jbInit, so no child component is built.
		super(null);
	}
	/**
	 * termPanel is dereferenced in jbInit to register the table with it.
	 */
	public RJHihPerfCenterPanel(RJHihDataSupplier supplier, RJHihMonitoringTermPanel termPanel){
		super(supplier);
		this.termPanel = termPanel;

		try{
			// Any failure while building is printed and swallowed, leaving the panel partly built.
			jbInit();
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}
	private void jbInit() throws Exception{
		// Base Panel
		this.setLayout(thisLayout);
		this.setOpaque(false);
		this.thisLayout.setHgap(8);
		this.thisLayout.setVgap(4);

		// Header
		this.headerPanel.setHeader("PerformanceManagement/MonitoringDataTitle");
		// The header shows the kind combo card as its main component and the range combo card as
		// its extra, both switched with the tab.
		this.headerPanel.setComponent(this.kindComboCardPanel);
		this.headerPanel.setExtra(this.rangeComboCardPanel);

		// Center Panel
		this.centerBorder = BorderFactory.createEmptyBorder(0, 0, 0, 0);
		this.centerPanel.setBorder(this.centerBorder);
		this.centerPanel.setOpaque(false);
		this.centerPanel.setContinuousLayout(true);
		this.centerPanel.setDividerSize(PF_DIVIDER_SIZE);
		this.centerPanel.setDividerLocation(LEFT_PANEL_WIDTH);

		// TreePanel Tree
		this.leftBorder = BorderFactory.createEmptyBorder(4, 8, 4, 8);
		this.leftPanel.setBorder(this.leftBorder);
		this.leftPanel.setBackground(RJcGuide.color("PerformanceManagement/TreePanelBgClr"));
		this.leftPanel.add(this.tabPanel, "Center");
		this.leftPanel.setMinimumSize(new Dimension(LEFT_PANEL_MINIMUM_WIDTH, 10));
		this.tabFgClr = RJcGuide.color("PerformanceManagement/TreeTabFgClr");
		this.tabBgClr = RJcGuide.color("PerformanceManagement/TreeTabBgClr");
		this.selTabFgClr = RJcGuide.color("PerformanceManagement/TreeSelTabFgClr");
		this.selTabBgClr = RJcGuide.color("PerformanceManagement/TreeSelTabBgClr");

		// ListPanel (Table) Table
		this.tablePanel = new RJHihPerfTablePanel(supplier);
    	// to listener
    	termPanel.addListener(tablePanel);
		// createChildComponents sets INIT_TAB_NUMBER and may return an empty array, in which case
		// no tab or card is added.
		this.funcComponents = createChildComponents();
		this.tabPanel.setForeground(this.tabFgClr);
		this.tabPanel.setBackground(this.tabBgClr);
		this.pageCardPanel.setBackground(RJcGuide.color("GroupCushionPanelBgClr"));
		this.pageCardPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// For each component, add its tree as a tab titled by the tree and enabled as the
		// component reports, then file its six other parts under the same title in the matching
		// card panels.
		for(int i = 0; i < this.funcComponents.length; i++){
			RJHihPerfCenterCompo compo = this.funcComponents[i];
			RJHihPerfTreePanel treePanel = compo.getTreePanel();
			this.tabPanel.add(treePanel, treePanel.getTitle());
			this.tabPanel.setEnabledAt(i, compo.isTabEnable());
			this.rangeComboCardPanel.add(treePanel.getTitle(), compo.getRangeComboBox());
			this.kindComboCardPanel.add(treePanel.getTitle(), compo.getKindComboBox());
			this.buttonCardPanel.add(treePanel.getTitle(), compo.getButtonCompo());
			// The extra part is built here by createExtraCompo, while the other parts come from
			// get methods.
			this.extraCardPanel.add(treePanel.getTitle(), compo.createExtraCompo());
			this.chartCardPanel.add(treePanel.getTitle(), compo.getChartPanel());
			this.pageCardPanel.add(treePanel.getTitle(), compo.getPageCompo());
		}
		this.buttonCardPanel.setOpaque(false);
		this.extraCardPanel.setOpaque(false);
		this.chartCardPanel.setOpaque(false);
		this.pageCardPanel.setOpaque(true);
		this.chartCardPanel.setMinimumSize(new Dimension(10, CHART_PANEL_MINIMUM_HEIGHT));

		// Attached after all tabs are added, so adding them does not run the colour and card
		// switching.
		this.tabPanel.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e){
				tabPanel_stateChanged(e);
			}
		});

		// Separate Panel
		this.rightSplitBorder = BorderFactory.createEmptyBorder(4, 8, 4, 8);
		this.rightSplitPanel.setBorder(this.rightSplitBorder);
		this.rightSplitPanel.setBackground(RJcAbsGuideConst.backColor);
		this.rightSplitPanel.setContinuousLayout(true);
		this.rightSplitPanel.setDividerSize(PF_DIVIDER_SIZE);
		this.rightSplitPanel.setDividerLocation(TABLE_PANEL_HIGHT);
		this.rightSplitPanel.setOrientation(JSplitPane.VERTICAL_SPLIT);
		this.rightBorder = BorderFactory.createEmptyBorder(0, 8, 0, 0);
		this.rightPanel.setBorder(this.rightBorder);
		this.rightPanel.setOpaque(false);
		this.rightPanel.add(this.rightSplitPanel, "Center");
		this.rightPanel.setMinimumSize(new Dimension(RIGHT_PANEL_MINIMUM_WIDTH, 10));

		this.centerPanel.add(this.leftPanel, JSplitPane.LEFT);
		this.centerPanel.add(this.rightPanel, JSplitPane.RIGHT);
		this.add(this.headerPanel, "North");
		this.add(this.centerPanel, "Center");

		// Buttons
		this.drawButton = newButton("PerformanceManagement/DrawBtn");
		// The draw button starts disabled; the table enables it while rows are selected.
		this.drawButton.setEnabled(false);
		this.tablePanel.addComponent(this.drawButton);
		this.drawButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				drawButton_actionPerformed(e);
			}
		});
		this.buttonPanel.setLayout(this.buttonLayout);
		this.buttonBorder = BorderFactory.createEmptyBorder(4, 8, 4, 0);
		this.buttonPanel.setBorder(this.buttonBorder);
		this.buttonPanel.setOpaque(false);
		// Button column: row 0 holds per-tab buttons and row 1 per-tab extras. Row 2 is a filler
		// with weighty 1.0 that takes all spare height. Row 3 is the draw button anchored to the
		// bottom.
		this.buttonPanel.add(this.buttonCardPanel,
            new GridBagConstraints(
                0, 0, 1, 1, 0, 0,
                GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0
            )
        );
		this.buttonPanel.add(this.extraCardPanel,
	            new GridBagConstraints(
	                0, 1, 1, 1, 0, 0,
	                GridBagConstraints.NORTH,
	                GridBagConstraints.HORIZONTAL,
	                new Insets(0, 0, 0, 0), 0, 0
	            )
	        );
		this.buttonPanel.add(this.dummyLabel,
            new GridBagConstraints(
                0, 2, 1, 1, 0, 1.0,
                GridBagConstraints.CENTER,
                GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0
            )
        );
        this.buttonPanel.add(this.drawButton,
                new GridBagConstraints(
                    0, 3, 1, 1, 1.0, 0,
                    GridBagConstraints.SOUTH,
                    GridBagConstraints.HORIZONTAL,
                    new Insets(0, 0, 0, 0), 0, 0
                )
        );

		// Table Button panel
		this.topBorder = BorderFactory.createEmptyBorder(0, 0, 4, 0);
		this.topPanel.setBorder(this.topBorder);
		this.topPanel.setOpaque(false);
		// The button column sits to the right of the table, and the tab's paging control sits
		// under the table.
		this.topPanel.add(this.buttonPanel, "East");
		JPanel tablePagePanel = new JPanel(new BorderLayout());
		tablePagePanel.add(this.tablePanel, "Center");
		tablePagePanel.add(this.pageCardPanel, "South");
		this.topPanel.add(tablePagePanel, "Center");
		this.rightSplitPanel.setBackground(RJcGuide.color("PerformanceManagement/ListChartPanelBgClr"));

		// Split Panel : separate for right (table,chart)
		this.rightSplitPanel.add(this.topPanel, JSplitPane.TOP);
		this.rightSplitPanel.add(this.chartCardPanel, JSplitPane.BOTTOM);
		// Runs after the table is placed in its containers and the draw button is registered with
		// it.
		this.tablePanel.init(supplier);
	}
	/**
	 * Instantiates each listed class through newCenterComp and keeps those that loaded and report
	 * isTabOption true; with the single listed class the result has zero or one entry.
	 */
	private RJHihPerfCenterCompo[] createChildComponents(){
		RJHihPerfCenterCompo[] compos = new RJHihPerfCenterCompo[0];
		INIT_TAB_NUMBER = TAB_WWN;
		String[] classNames = {
			"lanvivan.client.monitor.performance.physical.RJHihPhCenterCompo"
		};
		ArrayList list = new ArrayList();
		for (int i = 0; i < classNames.length; i++){
			RJHihPerfCenterCompo compo = newCenterComp(classNames[i]);
			if((compo != null) && compo.isTabOption()){
				list.add(compo);
			}
		}
		if(list.size() > 0){
			// More than three loaded components make the port tab the initial tab number.
			if(list.size() > 3){
				INIT_TAB_NUMBER = TAB_PORT;
			}
			// toArray fills a new array of the element type, since the zero-length array passed in
			// is too small.
			compos = (RJHihPerfCenterCompo[]) list.toArray(compos);
		}
		return compos;
	}
	/**
	 * Looks up a public constructor taking (RJHihPerfCenterPanel, RJHihDataSupplier) and calls it
	 * with this panel and the supplier. Lookup and access failures are logged and yield null,
	 * which the caller skips. An exception thrown by the constructor itself is logged and rethrown
	 * as a RuntimeException whose cause is that exception.
	 */
	private RJHihPerfCenterCompo newCenterComp(String className){
		RJHihPerfCenterCompo ret = null;
		try{
			ret = (RJHihPerfCenterCompo)Class.forName(className).
				getConstructor(
						new Class[]{Class.forName("lanvivan.client.monitor.performance.RJHihPerfCenterPanel"), Class.forName("lanvivan.client.monitor.com.RJHihDataSupplier") }
				).newInstance(new Object[]{this, supplier });
		}catch(ClassNotFoundException e){
			supplier.putLog("[Monitor]", "[newCenterComp]", "["+className+"] "+e);
		}catch(NoSuchMethodException e){
			supplier.putLog("[Monitor]", "[newCenterComp]", "["+className+"] "+e);
		}catch(InvocationTargetException e){
			supplier.putLog("[Monitor]", "[newCenterComp]", "["+className+"] "+e);
			// initCause returns Throwable, hence the cast back to RuntimeException.
			throw (RuntimeException) new RuntimeException().initCause(e.getCause());
		}catch(IllegalAccessException e){
			supplier.putLog("[Monitor]", "[newCenterComp]", "["+className+"] "+e);
		}catch(IllegalArgumentException e){
			supplier.putLog("[Monitor]", "[newCenterComp]", "["+className+"] "+e);
		}catch(InstantiationException e){
			supplier.putLog("[Monitor]", "[newCenterComp]", "["+className+"] "+e);
		}
		return ret;
	}

	/**
	 * Initialises every component with the flag, then re-enables tabs; the cursor is reset in
	 * finally even when a component throws.
	 */
	public void init(boolean effect){
		try{
			supplier.waitCursor(this);
			for(int i = 0; i < this.funcComponents.length; i++){
				this.funcComponents[i].init(effect);
			}
			// tab check
			checkTabEnabled();
		}finally{
			supplier.defaultCursor(this);
		}
	}
	/**
	 * Only enables tabs, never disables them. If the selected tab is disabled, selects the first
	 * enabled one, which fires the change listener; with none enabled the selection stays as it
	 * is.
	 */
	private void checkTabEnabled(){
		for(int i = 0; i < funcComponents.length; i++){
			if(this.funcComponents[i].isTabEnable()){
				this.tabPanel.setEnabledAt(i, true);
			}
		}
		// select enable
		int selectedIndex = tabPanel.getSelectedIndex();
		// With no tabs getSelectedIndex() is -1, and there is nothing to select.
		if(selectedIndex >= 0 && !tabPanel.isEnabledAt(selectedIndex)){
			for(int i = 0; i < tabPanel.getTabCount(); i++){
				if(tabPanel.isEnabledAt(i)){
					tabPanel.setSelectedIndex(i);
					return;
				}
			}
		}
	}

    /**
     * Restores normal colours on the previously selected tab and colours the new one as selected.
     * Then shows the card with the new tab's title in all six card panels and logs the tab name.
     */
    private void tabPanel_stateChanged(ChangeEvent e){
    	tabPanel.setForegroundAt(this.tabIndex, tabFgClr);
    	tabPanel.setBackgroundAt(this.tabIndex, tabBgClr);
    	this.tabIndex = tabPanel.getSelectedIndex();
    	tabPanel.setForegroundAt(this.tabIndex, selTabFgClr);
    	tabPanel.setBackgroundAt(this.tabIndex, selTabBgClr);
    	this.rangeComboCardLayout.show(this.rangeComboCardPanel,
                tabPanel.getTitleAt(this.tabIndex));
    	this.kindComboCardLayout.show(this.kindComboCardPanel,
                tabPanel.getTitleAt(this.tabIndex));
    	this.buttonCardLayout.show(this.buttonCardPanel,
                tabPanel.getTitleAt(this.tabIndex));
    	this.extraCardLayout.show(this.extraCardPanel,
    			tabPanel.getTitleAt(this.tabIndex));
    	this.chartCardLayout.show(this.chartCardPanel,
                tabPanel.getTitleAt(this.tabIndex));
    	this.pageCardLayout.show(this.pageCardPanel,
                tabPanel.getTitleAt(this.tabIndex));
    	supplier.putLog(
                "[Monitor]",
                "[Sel_TAB]",
                "TabName=" + tabPanel.getTitleAt(this.tabIndex)
        );
    }
    /**
     * Rebuilds every component's tree under a wait cursor; it always returns true, and exceptions
     * propagate after the cursor is reset.
     */
    public boolean refresh(){
    	try{
    		supplier.waitCursor(this);
    		for(int i = 0; i < this.funcComponents.length; i++){
    			this.funcComponents[i].getTreePanel().refreshTree();
	    	}
    	}finally{
    		supplier.defaultCursor(this);
    	}
    	return true;
    }
    /**
     * Clears the selected path in each tree; the management panel calls this on tab change and on
     * removal.
     */
    public void clearSelection(){
    	for(int i = 0; i < this.funcComponents.length; i++){
			this.funcComponents[i].getTreePanel().clearSelectedPath();
    	}
    }
    private void drawButton_actionPerformed(ActionEvent e){
    	tablePanel.actionButton(e);
    }

	public RJHihPerfTablePanel getTablePanel(){
		return this.tablePanel;
	}
	public RJHihMonitoringTermPanel getTermPanel(){
		return this.termPanel;
	}
	/**
	 * Returns the first loaded component; with an empty component array this throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public RJHihPerfCenterCompo getPerfCenterCompo(){
		return this.funcComponents[TAB_WWN];
	}
	public RJHihBasePanel getParentPanel(){
		return parent;
	}
	public void setParentPanel(RJHihBasePanel basePanel){
		parent = basePanel;
	}
}
