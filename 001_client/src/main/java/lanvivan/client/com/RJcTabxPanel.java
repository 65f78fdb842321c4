/*
 * Builds a tabbed panel with a title panel on the north side and one row of components on the
 * south side. Components are queued with addComponent before the south panel is arranged. An empty
 * label named "#PAD#", created on the first add, takes the spare width: RIGHT components go after
 * it, and LEFT components go before it in the order they were added. arrangeSouthPanel lays out
 * the queued components in a single GridBagLayout row. Components added later appear only when it
 * runs again, for example through createButtonPanel.
 */
package lanvivan.client.com;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * カード式タブ付きパネル 
 */
public abstract class RJcTabxPanel extends RJcTabPanel
{
	/**	タブID								*/
	protected RJcTabID tabID = null;
	/**	上部タイトルパネル					*/
	protected RJcMainTitlePanel titlePanel;
	/**	イベントリスナ						*/
	protected ActionListener listener;
	/**	コンポーネント						*/
	private Vector componentVector = null;
	/**	ダミーポジション					*/
	private int dummyPosition = 0;

	/**	ボタンの配置 (右寄せ) 				*/
	public final static int RIGHT = 0;
	/**	ボタンの配置 (左寄せ) 				*/
	public final static int LEFT = 1;

	/**
	 * コンストラクタ　  
	 */
	public RJcTabxPanel()
	{
		this(null);
	}

	public RJcTabxPanel(ActionListener listener)
	{
		this.listener = listener;
	}

	/*--------------------------------------------------------------------------
		タイトルの取得 
	--------------------------------------------------------------------------*/
	/**
	 * タイトルの取得 
	 */
	public String getTitle()
	{
		return titlePanel.getMainTitle();
	}

	/*--------------------------------------------------------------------------
		タイトルをセットする 
	--------------------------------------------------------------------------*/
	/**
	 * タイトルをセットする 
	 * 
	 * @param		title タイトル
	 */
	public void setTitle(String title)
	{
		titlePanel.setMainTitle(title);
	}

	/*--------------------------------------------------------------------------
		パネルを追加する 
	--------------------------------------------------------------------------*/
	/**
	 * パネルを追加する 
	 * 
	 * @param		pan パネル
	 */

	public void addExtra(JPanel pan)
	{
		titlePanel.addExtra(pan);
	}

	public void addExtra2(JPanel pan)
	{
		titlePanel.addExtra2(pan);
	}

	/**
	 * 有効化する (何もしない) 
	 * 
	 * @param		pane タブペイン
	 */
	public void setEnabled(JTabbedPane pane)
	{
	}

	/*--------------------------------------------------------------------------
		北側のコンポーネントを作成 
	--------------------------------------------------------------------------*/
	/**
	 * 北側のコンポーネントを作成 
	 */
	protected JComponent createNorthComponent()
	{
		// titlePanel exists only after this runs, so getTitle, setTitle, addExtra and addExtra2
		// need it to have been called first.
		titlePanel = new RJcMainTitlePanel(getWindowKey());
		return titlePanel;
	}

	/*--------------------------------------------------------------------------
		南側のコンポーネントを作成 
	--------------------------------------------------------------------------*/
	/**
	 * 南側のコンポーネントを作成
	 */
	protected JComponent createSouthComponent()
	{
		return arrangeSouthPanel();
	}

	/*--------------------------------------------------------------------------
		ボタンを追加(互換のため) 
	--------------------------------------------------------------------------*/
	/**
	 * ボタンを追加(互換のため) 
	 * 
	 * @param		btn ボタン
	 * @param		position ボタンの配置 (RIGHT/LEFT)
	 */
	public void addButton(JButton btn, int position)
	{
		addComponent(btn,position);
	}

	/*--------------------------------------------------------------------------
		部品を追加する 
	--------------------------------------------------------------------------*/
	/**
	 * 部品を追加する
	 * 
	 * @param		cpt 部品
	 * @param		position 部品の位置(RIGHT/LEFT)
	 */
	public void addComponent(Component cpt, int position)
	{
		if (componentVector == null)
		{
			// The pad label is inserted only when the list is first created, so it starts at index
			// 0 and moves right as LEFT components are inserted before it.
			componentVector = new Vector();
			JLabel lbl = new JLabel();
			lbl.setName("#PAD#");
			componentVector.add(lbl);
		}

		// Trace: adding A as LEFT, B as RIGHT and C as LEFT gives [A, C, #PAD#, B], because each
		// LEFT goes in at dummyPosition, which then moves one step right. Any position other than
		// RIGHT or LEFT is ignored, and that component is not queued.
		if (position == RJcTabxPanel.RIGHT)
			componentVector.add(cpt);
		else if (position == RJcTabxPanel.LEFT)
		{
			componentVector.add(dummyPosition,cpt);
			dummyPosition++;
		}
	}

	/*--------------------------------------------------------------------------
		ボタンパネルを作成 
	--------------------------------------------------------------------------*/
	/**
	 * ボタンパネルを作成 
	 */
	public void createButtonPanel()
	{
		// Each call builds a new panel from the current list. A Swing component can belong to only
		// one container, so queued components move to the newest panel.
		add(arrangeSouthPanel(),BorderLayout.SOUTH);
	}

	/*--------------------------------------------------------------------------
		南側を整える 
	--------------------------------------------------------------------------*/
	/**
	 * 南側を整える 
	 * 
	 * @return	南側のパネル
	 */
	protected JPanel arrangeSouthPanel()
	{
		JPanel pan = new JPanel();
		pan.setLayout(new GridBagLayout());
		pan.setBorder(BorderFactory.createEmptyBorder(2,0,2,0));
		pan.setOpaque(false);

		if (componentVector != null)
		{
			Enumeration enm = componentVector.elements();
			int position = 0;
			while (enm.hasMoreElements())
			{
				Component obj = (Component) enm.nextElement();
				// position gives each component its own grid column, following list order from 0.
				pan.add(obj,getConstraints(obj,position));
				position++;
			}
		}
		return pan;
	}

	/*--------------------------------------------------------------------------
		GridBagConstraints を作成する
	--------------------------------------------------------------------------*/
	/**
	 * GridBagConstraints を作成する 
	 * 
	 * @param		cpt 部品
	 * @param		pos 位置
	 * @return	GridBagConstraints
	 */
	private GridBagConstraints getConstraints(Component cpt, int pos)
	{
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = pos;
		gbc.gridy =	0;
		gbc.gridwidth 	= 1;
		gbc.gridheight	= 1;
		gbc.weightx		= 0.0;
		String str = cpt.getName();
		// Only a JLabel named "#PAD#" gets horizontal weight, so it absorbs all extra width,
		// pushing RIGHT components to the right edge and leaving LEFT components at the left.
		if (cpt instanceof JLabel && str != null)
		{
			if (str.equals("#PAD#"))
				gbc.weightx = 1;
		}
		gbc.weighty 	= 0.0;
		gbc.anchor 		= GridBagConstraints.CENTER;
		gbc.fill 		= GridBagConstraints.NONE;
		// 8 pixels of space go before every column except the first.
		gbc.insets 		= new Insets(0,(pos == 0) ? 0 : 8,0,0);
		gbc.ipadx 		= 0;
		gbc.ipady 		= 0;
		return gbc;
	}
}
