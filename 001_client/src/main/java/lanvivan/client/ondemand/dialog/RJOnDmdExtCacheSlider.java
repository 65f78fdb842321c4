/*
 * A JSlider for a signed extend delta, with 0 in the middle, a positive upper bound and a negative
 * lower bound, snapped to a unit step. initialize resets it to 0 and sets labels at the two ends
 * and at zero. A mouse press jumps the knob straight to the nearest unit step under the pointer.
 * The left arrow key steps it down by one unit.
 */
package lanvivan.client.ondemand.dialog;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.MouseInputAdapter;

import lanvivan.client.com.RJComFont;
import lanvivan.client.ondemand.RJOnDmdGuidance;

/**
 * キャッシュ詳細設定ダイアログの拡張キャッシュスライダークラス
 */
public class RJOnDmdExtCacheSlider extends JSlider
{
	private static final String CLASSNAME		="RJOnDmdExtCacheSlider";		// クラス名
	
	private RJOnDmdGuidance m_Guid				= null;							// ガイダンスリソースへの参照

	/**
	 * コンストラクタ
	 * @param guid RJOnDmdGuidance ガイダンスリソース
	 */
	public RJOnDmdExtCacheSlider(RJOnDmdGuidance guid)
	{
		super();
		try
		{
			m_Guid = guid;
			initInstance();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 初期化を行う
	 * @exception Exception
	 */
	private void initInstance() throws Exception
	{
		this.setSnapToTicks(true);
		this.setPaintTicks(true);
		this.setPaintLabels(true);

		// マウスリスナーでスライダクリック位置設定を実現する
		this.addMouseListener( new MouseInputAdapter()
		{
			// Only presses are handled; the slider's own UI still handles dragging.
			public void mousePressed(MouseEvent e)
			{
				SliderMousePressed(e);
			}
		});
	
		// キーリスナーで左キーによる移動を処理する
		this.addKeyListener( new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				SliderKeyPressed(e);
			}
		});
	}

	/**
	 * スライダーの設定を行う
	 * @param max int<br>設定する最大値
	 * @param min int<br>設定する最小値
	 * @param unit int<br>スライダの細分値
	 */
	public void initialize(int max, int min, int unit)
	{
		// The value is reset to 0 first, so each new range starts at no change.
		this.setValue(0);
		this.setMaximum(max);
		// The caller passes the lower bound as a positive amount, and it is stored negated.
		this.setMinimum(-min);
		this.setMinorTickSpacing(unit);

		Hashtable labeltable = new Hashtable();
		// The zero label is added first; if max or -min is also 0, the later put for that key
		// replaces it with the unit-suffixed text.
		putLabel(labeltable, 0, null);
		putLabel(labeltable, max, m_Guid.CAPGB.getGuidance());
		putLabel(labeltable, -min, m_Guid.CAPGB.getGuidance());
			
		this.setLabelTable(labeltable);
	}
	
	private void putLabel(Hashtable labeltable, int val, String unit)
	{
		String buf = null;
		JLabel label = null;

		// 目盛のラベルを登録する
		if(unit == null)
		{
			buf = new String(Integer.toString(val));
			label = new JLabel(buf);
		}
		else
		{
			buf = null;
			// Positive values get an explicit "+", and negative values already have their own
			// minus sign.
			if(val > 0)
			{
				buf = new String("+"+Integer.toString(val));
			}
			else
			{
				buf = new String(Integer.toString(val));
			}
			label = new JLabel(new String(buf + unit));
		}

		// 目盛のフォントを変更する
		label.setFont(RJComFont.itemFont);

		// ラベルを設定する
		labeltable.put(new Integer(val), label);
	}
	
	/**
	 * スライダの位置設定
	 * @param e MouseEvent
	 */
	public void SliderMousePressed(MouseEvent e)
	{
		// disableモードは処理しない
		if(!this.isEnabled())
		{
			// A disabled slider ignores clicks, so nothing can change before a selection sets the
			// range.
			return;
		}
		
		// スライダーの設定値領域を取得
		int max = this.getMaximum();
		int min = this.getMinimum();
		int unit = this.getMinorTickSpacing();
		// スライダーの表示領域を取得
		int guideSize = this.getWidth();
		
		// マウスの位置からスライダに設定されるべき値を算出
		int position = e.getX();
		// The click is mapped to a whole number of unit steps, rounded to the nearest one by
		// adding half the width before the division. For example, a range of -40 to 32 with a unit
		// of 8 has 9 steps; a click at x=150 on a slider 300 wide gives (13500+1500)/3000 = 5
		// steps, which is 40.
		int value = ((((max - min) / unit) * position * 10 + guideSize * 5) / (guideSize * 10)) * unit;

		// The step offset counts from the minimum, so 40 + (-40) puts the knob at 0.
		this.setValue(value+min);
	}

	/**
	 * スライダ位置を直接変更した場合
	 * @param e KeyEvent
	 */
	public void SliderKeyPressed(KeyEvent e)
	{
		int value = this.getValue();
		int unit = this.getMinorTickSpacing();	// 移動単位は、細分目盛の単位
		
		switch(e.getKeyCode())
		{
		case KeyEvent.VK_LEFT:
			// At the minimum the value is left as it is; any other value drops by one unit, and
			// the model clamps it to the minimum if it would go below.
			value = value==this.getMinimum()?value:value-unit;
			this.setValue(value);
			// Consuming the event stops the slider's default left-arrow key binding from moving
			// the knob a second time.
			e.consume();
			break;
		}
	}
}
