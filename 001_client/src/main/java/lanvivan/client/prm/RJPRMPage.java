/*
 * Page navigation bar that drives an RJPRMPageModel, with a combo box of page numbers, a
 * total-pages label and previous/next buttons. Each user action only calls model.setCurrentPage.
 * The model clamps the page and, when it changed, calls back changePageEvent, which redraws the
 * controls and forwards the event to the single registered ActionListener. Callers pass item count
 * and page size through setBound, and read getIndexTop/getIndexBottom to pick the rows of the
 * current page.
 */
package lanvivan.client.prm;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJComFont;

public class RJPRMPage extends JPanel {
	
	// for Page 
	JPanel pageBasePanel = new JPanel();
	JComboBox cmbPage = new JComboBox();
	JLabel pageLabel = new JLabel();
	JLabel pageLabel0 = new JLabel();
	JButton btnPagePrevious = new JButton();
	JButton btnPageNext = new JButton();
		
	RJPRMPageModel model = null;

	ActionListener ac = null;
	
	/**
	 * True while the combo is being refilled, so the item-added events are not taken as a page
	 * choice.
	 */
	boolean bCmbSetting = false;
	
	public RJPRMPage() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void jbInit() throws Exception {
	
		// Null layout: every child is placed by the fixed bounds given below.
		this.setLayout(null);
		this.setOpaque(false);	
		
		pageBasePanel.setBackground(Color.white);
		pageBasePanel.setBounds(new Rectangle(0, 0, 194, 24));
		pageBasePanel.setBackground(RJPRMGuide.pageBasePanel_BgClr.getColor());
	
		pageBasePanel.setLayout(null);
		pageLabel0.setAlignmentY((float) 0.5);
		pageLabel0.setText(RJPRMGuide.GuidstrPageLabel0.getGuidance());
		pageLabel0.setFont(RJComFont.labelFont);
		pageLabel0.setBounds(new Rectangle(4, 0, 46, 24));
		pageLabel.setText(RJPRMGuide.GuidstrPageLabel.getGuidance());
		pageLabel.setFont(RJComFont.labelFont);
		pageLabel.setBounds(new Rectangle(144, 0, 46, 24));
		cmbPage.setBounds(new Rectangle(50, 0, 90, 24));
		cmbPage.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmbPage_actionPerformed(e);
			}
		});
		
		btnPagePrevious.setBounds(new Rectangle(198, 0, 100, 24));
		btnPagePrevious.setText(RJPRMGuide.PRM_cmdPrevious.getGuidance());
		btnPagePrevious.setToolTipText(RJPRMGuide.PRM_cmdPrevious_T.getGuidance());
		btnPagePrevious.setBackground(
				RJPRMGuide.prmBtnPrevious_BtnBgClr.getColor()
		);
		btnPagePrevious.setFont(RJComFont.buttonFont);
		btnPagePrevious.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnPagePrevious_actionPerformed(e);
			}
		});
		btnPageNext.setBounds(new Rectangle(302, 0, 100, 24));
		btnPageNext.setText(RJPRMGuide.PRM_cmdNext.getGuidance());
		btnPageNext.setToolTipText(RJPRMGuide.PRM_cmdNext_T.getGuidance());
		btnPageNext.setBackground(
				RJPRMGuide.prmBtnNext_BtnBgClr.getColor()
		);
		btnPageNext.setFont(RJComFont.buttonFont);
		btnPageNext.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnPageNext_actionPerformed(e);
			}
		});
		
		pageBasePanel.add(pageLabel0, null);
		pageBasePanel.add(cmbPage, null);
		pageBasePanel.add(pageLabel, null);
		
		this.add(pageBasePanel, null);
		this.add(btnPagePrevious, null);
		this.add(btnPageNext, null);
	}

	void updateView() {
		
		int lastPage = 0;
				
		if( model != null ){
			lastPage = model.getLastPage();
		}
		// With no model or no items, one page is shown and every control is disabled.
		if( lastPage <= 0 ) {
			pageLabel.setText(RJPRMGuide.GuidstrPageLabel.getGuidance() + "1");
			cmbPage.removeAllItems();
			cmbPage.setEnabled(false);
			btnPagePrevious.setEnabled(false);
			btnPageNext.setEnabled(false);
		} else {
			
			pageLabel.setText(RJPRMGuide.GuidstrPageLabel.getGuidance() + lastPage);

			int nCurrentPage = model.getCurrentPage();
			
			setCmbAllItems(cmbPage, lastPage, nCurrentPage);
			
			cmbPage.setEnabled(true);
			
			// On page 1 of 3 only Next is enabled; on page 3 of 3 only Previous is.
			btnPagePrevious.setEnabled(nCurrentPage > 1);
			btnPageNext.setEnabled(nCurrentPage < lastPage);
		}
		
	}

	private void setCmbAllItems( JComboBox cmb, int limit, int selectItem ) {

		cmb.removeAllItems();
		bCmbSetting = true;
		for( int i = 1; i <= limit; i ++ ) {
			cmb.addItem( new Integer(i) );
		}
		bCmbSetting = false;
		// This runs after the flag is cleared, so the selection does reach
		// cmbPage_actionPerformed; the model then sees an unchanged page and sends no event, which
		// keeps the refresh from repeating.
		cmb.setSelectedItem( new Integer(selectItem) );
		
	}
	
	void setModel( RJPRMPageModel model ) {
		this.model = model;
		// Registers this panel for the model's change callbacks before the first redraw.
		model.setPageEventListener(this);
		updateView();
	}
	
	void addPageActionListener(ActionListener ac) {
		this.ac = ac;
	}
	
	void setBound( int nItems, int nPageUnit ) {
		if( model != null )
			model.setBound(nItems, nPageUnit);
	}
	
	/**
	 * Without a model, top 0 and bottom -1 describe an empty range, so a loop from top to bottom
	 * runs no times.
	 */
	int getIndexTop() {
		int ret;
		if( model != null ){
			ret = model.getIndexTop();
		}else{
			ret = 0;
		}
		return ret;
	}

	int getIndexBottom() {
		int ret;
		if( model != null ){
			ret = model.getIndexBottom();
		}else{
			ret = -1;
		}
		return ret;
	}
	
	/**
	 * Called by the model after a real page change; ac must already be set through
	 * addPageActionListener, because it is used without a null check.
	 */
	void changePageEvent( ActionEvent e ) {
		updateView();
		ac.actionPerformed(e);
	}
	
	void btnPagePrevious_actionPerformed(ActionEvent e) {
		
		if( model != null ) {

			int nCurrentPage = model.getCurrentPage();

			// There is no bound check here: the model clamps, so stepping below page 1 stays on
			// page 1.
			nCurrentPage --;
			
			model.setCurrentPage(nCurrentPage);
		}
	}

	void btnPageNext_actionPerformed(ActionEvent e) {

		if( model != null ) {
			
			int nCurrentPage = model.getCurrentPage();
			
			nCurrentPage ++;
			
			model.setCurrentPage(nCurrentPage);
		}
		
	}

	void cmbPage_actionPerformed(ActionEvent e) {
		
		if( !bCmbSetting ) {
			
			Integer nCurrentPage = (Integer)cmbPage.getSelectedItem();
			
			// A null selection can occur while the list is empty and is ignored.
			if( nCurrentPage != null && model != null)
				model.setCurrentPage(nCurrentPage.intValue());
			
		}
	}
}
