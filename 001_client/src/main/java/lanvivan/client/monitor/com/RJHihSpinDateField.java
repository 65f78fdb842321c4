/*
 * A date-time spinner panel that shows year, month, day, hour and minute in five read-only cells,
 * with up and down buttons and arrow-key bindings. init stores a start bound, an end bound and an
 * initial time. Every change then goes through setTime, which clamps to the bounds, tells the
 * single change listener and redraws all five cells. FieldManager tracks the selected cell, and
 * its index picks the Calendar unit that a spin step changes. Cells that are not highlighted turn
 * bold italic blue while the shown time differs from the reference time.
 */
package lanvivan.client.monitor.com;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

import lanvivan.client.com.RJcAbsGuideConst;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.abs.RJaChangeListener;

/**
 * Keyboard focus stays on this panel rather than on the cells or buttons, which are all
 * unfocusable, so the key bindings registered WHEN_FOCUSED on the panel drive the whole spinner.
 */
public class RJHihSpinDateField extends JPanel implements FocusListener {

	private static final RJHihDateFormat yyyyMMddHHmmForm = new RJHihDateFormat("yyyy/MM/dd HH:mm");
	private static final RJHihDateFormat yyyyForm = new RJHihDateFormat("yyyy");
	private static final RJHihDateFormat MMForm = new RJHihDateFormat("MM");
	private static final RJHihDateFormat ddForm = new RJHihDateFormat("dd");
	private static final RJHihDateFormat HHForm = new RJHihDateFormat("HH");
	private static final RJHihDateFormat mmForm = new RJHihDateFormat("mm");

	private static final long MSEC_MINUTE = 60 *1000;
	private static final Color backSelColor = RJcAbsGuideConst.backSelColor;
	private static final Color backColor = new Color(0xA0,0xA0,0xA0);
	/**
	 * Arrow keys with no modifiers; jbInit binds left and right to moving the selection and up and
	 * down to spinning the selected unit.
	 */
	private static final KeyStroke vk_UP = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_UP, 0, false);
	private static final KeyStroke vk_DOWN = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_DOWN, 0, false);
	private static final KeyStroke vk_RIGHT = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_RIGHT, 0, false);
	private static final KeyStroke vk_LEFT = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_LEFT, 0, false);

	/**
	 * Indexed by FieldManager's selection, so its order must match the order in which jbInit adds
	 * cells to the manager: index 0 is year and index 4 is minute.
	 */
	private int[] units = {	Calendar.YEAR,		//year -> YEAR
							Calendar.MONTH,		//month -> MONTH
							Calendar.DATE,		//date -> DATE
							Calendar.HOUR,		//hour -> HOUR
							Calendar.MINUTE,	//minute -> MINUTE
	};
	/**
	 * Scratch calendar used by tickActionPerformed; it is reset from displayTime before each add,
	 * so no state carries over between steps.
	 */
	private Calendar calendar = new GregorianCalendar(RJcConst.tz);
	private GridBagLayout thisLayout = new GridBagLayout();
	private JPanel fieldPanel = new JPanel();
	private Border fieldPanelBorder;
	private GridBagLayout fieldPanelLayout = new GridBagLayout();
	private Border fieldBorder;
	private ItemField yearField = new ItemField(this);
	private JLabel separateField = new JLabel("/");
	private ItemField monthField = new ItemField(this);
	private JLabel separateField2 = new JLabel("/");
	private ItemField dayField = new ItemField(this);
	private JLabel spaceField = new JLabel(" ");
	private ItemField hourField = new ItemField(this);
	private JLabel separateField3 = new JLabel(":");
	private ItemField minuteField = new ItemField(this);
	private SpinButton upButton =new SpinButton(this);
	private SpinButton downBotton =new SpinButton(this);
	private FieldManager manager = new FieldManager(this);
	/**
	 * Bounds set by init; setTime compares against them directly, so init must receive non-null
	 * bounds before any setTime call.
	 */
	private Date startTime = null;
	private Date endTime = null;
	/**
	 * Time shown in the cells; setTime replaces it with a new clamped copy, and getTime returns it
	 * as is.
	 */
	private Date displayTime = null;
	/**
	 * Reference time: setTime marks the cells fixed, drawn plain black, only while the shown time
	 * equals it.
	 */
	private Date initTime = null;
	/**
	 * Step for the minute unit only; every other unit moves by one per click or key press.
	 */
	private int tickSpacing = 1; 				//間隔
	private RJaChangeListener changeListener = null;
	/**
	 * Gates the change listener; init clears it while applying the initial time, so that value is
	 * never reported.
	 */
	private boolean enableListener = false;

	public RJHihSpinDateField() {
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *
	 * 初期設定
	 *
	 */
	void jbInit() throws Exception {
		this.setLayout(thisLayout);
		// Fixed 140 by 21 pixel size hints for the whole spinner.
		this.setMinimumSize(new Dimension(140,21));
		this.setPreferredSize(new Dimension(140,21));
		//イベントリスナ
		addFocusListener(this);
		Action actionRight = new ActionRight(this);
		Action actionLeft = new ActionLeft(this);
		Action actionUp = new ActionUp(this);
		Action actionDown = new ActionDown(this);
		// Each Action's NAME serves as the key that links its input-map entry to its action-map
		// entry.
		getInputMap(WHEN_FOCUSED).put(vk_RIGHT,actionRight.getValue(Action.NAME));
		getActionMap().put(actionRight.getValue(Action.NAME),actionRight);
		getInputMap(WHEN_FOCUSED).put(vk_LEFT,actionLeft.getValue(Action.NAME));
		getActionMap().put(actionLeft.getValue(Action.NAME),actionLeft);
		getInputMap(WHEN_FOCUSED).put(vk_UP,actionUp.getValue(Action.NAME));
		getActionMap().put(actionUp.getValue(Action.NAME),actionUp);
		getInputMap(WHEN_FOCUSED).put(vk_DOWN,actionDown.getValue(Action.NAME));
		getActionMap().put(actionDown.getValue(Action.NAME),actionDown);
		//表示時間のパネルの設定
		fieldPanelBorder = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.lightGray,Color.black,Color.gray);
		fieldPanel.setLayout(fieldPanelLayout);
		fieldPanel.setBackground(Color.white);
		fieldPanel.setBorder(fieldPanelBorder);
		//入力フィールドのマネージャーへの登録
		manager.add(yearField);
		manager.add(monthField);
		manager.add(dayField);
		manager.add(hourField);
		manager.add(minuteField);
		//上下ボタンの設定
		upButton.setFont(new Font("Dialog", Font.PLAIN, 4));
		upButton.setMargin(new Insets(0, 0, 0, 0));
		upButton.setText("\u25b2");
		upButton.addActionListener(
			new ActionListener()
			{

				public void actionPerformed(ActionEvent e) {
					RJHihSpinDateField.this.upButton_actionPerformed(e);
				}

			}
		);
		downBotton.setFont(new Font("Dialog", Font.PLAIN, 4));
		downBotton.setMargin(new Insets(0, 0, 0, 0));
		downBotton.setText("\u25bc");
		downBotton.addActionListener(
			new ActionListener()
			{

				public void actionPerformed(ActionEvent e) {
					RJHihSpinDateField.this.downBotton_actionPerformed(e);
				}

			}
		);
		//表示時間のパネルへの追加
		fieldPanel.add(yearField,new GridBagConstraints(0, 0, 1, 1, 2.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		// Separators get weight 0.1, against 1.0 for most cells and 2.0 for the year cell above,
		// so extra width goes mostly to the digits and twice as much to the four-digit year.
		fieldPanel.add(separateField,new GridBagConstraints(1, 0, 1, 1, 0.1, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		fieldPanel.add(monthField,new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		fieldPanel.add(separateField2,new GridBagConstraints(3, 0, 1, 1, 0.1, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		fieldPanel.add(dayField,new GridBagConstraints(4, 0, 1, 1, 1.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		fieldPanel.add(spaceField,new GridBagConstraints(5, 0, 1, 1, 0.1, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		fieldPanel.add(hourField,new GridBagConstraints(6, 0, 1, 1, 1.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		fieldPanel.add(separateField3,new GridBagConstraints(7, 0, 1, 1, 0.1, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		fieldPanel.add(minuteField,new GridBagConstraints(8, 0, 1, 1, 1.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		//このパネルへの追加
		add(fieldPanel,new GridBagConstraints(0, 0, 1, 2, 1.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		// The buttons stack in column 1 beside the two-row field panel, with zero horizontal
		// weight so they keep their preferred width.
		add(upButton,new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		add(downBotton,new GridBagConstraints(1, 1, 1, 1, 0.0, 1.0
			,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}

	/**
	 * The spinner becomes active only when both bounds are non-null, and then initTime must be
	 * non-null as well, since setTime clones it. Without bounds every cell shows zeros and the
	 * control is disabled. Example: start 10:00, end 12:00 and initTime 09:30 show 10:00 after
	 * clamping. Both branches end with the manager marking all cells fixed and parking the
	 * selection on the minute cell.
	 */
	public void init(Date start,Date end,Date initTime,int tickSpacing) {
		if((start != null) && (end != null)) {
			startTime = (Date)start.clone();
			endTime = (Date)end.clone();
			displayTime  = (Date)start.clone();
			this.tickSpacing = tickSpacing;
			// The listener is silenced for the initial value and then enabled, whether or not one
			// is registered.
			enableListener = false;
			this.initTime = initTime;
			setTime(initTime);
			enableListener = true;
			setFieldData();
		}
		else {
			yearField.setText("0000");
			monthField.setText("00");
			dayField.setText("00");
			hourField.setText("00");
			minuteField.setText("00");
			setEnabled(false);
		}
		// Resets fixed styling and the selection after the cells are filled, in both branches.
		manager.init();
	}

	/**
	 * 開始時刻
	 * @return
	 */
	public Date getStartTime() {
		return startTime;
	}

	/**
	 * 現在時刻
	 * @return
	 */
	public Date getTime() {
		return displayTime;
	}

	/**
	 * Clamps a copy of time into the range startTime to endTime, reports the clamped value to the
	 * listener before displayTime changes, then redraws and restyles. Example: with end 12:00, a
	 * step to 12:05 yields 12:00.
	 */
	public void setTime(Date time) {
		Date setTime = (Date)time.clone();

		if(setTime.compareTo(startTime) < 0) {
			//修正日時が開始日時より過去の場合は開始日時に戻す
			setTime.setTime(startTime.getTime());
		}
		if(setTime.compareTo(endTime) > 0) {
			//修正日時が終了日時より未来の場合は終了日時に戻す
			setTime.setTime(endTime.getTime());
		}
		if(enableListener) {
			//有効の場合
			if(changeListener != null) {
				//登録されたリスナがいるときのみ
				changeListener.valueChanged(setTime);
			}
		}
		displayTime = setTime;
		setFieldData();
		// Cells turn bold italic blue when the new value differs from initTime, and back to plain
		// black when it matches again.
		setFixed(setTime.equals(initTime));
	}

	/**
	 * All five cells are formatted from the same displayTime, so they always agree with each
	 * other.
	 */
	private void setFieldData() {
		//対応の表示
		yearField.setText(yyyyForm.format(displayTime));
		monthField.setText(MMForm.format(displayTime));
		dayField.setText(ddForm.format(displayTime));
		hourField.setText(HHForm.format(displayTime));
		minuteField.setText(mmForm.format(displayTime));
	}

	/**
	 * 上ボタン処理
	 * @param e
	 */
	private void upButton_actionPerformed(ActionEvent e) {
		tickActionPerformed(tickSpacing,1);
	}

	/**
	 * 下ボタン処理
	 * @param e
	 */
	private void downBotton_actionPerformed(ActionEvent e) {
		tickActionPerformed(-tickSpacing,-1);
	}

	/**
	 * Adds a signed amount to the unit of the selected cell. The minute cell moves by tickSpacing,
	 * and every other cell by offset (plus or minus one). Example: tickSpacing 5, minute selected,
	 * 10:58 up gives 11:03, because Calendar.add carries into the hour; with year selected, the
	 * same press moves one year. The result passes through setTime, so it is clamped and reported.
	 */
	private void tickActionPerformed(int tickSpacing,int offset) {
		calendar.setTime(displayTime);
		// Highlights the current cell, which also requests focus for this panel after a button
		// click.
		manager.setSelection(true);
		int offsetAdd = tickSpacing;
		int offsetSet = offset;
		int field = units[manager.getSelection()];
		if(field != Calendar.MINUTE) {
			//分以外は1単位ずつ増減
			offsetAdd = offsetSet;
		}
		calendar.add(field,offsetAdd);
		setTime(calendar.getTime());
	}

	/**
	 * Only one listener is held, so a second call replaces the first; the call also turns
	 * notifications on.
	 */
	public void addChangeListener(RJaChangeListener listener) {
		changeListener = listener;
		enableListener = true;
	}

	/**
	 * 選択可否
	 */
	public void setEnabled(boolean enabled) {
		// Disabled cells also ignore selection and focus-loss calls, because ItemField checks
		// isEnabled first.
		manager.setEnabled(enabled);
		separateField.setEnabled(enabled);
		separateField2.setEnabled(enabled);
		spaceField.setEnabled(enabled);
		separateField3.setEnabled(enabled);
		upButton.setEnabled(enabled);
		downBotton.setEnabled(enabled);
		super.setEnabled(enabled);
	}

	/**
	 * 初期値固定用
	 * @param fixed
	 */
	public void setFixed(boolean fixed) {
		manager.setFixed(fixed);
		// With fixed true, the shown time becomes the new reference, so later changes are compared
		// against it.
		if(fixed) {
			//初期値モードの時のみ初期値を差し替え
			initTime = displayTime;
		}
	}

	public void right() {
		manager.right();
	}

	public void left() {
		manager.left();
	}

	/**
	 * Highlights the current selection, which lostFocus last reset to the minute cell.
	 */
	public void focusGained(FocusEvent e) {
		manager.setSelection(true);
	}

	public void focusLost(FocusEvent e) {
		manager.lostFocus();
	}

	/**
	 * The panel must be focusable for its WHEN_FOCUSED key bindings to fire.
	 */
	public boolean isFocusable() {
		return true;
	}

	/**
	 *
	 * フィールドマネージャー
	 *
	 */
	class FieldManager {
		private RJHihSpinDateField parent;
		/**
		 * Cells in the order they were added; bottom is the last valid index (4 once all five are
		 * added) and selection is the index of the current cell.
		 */
		private ArrayList group = new ArrayList();
		private int bottom = -1;
		private int selection = 0;

		FieldManager(RJHihSpinDateField date) {
			this.parent = date;
		}

		/**
		 * Each added item gets the next index and becomes the selection, so the last one added
		 * ends up selected.
		 */
		public boolean add(ItemField item) {
			boolean result = group.add(item);
			bottom++;
			item.init(bottom,this);
			selection = bottom;
			return result;
		}

		/**
		 * Sets every cell fixed, removes the highlight from the current cell, then parks the
		 * selection on the last cell.
		 */
		public void init() {
			setFixed(true);
			setSelection(false);
			selection = bottom;
			lostFocus();
		}

		public RJHihSpinDateField getParent() {
			return parent;
		}

		public int getSelection() {
			return selection;
		}

		/**
		 * Moves only the index and changes no highlight, so callers pair it with
		 * setSelection(boolean).
		 */
		public void setSelection(int set) {
			selection = set;
		}

		public void setSelection(boolean select) {
			ItemField current = (ItemField)group.get(selection);
			current.setSelection(select);
		}

		/**
		 * Clears the current cell's highlight, then resets the selection to the last cell, so the
		 * next focus gain starts on the minute cell.
		 */
		public void lostFocus() {
			ItemField current = (ItemField)group.get(selection);
			current.lostFocus();
			selection = bottom;
		}

		/**
		 * Stops at the last cell without wrapping: it unhighlights the old cell, moves, then
		 * highlights the new one.
		 */
		public void right() {
			if((selection + 1) <= bottom) {
				setSelection(false);
				selection++;
				setSelection(true);
			}
		}

		/**
		 * Stops at the first cell without wrapping.
		 */
		public void left() {
			if((selection - 1) >= 0) {
				setSelection(false);
				selection--;
				setSelection(true);;
			}
		}

		public void setEnabled(boolean enabled) {
			for(Iterator it = group.iterator();it.hasNext();) {
				ItemField item = (ItemField)it.next();
				item.setEnabled(enabled);
			}
		}

		public void setFixed(boolean fixed) {
			for(Iterator it = group.iterator();it.hasNext();) {
				ItemField item = (ItemField)it.next();
				item.setFixed(fixed);
			}
		}
	}

	/**
	 *
	 * 時刻アイテムエディッタ
	 *
	 */
	static class ItemField extends JTextField implements MouseListener {
		private final RJHihSpinDateField owner;
		private int number;
		private FieldManager manager;
		private boolean selection;
		private boolean focus;
		private boolean fixed;

		ItemField(RJHihSpinDateField owner) {
			this.owner = owner;
			number = -1;
			manager = null;
			selection = false;
			focus = false;
			fixed = true;
			setBorder(BorderFactory.createEmptyBorder());
			setFont(RJcConst.normalFont);
			// Read-only and, with isFocusable returning false below, never focused; a cell becomes
			// current only through the manager or a left click.
			setEditable(false);
			setBackground(Color.white);
			setHorizontalAlignment(SwingConstants.CENTER);
			setRequestFocusEnabled(false);
			addMouseListener(this);
		}

		public void init(int no,FieldManager manager) {
			this.number = no;
			this.manager = manager;
		}

		public void setSelection(boolean select) {
			// Selecting records this cell as the manager's selection and requests focus for the
			// spinner panel. Deselecting restores black or blue depending on fixed.
			if(isEnabled()){
				//選択可
				selection = select;
				if(selection) {
					//選択時
					focus = true;
					manager.setSelection(number);
					manager.getParent().requestFocus();
					setForeground(Color.white);
					setBackground(backSelColor);
				}
				else {
					//選択解除時
					setForeground(fixed ? Color.black : Color.blue);
					setBackground(Color.white);
				}
			}
		}

		/**
		 * The focus flag is cleared before deselecting, so a later setFixed recolours this cell.
		 */
		public void lostFocus() {
			if(isEnabled()){
				focus = false;
				setSelection(false);
			}
		}

		/**
		 * The font style follows fixed at once. The colour changes unless the cell is both
		 * selected and focused, so an active highlight is not overwritten.
		 */
		public void setFixed(boolean fixed) {
			this.fixed = fixed;
			setFont(getFont().deriveFont(fixed ? Font.PLAIN : Font.BOLD | Font.ITALIC));
			if((!selection) || (!focus)) {
				//選択か、フォーカス持ってない場合のみ
				setForeground(fixed ? Color.black : Color.blue);
			}
		}

		public boolean isFocusable() {
			return false;
		}

		public void mousePressed(MouseEvent e) {
			// An exact match on the modifiers means a left click with any modifier key held is
			// ignored.
			if(e.getModifiers() == InputEvent.BUTTON1_MASK) {
				//左ボタンのみ
				manager.setSelection(false);
				manager.setSelection(number);
				manager.setSelection(true);
			}
		}
		public void mouseReleased(MouseEvent e) {}
		public void mouseClicked(MouseEvent e) {}
		public void mouseEntered(MouseEvent e) {}
		public void mouseExited(MouseEvent e) {}
		/**
		 * Empty overrides, so clipboard copy and paste do nothing in these cells.
		 */
		public void copy() {}
		public void paste() {}
	}

	/**
	 * Never takes focus, so clicking a spin button does not pull focus from the spinner panel.
	 */
	static class SpinButton extends JButton {
		private final RJHihSpinDateField owner;

		SpinButton(RJHihSpinDateField owner) {
			this.owner = owner;
			setRequestFocusEnabled(false);
		}

		public boolean isFocusable() {
			return false;
		}
	}

	/** 右移動アクション */
	static class ActionRight extends AbstractAction {
		private final RJHihSpinDateField owner;

		ActionRight(RJHihSpinDateField owner){
			super("actionRight");
			this.owner = owner;
		}

		/**
		 * The event source is the component whose key binding fired, which is the spinner panel
		 * itself.
		 */
		public void actionPerformed(ActionEvent e) {
			((RJHihSpinDateField)e.getSource()).right();
		}
	}

	/** 左移動アクション */
	static class ActionLeft extends AbstractAction {
		private final RJHihSpinDateField owner;

		ActionLeft(RJHihSpinDateField owner){
			super("actionLeft");
			this.owner = owner;
		}

		public void actionPerformed(ActionEvent e) {
			((RJHihSpinDateField)e.getSource()).left();
		}
	}

	/** ↑アクション */
	static class ActionUp extends AbstractAction {
		private final RJHihSpinDateField owner;

		ActionUp(RJHihSpinDateField owner){
			super("actionUp");
			this.owner = owner;
		}

		/**
		 * Follows the same path as the up button; the event argument is never read.
		 */
		public void actionPerformed(ActionEvent e) {
			((RJHihSpinDateField)e.getSource()).upButton_actionPerformed(null);
		}
	}

	/** ↓アクション */
	static class ActionDown extends AbstractAction {
		private final RJHihSpinDateField owner;

		ActionDown(RJHihSpinDateField owner){
			super("actionDown");
			this.owner = owner;
		}

		public void actionPerformed(ActionEvent e) {
			((RJHihSpinDateField)e.getSource()).downBotton_actionPerformed(null);
		}
	}
}
