package lanvivan.client.monitor.com;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JTable;

import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcTableCellRenderer;

/**
 * Chooses label colors and font from three flags: enabled, selected, and logical path.
 */
public class RJPPCTableCellRenderer extends RJcTableCellRenderer implements RJHihDef {

	/// 
	/// Override Method
	/// 
	public void setColumnFontStyle( JLabel comp, JTable lTable, boolean isSelected, boolean isLogicalPath, boolean isEnabledOnOff ) {
		// Logical-path cells are always bold italic; enabled, unselected ones are blue on the
		// table background, and selected ones take the selection colors.
		if( isEnabledOnOff ) {
			if( ( !isSelected )&&( !isLogicalPath ) ) {
				//Noselect, Normal
				setLabelColor( comp, lTable, 0 );
				comp.setFont( RJcConst.normalFont );
			}else if( ( !isSelected )&&( isLogicalPath ) ) {
				//Noselect, Blue
				setLabelColor( comp, lTable, 2 );
				comp.setFont( RJHihDefP.boldItalicFont );
			}else if( ( isSelected )&&( !isLogicalPath ) ) {
				//Select, Normal
				setLabelColor( comp, lTable, 1 );
				comp.setFont( RJcConst.normalFont );
			}else{
				//select, bold italic
				setLabelColor( comp, lTable, 1 );
				comp.setFont( RJHihDefP.boldItalicFont );
			}
		}else{
			// Disabled cells ignore selection and always get a light gray background, blue text
			// for logical paths and gray text otherwise.
			if( ( isLogicalPath ) ) {
				//Disabled, Blue
				setLabelColor( comp, lTable, 3 );
				comp.setFont( RJHihDefP.boldItalicFont );
			}else{
				//Disabled, Normal
				setLabelColor( comp, lTable, 4 );
				comp.setFont( RJcConst.normalFont );
			}
		}

	}
	
	///
	/// Set Color of the Label 
	/// @param l Label
	/// @param isTable Table the label is drawn in
	/// @param color 0:Noselect, 1:select, 2:Noselect blue, 3:Disabled blue, 4:Disabled gray
	/// 
	public void setLabelColor(JLabel l, JTable isTable, int color) {
		// Values outside 0 to 4 leave the label colors unchanged.
		switch( color ){
			case 0:		//FG, BG = table colors
				 l.setForeground(isTable.getForeground( ));
				 l.setBackground( isTable.getBackground( ) );
				break;
			case 1:		//FG, BG = table selection colors
				 l.setForeground( isTable.getSelectionForeground( ) );
				 l.setBackground( isTable.getSelectionBackground( ) );
				break;
			case 2:		//FG = Blue, BG = table background
				l.setForeground( Color.blue );
				l.setBackground( isTable.getBackground( ) );
				break;
			case 3:		//FG = Blue, BG = LightGray
				l.setForeground( Color.blue );
				l.setBackground( Color.lightGray );
				break;
			case 4:		//FG = Gray, BG = LightGray
				l.setForeground( Color.gray );
				l.setBackground( Color.lightGray );
				break;
		}
	}

}
