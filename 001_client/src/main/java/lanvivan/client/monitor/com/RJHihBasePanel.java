/*
 * Lays out a monitoring tab panel with a title panel at the top and an optional row of buttons at
 * the bottom, and passes enable, cursor and message handling to its data supplier. Subclasses call
 * initialize first, then newButton and addButton for each button, then buttonCreate to build the
 * row. A spacer label in the button list separates left-aligned buttons from right-aligned ones.
 */
package lanvivan.client.monitor.com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;

import lanvivan.client.com.RJcButton;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcMainTitlePanel;
import lanvivan.client.com.RJcTabPanel;

public abstract class RJHihBasePanel extends RJcTabPanel implements RJHihDef{
	
	private RJcMainTitlePanel titlePanel;
	
	protected RJHihDataSupplier supplier;
	protected ActionListener listener;

	public static final int RIGHT = 0;
	public static final int LEFT = 1;

	private Vector buttonVector = null;
	private JLabel dummyLabel;
	private int dummyPosition = 0;
	private JPanel bottomPanel = null;
	private Border bottomBorder = BorderFactory.createEmptyBorder(2, 0, 2, 0);
	private GridBagLayout bottomPanelLayout;
	private String title = "???";
	private Color border = null;

	public RJHihBasePanel(RJHihDataSupplier supplier){
		this(supplier,null);
	}

	public RJHihBasePanel(RJHihDataSupplier supplier,ActionListener listener){
		this.supplier = supplier;
		this.listener = listener;
	}
	
	protected void initialize(){
		// Gaps of 8 pixels horizontally and 4 vertically between the border regions.
		BorderLayout boederLayout = new BorderLayout();
		boederLayout.setHgap(8);
		boederLayout.setVgap(4);
		setLayout(boederLayout);
		// The background is set only when the subclass reports a window name.
		if(getWindowName() != null){
			setBackground(getBgColor(getWindowKey()));	
		}
		titlePanel = new RJcMainTitlePanel(getWindowKey());
		add(titlePanel,BorderLayout.NORTH);
	}
	
	public abstract String getWindowName();

	public String getMainTitle() {
		return titlePanel.getMainTitle();
	}

	public void setMainTitle(String mainTitle) {
		this.titlePanel.setMainTitle(mainTitle);
	}
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}


	public void addExtra(JPanel panel) {
		titlePanel.addExtra(panel);
	}

	public void addExtra2(JPanel panel) {
		titlePanel.addExtra2(panel);
	}

	public Insets getInsets(){
		// A fixed 4 pixel margin on every side.
		return new Insets(4,4,4,4);
	}
	
	public void setEnabled(JTabbedPane tabbedpane){
	}

	
	public void setPartner(Component partnerPanel){
	};

	public void setEnabledTopFrame(boolean enabled){
		supplier.putLog("[Monitor]","[BasePanel]","setEnabledTopFrame(" + enabled + ")");
		// Disabling shows the wait cursor and calls the supplier's disableWindow; enabling only
		// restores the default cursor.
		if(!enabled){
			supplier.waitCursor(this);
			supplier.disableWindow();
		}else{
			supplier.defaultCursor(this);
		}
	}
	protected void managementEndEvent(){
		try{
			// An RJHihSuperException from the inherited handler is caught and printed instead of
			// passed on.
			super.managementEndEvent();
		}catch(RJHihSuperException ex){
			System.out.println("RJHihBasePanel(managementEndEvent):catch RJHihSuperException ");
		}
	}

	public JButton newButton(String name){
		JButton button = new RJcButton(name);
		button.setFont(RJcConst.boldFont);
		button.setActionCommand(name);
		button.setName(name);

		Dimension size1 = button.getPreferredSize();
		// Height is fixed at 24 and width is raised to at least 80, so buttons with short labels
		// keep a uniform size.
		size1.height = 24;
		if(size1.width < 80){
			size1.width = 80;
		}
		button.setPreferredSize(new Dimension(size1.width,size1.height));
		button.setMinimumSize(new Dimension(size1.width,size1.height));
		return button;
	}
	
	public void addButton(JButton button,int position){
		// The first call creates the list with the spacer label, whose index is dummyPosition.
		if(buttonVector == null){
			buttonVector = new Vector();
			dummyLabel = new JLabel();
			buttonVector.add(dummyLabel);
		}
		if(position == RIGHT){
			buttonVector.add(button);
		}else if(position == LEFT){
			// LEFT buttons are inserted just before the spacer and keep call order: A LEFT, B
			// RIGHT, C LEFT give A, C, spacer, B. Other position values are ignored.
			buttonVector.add(dummyPosition,button);
			dummyPosition++;
		}
	}
	
	public void buttonCreate(){
		// Builds the row only once, and addButton must have run before because the list is created
		// there.
		if(bottomPanel == null){
			bottomPanel = new JPanel();
			bottomPanelLayout = new GridBagLayout();
			bottomPanel.setLayout(bottomPanelLayout);
			bottomPanel.setBorder(bottomBorder);
			bottomPanel.setOpaque(false);
			int idx = 0;
			Enumeration enumeration = buttonVector.elements();
			while(enumeration.hasMoreElements()){
				Component component = (Component)enumeration.nextElement();
				// Each component takes the next grid column in list order.
				GridBagConstraints constraints=getConstraints(component,idx);
				bottomPanel.add(component,constraints);
				idx++;
			}
			add(bottomPanel,BorderLayout.SOUTH);
		}
	}

	private GridBagConstraints getConstraints(Component wkCom,int x) {
        GridBagConstraints con = new GridBagConstraints();

        con.gridx = x;
        con.gridy = 0;
        con.gridwidth = 1;
        con.gridheight = 1;

        // Only the spacer gets horizontal weight, so it absorbs spare width and pushes RIGHT
        // buttons to the right edge.
        con.weightx = (wkCom instanceof JButton) ? 0.0D : 1.0D;
        con.weighty = 0.0D;

        con.anchor = GridBagConstraints.CENTER;

        con.fill = GridBagConstraints.NONE;
        // Every column except the first has an 8 pixel gap on its left.
        con.insets = new Insets(0, (x == 0) ? 0 : 8, 0, 0);

        con.ipadx = 0;
        con.ipady = 0;

        return con;

    }
	
	@Override
	public void showApplyEndMsg(){
		setEnabledTopFrame(true);
		// The message counter is raised around the supplier hook and the inherited message, so the
		// supplier reports a message as shown meanwhile.
		supplier.showMessage();
		supplier.paraShowApplyEndMsg();
		// The inherited message is shown only when a data control is set.
		if(m_DataControl != null){
			super.showApplyEndMsg();
		}
		supplier.hideMessage();
	}
}
