/*
 * Provides the common base for the CVS dialogs. It keeps the starting size, the title, the shared
 * RJCVSMakeData and an integer status, and it builds the pieces that subclasses assemble: the
 * title strip, bordered panels, the VDEV list panel and a set of 100 by 24 buttons. Each button
 * calls a click handler here, and the handlers call the overridable BackInformation, OKInformation
 * and NextInformation hooks before disposing. A subclass thus supplies the data handling while the
 * close sequence stays in this class. A subclass builds its content first and then calls init,
 * which sizes, titles and centres the window and enforces the starting size as a minimum.
 */
package lanvivan.client.cvs.dlg;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.cvs.data.RJCVSApplyPGInfo;
import lanvivan.client.cvs.data.RJCVSMakeData;
import lanvivan.client.data.RJDataControl;

/* ****************************************************************** */
/*      class Discription                                             */
/*              CVS TOP DLG											  */
/* ****************************************************************** */
public class RJCVSDlg
		extends JDialog
		implements RJCVSMacro{

	/**
	 * Starting width and height; the resize listener in init also uses them as the smallest size
	 * allowed.
	 */
	private int iwidth = 0;						//	Widthサイズ
	private int	iHeight = 0;					//	Heightサイズ
	/**
	 * Busy flag, stored and returned only through setDoing and getDoing.
	 */
	private boolean	m_Doing = false;			//	処理中フラグ
	/////////////////////////////////////////////////////////////////
	private String MainTitle;					//	タイトル
	/////////////////////////////////////////////////////////////////
	private int iDlgStatus;

	/**
	 * Shared data model read by getVDEVLabel, isAttrDlgShow and subclasses; it must be set before
	 * any of them run.
	 */
	private RJCVSMakeData		MakeData;

	public RJCVSDlg( Frame owner
					,int iwidth
					,int iHeight
					,String MainTitle
					,RJCVSMakeData MakeData ){

		// This constructor always makes the dialog modal, so showing it blocks the caller until a
		// handler disposes it. The next constructor lets the caller choose.
		super( owner , true );

		this.iwidth		= iwidth;
		this.iHeight	= iHeight;
		this.MainTitle	= MainTitle;

		this.MakeData = MakeData;
	}
	public RJCVSDlg( Frame owner
					,int iwidth
					,int iHeight
					,String MainTitle
					,RJCVSMakeData MakeData
					,boolean isModal ){

		super( owner, isModal );

		this.iwidth		= iwidth;
		this.iHeight	= iHeight;
		this.MainTitle	= MainTitle;

		this.MakeData = MakeData;
	}

	/* ***********************************************************
	 * 		getJTitlePanel										*
	 *			Tactical StorageTitle							*
	 * *********************************************************** */
	public JPanel getJTitlePanel(){

		// The title strip is a 12 by 28 coloured block on the left, with the MainTitle label
		// filling the rest.
		JPanel jTacticalPanel = this.getComPanel();

		jTacticalPanel.add( this.getTitleMark()
						   ,BorderLayout.WEST);

		jTacticalPanel.add( this.getTitleLabel()
						   ,BorderLayout.CENTER);

		return( jTacticalPanel );
	}
	/* ***********************************************************
	 * 		getTitleMark										*
	 * *********************************************************** */
	private JPanel getTitleMark(){

		JPanel jTacticalMark = new JPanel();
		jTacticalMark.setPreferredSize( new Dimension( 12 , 28 ) );

		jTacticalMark.setBackground( RJcGuide.color( "CVS/COMclrEspBlue1" ) );

		return( jTacticalMark );
	}
	/* ***********************************************************
	 * 		getTitleLabel
	 *			Title Label										*
	 * *********************************************************** */
	private JLabel getTitleLabel(){

		JLabel jTitleLabel = new JLabel();
		jTitleLabel.setOpaque(false);

		// MainTitle appears only in this label; init gives the window's title bar a fixed guide
		// text instead.
		jTitleLabel.setText( this.MainTitle );

		jTitleLabel.setFont( RJComFont.dlgTitleFont );

		return( jTitleLabel );
	}
	/* ***********************************************************
	 * 		VDEV Panel
	 *			get VDEV Panel									*
	 * *********************************************************** */
	public JPanel getJVDEVPanel(){

		JPanel jStoragePanel = this.getComPanel();

		JLabel jVDEVLabel = this.getVDEVLabel();

		// The parity-group caption is paired with a label showing the VDEV name from the PGInfo of
		// MakeData.
		RJcListPanel jListPanel = this.getListPanel(	RJcGuide.text( "COMMON/ParityGroup" )
									   ,jVDEVLabel );

		jStoragePanel.add( jListPanel );

		return( jStoragePanel );
	}
	/* ***********************************************************
	 * 		get VDEV Label
	 *			get VDEV Label									*
	 * *********************************************************** */
	private JLabel getVDEVLabel(){

		// Both MakeData and its PGInfo must be non-null here, or this line or the next throws a
		// NullPointerException.
		RJCVSApplyPGInfo	PGInfo = this.MakeData.getPGInfo();

		JLabel jLabel = new JLabel( PGInfo.getVDEVName() );

		return( jLabel );
	}
	/* ***********************************************************
	 *
	 * @param owner
	 * @throws java.lang.Exception
	 * *********************************************************** */
	public void init(Frame owner) throws Exception {

		// The starting size is applied and the status is reset to 0. Cancel and Close leave the
		// status alone, so a dialog they close reports 0 unless a later step changed it.
		this.setBounds( new Rectangle( 150 , 150 , this.iwidth , this.iHeight ) );
		this.setSize( this.iwidth , this.iHeight );
		this.setIDlgStatus( 0 );
		this.setResizable( false );
		// Together with DO_NOTHING_ON_CLOSE, this means the window's close control does not
		// dispose the dialog, so the dialog ends only through its button handlers.
		this.disableEvents( AWTEvent.WINDOW_EVENT_MASK );
		this.setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );

		this.setResizable( true );

		this.setTitle( RJcGuide.text( "COMMON/DialogTitle" ) );
		/* *********************************************************** */
		/*		リスナーを登録											*/
		/* *********************************************************** */
		// Resizeサイズ変更イベント
		this.addComponentListener( new ComponentListener() {

			public void componentResized( ComponentEvent e ) {

				if ( e.getID() == ComponentEvent.COMPONENT_RESIZED ) {
					// Any resize below the starting size is undone. For a 600 by 500 minimum,
					// shrinking to 400 by 300 sets it back to 600 by 500, and 700 by 450 becomes
					// 700 by 500. The setSize call fires another resize event only if the size
					// actually changes, and that second pass leaves it as is.
					int moveWidth = RJCVSDlg.this.getWidth() < RJCVSDlg.this.iwidth ? RJCVSDlg.this.iwidth : RJCVSDlg.this.getWidth();
					int moveHeight = RJCVSDlg.this.getHeight() < RJCVSDlg.this.iHeight ? RJCVSDlg.this.iHeight : RJCVSDlg.this.getHeight();
					RJCVSDlg.this.setSize( moveWidth , moveHeight );
				}
			}
			@Override
			public void componentMoved( ComponentEvent e ) {
			}
			@Override
			public void componentShown( ComponentEvent e ) {
			}
			@Override
			public void componentHidden( ComponentEvent e ) {
			}
		} );

		// Placement is computed after the size is set, because the centring arithmetic uses
		// getSize.
		this.setLocation( this.calcDialogLocation() );
	}
	/* **************************************************** */
	/*  Function                                            */
	/*      calcDialogLocation                              */
	/*  Description                                         */
	/*		ダイアログのセンターに表示する                  */
	/* **************************************************** */
	protected Point calcDialogLocation(){
		/* 中央取得 */
		Point CenterPoint = null;
		/* 親の設定 */
		Window owner = this.getOwner();

		// With a showing owner, the dialog is centred on the owner. Example: owner at (100, 100) with
		// size 800 x 600 and a 600 x 500 dialog gives (200, 150). A dialog larger than its owner
		// gets a smaller, possibly negative, offset.
		if( owner != null && owner.isShowing() ){
			/* 親が存在する場合 */
			/* 親の座標の位置取得 */
			CenterPoint = owner.getLocationOnScreen();
			/* SIZEサイズ */
			Dimension ownerSize = owner.getSize();
			/* dialogサイズ(この場合ＤＬＧ指定した値) */
			Dimension DlgSize = this.getSize();
			/* サイズ取得 */
			CenterPoint.x += ( ownerSize.width - DlgSize.width ) / 2;
			CenterPoint.y += ( ownerSize.height - DlgSize.height ) / 2;

			CenterPoint = new Point( CenterPoint );
		}
		else{
			// With no owner, or an owner that is not showing, the dialog is centred on the screen.
			// getSize returns a copy, so clamping it to the screen only keeps the offset from
			// going negative and does not resize the dialog. For example, a 1920 by 1080 screen
			// and a 600 by 500 dialog give (660, 290).
			Toolkit kit = Toolkit.getDefaultToolkit();
			/* 画面界サイズ */
			Dimension ScrnSize = kit.getScreenSize();
			/* dialogサイズ(この場合ＤＬＧ指定した値) */
			Dimension DlgSize = this.getSize();

			if ( DlgSize.height > ScrnSize.height ) {
				DlgSize.height = ScrnSize.height;
			}
			if ( DlgSize.width > ScrnSize.width ) {
				DlgSize.width = ScrnSize.width;
			}
			CenterPoint	 = new Point( ( ScrnSize.width - DlgSize.width ) / 2
									 ,( ScrnSize.height - DlgSize.height ) / 2 );
		}

		return( CenterPoint );
	}

	/**************************************************************
	 *		テーブルヘッダのクリック
	 *				前処理
	 */
	void tblHeaderClicked( MouseEvent e ){
		/***********************************************************
		 *			属性情報							*
		 */
		int columnIndex = e.getX();
		JTable table = ((JTableHeader) e.getSource()).getTable();
		TableColumnModel columnModel = table.getColumnModel();
		// The click's x pixel becomes a view column and then a model column. A click past the last
		// column gives -1, which convertColumnIndexToModel passes through unchanged.
		columnIndex = table.convertColumnIndexToModel(columnModel.getColumnIndexAtX( columnIndex ));
		// Only the first click of a sequence sorts, so a double click sorts once. A new sorter is
		// created for each click and given the model column.
		if ((e.getClickCount() == 1) && (columnIndex != -1)) {
			new RJComTableSorterEx( table
								   ,true ).Sort( columnIndex );
		}
	}

	/* ***********************************************************
	 * 		Next Button
	 *			Next ボタン										*
	 * *********************************************************** */
	public JButton getNextBtn(){

		// Every button factory returns a new 100 by 24 button whose text and tooltip use the same
		// key, and whose action calls the matching click handler. To change a button's behaviour,
		// a subclass overrides that handler or its hook.
		JButton jButton = new JButton();
		jButton.setPreferredSize( new Dimension( 100 , 24 ) );

		jButton.setText( RJcGuide.text( "COMMON/Next" ) );
		jButton.setToolTipText( RJcGuide.text( "COMMON/Next" ) );

		jButton.addActionListener( new java.awt.event.ActionListener() {

							public void actionPerformed( ActionEvent event ) {

								Next_Click();
							}
				} );

		return( jButton );
	}
	/* ***********************************************************
	 * 		Cancel Button
	 *			Camcel ボタン									*
	 * *********************************************************** */
	public JButton getCancelBtn(){

		JButton jButton = new JButton();
		jButton.setPreferredSize( new Dimension( 100 , 24 ) );

		jButton.setText( RJcGuide.text( "COMMON/CancelBtn" ) );
		jButton.setToolTipText( RJcGuide.text( "COMMON/CancelBtn" ) );

		jButton.addActionListener( new java.awt.event.ActionListener() {

							public void actionPerformed( ActionEvent event ) {

								Cancel_Click();
							}
				} );

		return( jButton );
	}
	/* ***********************************************************
	 * 		Close Button
	 *			Close ボタン									*
	 * *********************************************************** */
	public JButton getCloseBtn(){

		JButton jButton = new JButton();
		jButton.setPreferredSize( new Dimension( 100 , 24 ) );

		jButton.setText( RJcGuide.text( "COMMON/Close" ) );
		jButton.setToolTipText( RJcGuide.text( "COMMON/Close" ) );

		jButton.addActionListener( new java.awt.event.ActionListener() {

							public void actionPerformed( ActionEvent event ) {

								Close_Click();
							}
				} );

		return( jButton );
	}
	/* ***********************************************************
	 * 		Back Button
	 *			Back ボタン										*
	 * *********************************************************** */
	public JButton getBackBtn(){

		JButton jButton = new JButton();
		jButton.setPreferredSize( new Dimension( 100 , 24 ) );

		jButton.setText( RJcGuide.text( "COMMON/Back" ) );
		jButton.setToolTipText( RJcGuide.text( "COMMON/Back" ) );

		jButton.addActionListener( new java.awt.event.ActionListener() {

							public void actionPerformed( ActionEvent event ) {

								Back_Click();
							}
				} );

		return( jButton );
	}
	/* ***********************************************************
	 * 		Del Button
	 *			Delete ボタン									*
	 * *********************************************************** */
	public JButton getDelBtn(){

		JButton jButton = new JButton();
		jButton.setPreferredSize( new Dimension( 100 , 24 ) );

		jButton.setText( RJcGuide.text( "COMMON/Delete" ) );
		jButton.setToolTipText( RJcGuide.text( "COMMON/Delete" ) );

		jButton.addActionListener( new java.awt.event.ActionListener() {

							public void actionPerformed( ActionEvent event ) {

								Del_Click();
							}
				} );

		return( jButton );
	}
	/* ***********************************************************
	 * 		Clr Button
	 *			Clear ボタン									*
	 * *********************************************************** */
	public JButton getClrBtn(){

		JButton jButton = new JButton();
		jButton.setPreferredSize( new Dimension( 100 , 24 ) );

		jButton.setText( RJcGuide.text( "COMMON/Clear" ) );
		jButton.setToolTipText( RJcGuide.text( "COMMON/Clear" ) );

		jButton.addActionListener( new java.awt.event.ActionListener() {

							public void actionPerformed( ActionEvent event ) {

								Clr_Click();
							}
				} );

		return( jButton );
	}
	/* ***********************************************************
	 * 		Set Button
	 *			Set ボタン										*
	 * *********************************************************** */
	public JButton getSetBtn(){

		JButton jButton = new JButton();
		jButton.setPreferredSize( new Dimension( 100 , 24 ) );

		jButton.setText( RJcGuide.text( "COMMON/Set" ) );
		jButton.setToolTipText( RJcGuide.text( "COMMON/Set" ) );

		jButton.addActionListener( new java.awt.event.ActionListener() {

							public void actionPerformed( ActionEvent event ) {

								Set_Click();
							}
				} );

		return( jButton );
	}
	/* ***********************************************************
	 * 		Rel Button
	 *			Release ボタン									*
	 * *********************************************************** */
	public JButton getRelBtn(){

		JButton jButton = new JButton();
		jButton.setPreferredSize( new Dimension( 100 , 24 ) );

		jButton.setText( RJcGuide.text( "CVS/Release" ) );
		jButton.setToolTipText( RJcGuide.text( "CVS/Release" ) );

		jButton.addActionListener( new java.awt.event.ActionListener() {

							public void actionPerformed( ActionEvent event ) {

								Relase_Click();
							}
				} );

		return( jButton );
	}
	/* ***********************************************************
	 * 		OK Button
	 *			OK ボタン										*
	 * *********************************************************** */
	public JButton getOKBtn(){

		JButton jButton = new JButton();
		jButton.setPreferredSize( new Dimension( 100 , 24 ) );

		// Unlike the other buttons, the OK caption comes from an RJComUty constant rather than
		// from guide text.
		jButton.setText( RJComUty.CAPTION_MSG_OK );
		jButton.setToolTipText( RJComUty.CAPTION_MSG_OK );

		jButton.addActionListener( new java.awt.event.ActionListener() {

							public void actionPerformed( ActionEvent event ) {

								OK_Click();
							}
				} );

		return( jButton );
	}
	/* ***********************************************************
	 *		OKボタン押下
	 * *********************************************************** */
	public void OK_Click(){

		// The hook runs before dispose, so the subclass can still read the dialog's state. Its
		// boolean result is ignored, and status 6 is set whatever it returns.
		this.OKInformation();
		this.setIDlgStatus( 6 );
		super.dispose();
	}
	/* ***********************************************************
	 *		Setボタン押下
	 * *********************************************************** */
	public void Set_Click(){
	}
	/* ***********************************************************
	 *		Releaseボタン押下
	 * *********************************************************** */
	public void Relase_Click(){
	}
	/* ***********************************************************
	 *		Clearボタン押下
	 * *********************************************************** */
	public void Clr_Click(){
	}
	/* ***********************************************************
	 *		deleteボタン押下
	 * *********************************************************** */
	public void Del_Click(){
	}
	/* ***********************************************************
	 *		Nextボタン押下
	 * *********************************************************** */
	public void Next_Click(){
		// A false result from NextInformation keeps the dialog open, and the status stays as the
		// hook left it.
		if(this.NextInformation()){
			super.dispose();
		}
	}
	/* ***********************************************************
	 *		Cancelボタン押下
	 * *********************************************************** */
	public void Cancel_Click(){
		// Cancel, like Close, disposes without touching iDlgStatus, so the caller sees the last
		// value that was set.
		super.dispose();
	}
	/* ***********************************************************
	 *		Closeボタン押下
	 * *********************************************************** */
	public void Close_Click(){
		super.dispose();
	}
	/* ***********************************************************
	 *		Backボタン押下
	 * *********************************************************** */
	public void Back_Click(){
		// BackInformation runs first so that a subclass can record its status before the dialog is
		// disposed.
		this.BackInformation();
		super.dispose();
	}
	/* ***********************************************************
	 *		画面値温存処理（戻る）
	 * *********************************************************** */
	public void BackInformation(){
		/* 画面クラスにてオーバーライド */
	}
	/* ***********************************************************
	 *		画面値温存処理（ＯＫ）
	 * *********************************************************** */
	public boolean OKInformation(){
		return( true );
	}
	/* ***********************************************************
	 *		画面値温存処理（次へ）
	 * *********************************************************** */
	public boolean NextInformation(){
		// The default true lets Next_Click close the dialog; an override can return false to keep
		// it open.
		return( true );
	}
	/* ***********************************************************
	 * 		setter / getter  /   and etc
	 * *********************************************************** */
	public void setDoing( boolean Doing ){	// 処理中セット
		this.m_Doing = Doing;
	}
	public boolean getDoing(){				// 処理中ゲット
		return( this.m_Doing );
	}
	public int getIDlgStatus(){
		return iDlgStatus;
	}
	public void setIDlgStatus(int status){
		// The values set in these dialogs are 0 from init, 2, 3 or 4 from the detail dialog's Back
		// and 6 from OK; this class attaches no other meaning to them.
		this.iDlgStatus = status;
	}
	public RJCVSMakeData getMakeData(){
		return( this.MakeData );
	}
	public void setMakeData(RJCVSMakeData MakeData){
		this.MakeData = MakeData;
	}

	/* ********************************************************************* */
	/* RJComPanel														 	 */
	/*		コモンパネルの生成                                               */
	/* ********************************************************************* */
	public JPanel getComPanel(){

		// Each call returns a new panel, so callers never share one. BorderLayout lets callers
		// place children by region, and the 2-pixel empty border spaces the panel from its
		// neighbours.
		JPanel jPanel = new JPanel();

		jPanel.setLayout( new BorderLayout() );

		Border border = BorderFactory.createEmptyBorder( 2 , 2 , 2 , 2 );

		jPanel.setBorder( border );

		return( jPanel );
	}
	/* **************************************************** */
	/*  Function											*/
	/*		getListPanel									*/
	/*  Discription											*/
	/*															*/
	/* **************************************************** */
	public RJcListPanel getListPanel( String  lowerCpt
									 ,JComponent   needAstar ){

		RJcListPanel        jPanel = new RJcListPanel();

		// One caption and component entry is added, and completed is called on the panel before it
		// is returned.
		jPanel.addEntry( lowerCpt
						,needAstar );

		jPanel.completed();

		return( jPanel );
	}
	/*	Administrator用											*/
	public boolean isAdministrator(){

		RJDataControl dc = RJDataControl.getDataControl();

		// Asks the RMI object of the data-control singleton on every call, so the answer is not
		// cached.
		return( dc.getRMIObject().isAdministrator() );
	}
	/*	アトリビュートダイアログが表示できるか					*/
	public boolean isAttrDlgShow(){

		boolean isShow = false;

		// The result is true only for an administrator whose box status, derived from getIFB4, is
		// neither 2 nor 3, and whose set-data value is not 2 with the attribute flag still false.
		// For example, an administrator with box status 1, set-data 1 and flag false gets true,
		// while set-data 2 gives false.
		if( isAdministrator() ){
			int iBoxFB4 = this.getMakeData().getPGElement().getIFB4();
			int boxSts = RJCVSComUty.getBoxStatus( iBoxFB4 );

			if( boxSts == 2
					|| boxSts == 3 ){
				isShow = false;
			}
			else{
			if( this.getMakeData().getISetData() != 2 && this.getMakeData().isBAttriFlg() == false ){
				isShow = true;
			}else{
				isShow = false;
			}
			}
		}

		return( isShow );
	}
	public void hide(){

		// setVisible(false) also reaches this override through Component. The owner is enabled
		// while the dialog hides, and its earlier enabled state is restored right after.
		Window owner=this.getOwner();

		boolean ownerEnabled=owner.isEnabled();

		owner.setEnabled( true );

		super.hide();

		owner.setEnabled( ownerEnabled );
	}
	/*	End Class Data											*/
}
