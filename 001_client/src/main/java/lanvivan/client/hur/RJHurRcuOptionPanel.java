/*
 * Extends the inherited RCU option panel. It hides the round-trip time label and panel and
 * disables the min-paths field. Its Set handler checks the RIO time and writes the entered values
 * into one of two request objects. Every constructor calls the matching superclass constructor and
 * then dsp_jbInit. With PaneFlg 1 the values go into the add-RCU request rcuopt, which is then
 * merged into Reg_rcuopt. Otherwise they go into the option-change request chgrcu. Both paths
 * force the channel type to 1 and close the dialog.
 */
package lanvivan.client.hur;

import java.awt.event.ActionEvent;

import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.horc.RJHORCRcuOptionPanel;
import lanvivan.client.horc.RJHorcSetRcuOption;
import lanvivan.client.horc.RJRmcpComPanel;
import lanvivan.client.horc.RJRmcpDataControl;
import lanvivan.client.horc.RJRmcpMacro;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPChangeRCUOption;

// === Class Outline =================================================================
//
// RCUオプションパラメータ表示パネルクラス
//
// ===================================================================================

//=====================================================================================
// The Class Declaration.
//=====================================================================================
public class RJHurRcuOptionPanel extends RJHORCRcuOptionPanel implements RJRmcpMacro
{
// ===================================================================================
// Class Methods.
// ===================================================================================
	//===============================================
	// Constructor
	//===============================================
	public RJHurRcuOptionPanel( RJRmcpDataControl rmcpDataCtl,
								RMCPAddRCU rcuopt,
								RMCPAddRCU Reg_rcuopt,
								RJRmcpComPanel common,
								RJHorcSetRcuOption rcumsd,
								int PaneFlg,
								RJComModalDialog optPane )
	{
		super( rmcpDataCtl, rcuopt, Reg_rcuopt, common, rcumsd, PaneFlg, optPane );
		// Runs after the superclass constructor, so this panel's hiding and disabling are applied
		// to the panel the superclass has already built.
		dsp_jbInit();
	}

	/**
	 * Same as the first constructor, except that AddPaneFlg is passed through to the superclass
	 * constructor.
	 */
	public RJHurRcuOptionPanel( RJRmcpDataControl rmcpDataCtl,
								RMCPAddRCU rcuopt,
								RMCPAddRCU Reg_rcuopt,
								RJRmcpComPanel common,
								RJHorcSetRcuOption rcumsd,
								int PaneFlg,
								RJComModalDialog optPane,
								int AddPaneFlg )
	{
		super( rmcpDataCtl, rcuopt, Reg_rcuopt, common, rcumsd, PaneFlg, optPane, AddPaneFlg );
		dsp_jbInit();
	}

	/**
	 * Option-change form: it receives an RMCPChangeRCUOption request instead of add-RCU data and
	 * gives no PaneFlg of its own.
	 */
	public RJHurRcuOptionPanel( RJRmcpDataControl rmcpDataCtl,
								RJRmcpComPanel common,
								RMCPChangeRCUOption chgrcu,
								RJComModalDialog optPane )
	{
		super( rmcpDataCtl, common, chgrcu, optPane );
		dsp_jbInit();
	}

	//===============================================
	//[Set] Button
	//===============================================
	public void jButton_Set_actionPerformed( ActionEvent e )
	{
		putLog( sTRCKey, "[Set]", "<<Start>> Key check", 0 );

		// =====================================
		// テキストフィールド入力範囲チェック
		// =====================================
		check.setErrorFlg( true );
		// The error flag is set to true before the check, and values are saved only if it is still
		// true afterwards. Only the RIO time is checked, for 10 through 100. The min-paths field
		// gets no check because dsp_jbInit disables it.
		check.CheckInputRange( jText_RIOTime, 10, 100 );

		// =====================================
		// 設定値保存
		// =====================================
		if( check.getErrorFlg() ){
			// PaneFlg 1 is the add-RCU flow: the text values go into rcuopt, and SetAddRcuData
			// then merges rcuopt into the registered data Reg_rcuopt.
			if( PaneFlg == 1 ){
				rcumsd.SetPathFromPopUp( rcuopt, jText_MinPaths.getText() );
				rcumsd.SetTimeFromPopUp( rcuopt, jText_RIOTime.getText() );
				// Set after the text values are copied in. A value of 1 is what the table builders
				// in RJHurRmcpGetRCUInfo show as the fibre channel type.
				rcuopt.RCUOption.ESCONorFIBRE = 1;
				rcumsd.SetAddRcuData( Reg_rcuopt, rcuopt );
			} else {
				// Option Changeの処理
				//
				RJHorcSetRcuOption rcumsd	= new RJHurSetRcuOption( super.getRmcpDataCtl() );
				RMCPAddRCU	addrcuPara	= null;
				// In the change flow the local rcumsd, an RJHurSetRcuOption built from the
				// inherited data control, hides the field of the same name. The values go into
				// chgrcu rather than rcuopt.
				rcumsd.SetPathFromPanel( chgrcu, jText_MinPaths.getText() );
				rcumsd.SetTimeFromPanel( chgrcu, jText_RIOTime.getText() );
				chgrcu.RCUOption.ESCONorFIBRE = 1;
			}

			// =====================================
			// 画面クローズ
			// =====================================
			optPane.dispose();
			// The dialog is disposed first; paramSetEnd(true) then reports a completed set to the
			// owning panel.
			pane.paramSetEnd( true );
			check = null;

			putLog( sTRCKey, "[Set]", "((End)) Set data", 0 );

		}
	}


	/*****************************************
	 *		コンポーネント設定初期化
	 *****************************************/
	public void dsp_jbInit()
	{
		//
		// 隠蔽コンポーネント
		//

		//==========================
		//RT Timeコンポーネント
		// RT Time Component
		//==========================
		jPanel_Label3.setVisible( false );
		// The round-trip time label and its panel are both hidden, so the field does not show on
		// this panel.
		jPanel_RtTime.setVisible( false );

		//=================================
		//割当てパス数　非コンポーネント化
		//=================================
		jText_MinPaths.setEnabled( false );
	}

}
