package lanvivan.client.monitor.performance;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJcButton;
import lanvivan.client.com.RJcComboBoxModel;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihPGFolderElement;
import lanvivan.client.monitor.com.RJHihPGrpElement;
import lanvivan.client.monitor.com.RJHihPageListInfo;
import lanvivan.client.monitor.performance.ldev.RJHihLdBoxElement;
import lanvivan.client.monitor.performance.ldev.RJHihLdRootElement;

/**
 * Table page compornent
 *
 * Function     : Table page compornent
 * Description  : Page component for table
 */
public class RJHihPerfPageCompo
	extends JPanel
		implements RJHihDef {

	/** Page lavel */
	private JLabel pageLabel = new JLabel(
		RJcGuide.text("History/Paging"));

	/** Page combo box */
	private RJHihPerfComboBox pageComboBox
		= new RJHihPerfComboBox();


	/**
	 * Previous button
	 */
	private RJcButton prevButton
		= new RJcButton(RJcGuide.text("COMMON/Previous"));

	/**
	 * Next button
	 */
	private RJcButton nextButton
		= new RJcButton(RJcGuide.text("COMMON/Next"));

	/** Data supplier */
	private RJHihDataSupplier supplier;

	/** Tree panel */
	protected RJcTreePanel treePanel;

    /**
     * Placeholder item shown when there is no page list.
     */
    String noComboItems[] = new String[] {"-/-"};

    RJcComboBoxModel noModel = new RJcComboBoxModel( noComboItems );
    /**
     * While true, combo box changes do not select a page; this lets the model be changed without
     * firing a page load.
     */
    public boolean stayControll = false;

    /**
	 *
	 * Constructor
	 *
	 * Function		: Constructor
	 * Description  :
	 */
	public RJHihPerfPageCompo() {
		this( null, null );
	}

	/**
	 *
	 * Constructor
	 *
	 * Function		: Constructor
	 * Description  :
	 *
	 * @param supplier Data supplier
	 * @param treePanel Tree panel
	 */
	public RJHihPerfPageCompo(RJHihDataSupplier supplier,
								   RJcTreePanel treePanel) {
		super(new GridBagLayout());
		this.supplier = supplier;
		this.treePanel = treePanel;

		// Register listener
		prevButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevButton_actionPerformed(e);
			}
		});
		nextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				nextButton_actionPerformed(e);
			}
		});
		pageComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				pageComboBox_actionPerformed(e);
			}
		});


		setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		setBackground(RJcGuide.color("GroupCushionPanelBgClr"));

		// Paging button
		GridBagConstraints constraints = new GridBagConstraints();
		// Constant 17 (WEST) is applied to the anchor field.
		constraints.anchor = GridBagConstraints.WEST;
		constraints.weightx = 0.0;
		pageLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
		pageLabel.setFont(RJcConst.boldFont);
		add(pageLabel, constraints);

		prevButton.setPreferredSize(new Dimension(100, 20));
		prevButton.setVisible(true);
		// All paging controls start disabled until setCompoEnabled gets a page list.
		prevButton.setEnabled(false);
		add(prevButton, constraints);


		String items[] = new String[] {"-/-"};
		pageComboBox.setItems(items, null);
		pageComboBox.setHorizontalAlignment(SwingConstants.CENTER);
		pageComboBox.setVisible(true);
		pageComboBox.setEnabled(false);
		add(pageComboBox, constraints);

		nextButton.setPreferredSize(new Dimension(100, 20));
		nextButton.setVisible(true);
		nextButton.setEnabled(false);
		add(nextButton, constraints);
	}

	/**
	 *
	 * Page combo box selected
	 *
	 * Function		: Page combo box selected
	 * Description  :
	 *
	 * @param e Action event
	 */
	protected void pageComboBox_actionPerformed(ActionEvent e) {
		try{
			supplier.waitCursor(this);
			RJaTreeNode parentNode
				= (RJaTreeNode)((RJHihPerfTreePanel)treePanel).getLastSelectedNode();
			if( (parentNode != null) && (pageComboBox != null) ){
				// Selecting an index from the buttons also lands here, so the page node is
				// selected through this one path.
				if(!stayControll){
					selectNodePage (parentNode);
				}
			}
		}finally{
			supplier.defaultCursor(this);
		}

	}

	/**
	 *
	 * The next button is pushed
	 *
	 * Function : The next button is pushed
	 * Description :
	 *
	 * @param e Action event
	 */
	protected void nextButton_actionPerformed(ActionEvent e) {
		try{
			supplier.waitCursor(supplier.getParentPanel());
			RJaTreeNode parentNode =	(RJaTreeNode)
				((RJHihPerfTreePanel)treePanel).getLastSelectedNode();
			if( (parentNode != null) && (pageComboBox != null) ){
				// Index -1 (no selection) gives 0, which is rejected, so Next does nothing without
				// a selection.
				int nextItem = pageComboBox.getSelectedIndex() +1;
				int itemCount = pageComboBox.getItemCount();
				// At the last page nextItem equals itemCount and nothing changes.
				if( ((nextItem > 0) && (nextItem < itemCount)) )

					pageComboBox.setSelectedIndex( nextItem );
			}
		}finally{
			supplier.defaultCursor(supplier.getParentPanel());
		}
	}

	/**
	 *
	 * The previous button is pushed
	 *
	 * Function : The previous button is pushed
	 * Description :
	 *
	 * @param e Action event
	 */
	protected void prevButton_actionPerformed(ActionEvent e) {
		try{
		supplier.waitCursor(this);
		RJaTreeNode parentNode =
			(RJaTreeNode)((RJHihPerfTreePanel)treePanel).getLastSelectedNode();
		if( (parentNode != null) && (pageComboBox != null) ){
			int befItem = pageComboBox.getSelectedIndex();
			int itemCount = pageComboBox.getItemCount();
			// At index 0 or with no selection Previous does nothing.
			if( ((befItem > 0) && (befItem < itemCount)) ) {
				pageComboBox.setSelectedIndex( (befItem-1) );
			}
		}
		}finally{
			supplier.defaultCursor(this);
		}
	}

	/**
	 *
	 * Node selection and update for the folder selected
	 *
	 * Function	 : Node selection and update for the folder selected
	 * Description :
	 *
	 * @param _node Node
	 */
	private void selectNodePage(RJaTreeNode _node) {
		Object item = pageComboBox.getSelectedItem();
		RJcElement element = (RJcElement)_node.getUserObject();

		// The checks are not exclusive; every matching type gets selectNode, while other element
		// types are ignored.
		if(element instanceof RJHihLdBoxElement){
			((RJHihLdBoxElement)element).selectNode(_node, item);
		}
		if(element instanceof RJHihPGrpElement){
			((RJHihPGrpElement)element).selectNode(_node, item);
		}
		if(element instanceof RJHihLdRootElement){
			((RJHihLdRootElement)element).selectNode(_node, item);
		}
		if(element instanceof RJHihPGFolderElement){
			((RJHihPGFolderElement)element).selectNode(_node, item);
		}
	}

	/**
	 *
	 * Return next button compornent
	 *
	 * Function	 : Return next button compornent
	 * Description :
	 *
	 * @return Next button compornent
	 */
	public JComponent getNextButton() {
		return nextButton;
	}

	/**
	 *
	 * Return previous button compornent
	 *
	 * Function	 : Return previous button compornent
	 * Description :
	 *
	 * @return Previous button compornent
	 */
	public JComponent getPrevButton() {
		return prevButton;
	}

	/**
	 *
	 * Return combo box compornent
	 *
	 * Function	 : Return combo box compornent
	 * Description :
	 *
	 * @return Combo box compornent
	 */
	public JComponent getPageComboBox() {
		return pageComboBox;
	}

	/**
	 * A null page list shows the "-/-" model and disables everything.
	 */
	public void setCompoEnabled(RJHihPageListInfo pageListInfo) {
            if(pageListInfo != null) {
		pageComboBox.setModel(pageListInfo.getPageComboBoxModel());

	        boolean isCompoENabled = false;
                // One page or fewer leaves all paging controls disabled.
                if(pageListInfo.getTotalPage() > 1) {
		    isCompoENabled = true;
		}
                setEnabled(isCompoENabled);
                // Every child is enabled or disabled together; the end buttons are then adjusted
                // below.
                for(int i = 0; i <getComponents().length; i++) {
                    getComponent(i).setEnabled(isCompoENabled);
                }
                if(isCompoENabled) {
		    // Pages are zero-based; with 3 pages, page 0 disables Previous and page 2 disables
		    // Next.
		    if(pageListInfo.getCurrentPage() == 0) {
		        prevButton.setEnabled(false);
		    }
		    if(pageListInfo.getCurrentPage()
					    == pageListInfo.getTotalPage() - 1) {
			nextButton.setEnabled(false);
		    }
                }
            }else{
                pageComboBox.setModel(noModel);
                this.setEnabled(false);
                for(int i = 0; i <getComponents().length; i++) {
                    getComponent(i).setEnabled(false);
                }
            }
            // The label is enabled again after the loop, in every case.
            pageLabel.setEnabled(true); //ページの文字は、有効
	}
}
