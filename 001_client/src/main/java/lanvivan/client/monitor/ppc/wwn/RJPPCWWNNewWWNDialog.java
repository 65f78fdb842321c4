/*
 * A dialog that collects one new WWN and nickname pair and returns them as a two-element string
 * array. Show loads the editable combo with WWNs sorted by string, centres the dialog and, when
 * modal, blocks until the OK or Cancel handler fills retStr and hides the dialog. Key releases and
 * combo actions re-evaluate whether OK is enabled, and a combo action also copies a known nickname
 * from m_Al into the nickname field. OK runs its checks in a fixed order against m_Al and the
 * character rules; the first failure shows a message and keeps the dialog open.
 */
package lanvivan.client.monitor.ppc.wwn;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.data.RJCRunTime;
import lanvivan.client.data.RJDataPPCWWN;
import lanvivan.client.monitor.com.RJHihAbstractDataSupplier;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihPPCSetDialog;
import lanvivan.client.monitor.ppc.utl.RJPPCComboBoxAS;
import lanvivan.client.monitor.ppc.wwn.wwntree.RJPPCwPpcgWwnElement;

public class RJPPCWWNNewWWNDialog extends RJHihPPCSetDialog implements RJHihDef
{
	// Util
		private RJComUty ComUty = new RJComUty();
		private RJCRunTime crt = new RJCRunTime();
	JPanel panel1 = new JPanel();
	JButton jButton1 = newButton("PPCSet/PPCSET_NEWWWNDLG_BUTTON_OK");
	JButton jButton2 = newButton("PPCSet/PPCSET_NEWWWNDLG_BUTTON_CANCEL");
	RJPPCComboBoxAS jTextField2 = new RJPPCComboBoxAS();
	JTextField jTextField1 = new JTextField();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	/**
	 * Result shared by Show and the button handlers: index 0 holds the nickname and index 1 the
	 * WWN without hyphens. Show returns this same array, so the caller reads whatever a handler
	 * wrote before hiding the dialog.
	 */
	String[] retStr = new String[2];
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JLabel jLabel5 = new JLabel();
	JPanel labelPanel1 = new JPanel();
	JPanel labelPanel2 = new JPanel();

	private RJPPCWWNTabPanel m_DlgMainPanel = null;
	private RJHihDataSupplier supplier = null;
	/**
	 * Elements are cast to RJPPCwPpcgWwnElement for the duplicate checks and the nickname lookup;
	 * it must not be null, because size() is called on it.
	 */
	private ArrayList m_Al = null;

	/**
	 * dependent Constructor
	 */
	public RJPPCWWNNewWWNDialog(Frame f, String title, boolean modal, RJPPCWWNTabPanel m_DlgMainPanel, RJHihDataSupplier supplier, ArrayList m_Al)
	{
		super(f, title, modal);
		this.m_DlgMainPanel = m_DlgMainPanel;
		this.m_Al = m_Al;
		this.supplier = supplier;

		try
		{
			jbInit();
			pack();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public RJPPCWWNNewWWNDialog()
	{
		// Passes an empty list so that the checks and lookups over m_Al find nothing instead of
		// failing on null.
		this(null, "", false, null, null, new ArrayList());
	}

	void jbInit() throws Exception
	{
		retStr[0] = new String();
		retStr[1] = new String();

		this.setSize(340, 100);
		this.setResizable(false);
		panel1.setSize(440, 100);
		panel1.setLayout(null);
		labelPanel1.setBounds(new Rectangle(10, 2, 103, 26));
		labelPanel1.setLayout(new BorderLayout());
		labelPanel1.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
		labelPanel1.add(jLabel1, java.awt.BorderLayout.CENTER);
		labelPanel1.setBackground(RJcGuide.color("COMMON/GroupCushionPanelBgClr"));
		jLabel1.setFont(RJcConst.boldFont);
		jLabel1.setForeground(RJcGuide.color("COMMON/LabelFgClr"));
		jLabel1.setOpaque(false);
		jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel1.setText(RJcGuide.text("PPCSet/PPCSET_NEWWWNDLG_LABEL1_TITLE"));
		jLabel2.setBounds(new Rectangle(183, 0, 196, 26));
		jLabel2.setFont(RJcConst.boldFont);
		jLabel2.setForeground(RJcGuide.color("COMMON/LabelFgClr"));
		jLabel2.setText(RJcGuide.text("PPCSet/PPCSET_NEWWWNDLG_LABEL2_TITLE"));
		labelPanel2.setBounds(new Rectangle(10, 38, 103, 26));
		labelPanel2.setLayout(new BorderLayout());
		labelPanel2.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 0));
		labelPanel2.add(jLabel3, java.awt.BorderLayout.CENTER);
		labelPanel2.setBackground(RJcGuide.color("COMMON/GroupCushionPanelBgClr"));
		jLabel3.setFont(RJcConst.boldFont);
		jLabel3.setForeground(RJcGuide.color("COMMON/LabelFgClr"));
		jLabel3.setOpaque(false);
		jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel3.setText(RJcGuide.text("PPCSet/PPCSET_NEWWWNDLG_LABEL3_TITLE"));
		jLabel4.setBounds(new Rectangle(183, 0, 196, 26));
		jLabel4.setFont(RJcConst.boldFont);
		jLabel4.setForeground(RJcGuide.color("COMMON/LabelFgClr"));
		jLabel4.setText(RJcGuide.text("PPCSet/PPCSET_NEWWWNDLG_LABEL4_TITLE"));
		RJHihAbstractDataSupplier.setNextFocus(jButton1, jButton2);
		jButton1.setBounds(new Rectangle(138, 77, 90, 24));
		// OK starts disabled, and only chengeButtonEnable turns it on.
		jButton1.setEnabled(false);
		jButton1.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButton1_actionPerformed(e);
			}
		});

		jButton2.grabFocus();
		jButton2.setBounds(new Rectangle(243, 77, 90, 24));
		jButton2.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButton2_actionPerformed(e);
			}
		});

		jTextField2.setFont(RJcConst.normalFont);
		RJHihAbstractDataSupplier.setNextFocus(jTextField2, jTextField1);
		jTextField2.setEditable(true);
		jTextField2.setBounds(new Rectangle(2, 3, 175, 20));
		// Fires when an item is chosen or Enter is pressed in the editor, so a chosen WWN can pull
		// in its nickname.
		jTextField2.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				combochanged(e);
			}
		});
		
		// Typing in an editable combo goes to its editor component, so the listener is attached
		// there to keep the OK state current while the WWN is typed.
		jTextField2.getEditor().getEditorComponent().addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				this_keyReleased(e);
			}
		});

		jTextField1.setFont(RJcConst.normalFont);
		RJHihAbstractDataSupplier.setNextFocus(jTextField1, jButton1);
		jTextField1.setBounds(new Rectangle(2, 3, 175, 20));
		jTextField1.addKeyListener(new java.awt.event.KeyAdapter()
		{
			public void keyReleased(KeyEvent e)
			{
				this_keyReleased(e);
			}
		});

		// The null layouts place every component with the absolute bounds set above.
		this.getContentPane().setLayout(null);
		panel1.setFont(new java.awt.Font("Dialog", 1, 12));
		panel1.setOpaque(false);
		panel1.setBounds(new Rectangle(0, 48, 514, 106));

		jPanel1.setBackground(RJcGuide.color("COMMON/CushionPanelBgClr"));
		jPanel1.setBounds(new Rectangle(116, 2, 405, 26));
		jPanel1.setLayout(null);
		jPanel2.setBounds(new Rectangle(116, 38, 405, 26));
		jPanel2.setLayout(null);
		jPanel2.setBackground(RJcGuide.color("COMMON/CushionPanelBgClr"));
		jPanel3.setBackground(RJcGuide.color("COMMON/CushionPanelBgClr"));
		jPanel3.setBounds(new Rectangle(9, 6, 521, 167));
		jPanel3.setLayout(null);
		jPanel4.setBackground(RJcGuide.color("COMMON/LabelPanelBgClr"));
		jPanel4.setBounds(new Rectangle(12, 4, 13, 23));
		jLabel5.setFont(RJcConst.titleFont);
		jLabel5.setText(RJcGuide.text("PPCSet/PPCSET_NEWWWNDLG_LABEL5_TITLE"));
		jLabel5.setBounds(new Rectangle(28, 3, 393, 23));
		this.getContentPane().add(jPanel3, null);
		jPanel3.add(jPanel4, null);
		jPanel3.add(panel1, null);
		panel1.add(labelPanel1, null);
		panel1.add(labelPanel2, null);
		panel1.add(jPanel1, null);
		jPanel1.add(jTextField2, null);
		jPanel1.add(jLabel2, null);
		panel1.add(jPanel2, null);
		jPanel2.add(jTextField1, null);
		jPanel2.add(jLabel4, null);
		panel1.add(jButton2, null);
		panel1.add(jButton1, null);
		jPanel3.add(jLabel5, null);
		jPanel3.setOpaque(false);
	}

	public String[] Show(ArrayList al_sw)
	{
		// Centres on the whole screen, not on the owner frame.
		Dimension dlgSize = this.getSize();
		Dimension frmSize = Toolkit.getDefaultToolkit().getScreenSize();
		Point loc = new Point((frmSize.width - dlgSize.width) / 2,
				(frmSize.height - dlgSize.height) / 2);
		this.setLocation(loc);

		String[] strWWN;
		ArrayList my_al = new ArrayList();

		// sort the entries by WWN string (insertion sort)
		for (int k = 0; k < al_sw.size(); k++) 
		{
			int i=0;
			
			RJDataPPCWWN wData = (RJDataPPCWWN) al_sw.get(k);
			String wwn=null;
			wwn= ComUty.btos(wData.getPPCWWN());

			for(i=0;i<k;i++)
			{
				RJDataPPCWWN myData=(RJDataPPCWWN)my_al.get(i);
				String myWWN= ComUty.btos(myData.getPPCWWN());
				if(0<=myWWN.compareTo(wwn))
					break;
			}
			my_al.add(i, wData);
		}

		strWWN = new String[my_al.size()];
		
		for(int k = 0; k < my_al.size();k++)
		{
			RJDataPPCWWN wwn=(RJDataPPCWWN)my_al.get(k);
			String szWWN=ComUty.btos(wwn.getPPCWWN());
			strWWN[k]=szWWN;
		}

		// A null second argument selects the plain addItems overload.
		setWBox(strWWN, null);

		// Clears the selection and the nickname so that a reused dialog starts empty.
		jTextField2.setSelectedItem(null);
		jTextField1.setText("");

		// When modal, this returns only after a handler hides the dialog.
		this.setVisible(true);
		return retStr;
	}

	void jButton1_actionPerformed(ActionEvent e)
	{
		// refresh the OK button state before checking it
		this_keyReleased(null);
		if(!jButton1.isEnabled()) return;
		
		// The WWN is normalised here for CheckWWNEnt, while chkNickName and chkNickName2 convert
		// the raw combo text with stob.
		String szWWN=jTextField2.getText();
		szWWN=removeHyphen(szWWN);
		String szNickName=jTextField1.getText();
		boolean fError=false;
		
		{
			// Each check runs only while no earlier one has failed, so exactly one message is
			// shown and the dialog stays open.
			if(!fError && chkNickName())
			{
				fError=true;			
				m_DlgMainPanel.MsgBox(5136, 3);
			}
			if(!fError && chkNickName2())
			{
				fError=true;			
				m_DlgMainPanel.MsgBox(5107, 3);
			}
			if(!fError && RJComUty.HeadTaleSpaceChecker(szNickName))
			{
				fError=true;
				m_DlgMainPanel.MsgBox(1110, 3);
			}

			if(!fError)
			{
				// CheckWWNEnt returns 0 when the input is acceptable. 1 means a bad or all-zero
				// WWN, 2 a listed nickname byte, and 1110 a nickname control byte. Codes 2 and
				// 1110 show the same message.
				switch(CheckWWNEnt(szWWN, szNickName))
				{
				case 1:
					m_DlgMainPanel.MsgBox(5000, 3);
					fError=true;
					break;
				case 2:
					m_DlgMainPanel.MsgBox(1110, 3);
					fError=true;
					break;
				case 1110:
					m_DlgMainPanel.MsgBox(1110, 3);
					fError=true;
					break;
				}
			}
		}
		// The nickname is stored as typed and the WWN in normalised form. Example:
		// "50-06-0e-80-00-00-00-01" becomes "5006 0E80 0000 0001" with the spaces removed, that is
		// "50060E8000000001".
		if(!fError){
			retStr[0] = jTextField1.getText();	//NickName
			retStr[1] =  removeHyphen(jTextField2.getText());	//WWN
			this.setVisible(false);
		}
	}
	
	void jButton2_actionPerformed(ActionEvent e)
	{
		// Cancel leaves both slots empty, which lets the caller tell it apart from a confirmed
		// entry.
		retStr[0] = new String("");
		retStr[1] = new String("");
		this.setVisible(false);
	}

	public void jTextField1_chkInputLength(KeyEvent name_keyEvent ){}
	public void jTextField2_chkInputLength(KeyEvent name_keyEvent ){}
	
	void this_keyReleased(KeyEvent e)
	{
		chengeButtonEnable();
	}
	
	private void combochanged(ActionEvent e){
		String nickName = SearchWWNNickname();
		// When the WWN is known, its stored nickname overwrites whatever was typed; otherwise the
		// nickname field keeps its text.
		if(nickName!=null) jTextField1.setText(nickName);
		chengeButtonEnable();
	}

	/*
	 * Removes hyphens and spaces from the WWN and upper-cases a-f
	 */
	private String removeHyphen(String szWWN)
	{
		String retString=null;
		byte[] bWWN=null;
		
		byte[] bTEMP=null;
		int sWWN=0;
		try
		{
			// getBytes with US-ASCII replaces each non-ASCII character with a single '?' byte, so
			// the byte count matches the character count.
			bWWN=szWWN.getBytes("US-ASCII");
			bTEMP = new byte[bWWN.length];

			for(int i=0;i<bWWN.length;i++)
			{
				// ' ', '-' 
				if(bWWN[i]==0x2d || bWWN[i]==0x20) 
					continue;
				else if(0x60<bWWN[i] && 0x67>bWWN[i])
					bWWN[i]=(byte)(bWWN[i]-0x20);

				// sWWN counts only the kept bytes, and the copy below trims bTEMP to that length.
				// Example: "50-06 0e" gives "50060E".
				bTEMP[sWWN++]=bWWN[i];
			}
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		// If the encoding lookup throws, sWWN is still 0 and the result is an empty string.
		bWWN = new byte[sWWN];
		for(int k=0;k<sWWN;k++)
			bWWN[k] = bTEMP[k];
		retString=new String(bWWN);
		return retString;
	}
	
	public void setItems(ArrayList al_sw)
	{
		// Appends without clearing the combo and without sorting, unlike the Show path.
		for(int i=0; i<al_sw.size(); i++)
		{
			RJDataPPCWWN data = (RJDataPPCWWN)al_sw.get(i);
			String sTemp = ComUty.btos(data.m_bWWN);
			jTextField2.addItem(sTemp);		// set combo box
		}
	}
	
	private void setWBox(String[] strWWN, String s)
	{
		// Clears the combo first so that repeated Show calls do not accumulate items.
		if (jTextField2.getItemCount() > 0)
			jTextField2.removeAllItems();
		if (s != null)
		{
			jTextField2.addItems(strWWN, s);
		}
		else
		{
			jTextField2.addItems(strWWN);
		}

	}
	
	
	private int CheckWWNEnt(String zWWN, String zNickName)
	{
		byte[] bWWN;
		byte[] bNickName;
		final byte[] chr =
		{
			0x5c, 0x2c, 0x2f, 0x3a, 0x3b, 0x2a, 0x3f, 0x22, 0x3c, 0x3e, 0x7c
		};
		int res = 0;
		try
		{
			bWWN = zWWN.getBytes("US-ASCII");
			bNickName = zNickName.getBytes("US-ASCII");

			if (res == 0)
			{
				// The local bytes are upper-cased, then each must fall in the ASCII ranges for 0-9
				// or A-F. The first other byte sets res to 1. Length is not checked here;
				// chengeButtonEnable requires 16 characters before OK can run.
				for (int i = 0; i < bWWN.length; i++)
				{
					if (0x60 < bWWN[i] && 0x67 > bWWN[i])
						bWWN[i] = (byte) (bWWN[i] - 0x20);

					if (!(0x2f < bWWN[i] && 0x3a > bWWN[i]) && !(0x40 < bWWN[i] && 0x47 > bWWN[i]))
					{
						res = 1;
						break;
					}
				}
			}
			// Runs even after the character loop, so an all-zero WWN also yields 1.
			if(RJComUty.WWNAllZeroChecker(zWWN))
				res = 1;

			if (res == 0)
			{
				// check the nickname for control and forbidden characters
				for (int i = 0; i < bNickName.length; i++)
				{
					if (0x20 <= bNickName[i])
					{
						for (int k = 0; k < chr.length; k++)
						{
							if (bNickName[i] == chr[k])
							{
								res = 2;
								break;
							}
						}
					}
					else
					{
						res = 1110;
					}
					if(res!=0)
					{
						break;
					}
				}
			}
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return res;
	}
	
	// true if the WWN is already registered under another nickname
	private boolean chkNickName(){
		boolean ret = false;
		
		// Only the first element whose 8 WWN bytes match decides; if none matches, the result is
		// false.
		for(int t=0;t<m_Al.size();t++){
			RJPPCwPpcgWwnElement el=(RJPPCwPpcgWwnElement)m_Al.get(t);
			if(crt._memcmp(el.m_bWWN, ComUty.stob(jTextField2.getText()),8)){
				if(!el.m_szNickName.equals(jTextField1.getText())){
					ret = true;
				}
				break;
			}
		}
		return ret;
	}

	
	// true if the nickname is already used for another WWN
	private boolean chkNickName2(){
		boolean ret = false;
		// The first element with an equal nickname (case-sensitive) decides; the result is true
		// only if its WWN differs from the entered one.
		for(int t=0;t<m_Al.size();t++){
			RJPPCwPpcgWwnElement el=(RJPPCwPpcgWwnElement)m_Al.get(t);
			if(el.m_szNickName.equals(jTextField1.getText())){
				if(! crt._memcmp(el.m_bWWN, ComUty.stob(jTextField2.getText()),8)){
					ret = true;
				}
				break;
			}
		}
		return ret;
	}
	public void chengeButtonEnable(){
		// OK needs a nickname of 1 to 64 characters and exactly 16 WWN characters after
		// normalisation, which is 8 bytes in hex. Character content is checked only when OK is
		// pressed.
		int nickN = jTextField1.getText().length();
		int WWNn = removeHyphen(jTextField2.getText()).length();
		if(0<nickN && nickN<65 && WWNn==16)
		{
			jButton1.setEnabled(true);
		}
		else
		{
			jButton1.setEnabled(false);
		}
	}
	
	private String SearchWWNNickname(){
		String ret=null;
		String szWWN =jTextField2.getText();
		if(szWWN!=null){
			szWWN = removeHyphen(szWWN);
			// Partial input is skipped, so the nickname field changes only once a full-length WWN
			// is present; the first matching element wins.
			if(szWWN.length()==16){	// 8byte
				for(int k=0;k < m_Al.size(); k++){
					RJPPCwPpcgWwnElement element=(RJPPCwPpcgWwnElement)m_Al.get(k);
					if(crt._memcmp(element.m_bWWN,ComUty.stob(szWWN),8)){
						ret=element.m_szNickName;
						break;
					}
				}
			}
		}
		return ret;
	}
}
