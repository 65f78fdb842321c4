/*
 * Builds the body of the encryption-key tab as a vertical split pane with the key settings panel
 * on top and an empty, transparent panel below. The supplier is stored before createCenterPanel
 * runs because the key panel is built there from that supplier. getKeyPanel then hands that same
 * key panel to the owning tab, so the tab and this panel share one form instance.
 */
package lanvivan.client.Encryption;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import lanvivan.client.Encryption.com.RJEncMacro;
import lanvivan.client.Encryption.data.RJEncDataSupplier;
import lanvivan.client.com.RJcPanel;
import lanvivan.client.com.RJcSplitPane;

//****************************************************************************
/**
 * 
 * 操作パネルを管理するクラス
 */
//**************************************************************************** 
public class RJEncCenterPanel extends RJcPanel implements RJEncMacro{
	
	//====================================
	// instance
	//====================================


	private RJEncDataSupplier 		m_Supplier	;
	/**
	 * Created inside createCenterPanel during construction and returned unchanged by getKeyPanel.
	 */
	private RJEncKeyPanel			m_KeyPanel;
	//====================================
	// constructor
	//====================================
	/**
	 * コンストラクタ
	 * @param supplier RJEncDataSupplier
	 */
	public RJEncCenterPanel( RJEncDataSupplier supplier ) {
		
		//===========
		// supplier
		//===========
		m_Supplier = supplier		;
		
		//==========
		// layout
		//==========
		BorderLayout b = new BorderLayout()		;
		setLayout( b )							;
		
		
		//==========
		// center
		//==========
		JSplitPane s = createCenterPanel()	;
		add(s,BorderLayout.CENTER)							;
		
		setOpaque(false)						;
		
	} /* constructor */
	
	//****************************************************************************
	//
	//		createCenterPanel
	// 		分割パネルの生成
	//****************************************************************************	
	/**
	 * 
	 * JSplitPaneを生成する
	 * JSplitPaneの上側にRJEncKeyPanelを張り付ける
	 * 下側には空のJPanelをはる
	 * 
	 * @return JSplitPane
	 * 
	 * @see RJcSplitPane
	 * @see RJEncKeyPanel
	 */
	private JSplitPane createCenterPanel() {
		
		RJcSplitPane splitPane = new RJcSplitPane();
		splitPane.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		// A divider size of zero hides the divider, so the user cannot drag the split, and the
		// 280-pixel location then fixes the height of the key panel.
		splitPane.setDividerSize(0);
		
		//-------
		splitPane.setDividerLocation(280);

		splitPane.setOpaque(false)		;
		
		//********************************************
		// splitPaneの上側に RJEncKeyPanelを貼り付ける
		//********************************************
		m_KeyPanel = new RJEncKeyPanel( m_Supplier )	;
		
		splitPane.add(m_KeyPanel, JSplitPane.TOP);
		
		//********************************************
		// splitPaneの下側には空のパネルを貼り付ける
		//********************************************
		JPanel dummyPanel = new JPanel()	;
		dummyPanel.setOpaque(false)			;
		// The bottom panel only fills the space below the fixed top area, and because it is not
		// opaque the parent's background shows through it.
		splitPane.add(dummyPanel, JSplitPane.BOTTOM);
		
		return splitPane;
	} /* createCenterPanel */
	
	//****************************************************************************
	//
	//		getKeyPanel
	// 		RJEncKeyPanelを返す
	//****************************************************************************	
	public RJEncKeyPanel getKeyPanel() 
	{
		return m_KeyPanel ;
	} /* getKeyPanel() */
	
}
