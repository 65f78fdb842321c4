package lanvivan.client.exdevice.com;

import javax.swing.Icon;

import lanvivan.client.com.abs.RJaContainIcon;

/**
 * セルに表示される値とアイコンを保持するクラスです。
 * <code>toString()</code> によって返される値が表示されます。
 */
public class CustomizableCellData implements RJaContainIcon,Comparable {

	/** 表示値 */
	private String text;
	
	/** アイコン */
	private Icon icon;

	/** ソート処理で使用する値を格納するオブジェクト */
	private Object sortableObject;
	
	/**
	 * デフォルトのCustomizableCellDataを実体化します。
	 * <ul>
	 * <li>アイコン:<code>null</code>
	 * <li>表示文字列:<code>null</code>
	 * </ul>
	 */
	public CustomizableCellData() {
		this( null );
	}
	
	/**
	 * CustomizableCellDataを表示したい文字列を指定して実体化します。
	 *
	 * @param	text	表示文字列
	 */
	public CustomizableCellData(String text) {
		this( text, null );
	}
	
	/**
	 * <code>CustomizableCellData</code> クラスを生成します。
	 * 
	 * @param	text		文字列
	 * @param	icon		<code>Icon</code>イメージ
	 */
	public CustomizableCellData( String text, Icon icon ) {
		setText( text );
		setIcon( icon );
		// There is no sort key at first, so ordering falls back to the display text.
		setSortableObject( null );
	}

	// ---------------------------------------------------------------
	// Definitions about Icon
	// ---------------------------------------------------------------
	/**
	 * 表示時に使用するアイコンを取得します。
	 * 
	 * @return	<code>Icon</code>
	 */
	public Icon getIcon() {
		return getIcon( false );
	}
	
	/**
	 * サイズオプションを指定して表示時に使用するアイコンを取得します。
	 * サイズオプションに関わらず、設定されたアイコンを返します。
	 * @param	largeSize	サイズオプション
	 * @return	<code>Icon</code>
	 */
	public Icon getIcon( boolean largeSize ) {
		// largeSize is ignored; the same icon is returned for both sizes.
		return icon;
	}
	
	// ---------------------------------------------------------------
	// Definitions about Collection
	// ---------------------------------------------------------------
	/**
	 * このオブジェクトを指定のオブジェクトと順序付ける比較を行います。
	 * このオブジェクトが指定されたオブジェクトより小さい場合は負の整数、
	 * 指定されたオブジェクトと等しい場合は 0、または指定されたオブジェクト
	 * より大きい場合は正の整数を返します。
	 * 
	 * @param	o	比較対象オブジェクト
	 * @return	このオブジェクトが指定されたオブジェクトより小さい場合は負の整数、
	 * 			指定されたオブジェクトと等しい場合は 0、または指定されたオブジェ
	 * 			クトより大きい場合は正の整数を返します。
	 */
	public int compareTo(Object o) {
		Object a,b;		// 等しいか調べるためのオブジェクト
		
		// The sort key wins over the text. If both are null, the cast below throws
		// NullPointerException.
		if( sortableObject != null )
			a = sortableObject;
		else
			a = this.toString();		// デフォルトでのタイトル比較を行います
		
		if( o instanceof CustomizableCellData == true ) {
			CustomizableCellData n = (CustomizableCellData)o;

			if( n.sortableObject != null )
				b = n.sortableObject;
			else
				b = n.toString();
		}
		else if( o != null ) {
			// A non-cell argument is compared by its string form, so mixing a String sort key with
			// such objects compares strings.
			b = o.toString();
		} 
		else 
		{
			// Comparing against null passes null to compareTo, which for String throws
			// NullPointerException.
			b = null;
		}
		
		// 比較対象の値同士で比較します。
		return ((Comparable)a).compareTo( b );
	}
	
	// ---------------------------------------------------------------
	// Definitions about Object
	// ---------------------------------------------------------------
	/**
	 * このオブジェクトを示す文字列を返します。
	 * 
	 * @return	表示するための文字列を返します。
	 */
	public String toString() {
		return text;
	}

	/**
	 * 表示のための文字列を設定します。
	 * 
	 * @param	text	表示のための文字列
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * イメージを設定します。
	 * 
	 * @param	icon	イメージ
	 */
	public void setIcon(Icon icon) {
		this.icon = icon;
	}
	
	/**
	 * ソート処理で使用する値を格納します。
	 * 
	 * @param	object		オブジェクト
	 */
	public void setSortableObject(Object object) {
		sortableObject = object;
	}
}
