package lanvivan.client.pool;

import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * プールの編成で使用する数字入力専用のテキストフィールド。
 */
public class RJPoolNumberField extends JTextField {

	/** 入力範囲(最小) */
	private int min;

	/** 入力範囲(最大) */
	private int max;

	/** 数値フォーマッタ */
	private NumberFormat integerFormatter;

	/** 挿入オフセット */
	private int off = 0;
	/** 挿入文字数 */
	private int len = 0;

	/**
	 * コンストラクタ。
	 */
	public RJPoolNumberField() {
		this(10);
	}

	/**
	 * コンストラクタ。
	 *
	 * @param columns カラム数
	 */
	public RJPoolNumberField(int columns) {
		// Default range starts at 0, so a minus sign is never accepted.
		this(columns, 0, Integer.MAX_VALUE);
	}

	/**
	 * コンストラクタ。
	 *
	 * @param columns カラム数
	 * @param min 入力範囲(最小)
	 * @param max 入力範囲(最大)
	 */
	public RJPoolNumberField(int columns, int min, int max) {

		super(columns);

		this.min = min;
		this.max = max;

		integerFormatter = NumberFormat.getNumberInstance();
		integerFormatter.setParseIntegerOnly(true);

		// アラインを右揃えに設定
		setHorizontalAlignment(RIGHT);
	}

	/**
	 * 入力値の最小値をセットする。
	 * @param min 最小値
	 */
	public void setMin(int min){

		this.min = min;
	}

	/**
	 * 入力値の最大値をセットする。
	 * @param max 最大値
	 */
	public void setMax(int max){

		this.max = max;
	}

	/**
	 * 入力された値を返す。
	 *
	 * @return 入力された数値
	 */
	public Integer getValue() {

		Integer ret = null;

		try {
			String str = getText();

			if (str != null) {
				// An empty field fails to parse and returns null; text beyond int range is cut by
				// intValue.
				ret =
					new Integer(integerFormatter.parse(getText()).intValue());
			}
		} catch (ParseException e) {
		}
		return ret;
	}

	/**
	 * 引数の値をテキストフィールドにセットする。
	 *
	 * @param value テキストフィールドにセットする値
	 */
	public void setValue(Integer value) {

		if (value != null) {

			setValue(value.intValue());
		}
	}

	/**
	 * 引数の値をテキストフィールドにセットする。
	 *
	 * @param value テキストフィールドにセットするint値
	 */
	public void setValue(int value) {

		setText(Integer.toString(value));
	}

	/**
	 * プールの編成に対応した被入力モデルを作成する。
	 */
	protected Document createDefaultModel() {

		return new NumberDocument(this);
	}
	
	protected boolean isRange(int offset, String str) {
		boolean b = false;
		// Tests the text as it would be after inserting at offset; text that is not an int, or
		// over the maximum, is out of range. Below the minimum only 0 is out of range, since any
		// other prefix being typed may still grow to reach it.
		StringBuffer sb = new StringBuffer(getText()).insert(offset, str);
	    try {
	       int i = Integer.parseInt(sb.toString());
	       if ((i >= this.min || i > 0) && (i <= this.max))
	         b = true;
	    }
	    catch (NumberFormatException nfe) {
	    	 
	    }
	    return b;
	}
	
	private boolean checkWidth(int count) {
		boolean b = false;
		// True when the current text plus count characters would reach the column count, so the
		// field holds at most columns minus one digits.
		if (getText().length() + count >= getColumns())
			b = true;
		return b;
	}

	/**
	 * プールの編成に対応した被入力モデル。
	 */
	protected static class NumberDocument extends PlainDocument {

		/** 所属オブジェクト */
		private final RJPoolNumberField owner;

		/**
		 * コンストラクタ。
		 *
		 * @param paramInteger 数値コンポーネント
		 */
		protected NumberDocument(RJPoolNumberField paramInteger) {
			this.owner = paramInteger;
		}

		/**
		 * 被入力モデルに文字列を挿入する。<br>
		 * 0-9 以外の文字が含まれていた場合は、その手前までを挿入する。<br>
		 * また、挿入文字数がカラム数を超える場合もその手前までとする。<br>
		 * 文字挿入後のテキストの値が入力範囲外になる場合もその手前までとする。<br>
		 *
		 * @param off オフセット
		 * @param str 挿入したい文字列
		 * @param as AttributeSet
		 */
		public void insertString(int off, String str, AttributeSet as)
		throws BadLocationException {
			if ((str != null) && !(str.equals(""))) {
				// A null attribute set marks a filtered insert; a non-null one only records offset
				// and length and inserts unchecked.
				if(as == null){ // 2次挿入
					owner.len = 0;
					for (int i = 0; i < str.length(); i++) {
						char ch = str.charAt(i);
						// Each prefix is range-checked in turn so the insert stops at the first
						// digit that would leave the range.
						String subStr = str.substring(0, i + 1);
						// Only ASCII digits pass; other Unicode digits are rejected along with
						// letters.
						if ((Character.UnicodeBlock.of( ch ) != Character.UnicodeBlock.BASIC_LATIN)
								|| (!Character.isDigit(ch))){ // 数字じゃない
							str = str.substring(0, i);
							break;
						}else { // 範囲をチェック
	    	                if (owner.checkWidth(i))
	    	                {
	    	                    str = str.substring(0, i);
	    	                    break;
	    	                }	    	                
	    	                if (!owner.isRange(off, subStr)){ // 入力値が範囲を超えた場合
	    	    				str = str.substring(0, i);
	    	    				break;
	    	    			}
						}
					}
				}else { // 1次挿入
					owner.off = off;
					owner.len = str.length();
				}
				super.insertString(off, str, as);
			}
		}
	}
}
