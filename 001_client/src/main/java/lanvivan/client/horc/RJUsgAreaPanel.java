/*
 * Placeholder panel for a chart area with no active chart. It shows one guidance label taken from
 * the guide object, and callers can hide or show that label.
 */
package lanvivan.client.horc;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <p>タイトル: 使用率監視機能のアクティブでないチャートエリア用パネルクラス</p>
 *
 * <p>説明: アクティブなチャートでない場合、このパネルがチャートエリア用に設定されます。<br>
 */


public class RJUsgAreaPanel
	extends JPanel {
	JLabel jLabel1 = new JLabel( );

	RJRmcpGuide RJHorcGuide;

	public RJUsgAreaPanel( RJRmcpDataControl RJRCDATAControl ) {
		// Any failure here, including a missing guide, is only printed, and the panel is left
		// without its label.
		try {
			this.RJHorcGuide = RJRCDATAControl.getRmcpGuide( );
			jbInit( );
		}
		catch ( Exception e ) {
			e.printStackTrace( );
		}
	}
	void jbInit( ) throws Exception {
		this.jLabel1.setText( RJHorcGuide.UsgChartNot.getGuidance( ) );
		this.jLabel1.setBounds( new Rectangle( 4, 1, 188, 28 ) );
		// With a null layout the label keeps the fixed bounds set above and does not resize with
		// the panel.
		this.setLayout( null );
		this.add( jLabel1, null );
	}

	/**
	 * ラベル表示非表示を設定します。
	 * @param vtflg 表示する場合true
	 */
	public void setVisibleTitle( boolean vtflg ) {
		if ( true == vtflg ) {
			this.jLabel1.setVisible( true );
		}
		else if ( false == vtflg ) {
			this.jLabel1.setVisible( false );
		}
	}
}
