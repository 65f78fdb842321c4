/*
 * Lays out one row of south-area components in a GridBagLayout around an invisible padding label.
 * addComponent only buffers: RIGHT appends after the pad, LEFT inserts before it at dummyPosition,
 * so both sides keep call order. arrangeSouthPanel then adds the buffer to the panel, and the pad
 * takes all spare width, pushing RIGHT items to the right edge. For add(A,RIGHT), add(B,LEFT),
 * add(C,LEFT), add(D,RIGHT) the buffer becomes [B, C, PAD, A, D].
 */
package lanvivan.client.com;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * サウスパネルクラス<br>
 *
 * タブパネルをカスタマイズする場合、Southエリアに配置する部品については<br>
 * 当クラスのインスタンスの配下で行って下さい。<br>
 *
 * （例）<br>
 *     RJcSouthPanel cmpSouth = (RJcSouthPanel)super.createSouthComponent();<br>
 *     cmpSouth.addComponent(ボタン, RJcSouthPanel.RIGHT または RJcSouthPanel.LEFT);<br>
 *
 */
public class RJcSouthPanel extends JPanel {

	private Vector componentVector = null;	// 配置部品を順序良く配置するためのバッファ

	/**
	 * Count of LEFT components inserted so far, which is also the pad's current index.
	 */
	private int dummyPosition = 0;			// パディングラベルの位置

	public static final int RIGHT = 0;		// 生成順に右端に詰めて配置
	public static final int LEFT  = 1;		// 生成順に左端に詰めて配置

	/**
	 * コンストラクタ<br>
	 */
	public RJcSouthPanel() {
		setLayout(new GridBagLayout());
		setBorder(BorderFactory.createEmptyBorder(2,0,2,0));
		setOpaque(false);
	}

	/**
	 * 各種ボタン類(JComponent)を部品の生成順にサウスエリアに配置するためのもの<br>
	 */
	public void addComponent(Component cmp, int location) {
		// The pad is created with the first component, so a panel that never receives one stays
		// empty.
		if (componentVector == null) {
			componentVector = new Vector();
			JLabel pad = new JLabel();
			pad.setName("#PAD#");
			componentVector.add(pad);	// こいつは位置合わせの部品
		}

		if (location == RIGHT) {
			componentVector.add(cmp);
		} else if (location == LEFT) {
			// Any location other than RIGHT or LEFT is ignored and the component is never placed.
			componentVector.add(dummyPosition, cmp);
			dummyPosition ++;
		}
	}

	/**
	 * 部品をこのパネルに貼り付ける<br>
	 *<br>
	 * (1)コンポーネント部品はバッファの順（左から右へ）に従ってパネルに貼り付ける<br>
	 * (2)左位置指定の部品はダミーラベルの左側に並ぶ<br>
	 * (3)先頭以外の部品の左側には8の間隔を空ける<br>
	 */
	public void arrangeSouthPanel() {
		if (componentVector != null) {
			// Buffer index becomes the grid column, so left-to-right order equals buffer order.
			Enumeration en = componentVector.elements();
			Component cmp = null;
			int sequence = 0;
			while (en.hasMoreElements()) {
				cmp = (Component)en.nextElement();
				add(cmp, getConstraints(cmp, sequence));
				sequence ++;
			}
		}
	}

	/**
	 * 貼り付け時のグリッドバッグレイアウト処理<br>
	 *<br>
	 * (1)パディング用のダミーラベルに余白を割り当てる<br>
	 * (2)それ以外の部品の重みはゼロ指定<br>
	 *<br>
	 */
	private GridBagConstraints getConstraints(Component cmp, int sequence) {
		GridBagConstraints g = new GridBagConstraints();

		g.gridx  = sequence;
		g.gridy  = 0;
		g.gridwidth   = 1;
		g.gridheight  = 1;
		g.weightx = 0;
		String cpname = cmp.getName();
		// Only a JLabel named "#PAD#" receives horizontal weight; every other cell keeps its
		// preferred width.
		if (cmp instanceof JLabel && cpname != null && cpname.equals("#PAD#")) {
			g.weightx = 1.0;		// 横方向の余白をこの部品に割り当てる
		}
		g.weighty = 0;
		g.anchor  = GridBagConstraints.CENTER;
		g.fill    = GridBagConstraints.NONE;
		// Every column after the first gets an 8-pixel left gap, the pad included.
		g.insets = new Insets(0,(sequence == 0? 0 : 8),0,0);
		g.ipadx = 0;
		g.ipady = 0;

		return g;
	}

}
