/*
 * Lays out title/value pairs as rows of a GridBagLayout panel. Each pair places its own components
 * when passed to addPair: horizontal pairs put the title beside the value, vertical pairs put the
 * title above it. Each pair then adds invisible spacers that end its grid rows. The panel's pair
 * count, read while a pair is being added, decides whether that pair gets a top gap. Orientation
 * and row weight are read only at addPair, so they must be set before the pair is added.
 */
package lanvivan.client.openldevguard.gui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;

import lanvivan.client.openldevguard.com.ComponentConstants;
import lanvivan.client.openldevguard.com.StandardPanel;

/**
 * Titleと値を一対とした、カラム型のパネル<br>
 * 本クラスは{@link GridBagLayout}を使用している<br>
 * なお、本クラスではMax幅に対する拡張操作は行われない
 *
 */
public class TitleValueListPanel extends StandardPanel {

	/** パネルレイアウト */
	private GridBagLayout mgblPanelLayout;
	/** パネルに登録されている{@link TitleValuePair}の数 */
	private int miPairCont;
		
	/**
	 * コンストラクタ<br>
	 *
	 */
	public TitleValueListPanel() {
		super();
		
		mgblPanelLayout = new GridBagLayout();
		// Counts the pairs added so far; a pair reads it while being added to choose its insets.
		miPairCont = 0;
				
		this.setLayout(mgblPanelLayout);

		this.setOpaque(false);
	}
	
	/**
	 * {@link TitleValuePair}を加える<br>
	 *
	 * @param pair TitleValueのペア
	 */
	public final synchronized void addPair(TitleValuePair pair) {
		// addList runs before the increment, so the pair being added sees only the earlier pairs:
		// the first sees 0 and gets no top gap. Swapping these lines would give the first pair the
		// gap too.
		pair.addList(this);
		miPairCont++;
	}

	/**
	 * 現在登録されている{@link TitleValuePair}の数を取得する<br>
	 *
	 * @return {@link TitleValuePair}の数
	 */
	public final synchronized int getPairCont() {
		return miPairCont;	
	}

	/**
	 * Title-Valueの対を示すクラス<br>
	 * {@link GridBagLayout}を使用しているので、本クラスも同じラインの依存関係をもつ<br>
	 * なお、本クラスではMax幅に対する拡張操作は行われない
	 *
	 */
	public static class TitleValuePair {
		/** 水平タイプ */
		public static final int HORIZONTAL = 0;
		/** 垂直タイプ */
		public static final int VERTICAL = 1;
		
		/** 行の重み付け用のコンポーネントのHeight */
		private static final int ROWEIGHTCOMPONENT_HEIGHT;
		
		/** 余白なし - Inset */
		private static final Insets EMPTY_INSETS;
		/** 北に余白を置く - Inset */
		private static final Insets NORTH_INSETS;
		/** 東に余白をおく - Inset */
		private static final Insets EAST_INSETS;
		/** 北東に余白を置く - Inset */
		private static final Insets NORTH_EAST_INSETS;
				
		/** 向き */
		private int miOrientation;
		/** 行の重み付け */
		private int miRowWeight;
		
		/** Title用のコンポーネント */
		private JComponent mcmpTitleComponent;
		/** 値用のコンポーネント */
		private JComponent mcmpValueComponent;
		
		static {
			// 初期化
			ROWEIGHTCOMPONENT_HEIGHT = ComponentConstants.MINIMUM_LISTTITLE_SIZE.height;
			
			// The top gap separates a pair from the one above it; the right gap separates a
			// horizontal title from its value.
			EMPTY_INSETS = new Insets(0,0,0,0);
			NORTH_INSETS = new Insets(4,0,0,0);
			EAST_INSETS = new Insets(0,0,0,4);
			NORTH_EAST_INSETS = new Insets(
				4,0,0,4);			
		}
		
		/**
		 * コンストラクタ<br>
		 * Com系{@link ComponentFactory}、空文字のTitle・空文字の値で生成する
		 * 
		 *
		 */
		public TitleValuePair() {
			// Only this constructor makes title and value non-opaque; the others keep the opacity
			// the built components come with.
			ComponentFactory comfact = ComponentFactory.getDefaultFactory();
			mcmpTitleComponent = ComponentUtilities.buildListTitleComponent(
				comfact, "");
			mcmpTitleComponent.setOpaque(false);
			mcmpValueComponent = ComponentUtilities.buildListValueComponent(
				comfact, "");
			mcmpValueComponent.setOpaque(false);
			
			// Defaults are a horizontal layout and row weight 0, which is laid out as a single
			// row.
			setOrientation(HORIZONTAL);
						
			setRowWeight(0);
		}
		
		/**
		 * コンストラクタ<br>
		 * Com系{@link ComponentFactory}で値は、{@link JLabel}で生成される<br>
		 *
		 * @param title 	Titleを表す文字列
		 * @param value 	値の文字列
		 */
		public TitleValuePair(String title, String value) {
			this(ComponentFactory.getDefaultFactory(), title, value);
		}

		/**
		 * コンストラクタ<br>
		 * 値は {@link JLabel}で生成される
		 * 
		 *
		 * @param fact 		Comファクト
		 * @param title 	Titleを表す文字列
		 * @param value 	値の文字列
		 */
		public TitleValuePair(
			ComponentFactory fact, String title, String value) {
				
			mcmpTitleComponent = ComponentUtilities.buildListTitleComponent(
				fact, title);
			mcmpValueComponent = ComponentUtilities.buildListValueComponent(
				fact, value);
			setOrientation(HORIZONTAL);

			setRowWeight(0);
		}
		
		/**
		 * コンストラクタ
		 * Com系{@link ComponentFactory}で生成する
		 * 
		 *
		 * @param title 	Titleを表す文字列
		 * @param valuecmp 	値のコンポーネント
		 */
		public TitleValuePair(String title, JComponent valuecmp) {
			this(ComponentFactory.getDefaultFactory(), title, valuecmp);
		}

		/**
		 * コンストラクタ
		 * 
		 *
		 * @param fact 			Comファクト
		 * @param title 		Titleを表す文字列
		 * @param valuecmp 		値のコンポーネント
		 */
		public TitleValuePair(ComponentFactory fact, String title, JComponent valuecmp) {
			mcmpTitleComponent = ComponentUtilities.buildListTitleComponent(
				fact, title);
			mcmpValueComponent = ComponentUtilities.buildListValueComponent(
				fact, valuecmp);
			setOrientation(HORIZONTAL);

			setRowWeight(0);
		}
		
		/**
		 * リストに追加する
		 * 
		 *
		 * @param pnl リストパネル
		 */
		private synchronized void addList(TitleValueListPanel pnl) {
			// Any orientation other than VERTICAL is laid out horizontally, including values that
			// setOrientation never checks.
			if (miOrientation == VERTICAL) {
				addVertivalTypePair(pnl);
			} else {				
				addHorizontalTypePair(pnl);				
			}
		}
		
		/**
		 * 水平型のPairを追加
		 * 
		 *
		 * @param pnl リストパネル
		 */
		private void addHorizontalTypePair(TitleValueListPanel pnl) {
			GridBagLayout gbl = 
				(GridBagLayout)pnl.getLayout();
			
			GridBagConstraints gbc = new GridBagConstraints();
			
			// Title 
			gbc.fill = GridBagConstraints.BOTH;
			
			// TitleのサイズはRowWeightと同期（正確には+1）ない場合は、すべてのContainerは下詰め（VALIGN_BOTTOM）で見えるように一時的にはなったしようはない 
			if (miRowWeight == 0) {
				gbc.gridheight = 1;
			} else {
				gbc.gridheight = miRowWeight;
			}
			
			// weightx 0 keeps the title at its preferred width, while the value, with weightx 1,
			// takes any extra width.
			gbc.weightx = 0;
			gbc.insets = getTitleInsets(pnl);
						
			gbl.setConstraints(mcmpTitleComponent, gbc);
			pnl.add(mcmpTitleComponent);
			
			// Value
			// RowWeightが存在するときは、重ならないように							
			// 1行分余計に足す. 
			// FIXME: 
			// 最後もこの処理をするほうがいいか、もう少し考えなければならない
			gbc.weightx = 1;
			gbc.insets = getValueInsets(pnl);
			
			// The value reuses these constraints, so it has the title's fill and gridheight and
			// goes in the next column.
			gbl.setConstraints(mcmpValueComponent, gbc);
			
			pnl.add(mcmpValueComponent);
			
			// The loop plus the final call add one spacer for each row the pair spans: row weight
			// 3 gives 2 + 1 = 3 spacers, and row weight 0 gives 0 + 1 = 1.
			for (int i = 0; i < miRowWeight - 1; i++) {
				addAdjustmentRowWeightComponent(pnl);
			}
			
			addAdjustmentRowWeightComponent(pnl);
		}

		/**
		 * 垂直型のPairを追加
		 * 
		 *
		 * @param pnl リストパネル
		 */
		private void addVertivalTypePair(TitleValueListPanel pnl) {
			GridBagLayout gbl = 
				(GridBagLayout)pnl.getLayout();
			
			GridBagConstraints gbc = new GridBagConstraints();
			
			// Title 
			gbc.fill = GridBagConstraints.BOTH;
			
			// The title spans two columns, so it lies above the value instead of beside it.
			gbc.weightx = 1;
			gbc.gridwidth = 2;
			gbc.insets = getTitleInsets(pnl);
			
			gbl.setConstraints(mcmpTitleComponent, gbc);
			pnl.add(mcmpTitleComponent);
			
			// ↓の「addAdjustmentRowWeightComponent」
			// でTitleを+1下げるとあるが、
			// GridBagだけ
			// きれいに書こうとすると、Layout崩れるのでやる
			// FIXME: ここの処理は超無駄
			addAdjustmentRowWeightComponent(pnl);
			
			// Value
			// RowWeightが存在するときは、重ならないように、
			// 最後もこの処理をするほうがいいか、もう少し考えなければならない
			// 1行分余計に足す. 
			gbc.gridwidth = 2;
			gbc.insets = getValueInsets(pnl);
			
			// 縦方向につぶさない
			if (miRowWeight == 0) {
				gbc.weighty = 0;
				gbc.gridheight = 1;
			} else {
				gbc.weighty = 1;
				gbc.gridheight = miRowWeight;
			}
			
			gbc.weightx = 1;			
			
			gbl.setConstraints(mcmpValueComponent, gbc);
			
			pnl.add(mcmpValueComponent);
						
			// The count matches the horizontal case, so a vertical pair adds one more spacer in
			// total: row weight 0 gives 1 + 0 + 1 = 2.
			for (int i = 0; i < miRowWeight - 1; i++) {
				addAdjustmentRowWeightComponent(pnl);
			}
			
			// FIXME: ここの処理は超無駄
			addAdjustmentRowWeightComponent(pnl);
		}
		
		/**
		 * {@link #ROWEIGHTCOMPONENT_HEIGHT}に応じたコンポーネントを加える<br>
		 * 
		 *
		 * @param pnl リストパネル
		 */
		private void addAdjustmentRowWeightComponent(TitleValueListPanel pnl) {
			GridBagLayout gbl = 
				(GridBagLayout)pnl.getLayout();
			
			GridBagConstraints gbc = new GridBagConstraints();
		
			// 何も表示されない
			gbc.fill = GridBagConstraints.BOTH;
			// REMAINDER makes the spacer the last cell of its row. weightx 0 and a preferred width
			// of 0 keep it from taking width, while its preferred height is
			// ROWEIGHTCOMPONENT_HEIGHT.
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			gbc.gridheight = 1;
			gbc.weightx = 0;
			gbc.insets = getValueInsets(pnl);
			
			Dimension dim = 
				new Dimension(0, 
				ROWEIGHTCOMPONENT_HEIGHT);
				
			JComponent emptylbl = 
				ComponentUtilities.
					buildListValueComponent(ComponentFactory.getDefaultFactory(), "");
			emptylbl.setOpaque(false);
			emptylbl.setPreferredSize(dim);
			
			gbl.setConstraints(emptylbl, gbc);
			pnl.add(emptylbl);			
		}
		
		/**
		 * Titleセルの{@link Insets}を取得する<br>
		 *
		 * @param pnl リストパネル
		 * 
		 * @return Titleセルのインセット
		 */
		private Insets getTitleInsets(TitleValueListPanel pnl) {
			Insets inset;
			// A count of 0 means this is the first pair on the panel, so it gets no top gap.
			// Horizontal titles always keep the right gap toward their value.
			if (pnl.getPairCont() == 0) {
				if (miOrientation == VERTICAL) {
					inset = EMPTY_INSETS;
				} else {
					inset = EAST_INSETS;
				}				
			} else {
				if (miOrientation == VERTICAL) {
					inset = NORTH_INSETS;
				} else {
					inset = NORTH_EAST_INSETS;
				}
			}
			
			return inset;
		}
		
		/**
		 * 値セルの{@link Insets}を取得する<br>
		 *
		 * @param pnl リストパネル
		 * 
		 * @return 値セルのインセット
		 */
		private Insets getValueInsets(TitleValueListPanel pnl) {
			Insets inset;
			// Only the value of a first horizontal pair has no gap. A vertical value always gets
			// the top gap, which separates it from its own title even in the first pair.
			if (pnl.getPairCont() == 0 
				&& miOrientation != VERTICAL) {		// FIXME: フォーマットの関係、.
				inset = EMPTY_INSETS;
			} else {
				inset = NORTH_INSETS;
			}
			
			return inset;			
		}
		
		/**
		 * Pairの向きを変更する<br>
		 *
		 * @param orient 向き
		 */
		public final synchronized void setOrientation(int orient) {
			// TODO: 不正値の確認
			miOrientation = orient;
		}
		
		/**
		 * Pairの向きを取得する<br>
		 *
		 * @return 向き
		 */
		public final int getOrientation() {
			return miOrientation;
		}
		
		/**
		 * Valueの行の重み付けを設定する<br>
		 *
		 * @param weight 値セルが占める行
		 * 
		 * @exception IllegalArgumentException 不正な値のとき
		 */
		public final synchronized void setRowWeight(int weight) {
			// Negative weights are rejected; 0 is allowed and is laid out like 1.
			if (weight < 0) {
				throw new IllegalArgumentException("Illegal weight.");
			}
			miRowWeight = weight;
		}
		
		/**
		 * Valueの行の重み付けを取得する<br>
		 * Titleの重み付けと同期がとられる
		 * 
		 *
		 * @return Valueの行の重み付け
		 */
		public final int getRowWeight() {
			return miRowWeight;
		}
	}
}
