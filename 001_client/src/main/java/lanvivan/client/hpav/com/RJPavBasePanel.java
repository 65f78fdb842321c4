/*
 * Base tab panel for the PAV screens: a BorderLayout with a title panel at the top and an optional
 * row of buttons at the bottom. Subclasses give getWindowName a value, which is used to look up
 * the background, border colour and tab label in RJPavGuidance. chkSts, apply, cancel and
 * showApplyEndMsg always ask the supplier first, then use the superclass result whenever
 * m_DataControl is set. setParent also pushes the parent onto the supplier's stack, which is where
 * dialogs and cursors find their panel.
 */
package lanvivan.client.hpav.com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJcAbsGuideConst;
import lanvivan.client.com.RJcTabPanel;

public class RJPavBasePanel extends RJcTabPanel implements RJPavConstants{

	private BorderLayout baseLayout = new BorderLayout();

	private RJPavMainTitlePanel titlePanel;

	protected RJPavAbstractDataSupplier supplier;

	/** ボタンを右側・左側のどちらに追加するかの指定 */
	public static final int RIGHT = 0;

	public static final int LEFT = 1;

	/**
	 * Button order for the bottom row; the dummy label divides left-side buttons from right-side
	 * ones.
	 */
	private Vector buttonVector = null;
	private JLabel dummyLabel;
	/**
	 * Insert index for LEFT buttons, which is always the dummy label's current position.
	 */
	private int dummyPosition = 0;
	private JPanel bottomPanel = null;
	private Border bottomBorder = BorderFactory.createEmptyBorder(2, 0, 2, 0);
	private GridBagLayout bottomPanelLayout;

	private String title = "???";

	private Color border = null;

	public RJPavBasePanel(RJPavAbstractDataSupplier supp) {
		super();
		supplier = supp;

		setLayout(baseLayout);
		baseLayout.setHgap(8);
		baseLayout.setVgap(4);

		// The base class returns null, so guidance colours and labels apply only in subclasses
		// that override getWindowName.
		String wndName = getWindowName();
		if(wndName!=null){
			setBackground(RJPavGuidance.color(getWindowName(), "PanelBgClr"));
		}

		titlePanel = new RJPavMainTitlePanel(wndName);
		add(titlePanel, BorderLayout.NORTH);
	}

	public String getWindowName(){
		return null;
	}

	public String getMainTitle(){
		return titlePanel.getMainTitle();
	}

	public void setMainTitle(String title){
		titlePanel.setMainTitle(title);
	}

	public String getTitle(){
		return title;
	}

	/**
	 * Falls back to the plain title when there is no window name or no guidance entry sets the
	 * label.
	 */
	public String getTabLabel(){
		String label = title;
		if(getWindowName()!=null){
			label = RJPavGuidance.text(getWindowName(), F_TabLabel);
		}
		return label;
	}

	public void setTitle(String newTitle){
		title = newTitle;
	}

	public Color getBorderColor(){
		Color color = RJcAbsGuideConst.stdBgClr;

		if(getWindowName()!=null){
			// Builds the key in the same "window/item" form that RJPavGuidance.item produces.
			color = RJPavGuidance.color(getWindowName()+"/"+"BorderClr");
		}

		return color;
	}

	public void addExtra(JPanel panel){
		titlePanel.addExtra(panel);
	}

	public Insets getInsets(){
		return new Insets(4, 4, 4, 4);
	}

	/**
	 * タブのenabledのセット のためだけのコード。
	 * 呼ばれないように再定義。
	 */
	public void			setEnabled(JTabbedPane tabAdds){}

	public void setPartner(Component c) { }

	/**
	 * パラメタチェック。<br>
	 * presence of incongruity に対応するにあたり再定義。
	 * コントローラがセットされているとき、コントローラのメソッドを呼ぶ。
	 */
	public boolean chkSts() {
		// The supplier's result is kept only when no data controller is set; otherwise the
		// superclass check replaces it.
		boolean sts = supplier.paraChkSts();
		if(m_DataControl!=null){
			sts = super.chkSts();
		}
		return sts;
	}

	/**
	 * パラメタチェック。<br>
	 * presence of incongruity に対応するにあたり再定義。
	 * コントローラがセットされているとき、コントローラのメソッドを呼ぶ。
	 */
	public boolean rmvChk() {
		boolean sts = true;
		if(m_DataControl!=null){
			sts = super.rmvChk();
		}
		return sts;
	}

	/**
	 * リクエストのセット。<br>
	 * presence of incongruity に対応するにあたり再定義。
	 * コントローラがセットされているとき、コントローラのメソッドを呼ぶ。
	 */
	public int apply(boolean scrRefresh) {
		// paraApply runs even when the controller result overwrites its value.
		int sts = supplier.paraApply(this);

		if(m_DataControl!=null){
			sts = super.apply(scrRefresh);
		}

		return sts;
	}

	/**
	 * アプライ終了のメッセージ。<br>
	 * presence of incongruity に対応するにあたり再定義。
	 * コントローラがセットされているとき、コントローラのメソッドを呼ぶ。
	 */
	public void showApplyEndMsg(){
		supplier.paraShowApplyEndMsg();
		if(m_DataControl!=null){
			super.showApplyEndMsg();
		}
	}

	public boolean cancel(){
		boolean sts = supplier.paraCancel();
		if(m_DataControl!=null){
			sts = super.cancel();
		}
		return sts;
	}

	public void setEnabledTopFrame(boolean b){
		Window win = supplier.searchWindow(this);
		if(win!=null){
			win.setEnabled(b);
		}
	}

	public JButton newButton(String name){
		JButton button = new RJPavButton(name);

		button.setFont(RJComFont.buttonFont);
		button.setActionCommand(name);
		button.setName(name);

		//ボタンサイズ調整
		Dimension dim = button.getPreferredSize();
		// Fixed height of 24 and minimum width of 80, e.g. a preferred size of 60×20 becomes
		// 80×24.
		dim.height = 24; //高さを調整
		if(dim.width<80){//横サイズを調整
			dim.width=80;
		}
		button.setPreferredSize(new Dimension(dim.width, dim.height));
		button.setMinimumSize(new Dimension(dim.width, dim.height));
		return button;
	}

	/**
	 * With buttons added as R1 right, L1 left, L2 left, R2 right, the order becomes [L1, L2,
	 * dummy, R1, R2]; any other direction value is ignored.
	 */
	public void addButton(JButton button, int direction){
		if(buttonVector ==null){
			buttonVector = new Vector();
			dummyLabel = new JLabel();
			buttonVector.add(dummyLabel);
		}

		if(direction==RIGHT){
			buttonVector.add(button);
		}
		else if(direction==LEFT){
			buttonVector.add(dummyPosition, button);
			dummyPosition++;
		}
	}

	public void buttonCreate(){
		// Builds the row only once, so buttons added afterwards do not appear; at least one
		// addButton call must come first, or buttonVector is null.
		if(bottomPanel==null){
			//下リ（ボタンエリア）を作成
			bottomPanel = new JPanel();
			bottomPanelLayout = new GridBagLayout();
			bottomPanel.setLayout(bottomPanelLayout);
			bottomPanel.setBorder(bottomBorder);
			bottomPanel.setOpaque(false);
			Enumeration enumeration = buttonVector.elements();
			int i=0;
			while (enumeration.hasMoreElements()) {
				Component comp = (Component)enumeration.nextElement();
				bottomPanel.add(comp, getConstraints(comp, i++));
			}
			add(bottomPanel, BorderLayout.SOUTH);			
		}
	}
	private GridBagConstraints getConstraints(Component comp, int x){
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx      = x;
		gbc.gridy      = 0;
		gbc.gridwidth  = 1;
		gbc.gridheight = 1;
		// Only the dummy label takes extra width, which pushes the buttons after it to the right
		// edge.
		gbc.weightx    = (comp instanceof JButton) ? 0.0 : 1.0;
		gbc.weighty    = 0.0;
		gbc.anchor     = GridBagConstraints.CENTER;
		gbc.fill       = GridBagConstraints.NONE;
		// Puts an 8-pixel gap before every cell except the first.
		gbc.insets     = new Insets(0,(x==0) ? 0 : 8,0,0);
		gbc.ipadx      = 0;
		gbc.ipady      = 0;
		return gbc;
	}

	public void putLog(String key, String function, String msg, int level){
		supplier.putLog(key, function, msg, level);
	}

	public void setParent(Component parent){
		super.setParent(parent);

		// The parent must be a JPanel; it becomes the top of the supplier's parent stack.
		supplier.pushParentPanel((JPanel)parent);
	}

}
