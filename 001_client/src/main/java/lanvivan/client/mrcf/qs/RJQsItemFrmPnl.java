/*
 * Framed container panel for the tab areas, with a border-color background and a 4-pixel empty
 * inset.
 */
package lanvivan.client.mrcf.qs;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

public class RJQsItemFrmPnl extends JPanel {
	public RJQsItemFrmPnl( RJDataControl data ){
		// The color comes from MR_COM_BDCLR with a blue fallback; with the 4-pixel inset, the
		// background shows as a colored frame around the child placed at CENTER.
		RJDataWndInf Isub_FRM = RJCom.getWinInf( data, "HMRCF", "MR_COM_BDCLR", "", new Color(0,102,153));
		this.setBackground(  Isub_FRM.getColor() );
		this.setLayout(new BorderLayout());
		Border mrcfborder = BorderFactory.createEmptyBorder(4, 4, 4, 4);
		this.setBorder(  mrcfborder );
		this.setOpaque(true);
	}
}
