/*
 * Renders cells of the WWN port table, taking per-row change flags from the element stored in the
 * model's ELM column. Group, WWN and nickname cells are styled by their own change flags. Other
 * cells use the row's attribute text and the main panel's combo box selection, which decide
 * whether the upper IOPS or upper MBPS limit cell is treated as focusable. A final pass marks rows
 * being created or in a modified abnormal state, except in the two limit columns.
 */
package lanvivan.client.monitor.ppc.wwn.porttree;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaTableColumn;
import lanvivan.client.monitor.com.RJHihDefP;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJPPCTableCellRenderer;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTabPanel;

public class RJPPCwPortTableCellRenderer extends RJPPCTableCellRenderer {
	
	public RJPPCWWNTabPanel m_DlgMainPanel = null;  
	private Border forcusBorder = BorderFactory.createLineBorder(Color.cyan,1);
	private RJPPCwPortTableModel tablemodel = null;  

	public RJPPCwPortTableCellRenderer( int nPortID, RJPPCwPortTableModel tablemodel,RJPPCWWNTabPanel dlgMainPanel) {
		super();
		m_DlgMainPanel  = dlgMainPanel;
		this.tablemodel = tablemodel;
	}
	
	public Component getTableCellRendererComponent( JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		
		JLabel comp = (JLabel)super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );
		comp.setOpaque( true );
		String attributepri=null;
		boolean	bColor		= false; // TRUEは色付け
		String columnId = table.getColumnName(column);
		// Non-editable columns return the superclass rendering untouched, before the row element
		// is fetched.
		RJaTableColumn  tableColumn = (RJaTableColumn)table.getColumn(columnId);
		
		if( tableColumn.isEditable()==false )
			return comp;
		
		RJPPCwPortListWwnElement paramItem =(RJPPCwPortListWwnElement) (RJHihElement)tablemodel.getValueAt(row, "ELM");

		// set font color & background color
		boolean isFocus = true;
		
		if ( columnId.equals("PPCGROUP") ) 
		{
			this.setColumnFontStyle(comp,table,isSelected,paramItem.m_bPPCGChangeFlg,true);
			if (paramItem.m_bPPCGChangeFlg) 
				bColor = true; 
			
		}else if( columnId.equals("ELM") ) {
			this.setColumnFontStyle(comp,table,isSelected,paramItem.m_chgWWNFlg,true);
			if ( paramItem.m_chgWWNFlg ) 
				bColor = true; 
		}else if( columnId.equals("NICKNAME") ) 
		{   
			this.setColumnFontStyle(comp,table,isSelected,paramItem.m_chgNickFlg,true);
			if ( paramItem.m_chgNickFlg ) 
				bColor = true; 
		}else {
			
			String attcomp = (String)tablemodel.getValueAt(row, "ATTRIBUTE");	
			// Appending to an empty buffer turns a null attribute into the text "null", so the
			// equals checks below never throw.
			attributepri = new StringBuffer().append("").append(attcomp).toString();
			
			int strattribute = m_DlgMainPanel.GetComboBox().getSelectedIndex();
			// Index 0 (IOPS): a non-priority row keeps isFocus only in UPPERIOPS, and a priority
			// row loses it everywhere. Index 1 does the same with UPPERMBPS. Any other index
			// leaves isFocus true.
			switch (strattribute)
			{
			case 0:  // strattribute:IOPS
				if (attributepri.equals(RJcGuide.text("PPCSet/ST_ATTRIBUTE_NONPRIO")))
				{
					if (!columnId.equals("UPPERIOPS")) 
					{
						isFocus = false;
					}
				}
				else if
				(attributepri.equals(RJcGuide.text("PPCSet/ST_ATTRIBUTE_PRIO"))) 
				{
					isFocus = false;
				}
				break; 

			case 1:  //strattribute:Bandwidth
 				if (attributepri.equals(RJcGuide.text("PPCSet/ST_ATTRIBUTE_NONPRIO")))
				{
					if (!columnId.equals("UPPERMBPS")) 
					{
						isFocus = false;
					}
				}
				else if 
				(attributepri.equals(RJcGuide.text("PPCSet/ST_ATTRIBUTE_PRIO")))
				{
					isFocus = false;
				}
				break; 

			default:
				break;
			}
	
			String temp = (String)tablemodel.getValueAt(row, "PPCGROUP");
			// A row with any PPC group value loses focus in every column, overriding the attribute
			// rules above.
			if (temp != null)  
				isFocus = false;
			//  set background color 
			this.setLabelColor(comp,table,0);
			if( columnId.equals("ATTRIBUTE") )
			{
				this.setColumnFontStyle(comp,table,isSelected,paramItem.bAttriChangeFlg,true);
				if (paramItem.bAttriChangeFlg) 
					bColor = true; 

			} else if( columnId.equals("UPPERIOPS")|| columnId.equals("UPPERMBPS") ) 
			{				
				// Limit cells always pass false as the selection state, so their style depends
				// only on the changed/created flags and isFocus; the cyan border marks the focused
				// cell.
				this.setColumnFontStyle(comp,table,false,paramItem.m_IsChanged || paramItem.m_bCreateFlag,isFocus);
				if (hasFocus) 
					comp.setBorder(this.forcusBorder);
				
			} 
		}

		// 作成中の状態
		if( !columnId.equals("UPPERIOPS")&& !columnId.equals("UPPERMBPS") ) {
			if (paramItem.m_bCreateFlag)
			{   // 作成中
				this.setColumnFontStyle(comp,table,isSelected,paramItem.m_bCreateFlag,true);
			} 
			else if( paramItem.getAbno().isModify() && !bColor ) 
			{
				if( isSelected ) 
				{
					this.setLabelColor(comp,table,1);
					comp.setFont( RJHihDefP.normalItalicFont );
				} 
				else 
				{
					comp.setForeground( paramItem.getAbno().getForeground() );
					comp.setFont( RJHihDefP.normalItalicFont );
				}
				
			}else if(isSelected) 
				this.setLabelColor(comp,table,1);
		}
		return comp;
	}
}
