/*
 * Renders cells of the PPC group table on top of the parent renderer's JLabel and adds styling
 * only to editable columns. For each such cell it takes the row element from the ELM column and
 * applies change-based styling through the inherited setColumnFontStyle and setLabelColor. For the
 * upper-limit columns the styling also depends on the dialog's combo box index and the row's
 * attribute text. Non-editable columns come back as the parent rendered them, except that the
 * label is made opaque.
 */
package lanvivan.client.monitor.ppc.wwn.wwntree;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaTableColumn;
import lanvivan.client.monitor.com.RJHihDefP;
import lanvivan.client.monitor.com.RJPPCTableCellRenderer;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTabPanel;

public class RJPPCwPpcgTableCellRenderer extends RJPPCTableCellRenderer
{
    /**
     * Model from which the row element and the attribute text are read by row index.
     */
    private RJPPCwPpcgTableModel model;
	public RJPPCWWNTabPanel m_DlgMainPanel    = null;
	private Border forcusBorder = BorderFactory.createLineBorder(Color.cyan, 1);
	
	/**
	 * @param column         現在選択されているコンボボックスの値
	 * @param CurModel       使用するテーブルモデル
	 * @param DlgMainPanel   PPCダイアログ
	 */
	public RJPPCwPpcgTableCellRenderer(int column,RJPPCwPpcgTableModel CurModel,RJPPCWWNTabPanel DlgMainPanel)
	{
		m_DlgMainPanel  = DlgMainPanel;
		model = CurModel;
    }

	public Component getTableCellRendererComponent(JTable table, Object value,boolean isSelected,
            boolean hasFocus,int row,int column)
    {
		JLabel label = (JLabel)super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
		label.setOpaque(true);

		// The column is identified by its name, and only editable columns get any further styling.
		String columnName = table.getColumnName(column);//項目名を取得し判断
		RJaTableColumn tCol = (RJaTableColumn)table.getColumn(columnName);
		boolean bBlackEditFlg = tCol.isEditable();

		// Set to 1 when the cell's own change flag is on. This stops the abnormal italic styling
		// further down from overriding it.
		int	nForegroundColor = 0;

		if(bBlackEditFlg == true)
		{
			RJPPCwPpcgListPpcgElement data = (RJPPCwPpcgListPpcgElement)model.getValueAt(row,"ELM");
			
			boolean bBlackColorFlg = true;
			
			if(columnName.equals("PPCGROUP") == true)
			{
				setColumnFontStyle(label, table, isSelected, data.m_bPPCGChangeFlg, true);    
				
				if(data.m_bPPCGChangeFlg == true)
				{
					nForegroundColor = 1;
				}
			}
			else if(columnName.equals("ELM") == true)
			{

				setColumnFontStyle(label, table, isSelected, data.m_IsChanged, true);    
    
    			if(data.m_IsChanged == true)
				{
					nForegroundColor = 1;
				}
			}
			else if(columnName.equals("NICKNAME") == true)
			{
				setColumnFontStyle(label, table, isSelected, data.m_chgNickFlg, true);

				if(data.m_chgNickFlg == true)
				{
					nForegroundColor = 1;
				}
			}
			else
			{
				//属性値の取得
				String szAtt =(String) model.getValueAt(row,"ATTRIBUTE");
				
				// Decides the colour flag for the upper-limit columns. Under combo index 0 a
				// non-priority row keeps it only for UPPERIOPS, under index 1 only for UPPERMBPS,
				// and a priority row loses it. Any other index or attribute text keeps it true.
				// Example: index 1, a non-priority row and the UPPERIOPS column give false.
				switch (m_DlgMainPanel.GetComboBox().getSelectedIndex())
				{
					case 0:
						if(szAtt.equals(RJcGuide.text("PPCSet/ST_ATTRIBUTE_NONPRIO")) == true)
						{
							if(columnName.equals("UPPERIOPS"))
							{
								bBlackColorFlg = true ;
							}
							else
							{
								bBlackColorFlg = false;
							}
						}
						else if(szAtt.equals(RJcGuide.text("PPCSet/ST_ATTRIBUTE_PRIO")) == true)
						{
							bBlackColorFlg = false;
						}
					break;
					case 1:
						if(szAtt.equals(RJcGuide.text("PPCSet/ST_ATTRIBUTE_NONPRIO")) == true)
						{
							if(columnName.equals("UPPERMBPS"))
							{
								bBlackColorFlg = true ;
							}
							else
							{
								bBlackColorFlg = false;
							}
						}
						else if(szAtt.equals(RJcGuide.text("PPCSet/ST_ATTRIBUTE_PRIO")) == true)
						{
							bBlackColorFlg = false;
						}
					break;
					default:
				}

				//IO mb
				setLabelColor(label,table, 0);
			
				//テーブル設定
				if(columnName.equals("ATTRIBUTE") == true)
				{
					setColumnFontStyle(label, table, isSelected, data.bAttriChangeFlg, true);	
					
					if(data.bAttriChangeFlg == true)
					{
						nForegroundColor = 1;
					}
				}
				else if(columnName.equals("UPPERIOPS") == true  || columnName.equals("UPPERMBPS") == true)
				{
					// Passes false for selection, so the selected state does not affect these
					// columns' styling here. A focused upper cell also gets the cyan border.
					setColumnFontStyle(label, table, false, data.m_bUpperChangeFlg, bBlackColorFlg);
								
					if( hasFocus )
					{
						label.setBorder(forcusBorder);					
					}
				}			
			}
			
			//Font取得
			if(columnName.equals("UPPERIOPS") == false 
			   && columnName.equals("UPPERMBPS") == false)
			{			
				// Upper-limit columns skip this whole block. A created row takes the created
				// styling first. The alert italics apply only when the cell has no change of its
				// own (nForegroundColor is 0), using the alert colour unless the row is selected.
				if( data.m_bCreateFlag == true ) 
				{
					setColumnFontStyle(label,table,isSelected,data.m_bCreateFlag,true);
				} 
				else if( data.getAbno().isModify() == true && nForegroundColor == 0) 
				{
					if (isSelected)
					{
		                setLabelColor(label,table,1);
							
						Font f = RJHihDefP.normalItalicFont;
		                label.setFont(f);
		            }
		            else
		            {
		                label.setForeground(data.getAbno().getForeground());
						Font f = RJHihDefP.normalItalicFont;
		                label.setFont(f);
		            }			
				} 
				else
				{
		            if (isSelected)
		            {
		                setLabelColor(label,table,1); 	
		            }
				}
			}
		}
		return label;
    }

}
