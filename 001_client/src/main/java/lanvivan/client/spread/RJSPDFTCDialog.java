/*
 * Modal dialog that lets the user pick a local file and either upload its lines to the server or
 * download configuration lines from the server into it, depending on m_Kind. The constructor
 * chooses the filter panel from the function code, then builds the layout with a title on top, the
 * filter panel in the centre and the buttons at the bottom. Show loads the last used path from a
 * settings file under java.home, fills the path field, centres the dialog and displays it. Each
 * button action disables the controls, runs chkMyLock, validates the path through ExportCheck or
 * ImportCheck, then sends the request through RJDataControl and waits for its two-value end
 * status. On success the field text is written back to the settings file and bEndStatus is set
 * before the dialog closes.
 */
package lanvivan.client.spread;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.rmi.RemoteException;
import java.security.AccessControlException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcAbsGuideConst;
import lanvivan.client.com.RJcButton;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcDlgMainTitlePanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcSouthPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.data.FTFileData;

public class RJSPDFTCDialog extends RJComModalDialog implements RJSPDGuideDef {
    private String dialogName = null;
    public static final int RIGHT = 0;
    public static final int LEFT  = 1;
    private Vector buttonVector = null;
    private int dummyPosition = RIGHT;
    private Point dialogLocation = null;
    /**
     * Created by initPPCompo according to m_Function. It supplies the path field, the reference
     * button, the dialog name, the dialog size, the filter values and the default file name, so it
     * must exist before initInstance runs.
     */
    RJSPDFilterCompo filterPanel = null;
	private RJDataControl m_DataControl;
	private RJSPDGetData   m_SPDGetData;

	protected int m_Kind; //b 2:Import / それ以外:Export
	
	/**
	 * Not created here but taken from filterPanel, so the dialog and the panel read and write the
	 * same field.
	 */
	private JTextField m_FilePathText = null;
	private JButton m_ImpExpBtn = null;
	private JButton m_ExitBtn = null;

	/**
	 * Function code 0, 1 or 2 chooses the filter panel and is passed unchanged to the server
	 * download and upload calls.
	 */
	protected int m_Function;
	/**
	 * Set to true only after a successful import or export; closing the dialog any other way
	 * leaves it false.
	 */
	public boolean bEndStatus = false;
	/**
	 * Normalized path produced by ExportCheck or ImportCheck (trimmed, and with ".spd" appended on
	 * export) and used for the actual file I/O, while the settings file stores the raw field text.
	 */
	protected String m_strFilePath;

	/**
	 * Static and empty until Show sets it, so it is shared by every instance, and LoadSettings and
	 * WriteSetting depend on Show having run first.
	 */
	protected static String m_stSettingFile ="";

	/**
	 * Any exception during construction is only printed, so the dialog can be left partly built.
	 */
	public RJSPDFTCDialog(Frame parent,RJDataControl Dc,int kind,int function) {
		super(parent, true);

		m_DataControl = Dc;
		
    	m_Function=function;
		m_Kind=kind;

		try	{

            m_SPDGetData=new RJSPDGetData(m_DataControl);
            
            // initPPCompo must run before initInstance, because the layout code reads filterPanel
            // and m_FilePathText.
            initPPCompo(m_Function);
			initInstance();		
			
			setResizable(false);
		}
		catch(Exception e) {
			 e.printStackTrace();
		}
	}

    /**
     * Maps function 0, 1 and 2 to their specific filter components; any other value falls back to
     * the base RJSPDFilterCompo.
     */
    private void initPPCompo(int function) {
        switch (function) {
        case 0:
            filterPanel = new RJSPDLunmFilterCompo(m_DataControl, this);
            break;
        case 1:
            filterPanel = new RJSPDUvmFilterCompo(m_DataControl, this);
            break;
        case 2:
            filterPanel = new RJSPDVrFilterCompo(m_DataControl, this);
            break;
        default:
            filterPanel = new RJSPDFilterCompo(m_DataControl, this);
        }
        m_FilePathText = filterPanel.m_FilePathText;
    }
	
	protected JPanel createCenterComponent() {
    	// create panel displayed in SPREAD Area Filter 
        JPanel centerPanel = new JPanel(new BorderLayout());
        centerPanel.setBackground(RJcGuide.color("SPREAD/FilterBgClr"));
        centerPanel.add(filterPanel, BorderLayout.CENTER);

        return centerPanel;
    }

	/**
	 * Called instead of setVisible to prepare the path field and the position before the dialog is
	 * shown.
	 */
	public void Show(){

		
		try {
			// Builds the settings path with a backslash separator, e.g. java.home "C:\jre" gives
			// "C:\jre\FTClient.ftcset". If reading the property is denied, Show returns without
			// displaying anything.
			m_stSettingFile = System.getProperty("java.home") + "\\"+"FTClient.ftcset";
		}
		catch(java.security.AccessControlException e)
		{
			e.printStackTrace();
			System.out.println("[SPREAD]:AccessControlExceptionError:" + e.getMessage());
			return;
		}

		// The last saved path is passed through the panel's setDefaultFileName, and the result
		// becomes the initial field text.
		String strFileName =LoadSettings();

		strFileName = setDefaultFileName(strFileName);

		m_FilePathText.setText(strFileName);
	
	
		// Must follow setText, because the enable state depends on whether the field is empty.
		setBtnEnabled();	
		// Runs after initInstance has set the size, so the centring uses the final dialog size.
		setLocation(getDialogLocation());
		
		super.setVisible(true);
	}

    /**
     * Closes without any server call, so bEndStatus stays false.
     */
    void OnExit(ActionEvent e) {
        dispose();
    }


	/**
	 * Returns the last line of the settings file, e.g. lines "a" then "b" give "b". It returns ""
	 * when the file is missing or unreadable or when ready() reports nothing to read, and errors
	 * are only logged.
	 */
	protected static String LoadSettings()
	{
		String Str_Buff ="";
		try {
			String line ="";
			BufferedReader in=new BufferedReader(new FileReader(m_stSettingFile));
			if(in != null) 
			{
				if(in.ready())
				{
					while ((line=in.readLine()) != null)
					{
						Str_Buff = line;
					}
				}
			}
			in.close();
		}
		catch(Exception e2)
		{
			System.out.println("[SPREAD]:FilePath:" + m_stSettingFile);
			System.out.println("[SPREAD]:LoadSettings()ERROR:" + e2.getMessage());
		}
		return Str_Buff;
		
	}


	/**
	 * Overwrites the file with a single line (append is false), which LoadSettings then returns as
	 * its last line. Failures are logged and never shown to the user.
	 */
	public static void WriteSetting(String strpath)
	{
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new FileWriter(m_stSettingFile, false));
			out.write(strpath);
			out.newLine();
			out.flush();
			out.close();
		}
		catch(Exception e2)
		{
			System.out.println("[SPREAD]:FilePath:" + m_stSettingFile);
			System.out.println("[SPREAD]:WriteSetting()ERROR:" + e2.getMessage());
		}
		finally
		{
			// Closes again in case the write failed before close; closing an already closed writer
			// has no effect.
			if (out != null) try { out.close(); } catch (IOException e3) {}
		}
	}

	protected void onExport(ActionEvent e){

		// Element 0 is the status code, where 0 means success; on failure the pair is passed to
		// RJCom.getMsg to pick the message.
		int[] int_status = { 0, 0 };

		// The filter is read before the controls are locked; its first two values become the
		// download arguments.
		short[] PeriodType = filterPanel.getFilter();

		//b カーソルBUSY設定start
		this.setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
	
		//b 画面ロック
		setButton(false);

		// A nonzero result means chkMyLock has already shown a message and disposed the dialog, so
		// only the controls and cursor are restored here.
		if(chkMyLock() != 0){
			setButton(true);
			this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			return;
		}

		try
		{
			// Passing null makes ExportCheck take the path from the field and ask before
			// overwriting. On failure it has already shown the message and re-enabled the
			// controls; it also throws when the user cancels the overwrite.
			ExportCheck(null);
		}
		catch(RJSPDFTCException rjp)
		{
			setButton(true);

			//b カーソルBUSY解除
			this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			return;
		}

		//b 処理中に設定
		m_SPDGetData.WaitControl();

		// The call order is WaitControl, then the request, then waitDC, then getEndStatus, so the
		// status is read only after the wait returns.
		m_DataControl.getFTConfigureDownload(m_Function, PeriodType[0], PeriodType[1]);

		//b 待ち
		m_DataControl.waitDC();

		//b リターンステータス取得
		ArrayList list_status = m_DataControl.getEndStatus();

		//b エラーコード内部格納
		int_status[0] = ((Integer)list_status.get(0)).intValue();
		// The end status list must hold at least two Integer elements.
		int_status[1] = ((Integer)list_status.get(1)).intValue();

		//b 正常時の処理 
		if(int_status[0]==0){
			// Each element of strData is written as one line of the target file.
			FTFileData ftdata=m_DataControl.getFTConfigureDownloadData();
			BufferedWriter out = null;
			try {
				// FileWriter without append truncates an existing file; ExportCheck has already
				// asked the user to confirm the overwrite.
				out = new BufferedWriter(new FileWriter(m_strFilePath));
				for (int i = 0; i < ftdata.strData.length; i++) {
					out.write(ftdata.strData[i]);
					out.newLine();
				}
				out.flush();
				out.close();
				// Saves the field text rather than m_strFilePath, so an appended ".spd" is not
				// stored.
				WriteSetting(m_FilePathText.getText());
				dispose();
				bEndStatus = true;				
			}	catch (RemoteException ex1) {
					ex1.printStackTrace();
					RJDataMsg msgdata = RJCom.getMsg(m_DataControl, 8110,5634);
					Object[] objs = { RJComUty.CAPTION_MSG_OK };
					RJComDialog.show(this, msgdata, 0,objs, objs[0]);
					dispose();
			}
			catch (IOException exi) {
				exi.printStackTrace();
				RJDataMsg msgdata = RJCom.getMsg(m_DataControl, 8110,5775);
				Object[] objs = { RJComUty.CAPTION_MSG_OK };
				RJComDialog.show(this, msgdata, 0,objs, objs[0]);
				setButton(true);
			}
			catch (NullPointerException exn) {
				exn.printStackTrace();
				RJDataMsg msgdata = RJCom.getMsg(m_DataControl, 8110,5634);
				Object[] objs = { RJComUty.CAPTION_MSG_OK };
				RJComDialog.show(this, msgdata, 0,objs, objs[0]);
				dispose();
			}
			catch (Exception ex) {

			}
			finally {
				if (out != null) try { out.close(); } catch (IOException e2) {}
			}

		}
		else {

			// A server-side failure is mapped through its status pair to a message, and the dialog
			// is closed.
			RJDataMsg msgdata = RJCom.getMsg(m_DataControl, int_status[0],int_status[1]);
			Object[] objs = { RJComUty.CAPTION_MSG_OK };
			RJComDialog.show(this, msgdata, 0,objs, objs[0]);
			dispose();

		}

		// Reached on every path that gets past the two early returns, including after dispose.
		setButton(true);

		//b カーソルBUSY解除
		this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));

	}

	/**
	 * Reads the file in two passes: the first counts the lines to size FTFileData, and the second
	 * stores line i at strData[i] before the upload.
	 */
	protected void onImport(ActionEvent e){

        String dbgs = "";
        BufferedReader filein = null;
		int FileSize = 0;
		int[] int_status = { 0, 0 };

		//b カーソルBUSY設定start
		this.setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
		//b 画面ロック
		setButton(false);

		if(chkMyLock() != 0){
			setButton(true);
			this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			return;
		}

		try
		{
			ImportCheck(null);
		}
		catch(RJSPDFTCException rjp)
		{
			setButton(true);

			//b カーソルBUSY解除
			this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			return;
		}

		try {
			// First pass: only counts lines. When ready() reports nothing to read, the count stays
			// 0.
			filein = new BufferedReader( new FileReader( m_strFilePath ));
			if(filein != null) 
			{
				if(filein.ready())
				{
					while ((dbgs = filein.readLine()) != null)
					{
						FileSize++;
					}
				}
			}
			filein.close();
			FTFileData ftdata = new FTFileData(FileSize);
			// Reopens the file, because the first reader has been consumed and closed.
			filein=new BufferedReader(new FileReader(m_strFilePath));
			int i = 0;
			if(filein != null) 
			{
				if(filein.ready())
				{
					while ((dbgs = filein.readLine()) != null)
					{
						ftdata.strData[i++] = dbgs;
					}
				}
			}
			filein.close();

		//b 処理中に設定
			m_SPDGetData.WaitControl();

			// Uploads the collected lines for the current function, then waits before reading the
			// end status.
			m_DataControl.FTUpload(m_Function,ftdata);

			m_DataControl.waitDC();

			//b リターンステータス取得
			ArrayList list_status = m_DataControl.getEndStatus();
			//b エラーコード内部格納
			int_status[0] = ((Integer)list_status.get(0)).intValue();
			int_status[1] = ((Integer)list_status.get(1)).intValue();

			// A nonzero status shows the server message and closes the dialog. Otherwise the
			// controls are restored, the path is saved and the dialog closes with bEndStatus set.
			if(int_status[0]!=0){
				RJDataMsg msgdata = RJCom.getMsg(m_DataControl, int_status[0],int_status[1]);
				Object[] objs = { RJComUty.CAPTION_MSG_OK };
				RJComDialog.show(this, msgdata, 0,objs, objs[0]);
				dispose();
			}
			else {

				setButton(true);

				//b カーソルBUSY解除
				this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));

				WriteSetting(m_FilePathText.getText());
				dispose();
				bEndStatus=true;

			}
		}
		catch (RemoteException ex1) {
			ex1.printStackTrace();
			RJDataMsg msgdata = RJCom.getMsg(m_DataControl, 8110,5634);
			Object[] objs = { RJComUty.CAPTION_MSG_OK };
			RJComDialog.show(this, msgdata, 0,objs, objs[0]);
			dispose();
		}
		catch (IOException exi) {
			exi.printStackTrace();
			RJDataMsg msgdata = RJCom.getMsg(m_DataControl, 8110,5775);
			Object[] objs = { RJComUty.CAPTION_MSG_OK };
			RJComDialog.show(this, msgdata, 0,objs, objs[0]);
			setButton(true);
		}
		catch (NullPointerException exn) {
			exn.printStackTrace();
			RJDataMsg msgdata = RJCom.getMsg(m_DataControl, 8110,5634);
			Object[] objs = { RJComUty.CAPTION_MSG_OK };
			RJComDialog.show(this, msgdata, 0,objs, objs[0]);
			dispose();
		}
		catch (Exception ex) {
			ex.printStackTrace();
			setButton(true);
		}
		finally {
			if (filein != null) try { filein.close(); } catch (IOException e2) {}
		}

		//b カーソルBUSY解除
		this.setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));

	}

	/**
	 * Validates an export path and stores the normalized form in m_strFilePath. With null it reads
	 * the field and also confirms overwriting an existing file. It throws RJSPDFTCException after
	 * showing an error, or silently when the user cancels.
	 */
	protected void ExportCheck(String str_path)throws RJSPDFTCException {
 
  	boolean bCheckStatus=true;
  	boolean bCancel=false;
  	int iErrCode=0;
  	RJDataMsg ErrMsg=null;

		try
		{

  	// file path check
  	//b 設定されたファイルパスを得る
  	String 	str_file = null;
	
  	if (str_path==null)	{
    	str_file = getClientFilePath();
  	} else {
    	str_file = str_path;
  	}


  	//b 前後の空白を除く
	m_strFilePath = str_file.trim();



  	//b filenameの文字数を取得
  	int i_len = m_strFilePath.length();

  //b 末尾に拡張子が指定されていない場合はデフォルトの拡張子をつける
  	if (i_len>=4){
    	// Appends ".spd" unless the last four characters already match it, ignoring case: "abc"
    	// gives "abc.spd", "data" gives "data.spd", and "X.SPD" is kept as is.
    	String strExt = m_strFilePath.substring(i_len-4, i_len);
    	if (!strExt.equalsIgnoreCase(".spd")){
      	m_strFilePath += ".spd";
    	}
  	} else {
    	m_strFilePath+=".spd";
  	}

	i_len = m_strFilePath.length();

  	File fp = new File( m_strFilePath );

  	// The limit applies to the whole path including any appended extension.
  	if (m_strFilePath.length()>255){
    	bCheckStatus=false;
    	iErrCode=5633;
  	} else {

      	//bファイル名の文字列を取り出す
      	String strFilename = fp.getName();

	  //bファイル名の文字数を取得
	  i_len = strFilename.length();

	  //b ファイル名は最大32文字
      if (i_len>8*4){
        // The name after the last separator may have at most 32 characters, e.g. a 29-character
        // base plus ".spd" gives 33 and fails.
        bCheckStatus=false;
        iErrCode=5627;
      } else {
        //Substitute " \ / : , ; * ? < > | space
        String sFilename="";
		String sFilename1="";
		int index=0;

        //b サブディレクトリの存在チェック for \
	    index = m_strFilePath.lastIndexOf("\\");
        if (index >0) {
          String strpath = m_strFilePath.substring(0,index);
          if (!new File ( strpath ).isDirectory()) {
        	  if( str_path == null){
		          bCheckStatus=false;
		          iErrCode=5773;
        	  } else {
        		  bCheckStatus=false;
        		  iErrCode=5628;
        	  }
          }
        }

        //b サブディレクトリの存在チェック for /
        if (bCheckStatus){
	    	// The same directory check for '/', done only if the backslash check passed, so a path
	    	// mixing both separators is checked twice.
	    	index = m_strFilePath.lastIndexOf("/");
        	if (index >0) {
          		String strpath = m_strFilePath.substring(0,index);
          		if (!new File ( strpath ).isDirectory()) {
          			if( str_path == null){
	          	    	bCheckStatus=false;
	          	    	iErrCode=5773;
          			} else {
          				bCheckStatus=false;
	          	    	iErrCode=5628;
          			}
        		}
        	}
        }


	//b 使用不可文字のチェック
        for (int i=0; i<i_len && bCheckStatus ;i++){
		char c = strFilename.charAt(i);
		if ((c == ',') || (c == ';') ||
				(c == ' ') || (c == '"') ||
				(c == '/') || (c == '\\') ||
				(c == ':') || (c == '*') ||
				(c == '?') || (c == '>') ||
				(c == '<') || (c == '|')){
          bCheckStatus=false;
          iErrCode=5628;
          break;
		}
        }
      }
    }

    //b 既にファイルが存在した場合確認ダイヤログの表示
 	//bファイルの存在チェック
	if( str_path == null)	{
		if (bCheckStatus) {
    		if (fp.exists()) {
        		Object[] objs1 = { RJComUty.CAPTION_MSG_OK ,
        		                   RJComUty.CAPTION_MSG_CANCEL };

        		//b　Save File Overwrite Check
        		if (RJComDialog.show(this, RJCom.getMsg(m_DataControl, 8110,59036), 0,objs1, objs1[1])!=0) {
        			bCancel=true;
 				}else if ( !fp.canWrite() ) {
            		bCheckStatus=false;
                	iErrCode=5774;  //b PERMISSION DENIED
            	}
        	}
		}
	}
	}
	catch(NullPointerException e)
	{
		// An exception here is only logged and bCheckStatus keeps its value, so the result depends
		// on whether an error was recorded before it.
		System.out.println("[SPREAD]:ExportCheck()ERROR:" + e.getMessage());


	}catch(Exception ee){
	}

  	if (! bCheckStatus) {
    	// All check errors use message group 8110. The controls are re-enabled and the field text
    	// is selected so the user can correct it before the exception is thrown.
    	RJDataMsg msgdata = RJCom.getMsg(m_DataControl, 8110,iErrCode);
	    	Object[] objs1 = { RJComUty.CAPTION_MSG_OK };
	    	RJComDialog.show(this, msgdata, 0,objs1, objs1[0]);
	    	//b 画面ロック解除
	    	setButton(true);
			m_FilePathText.grabFocus();
			m_FilePathText.selectAll();


		throw new RJSPDFTCException();
	}

	//b 上書きキャンセル時
	if (bCancel) {
		// Cancelling the overwrite aborts the export without any message.
		throw new RJSPDFTCException();
	}

	}



  /**
   * Like ExportCheck, except that ".spd" is required rather than appended (5776), and the file
   * must exist (5629), be readable (5630) and be a regular file (5631). The directory checks fail
   * only when a path is passed in, so with null they never fail.
   */
  protected void ImportCheck(String str_path)throws RJSPDFTCException {

  	boolean bCheckStatus=true;
  	int iErrCode=0;
  	RJDataMsg ErrMsg=null;


		try
		{
		  //b  Check file for importing

  		String str_file = null;


  	if (str_path==null)	{
    	str_file = getClientFilePath();
  	} else {
    	str_file = str_path;
  	}


  	//b 前後の空白を除く
	m_strFilePath = str_file.trim();



  	//b filenameの文字数を取得
  	int i_len = m_strFilePath.length();


	//b Import時は「*.spd」のみ可
    if (i_len>=4)	{
    	String strExt = m_strFilePath.substring(i_len-4, i_len);
    	if (!strExt.equalsIgnoreCase(".spd")){
	  		bCheckStatus=false;
      		iErrCode=5776;
    	}
    }else{
	  	bCheckStatus=false;
      	iErrCode=5776;
    }


	File fp = new File( m_strFilePath );

  	if (bCheckStatus){
  		// The checks run in order (length, existence, readability, regular file), and only the
  		// first failing code is kept.
  		if (m_strFilePath.length()>255){
    		bCheckStatus=false;
    		iErrCode=5633;
    	} else if (fp != null && !fp.exists()) {
    		bCheckStatus=false;
  	    	iErrCode=5629;
		} else	if (fp != null && !fp.canRead()) {
    		bCheckStatus=false;
  	    	iErrCode=5630;
		} else if (fp != null && !fp.isFile()) {
    		bCheckStatus=false;
  	    	iErrCode=5631;
		} else {

			//bファイル名の文字列を取り出す
    		String strFilename = fp.getName();
			//bファイル名の文字数を取得
	  		i_len = strFilename.length();

	  		//b ファイル名は最大32文字
    		if (i_len>8*4){
        		bCheckStatus=false;
        		iErrCode=5627;
      		} else {
      //Substitute " \ / : , ; * ? < > | space
        		String sFilename="";
				String sFilename1="";
				int index=0;

        //b サブディレクトリの存在チェック for \
	    		index = str_file.lastIndexOf("\\");
        		if (index >0) {
          			String strpath = str_file.substring(0,index);
          			fp = new File ( strpath );
          			if (!fp.isDirectory() && str_path != null) {
	          	    	bCheckStatus=false;
	          	    	iErrCode=5628;
        	  		}
        		}

        //b サブディレクトリの存在チェック for /
        		if (bCheckStatus){
	    			index = str_file.lastIndexOf("/");
        			if (index >0) {
          				String strpath = str_file.substring(0,index);
          				fp = new File ( strpath );
          				if (!fp.isDirectory() && str_path != null) {
	          	    		bCheckStatus=false;
	          	    		iErrCode=5628;
        				}
        			}
        		}


	//b 使用不可文字のチェック
        for (int i=0; i<i_len && bCheckStatus ;i++){
		char c = strFilename.charAt(i);
		if ((c == ',') || (c == ';') ||
				(c == ' ') || (c == '"') ||
				(c == '/') || (c == '\\') ||
				(c == ':') || (c == '*') ||
				(c == '?') || (c == '>') ||
				(c == '<') || (c == '|')){
          bCheckStatus=false;
          iErrCode=5628;
          break;
		}
        }
     	}
    }

}

}
catch(Exception e)
{
	System.out.println("[SPREAD]:ImportCheck()ERROR:" + e.getMessage());
}
    // Reports the error the same way as ExportCheck, with message group 8110 and the field text
    // selected.
    if (! bCheckStatus) {
    	RJDataMsg msgdata = RJCom.getMsg(m_DataControl, 8110,iErrCode);
    	Object[] objs1 = { RJComUty.CAPTION_MSG_OK };
    	RJComDialog.show(this, msgdata, 0,objs1, objs1[0]);
    	//b 画面ロック解除
    	setButton(true);
		m_FilePathText.grabFocus();
		m_FilePathText.selectAll();
    	throw new RJSPDFTCException();
    }
}

	public String getClientFilePath(){
  		// Returns a new String with the current field text.
  		return new String(m_FilePathText.getText());
	}

	public void setClientFilePath(String path){
  		m_FilePathText.setText(path);
	}


	/**
	 * true enables the field, the reference button, the action button and the exit button and
	 * requests garbage collection; false disables all four.
	 */
	public void setButton(boolean flg){

    if (flg){

	    m_FilePathText.setEnabled(true);
	    filterPanel.m_ReferenceBtn.setEnabled(true);
	    m_ImpExpBtn.setEnabled(true);
	    m_ExitBtn.setEnabled(true);

		System.gc();

    } else {

	    m_FilePathText.setEnabled(false);
	    filterPanel.m_ReferenceBtn.setEnabled(false);
	    m_ImpExpBtn.setEnabled(false);
	    m_ExitBtn.setEnabled(false);

	}
	}



	/**
	 * Only the import or export button depends on the path; a null or empty path disables it.
	 */
	protected void setBtnEnabled(){

	//Get filepath

	String path = getClientFilePath();

       	//Check buttons
	if (path == null || path.equals("")){

		m_ImpExpBtn.setEnabled(false);

	} else {

		m_ImpExpBtn.setEnabled(true);

	}

    }

    private String setDefaultFileName(String startpath) {

            return filterPanel.setDefaultFileName(startpath);

    }



	/**
	 * Asks the server for status, waits, and then checks IsMyLock. It returns 0 only when the
	 * status is 0 and the lock is held. Otherwise it shows message 5772 or the server message,
	 * disposes the dialog and returns the message's error level.
	 */
	public int chkMyLock(){
  		int iret=0;
  		int int_status[]={0,0};

		m_SPDGetData.WaitControl();

  		//b ステータス取得
  		m_DataControl.getSetStatusEx();

  		//b 待ち
  		m_DataControl.waitDC();

  		//b リターンステータス取得
  		ArrayList list_status = m_DataControl.getEndStatus();

  		//b エラーコード内部格納
  		int_status[0] = ((Integer)list_status.get(0)).intValue();
  		int_status[1] = ((Integer)list_status.get(1)).intValue();
  		// The lock owner is checked only after a successful status call; a failed call shows its
  		// own message instead.
  		if(int_status[0] ==0)
  		{
  			boolean bLockUser = m_DataControl.IsMyLock();


  			System.out.println("[SPREAD]:chkUserLock() IsMyLock call bLockUser:" + bLockUser);
  			if (!bLockUser) {
				RJDataMsg msgdata = RJCom.getMsg(m_DataControl, 8110,5772);
				Object[] objs = { RJComUty.CAPTION_MSG_OK };
				RJComDialog.show(this, msgdata, 0,objs, objs[0]);
				iret = msgdata.getErrorLevel();
				this.dispose();
      		}
  		}
  		else
  		{
  				RJDataMsg msgdata = RJCom.getMsg(m_DataControl, int_status[0],int_status[1]);
				Object[] objs = { RJComUty.CAPTION_MSG_OK };
				RJComDialog.show(this, msgdata, 0,objs, objs[0]);
				iret = msgdata.getErrorLevel();
				this.dispose();
  		}
  		return iret;
	}


    protected void initInstance() {
		    	// get Dialog Name
    	dialogName = getDialogName();
		    if (dialogName != null) {
        	// dialogName should not be null
        	this.setTitle(RJcGuide.text(dialogName + "DlgTitle"));
    	}

    	JPanel rootPanel = new JPanel(new BorderLayout());                // root panel
        Border dispBorder = BorderFactory.createEmptyBorder(4,4,4,4);    // border from each boundary
        rootPanel.setBackground(RJcGuide.color("SPREAD/FilterBgClr"));// background color
        rootPanel.setBorder(dispBorder);                    // panel border

    	// The gaps are 8 pixels horizontally and 4 vertically between the title, filter and button
    	// areas.
    	JPanel centrPanel = new JPanel(new BorderLayout(8,4)); // Center Panel( 8: hgap, 4: vgap )
        centrPanel.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
        centrPanel.setBackground(RJcGuide.color("SPREAD/FilterBgClr"));// background color


    	// create Top Component(MainTitle)
        JPanel northp = createNorthComponent();
        if (northp != null) {
        	centrPanel.add(northp, BorderLayout.NORTH);
        }
        // create Center Component(Filter Component)
        JPanel centrp = createCenterComponent();
        if (centrp != null) {
        	centrPanel.add(centrp, BorderLayout.CENTER);
        }
        // create Bottom Component(Buttons)
        JPanel southp = createSouthComponent();
        if (southp != null) {
        	// arrange
        	if (southp instanceof RJcSouthPanel) {
        		((RJcSouthPanel)southp).arrangeSouthPanel();
        	}
    		centrPanel.add(southp, BorderLayout.SOUTH);
        }


        rootPanel.add(centrPanel, BorderLayout.CENTER);

        // Create Dialog
        this.getContentPane().add(rootPanel);
        // The size comes from the filter panel; calcDialogLocation later centres using it.
        this.setSize(filterPanel.getDimension());

    }


    protected JPanel createNorthComponent() {

    	// create panel displayed main title
        RJcDlgMainTitlePanel mainp = new RJcDlgMainTitlePanel(null);
        // set Main Title string
        mainp.setMainTitle(getDialogName());
        mainp.setBackground(RJcGuide.color("SPREAD/FilterBgClr"));
        return mainp;
    }

    protected JPanel createSouthComponent() {
    	// create panel where buttons are arranged
        RJcSouthPanel br = new RJcSouthPanel();
        br.setBackground(RJcGuide.color("SPREAD/FilterBgClr"));
        // Exit Button
        m_ExitBtn = newButton("SPREAD/ExitBtn");
		m_ExitBtn.setToolTipText(RJcGuide.text("SPREAD/ExitBtnTip"));
		m_ExitBtn.setBackground( getBackgroundColor() );
        m_ExitBtn.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent evt) {
            	OnExit(evt);
            }
        });

        // Kind 2 builds the import title and button wired to onImport; any other kind builds the
        // export title and button wired to onExport.
        if (m_Kind==2) {
        	this.setTitle(RJcGuide.text("SPREAD/DlgTitleImport"));
            m_ImpExpBtn = newButton("SPREAD/ImportBtn");
			m_ImpExpBtn.setToolTipText(RJcGuide.text("SPREAD/ImportBtnTip"));
            m_ImpExpBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    onImport(evt);
                }
            });
        } else {
        	this.setTitle(RJcGuide.text("SPREAD/DlgTitleExport"));
            m_ImpExpBtn = newButton("SPREAD/ExportBtn");
			m_ImpExpBtn.setToolTipText(RJcGuide.text("SPREAD/ExportBtnTip"));
            m_ImpExpBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    onExport(evt);
                }
            });
        }
		m_ImpExpBtn.setBackground( getBackgroundColor() );
    	
        // add Export(OK) Button#1
        br.addComponent(m_ImpExpBtn, 0);
        // add Exit(Close) Button#2
        br.addComponent(m_ExitBtn, 0);

        return br;
    }

    public String getDialogName() {
    	return filterPanel.getDialogName();

    }

    public Point getDialogLocation() {
    	return calcDialogLocation();
    }

    protected Point calcDialogLocation() {
    	final Window wow = null;
        final Point  pt;

        // Centres on the owner, e.g. an owner at (100,50) sized 800x600 with a 400x300 dialog
        // gives (300,200); a dialog larger than its owner gets a negative offset.
        final Window ownerWindow = getOwner();
        if (ownerWindow != null) {
            pt = ownerWindow.getLocationOnScreen();
            Dimension dm1 = ownerWindow.getSize();
            Dimension dm2 = getSize();
            pt.x = pt.x + (dm1.width-dm2.width)/2;
            pt.y = pt.y + (dm1.height-dm2.height)/2;
        } else {
        	//b default位置
            final Dimension sSize = Toolkit.getDefaultToolkit().getScreenSize();
            final Dimension dm = getSize();
            // Without an owner the size is clamped to the screen so the point is never negative,
            // e.g. a 1920x1080 screen with a 400x300 dialog gives (760,390).
            if (dm.height > sSize.height) dm.height = sSize.height;
            if (dm.width  > sSize.width) dm.width = sSize.width;
            pt = new Point((sSize.width - dm.width) / 2, (sSize.height - dm.height) / 2);
        }
		return pt;
	}



	protected Color getBorderColor() {
        return RJcAbsGuideConst.stdBgClr;
	}
	
    protected Color getBackgroundColor() {
	    return RJcAbsGuideConst.stdBgClr;
    }

    /**
     * The id string serves as the action command and the component name. The height is fixed at 24
     * and the width is at least 80, so a preferred size of 65x20 becomes 80x24 and 120x30 becomes
     * 120x24.
     */
    public JButton newButton(String idstr) {
        JButton b = new RJcButton(idstr);
        b.setFont(RJcConst.boldFont);
        b.setActionCommand(idstr);
		 b.setName(idstr);
		 //b ボタンの高さは24、幅は最低80pixel
        java.awt.Dimension dm = b.getPreferredSize();
        dm.height = 24;
        if (dm.width<80) dm.width = 80;
        b.setPreferredSize(new Dimension(dm.width, dm.height));
		b.setMinimumSize(new Dimension(dm.width, dm.height));

        return b;
    }

}
